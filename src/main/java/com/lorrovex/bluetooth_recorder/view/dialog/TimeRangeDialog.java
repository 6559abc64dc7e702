/*
 * Shows a dialog with start and end time fields. Tapping either field opens a wheel DateTimePicker
 * preset to the current time, and the picked value is written back into that field. The OK button
 * requires both fields to be non-empty, orders the two strings with MyUtils.getTimeDifference, and
 * posts a TimeRange carrying them on the default EventBus with its type left null. The picker
 * callbacks and the OK handler share state only through the text of the two bound fields, so
 * onCreate must run before showTimePicker.
 */
package com.lorrovex.bluetooth_recorder.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.lq.mytoolslibrary.utils.MyUtils;
import com.lq.mytoolslibrary.utils.TimeUtil;
import com.lq.mytoolslibrary.view.scrollPicker.picker.DateTimePicker;
import com.lorrovex.bluetooth_recorder.R;
import com.lorrovex.bluetooth_recorder.base.BaseDialog;
import com.lorrovex.bluetooth_recorder.databinding.DialogTimeRangeBinding;

import me.goldze.mvvmhabit.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class    TimeRangeDialog extends BaseDialog {

    private DialogTimeRangeBinding dialogBinding;
    private TimeRangeVM timeRangeVM;
    /**
     * Kept from the constructor because showTimePicker casts it to Activity for the picker.
     */
    private Context mContext;


    /**
     * The context must be an Activity; otherwise showTimePicker fails with a ClassCastException
     * when a field is tapped.
     */
    public TimeRangeDialog(Context context) {
        super(context, R.style.DialogStyle);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is inflated without a parent and set as the content view; every listener
        // below reads its fields, so it must exist before any tap.
        dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_time_range, null, false);
        timeRangeVM = new TimeRangeVM(dialogBinding);
        setContentView(dialogBinding.getRoot());

        dialogBinding.startTimeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimePicker(TimeRange.TYPE_SELECT_START_TIME);
            }
        });
        dialogBinding.endTimeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimePicker(TimeRange.TYPE_SELECT_END_TIME);
            }
        });
        dialogBinding.okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field stops the OK handler with a toast, so nothing is posted until
                // both fields have values.
                if (!MyUtils.checkEdit(dialogBinding.startTimeText)) {
                    ToastUtils.showShort("开始时间不能为空~");
                    return;
                }
                if (!MyUtils.checkEdit(dialogBinding.endTimeText)) {
                    ToastUtils.showShort("结束时间不能为空~");
                    return;
                }
                // A positive getTimeDifference(start, end) posts the fields as they are, while
                // zero or negative posts them swapped, so the event's startTime then comes from
                // the end field; equal values give the same event either way.
                if (MyUtils.getTimeDifference(dialogBinding.startTimeText.getText().toString(), dialogBinding.endTimeText.getText().toString()) > 0) {
                    TimeRange timeRange = new TimeRange();
                    timeRange.setStartTime(dialogBinding.startTimeText.getText().toString());
                    timeRange.setEndTime(dialogBinding.endTimeText.getText().toString());
                    EventBus.getDefault().post(timeRange);
                } else {
                    TimeRange timeRange = new TimeRange();
                    timeRange.setStartTime(dialogBinding.endTimeText.getText().toString());
                    timeRange.setEndTime(dialogBinding.startTimeText.getText().toString());
                    EventBus.getDefault().post(timeRange);
                }
            }
        });
    }

    /**
     * Opens a picker for one field, chosen by type; a type other than the two TimeRange constants
     * gets no title, and its pick and cancel callbacks change nothing.
     */
    public void showTimePicker(final int type) {
        int year = Integer.parseInt(TimeUtil.getYear());
        int month = Integer.parseInt(TimeUtil.getMonth());
        int day = Integer.parseInt(TimeUtil.getDay());
        int hour = Integer.parseInt(TimeUtil.getHour());
        int minute = Integer.parseInt(TimeUtil.getMinute());

        // Hour and minute are each raised from 0 to 1 before preselection, so 00:00 preselects
        // 01:01, 00:30 preselects 01:30 and 14:00 preselects 14:01.
        if (hour == 0) {
            hour = 1;
        }
        if (minute == 0) {
            minute = 1;
        }

        DateTimePicker picker = new DateTimePicker((Activity) mContext, 3);
        picker.setActionButtonTop(true);
        // With current year Y, the selectable span runs from the first day of Y-10 through the
        // last day of Y+10.
        picker.setDateRangeStart(year - 10, 1, 1);
        picker.setDateRangeEnd(year + 10, 12, 31);
        picker.setSelectedItem(year, month, day, hour, minute);
        picker.setCanLinkage(true);

        switch (type) {
            case TimeRange.TYPE_SELECT_START_TIME: {
                picker.setTitleText("开始时间");
                break;
            }
            case TimeRange.TYPE_SELECT_END_TIME: {
                picker.setTitleText("结束时间");
                break;
            }
        }
        picker.setWeightEnable(true);
        picker.setWheelModeEnable(true);
        picker.setCanLoop(false);
        picker.setLineVisible(true);
        picker.setTextSize(14);
        picker.setWheelModeEnable(true);
        picker.setAnimationStyle(R.style.dialogWindowAnim);

        picker.setTitleTextSize(15);

        picker.setCancelTextSize(14);//取消按钮字体
        picker.setSubmitTextSize(14);//确定按钮字体

        picker.setWeightEnable(true);


        picker.setTopLineHeight(0.5f);
        picker.setTopLineColor(getContext().getResources().getColor(R.color.gray_f0));

        picker.setSelectedTextColor(getContext().getResources().getColor(R.color.black_10));
        picker.setUnSelectedTextColor(getContext().getResources().getColor(R.color.gray_aa));

        picker.setLabel("年", "月", "日", "时", "分");

        // Cancelling clears that field even if it was already filled, so OK will then reject it as
        // empty.
        picker.setOnCancelListener(new com.lq.mytoolslibrary.view.scrollPicker.listeners.OnCancelListener() {
            @Override
            public void onCancel() {
                switch (type) {
                    case TimeRange.TYPE_SELECT_START_TIME: {
                        dialogBinding.startTimeText.setText(null);
                        break;
                    }
                    case TimeRange.TYPE_SELECT_END_TIME: {
                        dialogBinding.endTimeText.setText(null);
                        break;
                    }
                }
            }
        });
        picker.setOnDateTimePickListener(new DateTimePicker.OnYearMonthDayTimePickListener() {
            @Override
            public void onDateTimePicked(String year, String month, String day, String hour, String minute) {
                switch (type) {
                    case TimeRange.TYPE_SELECT_START_TIME: {
                        // Written as year-month-day hour:minute with seconds fixed at 00, using
                        // the picker's strings as given; the OK handler compares these strings.
                        dialogBinding.startTimeText.setText(String.format("%s-%s-%s %s:%s:00", year, month, day, hour, minute));
                        break;
                    }
                    case TimeRange.TYPE_SELECT_END_TIME: {
                        dialogBinding.endTimeText.setText(String.format("%s-%s-%s %s:%s:00", year, month, day, hour, minute));
                        break;
                    }

                }
            }
        });
        picker.show();
    }
}
