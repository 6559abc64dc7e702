/*
 * Holds a one-shot live event that carries a Boolean dialog flag to observers.
 */
package com.lorrovex.bluetooth_recorder.view;

import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

public class DialogChangeObservable {

    //弹框请求状态变化
    public SingleLiveEvent<Boolean> dialogEvent = new SingleLiveEvent<>();
}
