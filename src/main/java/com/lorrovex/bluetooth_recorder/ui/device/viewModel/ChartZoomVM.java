/*
 * View model for a chart zoom screen. Its only wired action is the zoom click, which calls the
 * base class finish() to end the screen. filterEvent is a single-fire integer event exposed for
 * the view to observe.
 */
package com.lorrovex.bluetooth_recorder.ui.device.viewModel;

import android.app.Application;

import com.lorrovex.bluetooth_recorder.data.RmRepository;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

public class ChartZoomVM extends BaseViewModel<RmRepository> {

    public SingleLiveEvent<Integer> filterEvent = new SingleLiveEvent<>();

    public ChartZoomVM(Application application) {
        super(application);
    }

    public BindingCommand zoomClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            finish();
        }
    });

}
