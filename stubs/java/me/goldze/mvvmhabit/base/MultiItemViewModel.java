// Stands in for MVVMHabit's me.goldze.mvvmhabit.base.MultiItemViewModel (no registry serves that
// library): a list item's view model that knows its parent view model and its item type.
package me.goldze.mvvmhabit.base;

import androidx.annotation.NonNull;

public class MultiItemViewModel<VM extends BaseViewModel> {

    protected VM viewModel;

    private Object multiType;

    public MultiItemViewModel(@NonNull VM viewModel) {
        this.viewModel = viewModel;
    }

    /** Callers compare the result by reference, so the very object given is kept and returned. */
    public Object getItemType() {
        return multiType;
    }

    public void multiItemType(@NonNull Object multiType) {
        this.multiType = multiType;
    }
}
