/*
 * Binds a DeviceConfigChanVM to a list row: the root LinearLayout gets the model's click command,
 * and two TextViews show the channel name and the numeric value of the observable
 * device0x1000Info. Setting the model, a change of the observed field, or a full invalidate each
 * set one bit in mDirtyFlags and request a rebind. executeBindings later reads and clears those
 * bits and refreshes only the views that depend on them. The observable field holds the single
 * listener slot, slot 0, which is re-registered on every pass.
 */
package com.lorrovex.bluetooth_recorder.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorrovex.bluetooth_recorder.BR;

import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class ItemDeviceConfigChanBindingImpl extends ItemDeviceConfigChanBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemDeviceConfigChanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings finds three views: index 0 is the root LinearLayout, and indexes 1 and 2 are
        // the name and value TextViews passed to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemDeviceConfigChanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one observable listener slot, slot 0, which
        // executeBindings registers against device0x1000Info.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameText.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        // Schedules a first bind so that the views are filled even before any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the initial all-ones value becomes just bit 2, and
                // bit 2 passes both the 0x7 and the 0x6 masks in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the id of the "viewModel" variable
        if (BR.viewModel == variableId) {
            setViewModel((com.lorrovex.bluetooth_recorder.ui.device.viewModel.DeviceConfigChanVM) variable);
        }
        else {
            // Any variable id other than viewModel is ignored, and returning false tells the
            // caller that nothing was set.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lorrovex.bluetooth_recorder.ui.device.viewModel.DeviceConfigChanVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 1 passes both the 0x7 mask and the 0x6 mask, so a new model refreshes the two
            // texts and the click command.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the only slot this binding registers, so any other id is not ours and
            // returns false.
            case 0 :
                return onChangeViewModelDevice0x1000Info((androidx.databinding.ObservableField<com.lorrovex.bluetooth_recorder.ui.device.model.Device0x1000Info>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDevice0x1000Info(androidx.databinding.ObservableField<com.lorrovex.bluetooth_recorder.ui.device.model.Device0x1000Info> ViewModelDevice0x1000Info, int fieldId) {
        // 0 means any property of the field changed
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true triggers a rebind, while a change reported for one specific property
            // id returns false and leaves the views as they are.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives during
            // this pass sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDevice0x1000InfoChanName = null;
        com.lorrovex.bluetooth_recorder.ui.device.model.Device0x1000Info viewModelDevice0x1000InfoGet = null;
        androidx.databinding.ObservableField<com.lorrovex.bluetooth_recorder.ui.device.model.Device0x1000Info> viewModelDevice0x1000Info = null;
        java.lang.Float viewModelDevice0x1000InfoData = null;
        com.lorrovex.bluetooth_recorder.ui.device.viewModel.DeviceConfigChanVM viewModel = mViewModel;
        java.lang.String stringValueOfViewModelDevice0x1000InfoData = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.device0x1000Info
                    viewModelDevice0x1000Info = viewModel.device0x1000Info;
                }
                // Registering on every pass moves the listener to the field of a newly set model;
                // a null field drops the registration.
                updateRegistration(0, viewModelDevice0x1000Info);


                if (viewModelDevice0x1000Info != null) {
                    // read viewModel.device0x1000Info.get()
                    viewModelDevice0x1000InfoGet = viewModelDevice0x1000Info.get();
                }


                // If the field or its value is null, the name stays null and the data falls
                // through to the safeUnbox default.
                if (viewModelDevice0x1000InfoGet != null) {
                    // read viewModel.device0x1000Info.get().ChanName
                    viewModelDevice0x1000InfoChanName = viewModelDevice0x1000InfoGet.getChan_name();
                    // read viewModel.device0x1000Info.get().Data
                    viewModelDevice0x1000InfoData = viewModelDevice0x1000InfoGet.getData();
                }


                // read String.valueOf(viewModel.device0x1000Info.get().Data), null data shown as 0.0
                stringValueOfViewModelDevice0x1000InfoData = java.lang.String.valueOf(ViewDataBinding.safeUnbox(viewModelDevice0x1000InfoData));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, viewModelDevice0x1000InfoChanName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, stringValueOfViewModelDevice0x1000InfoData);
        }
        // The click command depends only on the model, so a field-only change (0x1 & 0x6 == 0)
        // skips this block and leaves the existing listener in place.
        if ((dirtyFlags & 0x6L) != 0) {

            ViewAdapter.onClickCommand(this.mboundView0, ((viewModel) != null) ? viewModel.itemClick : null, false);
        }
    }
    /**
     * Starts with all bits set until the constructor's invalidateAll overwrites it with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.device0x1000Info
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
