/*
 * Keeps one device row in step with its ShareDeviceItemVM. setViewModel and the three change
 * callbacks only set bits in mDirtyFlags and ask for a rebind. executeBindings later takes and
 * clears those bits under the lock, reads from the model only what the set bits need, re-registers
 * the observed fields, and then writes only the matching views. Each view's read guard and write
 * guard use the same mask, so a view is never written with a value that was not read in that pass.
 * The constructor's invalidateAll makes the first pass a full one.
 */
package com.lorrovex.bluetooth_recorder.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorrovex.bluetooth_recorder.BR;
import com.lorrovex.bluetooth_recorder.R;

/**
 * Binds one device row: the icon from updateType(), the name and the SN of infoBean, the check
 * mark (isSelect) shown while the list is in check mode (isCheck), and the row's tap and long
 * press. Each of the three observed fields and the view model has its own dirty bit.
 */
public class ItemShareDeviceBindingImpl extends ItemShareDeviceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every view with an id also carries a binding, so none is found by id.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemShareDeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root at 0 and the tagged views binding_1 to binding_4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * Slot order decides each cast: slot 1 is the icon, 2 the name, 3 the SN text and 4 the check
     * box, so renumbering the views' binding tags means changing these indices.
     */
    private ItemShareDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 local fields: infoBean (0), isSelect (1) and isCheck (2).
        super(bindingComponent, root, 3
            , (com.lorrovex.bluetooth_recorder.view.SmoothCheckBox) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags that mapBindings used to find each view, once they are no longer needed.
        this.checkBox.setTag(null);
        this.iconImg.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameText.setTag(null);
        this.snText.setTag(null);
        // Stores this binding on the row view, so DataBindingUtil.getBinding on that view returns
        // this object.
        setRootTag(root);
        // Runs last, after every view field is assigned, because the pass it schedules writes to
        // all of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Overwrites rather than OR-ing: a full pass already covers any smaller change still
        // pending.
        synchronized(this) {
                // 0x10 is the "null" flag; it lies inside every mask below, so all bindings run.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, until executeBindings takes the bits and zeroes the
            // field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any other id returns false and is left alone; a viewModel value of another type throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        // 1 is the id of the viewModel variable; the list adapter fails on false.
        if (BR.viewModel == variableId) {
            setViewModel((com.lorrovex.bluetooth_recorder.ui.mine.viewModel.device.ShareDeviceItemVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lorrovex.bluetooth_recorder.ui.mine.viewModel.device.ShareDeviceItemVM ViewModel) {
        // The field is written before the dirty bit is set, so the pass that sees 0x8 reads the
        // new model. Null is accepted: the next pass unregisters all three fields and sets the
        // name, icon and both commands to null.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Notifies observers of this binding's own viewModel property; requestRebind then
        // schedules the pass that does the work.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings; a true return
        // makes the library schedule a rebind, and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelInfoBean((androidx.databinding.ObservableField<com.lorrovex.bluetooth_recorder.entity.response.DeviceListResponse.ResultsBean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsSelect((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelIsCheck((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelInfoBean(androidx.databinding.ObservableField<com.lorrovex.bluetooth_recorder.entity.response.DeviceListResponse.ResultsBean> ViewModelInfoBean, int fieldId) {
        // Only a whole-object change (BR._all, which ObservableField.set sends) marks infoBean
        // dirty; a change reported for a single property id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsSelect(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsSelect, int fieldId) {
        // Same rule as infoBean, setting bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsCheck(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsCheck, int fieldId) {
        // Same rule again, setting bit 0x4.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the bits and zeroing them in one locked step means a change arriving during
            // the pass sets fresh bits and gets a pass of its own instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<com.lorrovex.bluetooth_recorder.entity.response.DeviceListResponse.ResultsBean> viewModelInfoBean = null;
        com.lorrovex.bluetooth_recorder.entity.response.DeviceListResponse.ResultsBean viewModelInfoBeanGet = null;
        java.lang.String viewModelInfoBeanName = null;
        java.lang.String viewModelInfoBeanSn = null;
        java.lang.String snTextAndroidStringSNViewModelInfoBeanSn = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsSelect = null;
        java.lang.Boolean viewModelIsSelectGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsCheck = null;
        java.lang.Boolean viewModelIsCheckGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsCheckGet = false;
        android.graphics.drawable.Drawable viewModelUpdateType = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelItemClickCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelItemLongClickCommand = null;
        // The model is read once into a local, so a setViewModel during the pass cannot mix two
        // models; its 0x8 bit triggers the next pass.
        com.lorrovex.bluetooth_recorder.ui.mine.viewModel.device.ShareDeviceItemVM viewModel = mViewModel;

        // 0x1f covers all five bits, so this is false only when nothing is pending.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is infoBean, viewModel or a full pass. Example: infoBean.set(bean) sets only
            // 0x1; 0x1 & 0x19 is nonzero while 0x1 & 0x1a, 0x1c and 0x18 are all zero, so only the
            // name and SN texts are rebuilt.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.infoBean
                        viewModelInfoBean = viewModel.infoBean;
                    }
                    // Called even when the field is null: slot 0 then drops its listener on the
                    // old field, and a different field object gets the listener instead, so a
                    // replaced infoBean is still watched.
                    updateRegistration(0, viewModelInfoBean);


                    if (viewModelInfoBean != null) {
                        // read viewModel.infoBean.get()
                        viewModelInfoBeanGet = viewModelInfoBean.get();
                    }


                    // A null bean leaves both name and sn null; the SN format below still runs,
                    // since it sits outside this check.
                    if (viewModelInfoBeanGet != null) {
                        // read viewModel.infoBean.get().name
                        viewModelInfoBeanName = viewModelInfoBeanGet.getName();
                        // read viewModel.infoBean.get().sn
                        viewModelInfoBeanSn = viewModelInfoBeanGet.getSn();
                    }


                    // read @string/SN值
                    snTextAndroidStringSNViewModelInfoBeanSn = snText.getResources().getString(R.string.SN值, viewModelInfoBeanSn);
            }
            // 0x1a is isSelect, viewModel or a full pass; the value stays null when the model, the
            // field or its content is null.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isSelect
                        viewModelIsSelect = viewModel.isSelect;
                    }
                    updateRegistration(1, viewModelIsSelect);


                    if (viewModelIsSelect != null) {
                        // read viewModel.isSelect.get()
                        viewModelIsSelectGet = viewModelIsSelect.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isCheck
                        viewModelIsCheck = viewModel.isCheck;
                    }
                    // Re-registered like slot 0, so isCheck changes keep arriving after the model
                    // is swapped.
                    updateRegistration(2, viewModelIsCheck);


                    // safeUnbox after this turns a null Boolean into false, so a missing model,
                    // field or value all count as not in check mode.
                    if (viewModelIsCheck != null) {
                        // read viewModel.isCheck.get()
                        viewModelIsCheckGet = viewModelIsCheck.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isCheck.get())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsCheckGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsCheckGet);
            }
            // The icon and the commands depend on the view model only (0x8) or a full pass (0x10).
            if ((dirtyFlags & 0x18L) != 0) {

                    // updateType() is called only on passes carrying 0x8 or 0x10; a change of
                    // infoBean alone (0x1) does not call it again.
                    if (viewModel != null) {
                        // read viewModel.updateType()
                        viewModelUpdateType = viewModel.updateType();
                        // read viewModel.itemClickCommand
                        viewModelItemClickCommand = viewModel.itemClickCommand;
                        // read viewModel.itemLongClickCommand
                        viewModelItemLongClickCommand = viewModel.itemLongClickCommand;
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1aL) != 0) {

            // Receives the boxed value exactly as read, null included.
            com.lorrovex.bluetooth_recorder.view.appbar.AppBarAdapter.setSmoothCheck(this.checkBox, viewModelIsSelectGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Receives the unboxed isCheck, which is false whenever it was null.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.checkBox, androidxDatabindingViewDataBindingSafeUnboxViewModelIsCheckGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // The icon and both row commands come from one read of the model; with a null model
            // all three receive null.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconImg, viewModelUpdateType);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, viewModelItemClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onLongClickCommand(this.mboundView0, viewModelItemLongClickCommand);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Both texts come from the same bean read; snText gets the formatted resource string,
            // not the raw sn.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, viewModelInfoBeanName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.snText, snTextAndroidStringSNViewModelInfoBeanSn);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.infoBean
        flag 1 (0x2L): viewModel.isSelect
        flag 2 (0x4L): viewModel.isCheck
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
