/*
 * Builds and shows wheel-style picker dialogs that share one look: four overloads show a single
 * column of strings, taken from a list or an array, with or without a cancel callback, and one
 * shows a linked year-month-day-hour-minute picker. Every show call stores its dialog in one
 * shared field and replaces the previous reference, so cleanDialog reaches only the most recently
 * shown picker. The caller gets selections only through the listeners it passes in.
 */
package com.lorrovex.bluetooth_recorder.utils;

import android.app.Activity;
import android.content.Context;

import com.lq.mytoolslibrary.utils.TimeUtil;
import com.lq.mytoolslibrary.view.scrollPicker.common.BaseDialog;
import com.lq.mytoolslibrary.view.scrollPicker.listeners.OnCancelListener;
import com.lq.mytoolslibrary.view.scrollPicker.listeners.OnItemPickListener;
import com.lq.mytoolslibrary.view.scrollPicker.picker.DateTimePicker;
import com.lq.mytoolslibrary.view.scrollPicker.picker.SinglePicker;
import com.lorrovex.bluetooth_recorder.R;

import java.util.ArrayList;

public class PickerManager {
    /**
     * Used as the owner when each picker dialog is built.
     */
    private Activity activity;
    /**
     * Used only to look up colour resources for the pickers.
     */
    private Context context;
    /**
     * The last picker shown, or null until a show method has run.
     */
    private BaseDialog dialog;

    public PickerManager(Activity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    /**
     * Can be called before any picker exists because of the null check, and it does nothing if the
     * last picker is already closed.
     */
    public void cleanDialog(){
        if(dialog != null && dialog.isShowing()){
            dialog.dismiss();
        }
    }



    /**
     * Shows a list picker with no cancel callback, so a dismissal reaches the caller only when an
     * item is picked.
     */
    public void showPicker(String title, ArrayList<String> datas, final OnItemPickListener<String> pickListener){
        SinglePicker<String> picker = new SinglePicker<>(activity, datas);
        picker.setCanLoop(false);
        picker.setLineVisible(true);
        picker.setTextSize(14);
        picker.setWheelModeEnable(true);
        picker.setAnimationStyle(R.style.dialogWindowAnim);
        picker.setTitleText(title);
        picker.setTitleTextSize(15);
        picker.setCancelTextSize(14);
        picker.setSubmitTextSize(14);
        picker.setWeightEnable(true);
        picker.setWeightWidth(1);
        picker.setTopLineHeight(0.5f);
        picker.setTopLineColor(context.getResources().getColor(R.color.gray_f0));
        picker.setSelectedTextColor(context.getResources().getColor(R.color.black_10));
        picker.setUnSelectedTextColor(context.getResources().getColor(R.color.gray_aa));

        // The listener is attached before show so that it is in place when the dialog opens.
        picker.setOnItemPickListener(pickListener);
        picker.show();
        // This overwrites the earlier reference, so an older picker that is still open can no
        // longer be dismissed through cleanDialog.
        dialog = picker;
    }

    /**
     * Same as the list overload, but the items come from an array.
     */
    public void showPicker(String title, String[] datas, final OnItemPickListener<String> pickListener){
        SinglePicker<String> picker = new SinglePicker<>(activity, datas);
        picker.setCanLoop(false);
        picker.setLineVisible(true);
        picker.setTextSize(14);
        picker.setWheelModeEnable(true);
        picker.setAnimationStyle(R.style.dialogWindowAnim);
        picker.setTitleText(title);
        picker.setTitleTextSize(15);
        picker.setCancelTextSize(14);
        picker.setSubmitTextSize(14);
        picker.setWeightEnable(true);
        picker.setWeightWidth(1);
        picker.setTopLineHeight(0.5f);
        picker.setTopLineColor(context.getResources().getColor(R.color.gray_f0));
        picker.setSelectedTextColor(context.getResources().getColor(R.color.black_10));
        picker.setUnSelectedTextColor(context.getResources().getColor(R.color.gray_aa));

        picker.setOnItemPickListener(pickListener);
        picker.show();
        dialog = picker;
    }

    /**
     * Adds a cancel callback to the list-based picker so the caller can react when the user backs
     * out without picking.
     */
    public void showPicker(String title, ArrayList<String> datas, final OnItemPickListener<String> pickListener, final OnCancelListener onCancelListener){
        SinglePicker<String> picker = new SinglePicker<>(activity, datas);
        picker.setCanLoop(false);
        picker.setLineVisible(true);
        picker.setTextSize(14);
        picker.setWheelModeEnable(true);
        picker.setAnimationStyle(R.style.dialogWindowAnim);
        picker.setTitleText(title);
        picker.setTitleTextSize(15);
        picker.setCancelTextSize(14);
        picker.setSubmitTextSize(14);
        picker.setWeightEnable(true);
        picker.setWeightWidth(1);
        picker.setTopLineHeight(0.5f);
        picker.setTopLineColor(context.getResources().getColor(R.color.gray_f0));
        picker.setSelectedTextColor(context.getResources().getColor(R.color.black_10));
        picker.setUnSelectedTextColor(context.getResources().getColor(R.color.gray_aa));

        picker.setOnCancelListener(onCancelListener);
        picker.setOnItemPickListener(pickListener);
        picker.show();
        dialog = picker;
    }

    /**
     * Array-based counterpart of the overload above, which also takes a cancel callback.
     */
    public void showPicker(String title, String[] datas, final OnItemPickListener<String> pickListener,
                           final OnCancelListener onCancelListener){
        SinglePicker<String> picker = new SinglePicker<>(activity, datas);
        picker.setCanLoop(false);
        picker.setLineVisible(true);
        picker.setTextSize(14);
        picker.setWheelModeEnable(true);
        picker.setAnimationStyle(R.style.dialogWindowAnim);
        picker.setTitleText(title);
        picker.setTitleTextSize(15);
        picker.setCancelTextSize(14);
        picker.setSubmitTextSize(14);
        picker.setWeightEnable(true);
        picker.setWeightWidth(1);
        picker.setTopLineHeight(0.5f);
        picker.setTopLineColor(context.getResources().getColor(R.color.gray_f0));
        picker.setSelectedTextColor(context.getResources().getColor(R.color.black_10));
        picker.setUnSelectedTextColor(context.getResources().getColor(R.color.gray_aa));

        picker.setOnCancelListener(onCancelListener);
        picker.setOnItemPickListener(pickListener);
        picker.show();
        dialog = picker;
    }

    /**
     * Shows a date-and-time picker that opens on the current moment and reports the chosen values
     * through pickListener.
     */
    public void showTimePicker(String title, final DateTimePicker.OnYearMonthDayTimePickListener pickListener){
        DateTimePicker picker = new DateTimePicker(activity, 3);

        // TimeUtil returns the parts as strings, and parseInt throws NumberFormatException if one
        // is not numeric.
        int year = Integer.parseInt(TimeUtil.getYear());
        int month = Integer.parseInt(TimeUtil.getMonth());
        int day = Integer.parseInt(TimeUtil.getDay());

        // For a current year Y, the selectable span runs from January 1 of Y-10 to December 31 of
        // Y+10, so the preselected date always falls inside it.
        picker.setDateRangeStart(year - 10, 1, 1);
        picker.setDateRangeEnd(year + 10, 12, 31);
        // Minutes are allowed across the whole day, from 00:00 to 23:59.
        picker.setTimeRangeStart(0, 0);
        picker.setTimeRangeEnd(23, 59);
        // Preselects the current date and time so the wheels open on the present moment.
        picker.setSelectedItem(year, month, day, Integer.parseInt(TimeUtil.getHour()), Integer.parseInt(TimeUtil.getMinute()));
        picker.setActionButtonTop(true);
        // Linkage lets the day column follow the chosen month and year.
        picker.setCanLinkage(true);
        picker.setTitleText(title);
        picker.setWeightEnable(true);
        picker.setWheelModeEnable(true);
        picker.setCanLoop(false);
        picker.setLineVisible(true);
        picker.setTextSize(14);
        picker.setWheelModeEnable(true);
        picker.setAnimationStyle(R.style.dialogWindowAnim);
        picker.setTitleTextSize(15);
        picker.setCancelTextSize(14);
        picker.setSubmitTextSize(14);
        picker.setWeightEnable(true);
        picker.setTopLineHeight(0.5f);
        picker.setTopLineColor(context.getResources().getColor(R.color.gray_f0));
        picker.setSelectedTextColor(context.getResources().getColor(R.color.black_10));
        picker.setUnSelectedTextColor(context.getResources().getColor(R.color.gray_aa));
        // Each column gets a unit label, in the order year, month, day, hour, minute.
        picker.setLabel("年", "月", "日", "时", "分");
        picker.setOnDateTimePickListener(pickListener);
        picker.show();
        dialog = picker;
    }

}
