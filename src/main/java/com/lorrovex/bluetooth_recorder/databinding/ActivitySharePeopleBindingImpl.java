/*
 * Connects the share-people layout to a SharePeopleVM: a search field, a delete button and a
 * refreshable list fed by the view model's device list. The constructor maps the views into an
 * array, clears their tags and runs invalidateAll. setViewModel and whole-list changes each set a
 * dirty bit and request a rebind. executeBindings swaps the flags out under the lock and reapplies
 * only the views whose bits are set.
 */
package com.lorrovex.bluetooth_recorder.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;

import com.lorrovex.bluetooth_recorder.BR;
import com.lorrovex.bluetooth_recorder.R;

import me.goldze.mvvmhabit.base.MultiItemViewModel;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class ActivitySharePeopleBindingImpl extends ActivitySharePeopleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with no binding expression are placed in slots 4–6, after the root (0) and the
        // bound views in slots 1–3.
        sViewsWithIds.put(R.id.refreshLayout, 4);
        sViewsWithIds.put(R.id.footer_recycle_order_detail, 5);
        sViewsWithIds.put(R.id.delete_layout, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivitySharePeopleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots cover indexes 0–6. mapBindings walks the root's tree to fill them before the
        // private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivitySharePeopleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the device list in slot 0. The cast order must match the
        // superclass constructor, so slot 3 is the delete button and slot 1 the search field.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (com.lorrovex.bluetooth_recorder.view.MyClassicsFooter) bindings[5]
            , (com.lq.mytoolslibrary.view.MyRecycleView) bindings[2]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[4]
            , (android.widget.EditText) bindings[1]
            );
        // The views' tags are set to null once mapBindings has located the views.
        this.deleteBtn.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recycleOrderDetail.setTag(null);
        this.searchEdit.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flags with just 0x4 before the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone is enough to rerun everything, because each block's mask (0x7, 0x6,
                // 0x4) contains it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means executeBindings has work left; the check takes the same lock
            // that clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is handled; other ids return false, and a value of the wrong type
        // fails at the cast.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.lorrovex.bluetooth_recorder.ui.mine.viewModel.device.SharePeopleVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.lorrovex.bluetooth_recorder.ui.mine.viewModel.device.SharePeopleVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 reruns the listener and adapter blocks but skips the layout-manager block.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local id 0, the device list, is registered, so any other id returns false.
                return onChangeViewModelDeviceList((ObservableList<MultiItemViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDeviceList(ObservableList<MultiItemViewModel> ViewModelDeviceList, int fieldId) {
        // Any field id other than BR._all returns false, which leaves the flags unchanged and
        // requests no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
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
            // Taking and zeroing the flags in one locked step means bits set during this pass
            // survive for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorrovex.bluetooth_recorder.ui.mine.viewModel.device.SharePeopleVM viewModel = mViewModel;
        ItemBinding viewModelDeviceItemBinding = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand<java.lang.String> viewModelSearchCommand = null;
        ObservableList viewModelDeviceList = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelItemClickCommand = null;

        // Example: after setViewModel(vm), dirtyFlags is 0x2, and 0x2 & 0x7 is nonzero, so the
        // item binding, command and list are re-read from vm. A null vm leaves all of them null.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.deviceItemBinding
                    viewModelDeviceItemBinding = viewModel.deviceItemBinding;
                    // read viewModel.searchCommand
                    viewModelSearchCommand = viewModel.searchCommand;
                    // read viewModel.itemClickCommand
                    viewModelItemClickCommand = viewModel.itemClickCommand;
                    // read viewModel.deviceList
                    viewModelDeviceList = viewModel.deviceList;
                }
                // Re-points observation slot 0 at the new list, or drops it for null, so only the
                // current list can set bit 0x1.
                updateRegistration(0, viewModelDeviceList);
        }
        // A list-only change (0x1) fails this mask, so the click and text listeners are set only
        // on full invalidation or a new view model.
        if ((dirtyFlags & 0x6L) != 0) {

            // deleteBtn runs the view model's itemClickCommand.
            ViewAdapter.onClickCommand(this.deleteBtn, viewModelItemClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.edittext.ViewAdapter.addTextChangedListener(this.searchEdit, viewModelSearchCommand);
        }
        // Runs only with 0x4, so the linear layout manager is set on the first pass or after
        // invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.recycleOrderDetail, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Passes the item binding and the list together; the four trailing nulls leave the
            // optional adapter arguments unset.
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
