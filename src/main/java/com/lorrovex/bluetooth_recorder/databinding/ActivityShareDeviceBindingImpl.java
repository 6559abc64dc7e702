/*
 * Connects the share-device screen's layout to a ShareDeviceVM. The constructor pulls the views
 * out of the inflated tree into an indexed array, clears their tags and calls invalidateAll to
 * schedule the first pass. Later changes come from setViewModel (bit 0x2) or from the observed
 * device list reporting a whole-list change (bit 0x1). Each of these sets a bit in mDirtyFlags and
 * asks for a rebind. executeBindings then takes and clears the flags under the instance lock and
 * reapplies only the view updates whose bits are set.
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

public class ActivityShareDeviceBindingImpl extends ActivityShareDeviceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Layout ids with no binding expression get fixed slots 5–7 in the bindings array, after
        // the slots for the root and the expression-bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.refreshLayout, 5);
        sViewsWithIds.put(R.id.footer_recycle_order_detail, 6);
        sViewsWithIds.put(R.id.delete_layout, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityShareDeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 8 must exceed the highest slot used (7). mapBindings fills every slot
        // from the root's view tree before the private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityShareDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: only the device list, registered as local
        // id 0. The casts must follow the superclass parameter order: slot 3 is the delete button,
        // 4 the search button and 1 the edit text.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (com.lorrovex.bluetooth_recorder.view.MyClassicsFooter) bindings[6]
            , (com.lq.mytoolslibrary.view.MyRecycleView) bindings[2]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[5]
            , (android.widget.Button) bindings[4]
            , (android.widget.EditText) bindings[1]
            );
        // Tags are cleared once mapBindings has used them to find the views, which leaves the
        // views' tags free.
        this.deleteBtn.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recycleOrderDetail.setTag(null);
        this.searchBtnDeviceList.setTag(null);
        this.searchEdit.setTag(null);
        setRootTag(root);
        // Because field initializers run before this body, mDirtyFlags is all ones here;
        // invalidateAll narrows it to 0x4 for the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 instead of OR-ing it is enough, because every update block tests a
                // mask that includes 0x4, so this one bit reruns all of them.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock executeBindings uses, so any nonzero bit means a
            // pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is accepted, and any other id returns false. A value of the wrong type
        // throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.lorrovex.bluetooth_recorder.ui.mine.viewModel.device.ShareDeviceVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.lorrovex.bluetooth_recorder.ui.mine.viewModel.device.ShareDeviceVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 reaches the listener block (mask 0x6) and the list and adapter blocks (mask
            // 0x7), but not the layout-manager block (mask 0x4).
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local id 0 is the slot that updateRegistration(0, ...) fills with the device
                // list; any other id returns false.
                return onChangeViewModelDeviceList((ObservableList<MultiItemViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDeviceList(ObservableList<MultiItemViewModel> ViewModelDeviceList, int fieldId) {
        // Only a BR._all notification sets bit 0x1, and returning true lets the base class
        // schedule a rebind. Any other field id is ignored.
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
            // Copying and zeroing under the lock means bits set while this pass runs stay in
            // mDirtyFlags for the next pass and are not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorrovex.bluetooth_recorder.ui.mine.viewModel.device.ShareDeviceVM viewModel = mViewModel;
        ItemBinding viewModelDeviceItemBinding = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand<java.lang.String> viewModelSearchCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelItemShareClickCommand = null;
        ObservableList viewModelDeviceList = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelItemClickCommand = null;

        if ((dirtyFlags & 0x7L) != 0) {



                // With a null view model every local stays null, so the listeners, the list and
                // the adapter's item binding are all bound to null.
                if (viewModel != null) {
                    // read viewModel.deviceItemBinding
                    viewModelDeviceItemBinding = viewModel.deviceItemBinding;
                    // read viewModel.searchCommand
                    viewModelSearchCommand = viewModel.searchCommand;
                    // read viewModel.itemClickCommand
                    viewModelItemClickCommand = viewModel.itemClickCommand;
                    // read viewModel.itemShareClickCommand
                    viewModelItemShareClickCommand = viewModel.itemShareClickCommand;
                    // read viewModel.deviceList
                    viewModelDeviceList = viewModel.deviceList;
                }
                // Moves the slot-0 observation to the current list, or drops it when the list is
                // null, so a replaced list stops marking this binding dirty.
                updateRegistration(0, viewModelDeviceList);
        }
        // Example: a list-only change sets just 0x1, and 0x1 & 0x6 is 0, so the listeners are not
        // reattached; only the adapter block with mask 0x7 runs.
        if ((dirtyFlags & 0x6L) != 0) {

            // deleteBtn gets itemClickCommand, while searchBtnDeviceList gets
            // itemShareClickCommand.
            ViewAdapter.onClickCommand(this.deleteBtn, viewModelItemClickCommand, false);
            ViewAdapter.onClickCommand(this.searchBtnDeviceList, viewModelItemShareClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.edittext.ViewAdapter.addTextChangedListener(this.searchEdit, viewModelSearchCommand);
        }
        // Bit 0x4 is set only by invalidateAll, so the linear layout manager is installed on the
        // first pass and after full invalidations only.
        if ((dirtyFlags & 0x4L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.recycleOrderDetail, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The four trailing nulls leave the adapter's optional arguments unset.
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
