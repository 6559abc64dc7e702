/*
 * ViewModel exposing three BindingCommands. The start and end commands each post a new TimeRange
 * on the default EventBus with only its type set, to TYPE_SELECT_START_TIME or
 * TYPE_SELECT_END_TIME. The OK command and the constructor only call LogUtils.e(), and the binding
 * argument is not stored.
 */
package com.lorrovex.bluetooth_recorder.view.dialog;

import androidx.lifecycle.ViewModel;

import com.lq.mytoolslibrary.utils.LogUtils;
import com.lorrovex.bluetooth_recorder.databinding.DialogTimeRangeBinding;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

import org.greenrobot.eventbus.EventBus;

public class TimeRangeVM extends ViewModel {

    public TimeRangeVM(DialogTimeRangeBinding dialogTimeRangeBinding) {
        LogUtils.e();
    }
    /**
     * Subscribers get null startTime and endTime here; only the type tells them which field is
     * meant.
     */
    public BindingCommand startCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            LogUtils.e();
            TimeRange timeRange = new TimeRange();
            timeRange.setType(TimeRange.TYPE_SELECT_START_TIME);
            EventBus.getDefault().post(timeRange);
        }
    });
    public BindingCommand endCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            LogUtils.e();
            TimeRange timeRange = new TimeRange();
            timeRange.setType(TimeRange.TYPE_SELECT_END_TIME);
            EventBus.getDefault().post(timeRange);
        }
    });
    public BindingCommand okCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            LogUtils.e();

        }
    });
}
