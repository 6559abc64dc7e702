/*
 * A list row with no data of its own; its constructor tags it with TYPE so multi-type lists can
 * select its layout.
 */
package com.lorrovex.bluetooth_recorder.base;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.base.MultiItemViewModel;

public class EmptyVM extends MultiItemViewModel<BaseViewModel> {
    public static final String TYPE = "EmptyVM";

    public EmptyVM(BaseViewModel viewModel) {
        super(viewModel);
        multiItemType(TYPE);
    }
}
