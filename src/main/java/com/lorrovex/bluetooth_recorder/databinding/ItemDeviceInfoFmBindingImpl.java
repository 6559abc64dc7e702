/*
 * Keeps the views of a device-information card in step with a DeviceInfoFmVM through a bit set of
 * dirty flags. Each observable field of the view model owns one bit (0x1 to 0x2000), the view
 * model reference owns 0x4000, and a full refresh owns 0x8000. Change callbacks and setViewModel
 * set bits and ask for a rebind. executeBindings later takes and clears the bits, re-reads only
 * the affected fields, re-registers listeners on them and pushes the values into the views. Text
 * typed into timeText flows the other way, into viewModel.deviceTime, through an inverse listener
 * that each full refresh installs.
 */
package com.lorrovex.bluetooth_recorder.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorrovex.bluetooth_recorder.BR;
import com.lorrovex.bluetooth_recorder.R;

public class ItemDeviceInfoFmBindingImpl extends ItemDeviceInfoFmBinding  {

    /**
     * No layouts are included in this one, so there are no child bindings to map or to consult in
     * hasPendingBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression are found by id and placed at a fixed
        // slot of the bindings array; dividing_view goes to slot 14, the last of the 15 slots that
        // mapBindings allocates.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dividing_view, 14);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * Has no id, so it is reached only through bindings[12]; it shows deviceData2 as text and
     * takes its colour from deviceData2Status.
     */
    @NonNull
    private final android.widget.TextView mboundView12;
    /**
     * Reached only through bindings[13]; it receives the same click command as mboundView1, and
     * its visibility follows whether viewModel.bleDevice currently holds null.
     */
    @NonNull
    private final android.view.View mboundView13;
    // listeners
    private androidx.databinding.InverseBindingListener timeTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the text of timeText changes, which includes edits by the user, and copies the
        // new string into viewModel.deviceTime. That set fires the field's change callback, which
        // raises flag 0x100, and the following rebind writes the same string back into timeText.
        @Override
        public void onChange() {
            // Inverse of viewModel.deviceTime.get()
            //         is viewModel.deviceTime.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(timeText);
            // localize variables
            // viewModel
            com.lorrovex.bluetooth_recorder.ui.device.viewModel.DeviceInfoFmVM viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.deviceTime != null
            boolean viewModelDeviceTimeJavaLangObjectNull = false;
            // viewModel.deviceTime
            androidx.databinding.ObservableField<java.lang.String> viewModelDeviceTime = null;



            // Both the view model and its deviceTime field may be null. In either case the edited
            // text is dropped rather than stored, and no exception is thrown.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelDeviceTime = viewModel.deviceTime;

                viewModelDeviceTimeJavaLangObjectNull = (viewModelDeviceTime) != (null);
                if (viewModelDeviceTimeJavaLangObjectNull) {




                    // Writing through ObservableField.set notifies with BR._all, which is the only
                    // field id that onChangeViewModelDeviceTime accepts.
                    viewModelDeviceTime.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public ItemDeviceInfoFmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a 15-slot array, indices 0 to 14, with every
        // bound or id-carrying view. The private constructor then picks the views out by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ItemDeviceInfoFmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 14 is the number of observable-field slots this binding tracks. It must match the
        // registration ids 0 to 13 used in executeBindings and the cases in onFieldChange; an id
        // outside that range would have no slot.
        super(bindingComponent, root, 14
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.view.View) bindings[14]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[8]
            );
        // The views carried tags only so that mapBindings could locate them. Clearing the tags
        // afterwards leaves the view tags free for other code.
        this.batteryImg.setTag(null);
        this.chan1Img.setTag(null);
        this.chan1Text.setTag(null);
        this.chan2Img.setTag(null);
        this.iconImg.setTag(null);
        this.macText.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.view.View) bindings[13];
        this.mboundView13.setTag(null);
        this.nameText.setTag(null);
        this.signalImg.setTag(null);
        this.stopImg.setTag(null);
        this.timeText.setTag(null);
        // Marks the root so a later bind call on the same view can find this binding instead of
        // creating another.
        setRootTag(root);
        // Without this call nothing would be shown until some field changed. It requests a first
        // executeBindings with the full-refresh flag set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough, because 0x8000 is contained in every
                // mask that executeBindings tests. A full refresh therefore re-reads every field,
                // rebinds the click command and reinstalls the text watcher on timeText.
                mDirtyFlags = 0x8000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flags are consulted, because there are no included child
            // bindings. Any bit still set, including one raised while a rebind is queued, reports
            // pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable belongs to this layout. Any other id returns false so the
        // caller can tell that the variable was not applied.
        if (BR.viewModel == variableId) {
            setViewModel((com.lorrovex.bluetooth_recorder.ui.device.viewModel.DeviceInfoFmVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lorrovex.bluetooth_recorder.ui.device.viewModel.DeviceInfoFmVM ViewModel) {
        // The reference is stored before the flag is raised, so the rebind that follows reads the
        // new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4000 appears in every per-field mask, such as 0xc001 and 0xd000. Swapping the
            // model therefore re-reads and re-registers all fields, but it leaves out the
            // 0x8000-only text-watcher step.
            mDirtyFlags |= 0x4000L;
        }
        // Notifies listeners observing the binding itself that its viewModel property changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration in executeBindings; for
        // example slot 8 is deviceTime. Returning true means a flag was raised and a rebind should
        // follow. An unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDeviceSignal((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 1 :
                return onChangeViewModelDeviceData1Status((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelDeviceBattery((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 3 :
                return onChangeViewModelDeviceData1((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelMac((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelDeviceWorkStatus((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeViewModelDeviceName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelBleDevice((androidx.databinding.ObservableField<com.clj.fastble.data.BleDevice>) object, fieldId);
            case 8 :
                return onChangeViewModelDeviceTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelDeviceType((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 10 :
                return onChangeViewModelDeviceData2Type((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 11 :
                return onChangeViewModelDeviceData2Status((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 12 :
                return onChangeViewModelDeviceData2((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeViewModelDeviceData1Type((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDeviceSignal(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelDeviceSignal, int fieldId) {
        // ObservableField.set notifies with BR._all. Each field handler reacts only to that id and
        // leaves other property ids unhandled.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Each field sets only its own bit. For example, a new signal drawable sets
                    // 0x1, and in executeBindings 0x1 & 0xc001 is non-zero while every other
                    // per-field mask gives zero, so only signalImg is refreshed.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDeviceData1Status(androidx.databinding.ObservableField<java.lang.Integer> ViewModelDeviceData1Status, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDeviceBattery(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelDeviceBattery, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDeviceData1(androidx.databinding.ObservableField<java.lang.String> ViewModelDeviceData1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMac(androidx.databinding.ObservableField<java.lang.String> ViewModelMac, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDeviceWorkStatus(androidx.databinding.ObservableField<java.lang.Integer> ViewModelDeviceWorkStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDeviceName(androidx.databinding.ObservableField<java.lang.String> ViewModelDeviceName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBleDevice(androidx.databinding.ObservableField<com.clj.fastble.data.BleDevice> ViewModelBleDevice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDeviceTime(androidx.databinding.ObservableField<java.lang.String> ViewModelDeviceTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDeviceType(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelDeviceType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDeviceData2Type(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelDeviceData2Type, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDeviceData2Status(androidx.databinding.ObservableField<java.lang.Integer> ViewModelDeviceData2Status, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDeviceData2(androidx.databinding.ObservableField<java.lang.String> ViewModelDeviceData2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDeviceData1Type(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelDeviceData1Type, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared inside the lock. A change that arrives while the views
        // are being updated then raises a fresh bit for the next pass instead of being wiped out
        // by this one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field initial values
        android.graphics.drawable.Drawable viewModelDeviceData1TypeGet = null;
        int viewModelDeviceData1StatusGetColor = 0;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelDeviceSignal = null;
        android.graphics.drawable.Drawable viewModelDeviceSignalGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelDeviceData1Status = null;
        java.lang.Integer viewModelDeviceData1StatusGet = null;
        boolean viewModelDeviceData1TypeGetJavaLangObjectNull = false;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelDeviceData1StatusGet = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelDeviceData1 = null;
        java.lang.String viewModelDeviceData1Get = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelDeviceType = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelDeviceData2Type = null;
        int viewModelDeviceData2StatusGetColor = 0;
        java.lang.String viewModelDeviceData2Get = null;
        androidx.databinding.ObservableField<com.clj.fastble.data.BleDevice> viewModelBleDevice = null;
        boolean viewModelDeviceWorkStatusInt0 = false;
        boolean viewModelBleDeviceIsNull = false;
        java.lang.Integer viewModelDeviceWorkStatusGet = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelDeviceWorkStatusGet = 0;
        java.lang.Integer viewModelDeviceData2StatusGet = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelDeviceData2StatusGet = 0;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelDeviceData2Status = null;
        com.clj.fastble.data.BleDevice viewModelBleDeviceGet = null;
        com.lorrovex.bluetooth_recorder.ui.device.viewModel.DeviceInfoFmVM viewModel = mViewModel;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelDeviceBattery = null;
        android.graphics.drawable.Drawable viewModelDeviceBatteryGet = null;
        boolean viewModelDeviceData1StatusGetInt1 = false;
        boolean viewModelDeviceData2StatusGetInt1 = false;
        boolean viewModelDeviceData2TypeGetJavaLangObjectNull = false;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelDeviceWorkStatus = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDeviceData2 = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelItemClick = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDeviceTime = null;
        java.lang.String viewModelDeviceTimeGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDeviceName = null;
        java.lang.String viewModelDeviceNameGet = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelDeviceData1Type = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMac = null;
        java.lang.String viewModelMacGet = null;
        android.graphics.drawable.Drawable viewModelDeviceTypeGet = null;
        android.graphics.drawable.Drawable viewModelDeviceData2TypeGet = null;

        // 0xffff covers bits 0 to 15, every field bit plus the model and full-refresh bits. When
        // none of them is set, all values stay at their defaults, and the apply steps below are
        // skipped as well, because each of their masks lies inside 0xffff.
        if ((dirtyFlags & 0xffffL) != 0) {


            // Each block's mask is its field bit OR 0xc000. The block runs when that field
            // changed, when the model was replaced (0x4000), or on a full refresh (0x8000).
            if ((dirtyFlags & 0xc001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.deviceSignal
                        viewModelDeviceSignal = viewModel.deviceSignal;
                    }
                    // Re-registering on every pass moves the change listener to whatever field
                    // object the current model holds. If the model or its field is null, null is
                    // passed, and slot 0 then listens to nothing.
                    updateRegistration(0, viewModelDeviceSignal);


                    if (viewModelDeviceSignal != null) {
                        // read viewModel.deviceSignal.get()
                        viewModelDeviceSignalGet = viewModelDeviceSignal.get();
                    }
            }
            // safeUnbox turns a null Integer into 0, so a missing status counts as "not 1".
            // Example: status null gives 0, and chan1Text gets theme_black; status 1 gives
            // theme_red_text. The colour is read from the view's own context.
            if ((dirtyFlags & 0xc002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.deviceData1Status
                        viewModelDeviceData1Status = viewModel.deviceData1Status;
                    }
                    updateRegistration(1, viewModelDeviceData1Status);


                    if (viewModelDeviceData1Status != null) {
                        // read viewModel.deviceData1Status.get()
                        viewModelDeviceData1StatusGet = viewModelDeviceData1Status.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.deviceData1Status.get())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelDeviceData1StatusGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDeviceData1StatusGet);
                    // read (androidx.databinding.ViewDataBinding.safeUnbox(viewModel.deviceData1Status.get())) == (1)
                    viewModelDeviceData1StatusGetInt1 = ((androidxDatabindingViewDataBindingSafeUnboxViewModelDeviceData1StatusGet) == (1)) ? true : false;
                if((dirtyFlags & 0xc002L) != 0) {
                    if(viewModelDeviceData1StatusGetInt1) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }


                    // read (androidx.databinding.ViewDataBinding.safeUnbox(viewModel.deviceData1Status.get())) == (1) ? @color/theme_red_text : @color/theme_black
                    viewModelDeviceData1StatusGetColor = ((androidxDatabindingViewDataBindingSafeUnboxViewModelDeviceData1StatusGet) == (1)) ? (getColorFromResource(chan1Text, R.color.theme_red_text)) : (getColorFromResource(chan1Text, R.color.theme_black));
            }
            if ((dirtyFlags & 0xc004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.deviceBattery
                        viewModelDeviceBattery = viewModel.deviceBattery;
                    }
                    updateRegistration(2, viewModelDeviceBattery);


                    if (viewModelDeviceBattery != null) {
                        // read viewModel.deviceBattery.get()
                        viewModelDeviceBatteryGet = viewModelDeviceBattery.get();
                    }
            }
            // itemClick is read as a plain field with no registration. Replacing it inside the
            // same model shows up only after setViewModel or a full refresh, since only bits
            // 0x4000 and 0x8000 reach this block.
            if ((dirtyFlags & 0xc000L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.itemClick
                        viewModelItemClick = viewModel.itemClick;
                    }
            }
            if ((dirtyFlags & 0xc008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.deviceData1
                        viewModelDeviceData1 = viewModel.deviceData1;
                    }
                    updateRegistration(3, viewModelDeviceData1);


                    if (viewModelDeviceData1 != null) {
                        // read viewModel.deviceData1.get()
                        viewModelDeviceData1Get = viewModelDeviceData1.get();
                }
            }
            if ((dirtyFlags & 0xc010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mac
                        viewModelMac = viewModel.mac;
                    }
                    updateRegistration(4, viewModelMac);


                    if (viewModelMac != null) {
                        // read viewModel.mac.get()
                        viewModelMacGet = viewModelMac.get();
                }
            }
            // A null or zero work status both unbox to 0, so in either case the flag passed for
            // stopImg is true; any other value gives false.
            if ((dirtyFlags & 0xc020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.deviceWorkStatus
                        viewModelDeviceWorkStatus = viewModel.deviceWorkStatus;
                    }
                    updateRegistration(5, viewModelDeviceWorkStatus);


                    if (viewModelDeviceWorkStatus != null) {
                        // read viewModel.deviceWorkStatus.get()
                        viewModelDeviceWorkStatusGet = viewModelDeviceWorkStatus.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.deviceWorkStatus.get())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelDeviceWorkStatusGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDeviceWorkStatusGet);
                    // read (androidx.databinding.ViewDataBinding.safeUnbox(viewModel.deviceWorkStatus.get())) == (0)
                    viewModelDeviceWorkStatusInt0 = ((androidxDatabindingViewDataBindingSafeUnboxViewModelDeviceWorkStatusGet) == (0)) ? true : false;
            }
            if ((dirtyFlags & 0xc040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.deviceName
                        viewModelDeviceName = viewModel.deviceName;
                    }
                    updateRegistration(6, viewModelDeviceName);


                    if (viewModelDeviceName != null) {
                        // read viewModel.deviceName.get()
                        viewModelDeviceNameGet = viewModelDeviceName.get();
                }
            }
            // The flag is true both when bleDevice holds null and when the model or the field
            // itself is missing, because viewModelBleDeviceGet then stays null.
            if ((dirtyFlags & 0xc080L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bleDevice
                        viewModelBleDevice = viewModel.bleDevice;
                    }
                    updateRegistration(7, viewModelBleDevice);


                    if (viewModelBleDevice != null) {
                        // read viewModel.bleDevice.get()
                        viewModelBleDeviceGet = viewModelBleDevice.get();
                    }


                    // read (viewModel.bleDevice.get()) == (null)
                    viewModelBleDeviceIsNull = (viewModelBleDeviceGet) == (null);
            }
            if ((dirtyFlags & 0xc100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.deviceTime
                        viewModelDeviceTime = viewModel.deviceTime;
                    }
                    updateRegistration(8, viewModelDeviceTime);


                    if (viewModelDeviceTime != null) {
                        // read viewModel.deviceTime.get()
                        viewModelDeviceTimeGet = viewModelDeviceTime.get();
                    }
            }
            if ((dirtyFlags & 0xc200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.deviceType
                        viewModelDeviceType = viewModel.deviceType;
                    }
                    updateRegistration(9, viewModelDeviceType);


                    if (viewModelDeviceType != null) {
                        // read viewModel.deviceType.get()
                        viewModelDeviceTypeGet = viewModelDeviceType.get();
                }
            }
            // The flag passed for chan2Img's visibility is simply whether a drawable is present. A
            // null model yields false because the drawable stays null.
            if ((dirtyFlags & 0xc400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.deviceData2Type
                        viewModelDeviceData2Type = viewModel.deviceData2Type;
                    }
                    updateRegistration(10, viewModelDeviceData2Type);


                    if (viewModelDeviceData2Type != null) {
                        // read viewModel.deviceData2Type.get()
                        viewModelDeviceData2TypeGet = viewModelDeviceData2Type.get();
                    }


                    // read viewModel.deviceData2Type.get() != null
                    viewModelDeviceData2TypeGetJavaLangObjectNull = (viewModelDeviceData2TypeGet) != (null);
            }
            if ((dirtyFlags & 0xc800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.deviceData2Status
                        viewModelDeviceData2Status = viewModel.deviceData2Status;
                    }
                    updateRegistration(11, viewModelDeviceData2Status);


                    if (viewModelDeviceData2Status != null) {
                        // read viewModel.deviceData2Status.get()
                        viewModelDeviceData2StatusGet = viewModelDeviceData2Status.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.deviceData2Status.get())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelDeviceData2StatusGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDeviceData2StatusGet);
                    // read (androidx.databinding.ViewDataBinding.safeUnbox(viewModel.deviceData2Status.get())) == (1)
                    viewModelDeviceData2StatusGetInt1 = ((androidxDatabindingViewDataBindingSafeUnboxViewModelDeviceData2StatusGet) == (1)) ? true : false;
                if((dirtyFlags & 0xc800L) != 0) {
                    if(viewModelDeviceData2StatusGetInt1) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }


                    // read (androidx.databinding.ViewDataBinding.safeUnbox(viewModel.deviceData2Status.get())) == (1) ? @color/theme_red_text : @color/theme_black
                    viewModelDeviceData2StatusGetColor = ((androidxDatabindingViewDataBindingSafeUnboxViewModelDeviceData2StatusGet) == (1)) ? (getColorFromResource(mboundView12, R.color.theme_red_text)) : (getColorFromResource(mboundView12, R.color.theme_black));
            }
            // Mask 0xd000 is 0x1000 (deviceData2) plus 0x4000 and 0x8000. It is the same pattern
            // as the other blocks, only with a higher field bit, like 0xe000 below for
            // deviceData1Type at 0x2000.
            if ((dirtyFlags & 0xd000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.deviceData2
                        viewModelDeviceData2 = viewModel.deviceData2;
                    }
                    updateRegistration(12, viewModelDeviceData2);


                    if (viewModelDeviceData2 != null) {
                        // read viewModel.deviceData2.get()
                        viewModelDeviceData2Get = viewModelDeviceData2.get();
                }
            }
            // The non-null check below drives chan1Img's visibility, as with chan2Img. Only a
            // changed deviceData1Type, a new model or a full refresh recomputes it.
            if ((dirtyFlags & 0xe000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.deviceData1Type
                        viewModelDeviceData1Type = viewModel.deviceData1Type;
                    }
                    updateRegistration(13, viewModelDeviceData1Type);


                    if (viewModelDeviceData1Type != null) {
                        // read viewModel.deviceData1Type.get()
                        viewModelDeviceData1TypeGet = viewModelDeviceData1Type.get();
                    }


                    // read viewModel.deviceData1Type.get() != null
                    viewModelDeviceData1TypeGetJavaLangObjectNull = (viewModelDeviceData1TypeGet) != (null);
            }
        }
        // The apply phase reuses the same masks as the read phase, so a view is written only when
        // its values were recomputed in this pass. Otherwise the defaults (null, 0, false) would
        // overwrite good data.
        if ((dirtyFlags & 0xc004L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.batteryImg, viewModelDeviceBatteryGet);
        }
        // The image and its visibility are set together from one read, so the drawable and the
        // visibility flag always come from the same deviceData1Type value.
        if ((dirtyFlags & 0xe000L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.chan1Img, viewModelDeviceData1TypeGet);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.chan1Img, viewModelDeviceData1TypeGetJavaLangObjectNull);
        }
        if ((dirtyFlags & 0xc008L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chan1Text, viewModelDeviceData1Get);
        }
        // Text and colour of chan1Text are guarded separately. A change to deviceData1Status
        // recolours the view without rewriting its text, and a change to deviceData1 rewrites the
        // text without recolouring it.
        if ((dirtyFlags & 0xc002L) != 0) {

            this.chan1Text.setTextColor(viewModelDeviceData1StatusGetColor);
        }
        if ((dirtyFlags & 0xc400L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.chan2Img, viewModelDeviceData2TypeGet);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.chan2Img, viewModelDeviceData2TypeGetJavaLangObjectNull);
        }
        if ((dirtyFlags & 0xc200L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconImg, viewModelDeviceTypeGet);
        }
        if ((dirtyFlags & 0xc010L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.macText, viewModelMacGet);
        }
        // The root's inner ConstraintLayout and mboundView13 share one command, so both react to
        // taps the same way. The false argument is passed unchanged to the onClickCommand adapter.
        if ((dirtyFlags & 0xc000L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, viewModelItemClick, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView13, viewModelItemClick, false);
        }
        if ((dirtyFlags & 0xd000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, viewModelDeviceData2Get);
        }
        if ((dirtyFlags & 0xc800L) != 0) {

            this.mboundView12.setTextColor(viewModelDeviceData2StatusGetColor);
        }
        if ((dirtyFlags & 0xc080L) != 0) {

            // mboundView13's visibility follows whether bleDevice is null; the true/false value is
            // handed to the isVisible adapter.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView13, viewModelBleDeviceIsNull);
        }
        if ((dirtyFlags & 0xc040L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, viewModelDeviceNameGet);
        }
        if ((dirtyFlags & 0xc001L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.signalImg, viewModelDeviceSignalGet);
        }
        if ((dirtyFlags & 0xc020L) != 0) {

            // stopImg receives the work-status-is-zero flag. Example: status 0 or null passes
            // true, and status 2 passes false.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.stopImg, viewModelDeviceWorkStatusInt0);
        }
        if ((dirtyFlags & 0xc100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, viewModelDeviceTimeGet);
        }
        // The inverse listener is attached only on a full refresh, not on every text change,
        // because it was set only when 0x8000 was present in the snapshot. Its three other
        // callbacks are null.
        if ((dirtyFlags & 0x8000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.timeText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, timeTextandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): viewModel.deviceSignal
        flag 1 (0x2L): viewModel.deviceData1Status
        flag 2 (0x4L): viewModel.deviceBattery
        flag 3 (0x8L): viewModel.deviceData1
        flag 4 (0x10L): viewModel.mac
        flag 5 (0x20L): viewModel.deviceWorkStatus
        flag 6 (0x40L): viewModel.deviceName
        flag 7 (0x80L): viewModel.bleDevice
        flag 8 (0x100L): viewModel.deviceTime
        flag 9 (0x200L): viewModel.deviceType
        flag 10 (0x400L): viewModel.deviceData2Type
        flag 11 (0x800L): viewModel.deviceData2Status
        flag 12 (0x1000L): viewModel.deviceData2
        flag 13 (0x2000L): viewModel.deviceData1Type
        flag 14 (0x4000L): viewModel
        flag 15 (0x8000L): null
        flag 16 (0x10000L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.deviceData2Status.get()) == 1?@color/theme_red_text:@color/theme_black
        flag 17 (0x20000L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.deviceData2Status.get()) == 1?@color/theme_red_text:@color/theme_black
        flag 18 (0x40000L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.deviceData1Status.get()) == 1?@color/theme_red_text:@color/theme_black
        flag 19 (0x80000L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.deviceData1Status.get()) == 1?@color/theme_red_text:@color/theme_black
    flag mapping end*/
}
