/*
 * Binds six edit texts two ways to the fields of the Device0x3000Info held in the static
 * ObservableField DeviceParamVM.device0x3000Info, and ties the button in slot 7 to the view
 * model's okClickCommand. A long of dirty bits records pending work: 0x1 when the observed field's
 * value is replaced, 0x2 when the view model is set, and 0x4 on a full invalidation. Setters and
 * onFieldChange set bits and ask for a rebind. executeBindings then takes and clears the bits
 * under the lock and pushes only the sections whose mask they hit. Typed text flows back through
 * the inverse listeners, which write into the same Device0x3000Info instance through its setters.
 */
package com.lorrovex.bluetooth_recorder.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.lorrovex.bluetooth_recorder.BR;
import com.lorrovex.bluetooth_recorder.R;

public class ActivityDeviceParamBindingImpl extends ActivityDeviceParamBinding  {

    /**
     * No layouts are included, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array for views that carry no binding expression. The
     * app bar goes to slot 8 and the sn text view to slot 9. They follow slots 0 to 7, which hold
     * the root, the six edit texts and the button.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 8);
        sViewsWithIds.put(R.id.sn, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The root layout and the button are held privately; the button's click is bound in
     * executeBindings.
     */
    @NonNull
    private final android.widget.Button mboundView7;
    // Inverse Binding Event Handlers
    private InverseBindingListener carEditandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when the car field's text changes. It reads the current text and stores it in
        // car_no of the object held by the static DeviceParamVM.device0x3000Info, which is looked
        // up at call time rather than through mViewModel. If the field or its value is null, the
        // typed text is dropped and nothing is stored.
        @Override
        public void onChange() {
            // Inverse of viewModel.device0x3000Info.car_no
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(carEdit);
            // localize variables for thread safety
            // viewModel
            com.lorrovex.bluetooth_recorder.ui.device.viewModel.DeviceParamVM viewModel = mViewModel;
            // viewModel.device0x3000Info != null
            boolean viewModelDevice0x3000InfoJavaLangObjectNull = false;
            // viewModel.device0x3000Info.get()
            com.lorrovex.bluetooth_recorder.ui.device.model.Device0x3000Info viewModelDevice0x3000InfoGet = null;
            // viewModel.device0x3000Info
            androidx.databinding.ObservableField<com.lorrovex.bluetooth_recorder.ui.device.model.Device0x3000Info> viewModelDevice0x3000Info = null;
            // viewModel.device0x3000Info
            viewModelDevice0x3000Info = com.lorrovex.bluetooth_recorder.ui.device.viewModel.DeviceParamVM.device0x3000Info;
            // viewModel.device0x3000Info != null
            viewModelDevice0x3000InfoJavaLangObjectNull = (viewModelDevice0x3000Info) != (null);
            // The write lands on the held object in place, and the ObservableField is not set
            // again here, so this step does not itself raise the field's whole-value change (bit
            // 0x1).
            if (viewModelDevice0x3000InfoJavaLangObjectNull) {
                viewModelDevice0x3000InfoGet = viewModelDevice0x3000Info.get();
                if (viewModelDevice0x3000InfoGet != null) {
                    viewModelDevice0x3000InfoGet.setCar_no(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    private InverseBindingListener companyEditandroidTextAttrChanged = new InverseBindingListener() {
        // Same path as the car listener, storing the company field's text in company_name.
        @Override
        public void onChange() {
            // Inverse of viewModel.device0x3000Info.company_name
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(companyEdit);
            // localize variables for thread safety
            // viewModel.device0x3000Info != null
            boolean viewModelDevice0x3000InfoJavaLangObjectNull = false;
            // viewModel.device0x3000Info
            androidx.databinding.ObservableField<com.lorrovex.bluetooth_recorder.ui.device.model.Device0x3000Info> viewModelDevice0x3000Info = null;
            // viewModel.device0x3000Info.get()
            com.lorrovex.bluetooth_recorder.ui.device.model.Device0x3000Info viewModelDevice0x3000InfoGet = null;
            // viewModel
            com.lorrovex.bluetooth_recorder.ui.device.viewModel.DeviceParamVM viewModel = mViewModel;

            // viewModel.device0x3000Info
            viewModelDevice0x3000Info = com.lorrovex.bluetooth_recorder.ui.device.viewModel.DeviceParamVM.device0x3000Info;
            // viewModel.device0x3000Info != null
            viewModelDevice0x3000InfoJavaLangObjectNull = (viewModelDevice0x3000Info) != (null);
            if (viewModelDevice0x3000InfoJavaLangObjectNull) {
                viewModelDevice0x3000InfoGet = viewModelDevice0x3000Info.get();
                if (viewModelDevice0x3000InfoGet != null) {
                    viewModelDevice0x3000InfoGet.setCompany_name(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    private InverseBindingListener nameEditandroidTextAttrChanged = new InverseBindingListener() {
        // Same path as the car listener, storing the name field's text in device_name.
        @Override
        public void onChange() {
            // Inverse of viewModel.device0x3000Info.device_name
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(nameEdit);
            // localize variables for thread safety
            // viewModel
            com.lorrovex.bluetooth_recorder.ui.device.viewModel.DeviceParamVM viewModel = mViewModel;
            // viewModel.device0x3000Info
            androidx.databinding.ObservableField<com.lorrovex.bluetooth_recorder.ui.device.model.Device0x3000Info> viewModelDevice0x3000Info = null;
            // viewModel.device0x3000Info != null
            boolean viewModelDevice0x3000InfoJavaLangObjectNull = false;
            // viewModel.device0x3000Info.get()
            com.lorrovex.bluetooth_recorder.ui.device.model.Device0x3000Info viewModelDevice0x3000InfoGet = null;

            // viewModel.device0x3000Info
            viewModelDevice0x3000Info = com.lorrovex.bluetooth_recorder.ui.device.viewModel.DeviceParamVM.device0x3000Info;
            // viewModel.device0x3000Info != null
            viewModelDevice0x3000InfoJavaLangObjectNull = (viewModelDevice0x3000Info) != (null);
            if (viewModelDevice0x3000InfoJavaLangObjectNull) {
                viewModelDevice0x3000InfoGet = viewModelDevice0x3000Info.get();
                if (viewModelDevice0x3000InfoGet != null) {
                    viewModelDevice0x3000InfoGet.setDevice_name(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    private InverseBindingListener productEditandroidTextAttrChanged = new InverseBindingListener() {
        // Same path as the car listener, storing the product field's text in product_name.
        @Override
        public void onChange() {
            // Inverse of viewModel.device0x3000Info.product_name
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(productEdit);
            // localize variables for thread safety
            // viewModel.device0x3000Info != null
            boolean viewModelDevice0x3000InfoJavaLangObjectNull = false;
            // viewModel.device0x3000Info.get()
            com.lorrovex.bluetooth_recorder.ui.device.model.Device0x3000Info viewModelDevice0x3000InfoGet = null;
            // viewModel
            com.lorrovex.bluetooth_recorder.ui.device.viewModel.DeviceParamVM viewModel = mViewModel;
            // viewModel.device0x3000Info
            androidx.databinding.ObservableField<com.lorrovex.bluetooth_recorder.ui.device.model.Device0x3000Info> viewModelDevice0x3000Info = null;

            // viewModel.device0x3000Info
            viewModelDevice0x3000Info = com.lorrovex.bluetooth_recorder.ui.device.viewModel.DeviceParamVM.device0x3000Info;
            // viewModel.device0x3000Info != null
            viewModelDevice0x3000InfoJavaLangObjectNull = (viewModelDevice0x3000Info) != (null);
            if (viewModelDevice0x3000InfoJavaLangObjectNull) {
                viewModelDevice0x3000InfoGet = viewModelDevice0x3000Info.get();
                if (viewModelDevice0x3000InfoGet != null) {
                    viewModelDevice0x3000InfoGet.setProduct_name(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    private InverseBindingListener shelfEditandroidTextAttrChanged = new InverseBindingListener() {
        // Same path as the car listener, storing the shelf field's text in shelf_no.
        @Override
        public void onChange() {
            // Inverse of viewModel.device0x3000Info.shelf_no
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(shelfEdit);
            // localize variables for thread safety
            // viewModel
            com.lorrovex.bluetooth_recorder.ui.device.viewModel.DeviceParamVM viewModel = mViewModel;
            // viewModel.device0x3000Info != null
            boolean viewModelDevice0x3000InfoJavaLangObjectNull = false;
            // viewModel.device0x3000Info.get()
            com.lorrovex.bluetooth_recorder.ui.device.model.Device0x3000Info viewModelDevice0x3000InfoGet = null;
            // viewModel.device0x3000Info
            androidx.databinding.ObservableField<com.lorrovex.bluetooth_recorder.ui.device.model.Device0x3000Info> viewModelDevice0x3000Info = null;

            // viewModel.device0x3000Info
            viewModelDevice0x3000Info = com.lorrovex.bluetooth_recorder.ui.device.viewModel.DeviceParamVM.device0x3000Info;
            // viewModel.device0x3000Info != null
            viewModelDevice0x3000InfoJavaLangObjectNull = (viewModelDevice0x3000Info) != (null);
            if (viewModelDevice0x3000InfoJavaLangObjectNull) {
                viewModelDevice0x3000InfoGet = viewModelDevice0x3000Info.get();
                if (viewModelDevice0x3000InfoGet != null) {
                    viewModelDevice0x3000InfoGet.setShelf_no(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    private InverseBindingListener waybillEditandroidTextAttrChanged = new InverseBindingListener() {
        // Same path as the car listener, storing the waybill field's text in waybill_no.
        @Override
        public void onChange() {
            // Inverse of viewModel.device0x3000Info.waybill_no
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(waybillEdit);
            // localize variables for thread safety
            // viewModel.device0x3000Info.get()
            com.lorrovex.bluetooth_recorder.ui.device.model.Device0x3000Info viewModelDevice0x3000InfoGet = null;
            // viewModel.device0x3000Info != null
            boolean viewModelDevice0x3000InfoJavaLangObjectNull = false;
            // viewModel
            com.lorrovex.bluetooth_recorder.ui.device.viewModel.DeviceParamVM viewModel = mViewModel;
            // viewModel.device0x3000Info
            androidx.databinding.ObservableField<com.lorrovex.bluetooth_recorder.ui.device.model.Device0x3000Info> viewModelDevice0x3000Info = null;

            // viewModel.device0x3000Info
            viewModelDevice0x3000Info = com.lorrovex.bluetooth_recorder.ui.device.viewModel.DeviceParamVM.device0x3000Info;
            // viewModel.device0x3000Info != null
            viewModelDevice0x3000InfoJavaLangObjectNull = (viewModelDevice0x3000Info) != (null);
            if (viewModelDevice0x3000InfoJavaLangObjectNull) {
                viewModelDevice0x3000InfoGet = viewModelDevice0x3000Info.get();
                if (viewModelDevice0x3000InfoGet != null) {
                    viewModelDevice0x3000InfoGet.setWaybill_no(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    // Field mask value
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated tree and fills an array of 10 views. Slots 0 to 7 are found
     * by their binding tags, and slots 8 and 9 by the ids in sViewsWithIds.
     */
    public ActivityDeviceParamBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityDeviceParamBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable sources this binding can watch; its only slot, local
        // id 0, is used for device0x3000Info in executeBindings and onFieldChange.
        super(bindingComponent, root, 1
            , (com.lorrovex.bluetooth_recorder.view.appbar.AppBar) bindings[8]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.EditText) bindings[5]
            );
        // Clears the tags that marked these views for lookup now that they are resolved.
        this.carEdit.setTag(null);
        this.companyEdit.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (android.widget.Button) bindings[7];
        this.mboundView7.setTag(null);
        this.nameEdit.setTag(null);
        this.productEdit.setTag(null);
        this.shelfEdit.setTag(null);
        this.waybillEdit.setTag(null);
        // Attaches this binding to the root view so it can later be found from that view.
        setRootTag(root);
        // Schedules the first full bind; until it runs, no values are pushed and no text watchers
        // are installed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces all bits with 0x4 only. Both masks in executeBindings (0x5 and 0x6) contain
        // 0x4, so this one bit makes every section run, including the watcher setup that only 0x4
        // triggers.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, that is, between a change and the executeBindings pass that
        // consumes it.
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
        // Only the viewModel variable is known; any other id returns false and changes nothing. A
        // value of another type fails the cast with ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.lorrovex.bluetooth_recorder.ui.device.viewModel.DeviceParamVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model and sets bit 0x2. In executeBindings, 0x2 & 0x6 is non-zero, so the OK
     * command is rebound. 0x2 & 0x5 is zero, so the six texts are not reread, because they come
     * from a static field rather than from the view model.
     */
    public void setViewModel(@Nullable com.lorrovex.bluetooth_recorder.ui.device.viewModel.DeviceParamVM viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding's viewModel property before the rebind is queued.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the device0x3000Info registration made in executeBindings; every other id
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDevice0x3000Info((androidx.databinding.ObservableField<com.lorrovex.bluetooth_recorder.ui.device.model.Device0x3000Info>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDevice0x3000Info(androidx.databinding.ObservableField<com.lorrovex.bluetooth_recorder.ui.device.model.Device0x3000Info> ViewModelDevice0x3000Info, int fieldId) {
        // Only a whole-value change (BR._all) marks bit 0x1 and returns true to ask for a rebind;
        // any other property id is ignored. Bit 0x1 passes the 0x5 mask, so all six texts are
        // refreshed, and fails the 0x6 mask, so the click command is left as it is.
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
        // Takes and clears the pending bits under the same lock the setters use. A change that
        // arrives during this pass sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value starts null, so a section that does not run, or a null source, leaves null
        // for the adapters below.
        java.lang.String viewModelDevice0x3000InfoCarNo = null;
        java.lang.String viewModelDevice0x3000InfoCompanyName = null;
        java.lang.String viewModelDevice0x3000InfoWaybillNo = null;
        androidx.databinding.ObservableField<com.lorrovex.bluetooth_recorder.ui.device.model.Device0x3000Info> viewModelDevice0x3000Info = null;
        com.lorrovex.bluetooth_recorder.ui.device.model.Device0x3000Info viewModelDevice0x3000InfoGet = null;
        com.lorrovex.bluetooth_recorder.ui.device.viewModel.DeviceParamVM viewModel = mViewModel;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOkClickCommand = null;
        java.lang.String viewModelDevice0x3000InfoDeviceName = null;
        java.lang.String viewModelDevice0x3000InfoProductName = null;
        java.lang.String viewModelDevice0x3000InfoShelfNo = null;

        // Runs for bit 0x1 (the field's value was replaced) or 0x4 (full invalidation).
        if ((dirtyFlags & 0x5L) != 0) {

                // read viewModel.device0x3000Info
                viewModelDevice0x3000Info = com.lorrovex.bluetooth_recorder.ui.device.viewModel.DeviceParamVM.device0x3000Info;

                // Re-registers slot 0 on the current static field on each pass, so a later set()
                // on it reaches onFieldChange with local id 0; a null field drops the watch.
                updateRegistration(0, viewModelDevice0x3000Info);

                if (viewModelDevice0x3000Info != null) {
                    // read viewModel.device0x3000Info.get()
                    viewModelDevice0x3000InfoGet = viewModelDevice0x3000Info.get();
                }

                // With no field or no value, all six strings stay null and the edit texts are
                // cleared below.
                if (viewModelDevice0x3000InfoGet != null) {
                    // read viewModel.device0x3000Info.shelf_no
                    viewModelDevice0x3000InfoShelfNo = viewModelDevice0x3000InfoGet.getShelf_no();
                    // read viewModel.device0x3000Info.product_name
                    viewModelDevice0x3000InfoProductName = viewModelDevice0x3000InfoGet.getProduct_name();
                    // read viewModel.device0x3000Info.waybill_no
                    viewModelDevice0x3000InfoWaybillNo = viewModelDevice0x3000InfoGet.getWaybill_no();
                    // read viewModel.device0x3000Info.company_name
                    viewModelDevice0x3000InfoCompanyName = viewModelDevice0x3000InfoGet.getCompany_name();
                    // read viewModel.device0x3000Info.car_no
                    viewModelDevice0x3000InfoCarNo = viewModelDevice0x3000InfoGet.getCar_no();
                    // read viewModel.device0x3000Info.device_name
                    viewModelDevice0x3000InfoDeviceName = viewModelDevice0x3000InfoGet.getDevice_name();
                }
        }
        // Runs for bit 0x2 (view model set) or 0x4.
        if ((dirtyFlags & 0x6L) != 0) {

                // A null view model leaves the command null.
                if (viewModel != null) {
                    // read viewModel.okClickCommand
                    viewModelOkClickCommand = viewModel.okClickCommand;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // The adapter skips a view whose text already matches the value, so writing back text
            // that a listener just stored does not start another round through that listener.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.carEdit, viewModelDevice0x3000InfoCarNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.companyEdit, viewModelDevice0x3000InfoCompanyName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameEdit, viewModelDevice0x3000InfoDeviceName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productEdit, viewModelDevice0x3000InfoProductName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shelfEdit, viewModelDevice0x3000InfoShelfNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.waybillEdit, viewModelDevice0x3000InfoWaybillNo);
        }
        // Watchers are installed only on a full invalidation (bit 0x4), which is the first bind or
        // a later invalidateAll. Each one hooks its edit text to the matching inverse listener
        // above, with no before, on or after callbacks.
        if ((dirtyFlags & 0x4L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.carEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, carEditandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.companyEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, companyEditandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nameEditandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.productEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, productEditandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.shelfEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, shelfEditandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.waybillEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, waybillEditandroidTextAttrChanged);
        }

        if ((dirtyFlags & 0x6L) != 0) {
            // Passes the command, which may be null, to the mvvmhabit click adapter for the button
            // in slot 7.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView7, viewModelOkClickCommand, false);
        }
    }
}
