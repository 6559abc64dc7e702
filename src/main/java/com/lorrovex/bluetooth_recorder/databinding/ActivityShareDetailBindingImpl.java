/*
 * Concrete binding for the share detail layout, driving the device list and delete button from
 * ShareDetailVM. The constructor maps the view tree into a 16-slot array, passes slots to the
 * parent's fields, clears the tags on the root, list and button, and calls invalidateAll.
 * setViewModel and a full change of the observed deviceList each OR a bit into mDirtyFlags and
 * request a rebind; executeBindings later snapshots and clears those bits under the lock. It then
 * rereads only the view model values tied to the set bits and pushes them to the list adapter, the
 * list's layout manager and the delete button's click handler.
 */
package com.lorrovex.bluetooth_recorder.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorrovex.bluetooth_recorder.BR;
import com.lorrovex.bluetooth_recorder.R;

public class ActivityShareDetailBindingImpl extends ActivityShareDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root, and slots 1 and 2 (the list and delete button) are not listed,
        // because they are found through their binding tags; the constructor clears those tags
        // afterwards.
        sViewsWithIds.put(R.id.appBar, 3);
        sViewsWithIds.put(R.id.info_layout, 4);
        sViewsWithIds.put(R.id.icon_img, 5);
        sViewsWithIds.put(R.id.name_text, 6);
        sViewsWithIds.put(R.id.guideline, 7);
        sViewsWithIds.put(R.id.num_text, 8);
        sViewsWithIds.put(R.id.sn_text, 9);
        sViewsWithIds.put(R.id.user_info_layout, 10);
        sViewsWithIds.put(R.id.name2_text, 11);
        sViewsWithIds.put(R.id.num2_text, 12);
        sViewsWithIds.put(R.id.refreshLayout, 13);
        sViewsWithIds.put(R.id.footer_recycle_order_detail, 14);
        sViewsWithIds.put(R.id.delete_layout, 15);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityShareDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityShareDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: viewModel.deviceList is the only observable registered, under local id
        // 0.
        super(bindingComponent, root, 1
            , (com.lorrovex.bluetooth_recorder.view.appbar.AppBar) bindings[3]
            , (android.widget.Button) bindings[2]
            , (android.widget.LinearLayout) bindings[15]
            , (com.lorrovex.bluetooth_recorder.view.MyClassicsFooter) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (com.lq.mytoolslibrary.view.MyRecycleView) bindings[1]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            );
        // Clears the tags that located these views during mapping, so the views' own tags start
        // empty.
        this.deleteBtn.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recycleOrderDetail.setTag(null);
        setRootTag(root);
        // Ensures the first bind reads the view model and sets the layout manager, because the 0x4
        // flag passes the 0x7, 0x6 and 0x4 checks in executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not ORed: any earlier bits are dropped, which loses nothing because
                // 0x4 already makes executeBindings reread every value.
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
        // 1 is the id of the viewModel variable
        if (BR.viewModel == variableId) {
            setViewModel((com.lorrovex.bluetooth_recorder.ui.mine.viewModel.device.ShareDetailVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lorrovex.bluetooth_recorder.ui.mine.viewModel.device.ShareDetailVM ViewModel) {
        // The views change only in the next executeBindings pass, not during this call; flag 0x2
        // marks the view model as replaced.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local id 0 matches updateRegistration(0, ...) in executeBindings, which is what
                // makes this cast hold.
                return onChangeViewModelDeviceList((androidx.databinding.ObservableList<me.goldze.mvvmhabit.base.MultiItemViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDeviceList(androidx.databinding.ObservableList<me.goldze.mvvmhabit.base.MultiItemViewModel> ViewModelDeviceList, int fieldId) {
        // 0 stands for any property change
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Only a change reported as BR._all marks the list dirty; any other fieldId
                    // returns false and leaves the flags as they were.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags together under the lock means a change that arrives
            // during this pass sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorrovex.bluetooth_recorder.ui.mine.viewModel.device.ShareDetailVM viewModel = mViewModel;
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelDeviceItemBinding = null;
        androidx.databinding.ObservableList<me.goldze.mvvmhabit.base.MultiItemViewModel> viewModelDeviceList = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelItemClickCommand = null;

        // 0x7 is all three flags, so list content, a new view model and a full invalidation each
        // reread the item binding and list. For example, after setViewModel dirtyFlags is 0x2: 0x2
        // & 0x7 and 0x2 & 0x6 are nonzero, but 0x2 & 0x4 is zero, so the adapter and click command
        // are reapplied while the layout manager is left alone.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.deviceItemBinding
                    viewModelDeviceItemBinding = viewModel.deviceItemBinding;
                    // read viewModel.deviceList
                    viewModelDeviceList = viewModel.deviceList;
                }
                // Runs even when viewModel is null, so the listener moves to the new list, or is
                // removed if the list is null.
                updateRegistration(0, viewModelDeviceList);


                // The click command does not depend on the list contents, so a list-only change
                // (0x1) skips reading it.
                if ((dirtyFlags & 0x6L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.itemClickCommand
                            viewModelItemClickCommand = viewModel.itemClickCommand;
                        }
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // With a null viewModel, a null command is passed to the delete button.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.deleteBtn, viewModelItemClickCommand, false);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only on full invalidation, since the linear layout manager never depends on the
            // view model.
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.recycleOrderDetail, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The item layout and items come from the view model; both are null when viewModel is
            // null. The trailing nulls leave the adapter's other options unset.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recycleOrderDetail, viewModelDeviceItemBinding, viewModelDeviceList, null, null, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.deviceList
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
