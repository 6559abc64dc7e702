/*
 * Turns two clicks into single-shot UI events that carry no data. selectOnClickCommand fires
 * uc.selectEvent, okOnClickCommand fires uc.okEvent, and the view observing uc decides what each
 * one does.
 */
package com.lorrovex.bluetooth_recorder.ui.device.viewModel;

import android.app.Application;

import com.lorrovex.bluetooth_recorder.data.RmRepository;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

public class PrintVM extends BaseViewModel<RmRepository> {
    public PrintVM(Application application) {
        super(application);
    }

    //封装一个界面发生改变的观察者
    public UIChangeObservable uc = new UIChangeObservable();

    /**
     * Groups the events the view observes; both are Void, so observers learn only that a click
     * happened.
     */
    public static class UIChangeObservable {
        //定义监听的类
        //蓝牙选择事件
        public SingleLiveEvent<Void> selectEvent = new SingleLiveEvent<>();
        /**
         * Fired only by okOnClickCommand.
         */
        public SingleLiveEvent<Void> okEvent = new SingleLiveEvent<>();
    }

    //点击 蓝牙选择 菜单
    public BindingCommand selectOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            //发送命令，通知界面
            uc.selectEvent.call();
        }
    });

    //点 确定 通知UI
    public BindingCommand okOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            uc.okEvent.call();
        }
    });
}
