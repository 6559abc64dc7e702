/*
 * View model whose one action, zoomClick, closes the screen through BaseViewModel's finish();
 * filterEvent is a single-shot Integer event the view can observe.
 */
package com.lorrovex.bluetooth_recorder.ui.device.viewModel;

import android.app.Application;

import com.lorrovex.bluetooth_recorder.data.RmRepository;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

public class HistoryListVM extends BaseViewModel<RmRepository> {
    public SingleLiveEvent<Integer> filterEvent = new SingleLiveEvent<>();

    public HistoryListVM(Application application) {
        super(application);
    }

    /**
     * Closes the current screen rather than changing any zoom state.
     */
    public BindingCommand zoomClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            finish();
        }
    });
}
