/*
 * Shows one channel's settings from a Device0x1000Info: its name, the measuring range as fixed
 * text, editable alarm limits and the alarm switch. A range bar's two pins feed the two limit
 * fields, one way only. Missing values fall back through the getters: range ends to 0 and alarm
 * limits to the range ends. The owner's OK listener reads the result back through getLowerEdit,
 * getUpperEdit and getAlarmBtn.
 */
package com.lorrovex.bluetooth_recorder.view.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.lorrovex.bluetooth_recorder.databinding.DialogChanSetBinding;
import com.lorrovex.bluetooth_recorder.ui.device.model.Device0x1000Info;
import com.lorrovex.bluetooth_recorder.view.SwitchView;

/**
 * 通道报警设置：one channel's alarm limits within its measuring range, and its alarm switch.
 * OK only calls the listener, which checks the input and closes the dialog; the dialog itself
 * writes nothing into the channel.
 */
public class ChanSetDialog extends DialogFragment {

    private DialogChanSetBinding binding;
    private final Device0x1000Info info;
    private View.OnClickListener okListener;

    public ChanSetDialog(Device0x1000Info info) {
        this.info = info;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogChanSetBinding.inflate(inflater, container, false);
        if (getDialog() != null && getDialog().getWindow() != null) {
            // A transparent window background lets the layout's own shape show in place of the
            // default dialog frame.
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        binding.connectTextDialogChanSet.setText(info.getChan_name());
        binding.lowerLimitTextDialogChanSet.setText(String.valueOf(getLowerRange()));
        binding.upperLimitTextDialogChanSet.setText(String.valueOf(getUpperRange()));
        binding.alarmLowerLimitEditDialogChanSet.setText(String.valueOf(getLowerAlarmLimit()));
        binding.alarmUpperLimitEditDialogChanSet.setText(String.valueOf(getUpperAlarmLimit()));
        // Boolean.TRUE.equals treats a missing switch value as off.
        binding.alarmSwitchToggleDialogChanSet.setOpened(Boolean.TRUE.equals(info.getChan_warn_switch()));
        // The bar spans the integer range ends; when both are missing, both are 0.
        binding.rangebarDialogChanSet.setTickStart(getLowerRange());
        binding.rangebarDialogChanSet.setTickEnd(getUpperRange());
        // The pins are clamped into the range because stored limits may lie outside it; with range
        // 0..100 and limits -10 and 120, the pins sit at 0 and 100 while the fields still show
        // -10.0 and 120.0.
        binding.rangebarDialogChanSet.setRangePinsByValue(Math.max(getLowerAlarmLimit(), getLowerRange()),
                Math.min(getUpperAlarmLimit(), getUpperRange()));
        // Moving a pin overwrites both fields with the pin values; typing in a field does not move
        // the pins.
        binding.rangebarDialogChanSet.setOnRangeBarChangeListener((rangeBar, leftPinIndex, rightPinIndex, leftPinValue, rightPinValue) -> {
            binding.alarmLowerLimitEditDialogChanSet.setText(leftPinValue);
            binding.alarmUpperLimitEditDialogChanSet.setText(rightPinValue);
        });
        binding.okTextDialogChanSet.setOnClickListener(v -> {
            // With no listener set, OK does nothing and the dialog stays open.
            if (okListener != null) {
                okListener.onClick(v);
            }
        });
        binding.cancelTextDialogChanSet.setOnClickListener(v -> dismiss());
        return binding.getRoot();
    }

    public void setOkListener(View.OnClickListener okListener) {
        this.okListener = okListener;
    }

    /**
     * Usable only after onCreateView has created the binding.
     */
    public EditText getLowerEdit() {
        return binding.alarmLowerLimitEditDialogChanSet;
    }

    public EditText getUpperEdit() {
        return binding.alarmUpperLimitEditDialogChanSet;
    }

    public float getLowerAlarmLimit() {
        // A missing limit falls back to the range end; with a lower range of 20 this returns 20.0.
        return info.getLower_alarm_limit() == null ? getLowerRange() : info.getLower_alarm_limit();
    }

    public float getUpperAlarmLimit() {
        return info.getUpper_alarm_limit() == null ? getUpperRange() : info.getUpper_alarm_limit();
    }

    public int getLowerRange() {
        return info.getLower_range() == null ? 0 : info.getLower_range();
    }

    public int getUpperRange() {
        return info.getUpper_range() == null ? 0 : info.getUpper_range();
    }

    public SwitchView getAlarmBtn() {
        return binding.alarmSwitchToggleDialogChanSet;
    }
}
