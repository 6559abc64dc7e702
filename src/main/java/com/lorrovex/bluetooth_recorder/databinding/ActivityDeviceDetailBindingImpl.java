/*
 * Links the device detail layout to a DeviceDetailVM by recording which observable fields changed
 * in a bit mask and writing only the affected values into the views. The constructor locates the
 * layout's views into 21 slots, passes them to the base class and calls invalidateAll so the first
 * pass fills every view. setViewModel and the onChange handlers OR bits into mDirtyFlags under
 * this object's lock. The base class then runs executeBindings, which takes and clears the mask,
 * re-reads the dirty model fields, re-registers change listeners through updateRegistration and
 * pushes the values to the views. The MAC text is read from the static DeviceDetailVM.bleDevice,
 * not from the bound model instance.
 */
package com.lorrovex.bluetooth_recorder.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorrovex.bluetooth_recorder.BR;
import com.lorrovex.bluetooth_recorder.R;

public class ActivityDeviceDetailBindingImpl extends ActivityDeviceDetailBinding {

    /**
     * No included layouts, so null is passed on to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that carry an id but no binding expression, mapped to their slot numbers 13 to 20
     * after the bound views in slots 0 to 12, so mapBindings can find them by id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_layout, 13);
        sViewsWithIds.put(R.id.work_switch, 14);
        sViewsWithIds.put(R.id.work_text, 15);
        sViewsWithIds.put(R.id.load1_img, 16);
        sViewsWithIds.put(R.id.dividing_view, 17);
        sViewsWithIds.put(R.id.guideline1, 18);
        sViewsWithIds.put(R.id.time_layout, 19);
        sViewsWithIds.put(R.id.infoRecycle, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView12;

    /**
     * Bits 0x1 to 0x800 stand for observable slots 0 to 11, 0x1000 for a new view model and 0x2000
     * for a full invalidate. The initial all-ones value is overwritten by invalidateAll in the
     * constructor.
     */
    private long mDirtyFlags = -1L;

    public ActivityDeviceDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the total slot count, covering indices 0 through 20 of the array that the private
        // constructor indexes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityDeviceDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 12 is the number of observable slots, matching onFieldChange's cases 0 to 11 and the
        // bits 0x1 to 0x800.
        super(bindingComponent, root, 12
            , (com.lorrovex.bluetooth_recorder.view.appbar.AppBar) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.view.View) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (android.widget.ImageView) bindings[2]
            , (com.lq.mytoolslibrary.view.MyRecycleView) bindings[20]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (com.lorrovex.bluetooth_recorder.view.calendar.MyCalendarView) bindings[19]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (com.lorrovex.bluetooth_recorder.view.SwitchView) bindings[14]
            , (android.widget.TextView) bindings[15]
            );
        // Clears the tags mapBindings used to locate these views, then setRootTag marks the root
        // with this binding so bind can later find it from the view.
        this.appbar.setTag(null);
        this.batteryImg.setTag(null);
        this.chan1Img.setTag(null);
        this.chan1Text.setTag(null);
        this.chan2Img.setTag(null);
        this.iconImg.setTag(null);
        this.macText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.nameText.setTag(null);
        this.statusNameText.setTag(null);
        this.statusText.setTag(null);
        this.timeText.setTag(null);
        setRootTag(root);
        // Schedules the first pass; without it the views would show layout defaults until some
        // field changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Every section mask in executeBindings includes 0x2000,
                // so this single bit makes every view refresh.
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any pending bit, including one set by invalidateAll or setViewModel, counts as an
            // unexecuted rebind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than BR.viewModel, telling the caller this layout has no
        // such variable; the cast throws if a non-DeviceDetailVM object is passed for viewModel.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.lorrovex.bluetooth_recorder.ui.device.viewModel.DeviceDetailVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.lorrovex.bluetooth_recorder.ui.device.viewModel.DeviceDetailVM ViewModel) {
        // The field is assigned before the lock is taken; the 0x1000 bit then makes every section
        // except the MAC one re-read fields from the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        // Notifies observers of this binding that viewModel changed, then asks for a rebind so
        // executeBindings runs with the new mask.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number executeBindings passed to updateRegistration for that
        // observable. For example, a change on the model's deviceName arrives as slot 4 and sets
        // 0x10. Returning true makes the base class schedule a rebind; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDeviceData1Status((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelStatusText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelDeviceBattery((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 3 :
                return onChangeViewModelDeviceData1((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelDeviceName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelBleDevice((androidx.databinding.ObservableField<com.clj.fastble.data.BleDevice>) object, fieldId);
            case 6 :
                return onChangeViewModelDeviceTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelDeviceType((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 8 :
                return onChangeViewModelDeviceData2Type((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 9 :
                return onChangeViewModelDeviceData2Status((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 10 :
                return onChangeViewModelDeviceData2((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelDeviceData1Type((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDeviceData1Status(androidx.databinding.ObservableField<java.lang.Integer> ViewModelDeviceData1Status, int fieldId) {
        // Only a whole-object notification (BR._all), which ObservableField sends on set, marks
        // the field dirty; other property ids are ignored and return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStatusText(androidx.databinding.ObservableField<java.lang.String> ViewModelStatusText, int fieldId) {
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
    private boolean onChangeViewModelDeviceName(androidx.databinding.ObservableField<java.lang.String> ViewModelDeviceName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBleDevice(androidx.databinding.ObservableField<com.clj.fastble.data.BleDevice> ViewModelBleDevice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDeviceTime(androidx.databinding.ObservableField<java.lang.String> ViewModelDeviceTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDeviceType(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelDeviceType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDeviceData2Type(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelDeviceData2Type, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDeviceData2Status(androidx.databinding.ObservableField<java.lang.Integer> ViewModelDeviceData2Status, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDeviceData2(androidx.databinding.ObservableField<java.lang.String> ViewModelDeviceData2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDeviceData1Type(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelDeviceData1Type, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and cleared under the lock, so a change arriving during this pass
        // sets fresh bits and schedules another pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelDeviceData1StatusViewTextColorRedViewTextColorBlack = 0;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelDeviceData1Status = null;
        java.lang.Integer viewModelDeviceData1StatusGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelStatusText = null;
        java.lang.String viewModelStatusTextGet = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelDeviceBattery = null;
        android.graphics.drawable.Drawable viewModelDeviceBatteryGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDeviceData1 = null;
        java.lang.String viewModelDeviceData1Get = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDeviceName = null;
        java.lang.String viewModelDeviceNameGet = null;
        androidx.databinding.ObservableField<com.clj.fastble.data.BleDevice> viewModelBleDevice = null;
        com.clj.fastble.data.BleDevice viewModelBleDeviceGet = null;
        java.lang.String viewModelBleDeviceGetMac = null;
        int viewModelDeviceData2StatusViewTextColorRedViewTextColorBlack = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelDeviceTime = null;
        java.lang.String viewModelDeviceTimeGet = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelMenusOnClickCommand = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelDeviceType = null;
        android.graphics.drawable.Drawable viewModelDeviceTypeGet = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelDeviceData2Type = null;
        android.graphics.drawable.Drawable viewModelDeviceData2TypeGet = null;
        boolean viewModelDeviceData2TypeGetJavaLangObjectNull = false;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelDeviceData2Status = null;
        java.lang.Integer viewModelDeviceData2StatusGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDeviceData2 = null;
        java.lang.String viewModelDeviceData2Get = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelDeviceData1Type = null;
        android.graphics.drawable.Drawable viewModelDeviceData1TypeGet = null;
        // A local copy keeps this pass consistent if setViewModel runs concurrently. When it is
        // null, every model read below is skipped, texts and drawables get null, and the status
        // colours fall back to theme_black.
        com.lorrovex.bluetooth_recorder.ui.device.viewModel.DeviceDetailVM viewModel = mViewModel;
        boolean viewModelDeviceData1TypeGetJavaLangObjectNull = false;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelStatusOnClickCommand = null;

        // 0x2020 is the invalidate bit or slot 5's bit. A new view model (0x1000) does not enter
        // here, because the MAC comes from a static field shared by all models.
        if ((dirtyFlags & 0x2020L) != 0) {
                // read DeviceDetailVM.bleDevice (static)
                viewModelBleDevice = com.lorrovex.bluetooth_recorder.ui.device.viewModel.DeviceDetailVM.bleDevice;
                // Registers slot 5 on the static observable, so a later set on
                // DeviceDetailVM.bleDevice reaches onFieldChange as case 5; a null argument drops
                // any earlier registration.
                updateRegistration(5, viewModelBleDevice);


                if (viewModelBleDevice != null) {
                    // read DeviceDetailVM.bleDevice.get()
                    viewModelBleDeviceGet = viewModelBleDevice.get();
                }


                // Either the observable or its current value may be null, in which case macText is
                // set to null.
                if (viewModelBleDeviceGet != null) {
                    // read DeviceDetailVM.bleDevice.get().getMac()
                    viewModelBleDeviceGetMac = viewModelBleDeviceGet.getMac();
                }
        }

        // 0x3fdf covers bits 0 to 4 and 6 to 13, that is every slot except the static bleDevice
        // one, plus the view model and invalidate bits.
        if ((dirtyFlags & 0x3fdfL) != 0) {



                // Each section tests its own slot bit plus 0x1000 and 0x2000, so it runs when that
                // field changed, the model was replaced or everything was invalidated.
                if ((dirtyFlags & 0x3001L) != 0) {
                        if (viewModel != null) {
                            // read ViewModel.deviceData1Status
                            viewModelDeviceData1Status = viewModel.deviceData1Status;
                        }
                        // Registering even when the field is null unhooks the listener of a
                        // previous model's field, so a replaced model no longer triggers rebinds.
                        updateRegistration(0, viewModelDeviceData1Status);


                        if (viewModelDeviceData1Status != null) {
                            // read ViewModel.deviceData1Status.get()
                            viewModelDeviceData1StatusGet = viewModelDeviceData1Status.get();
                        }


                        // read ViewModel.deviceData1Status.get() == 1
                        boolean viewModelDeviceData1StatusGetInt1 = false;

                        // safeUnbox turns a null Integer into 0. So a status of 1 gives
                        // theme_red_text, and 0, 2 or null give theme_black, each read through
                        // chan1Text's resources.
                        viewModelDeviceData1StatusGetInt1 = (androidx.databinding.ViewDataBinding.safeUnbox(viewModelDeviceData1StatusGet)) == (1);
                    if((dirtyFlags & 0x3001L) != 0) {
                        if(viewModelDeviceData1StatusGetInt1) {
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x10000L;
                        }
                    }


                        // read ViewModel.deviceData1Status.get() == 1 ? @color/theme_red_text : @color/theme_black
                        viewModelDeviceData1StatusViewTextColorRedViewTextColorBlack = ((viewModelDeviceData1StatusGetInt1) ? (getColorFromResource(chan1Text, R.color.theme_red_text)) : (getColorFromResource(chan1Text, R.color.theme_black)));
                }


                if ((dirtyFlags & 0x3002L) != 0) {
                        if (viewModel != null) {
                            // read ViewModel.statusText
                            viewModelStatusText = viewModel.statusText;
                        }
                        // Registers slot 1 so a set on statusText flags 0x2 and refreshes only
                        // statusText.
                        updateRegistration(1, viewModelStatusText);


                        if (viewModelStatusText != null) {
                            // read ViewModel.statusText.get()
                            viewModelStatusTextGet = viewModelStatusText.get();
                        }
                }


                if ((dirtyFlags & 0x3004L) != 0) {
                        if (viewModel != null) {
                            // read ViewModel.deviceBattery
                            viewModelDeviceBattery = viewModel.deviceBattery;
                        }
                        // Registers slot 2; a null drawable here clears batteryImg below.
                        updateRegistration(2, viewModelDeviceBattery);


                        if (viewModelDeviceBattery != null) {
                            // read ViewModel.deviceBattery.get()
                            viewModelDeviceBatteryGet = viewModelDeviceBattery.get();
                        }
                }


                if ((dirtyFlags & 0x3008L) != 0) {
                        if (viewModel != null) {
                            // read ViewModel.deviceData1
                            viewModelDeviceData1 = viewModel.deviceData1;
                        }
                        // Registers slot 3, the text shown in chan1Text; its colour is driven
                        // separately by slot 0.
                        updateRegistration(3, viewModelDeviceData1);


                        if (viewModelDeviceData1 != null) {
                            // read ViewModel.deviceData1.get()
                            viewModelDeviceData1Get = viewModelDeviceData1.get();
                        }
                }


                if ((dirtyFlags & 0x3010L) != 0) {
                        if (viewModel != null) {
                            // read ViewModel.deviceName
                            viewModelDeviceName = viewModel.deviceName;
                        }
                        // Registers slot 4 for nameText.
                        updateRegistration(4, viewModelDeviceName);


                        if (viewModelDeviceName != null) {
                            // read ViewModel.deviceName.get()
                            viewModelDeviceNameGet = viewModelDeviceName.get();
                        }
                }


                if ((dirtyFlags & 0x3040L) != 0) {
                        if (viewModel != null) {
                            // read ViewModel.deviceTime
                            viewModelDeviceTime = viewModel.deviceTime;
                        }
                        // Registers slot 6 for timeText.
                        updateRegistration(6, viewModelDeviceTime);


                        if (viewModelDeviceTime != null) {
                            // read ViewModel.deviceTime.get()
                            viewModelDeviceTimeGet = viewModelDeviceTime.get();
                        }
                }


                // Only 0x1000 or 0x2000 can trigger this, because the two commands are plain
                // fields with no listener registered, so replacing them on an existing model does
                // not update the click handlers.
                if ((dirtyFlags & 0x3000L) != 0) {
                        if (viewModel != null) {
                            // read ViewModel.menusOnClickCommand
                            viewModelMenusOnClickCommand = viewModel.menusOnClickCommand;
                            // read ViewModel.statusOnClickCommand
                            viewModelStatusOnClickCommand = viewModel.statusOnClickCommand;
                        }
                }
                // Registers slot 7; the drawable goes to iconImg.
                if ((dirtyFlags & 0x3080L) != 0) {
                        if (viewModel != null) {
                            // read ViewModel.deviceType
                            viewModelDeviceType = viewModel.deviceType;
                        }
                        updateRegistration(7, viewModelDeviceType);


                        if (viewModelDeviceType != null) {
                            // read ViewModel.deviceType.get()
                            viewModelDeviceTypeGet = viewModelDeviceType.get();
                        }
                }


                // Besides the drawable, derives whether it is non-null, and that flag alone drives
                // chan2Img's visibility below.
                if ((dirtyFlags & 0x3100L) != 0) {
                        if (viewModel != null) {
                            // read ViewModel.deviceData2Type
                            viewModelDeviceData2Type = viewModel.deviceData2Type;
                        }
                        updateRegistration(8, viewModelDeviceData2Type);


                        if (viewModelDeviceData2Type != null) {
                            // read ViewModel.deviceData2Type.get()
                            viewModelDeviceData2TypeGet = viewModelDeviceData2Type.get();
                        }


                        // read ViewModel.deviceData2Type.get() != null
                        viewModelDeviceData2TypeGetJavaLangObjectNull = (viewModelDeviceData2TypeGet) != (null);
                }


                // Mirrors the first-channel status logic for slot 9, but colours the unnamed text
                // view held in mboundView12.
                if ((dirtyFlags & 0x3200L) != 0) {
                        if (viewModel != null) {
                            // read ViewModel.deviceData2Status
                            viewModelDeviceData2Status = viewModel.deviceData2Status;
                        }
                        updateRegistration(9, viewModelDeviceData2Status);


                        if (viewModelDeviceData2Status != null) {
                            // read ViewModel.deviceData2Status.get()
                            viewModelDeviceData2StatusGet = viewModelDeviceData2Status.get();
                        }


                        // read ViewModel.deviceData2Status.get() == 1
                        boolean viewModelDeviceData2StatusGetInt1 = false;

                        // For example, a status of 1 gives theme_red_text and null unboxes to 0,
                        // giving theme_black, both read through mboundView12's resources.
                        viewModelDeviceData2StatusGetInt1 = (androidx.databinding.ViewDataBinding.safeUnbox(viewModelDeviceData2StatusGet)) == (1);
                    if((dirtyFlags & 0x3200L) != 0) {
                        if(viewModelDeviceData2StatusGetInt1) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                    }


                        // read ViewModel.deviceData2Status.get() == 1 ? @color/theme_red_text : @color/theme_black
                        viewModelDeviceData2StatusViewTextColorRedViewTextColorBlack = ((viewModelDeviceData2StatusGetInt1) ? (getColorFromResource(mboundView12, R.color.theme_red_text)) : (getColorFromResource(mboundView12, R.color.theme_black)));
                }


                // Registers slot 10, the text of mboundView12.
                if ((dirtyFlags & 0x3400L) != 0) {
                        if (viewModel != null) {
                            // read ViewModel.deviceData2
                            viewModelDeviceData2 = viewModel.deviceData2;
                        }
                        updateRegistration(10, viewModelDeviceData2);


                        if (viewModelDeviceData2 != null) {
                            // read ViewModel.deviceData2.get()
                            viewModelDeviceData2Get = viewModelDeviceData2.get();
                        }
                }


                // Slot 11 drives chan1Img's drawable and, through the non-null flag, its
                // visibility.
                if ((dirtyFlags & 0x3800L) != 0) {
                        if (viewModel != null) {
                            // read ViewModel.deviceData1Type
                            viewModelDeviceData1Type = viewModel.deviceData1Type;
                        }
                        updateRegistration(11, viewModelDeviceData1Type);


                        if (viewModelDeviceData1Type != null) {
                            // read ViewModel.deviceData1Type.get()
                            viewModelDeviceData1TypeGet = viewModelDeviceData1Type.get();
                        }


                        // read ViewModel.deviceData1Type.get() != null
                        viewModelDeviceData1TypeGetJavaLangObjectNull = (viewModelDeviceData1TypeGet) != (null);
                }
        }

        // The same status command is bound to both statusNameText and statusText, so tapping
        // either label runs it; the menus command goes to the app bar.
        if ((dirtyFlags & 0x3000L) != 0) {

                com.lorrovex.bluetooth_recorder.view.appbar.AppBarAdapter.setAppBar(this.appbar, viewModelMenusOnClickCommand);
                me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.statusNameText, viewModelStatusOnClickCommand, false);
                me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.statusText, viewModelStatusOnClickCommand, false);
        }
        if ((dirtyFlags & 0x3004L) != 0) {

            // A null drawable clears the image rather than keeping the previous one.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.batteryImg, viewModelDeviceBatteryGet);
        }
        if ((dirtyFlags & 0x3800L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.chan1Img, viewModelDeviceData1TypeGet);
            // chan1Img is shown only while deviceData1Type holds a drawable; a null value hides
            // it.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.chan1Img, viewModelDeviceData1TypeGetJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x3008L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chan1Text, viewModelDeviceData1Get);
        }
        if ((dirtyFlags & 0x3001L) != 0) {

            // The colour was resolved in the matching 0x3001 section above, so it is never the
            // placeholder 0 when this runs.
            this.chan1Text.setTextColor(viewModelDeviceData1StatusViewTextColorRedViewTextColorBlack);
        }
        if ((dirtyFlags & 0x3100L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.chan2Img, viewModelDeviceData2TypeGet);
            // Shown only while deviceData2Type holds a drawable.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.chan2Img, viewModelDeviceData2TypeGetJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x3080L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconImg, viewModelDeviceTypeGet);
        }
        if ((dirtyFlags & 0x2020L) != 0) {

            // Uses the same 0x2020 mask as the read, so the MAC text changes only on invalidate or
            // a change to the static bleDevice.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.macText, viewModelBleDeviceGetMac);
        }
        if ((dirtyFlags & 0x3400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, viewModelDeviceData2Get);
        }
        if ((dirtyFlags & 0x3200L) != 0) {

            // Colour comes from the 0x3200 section, which ran in this same pass.
            this.mboundView12.setTextColor(viewModelDeviceData2StatusViewTextColorRedViewTextColorBlack);
        }
        if ((dirtyFlags & 0x3010L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, viewModelDeviceNameGet);
        }
        if ((dirtyFlags & 0x3002L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, viewModelStatusTextGet);
        }
        if ((dirtyFlags & 0x3040L) != 0) {

            // Each setter runs under the same mask as its read, so values computed above are never
            // stale defaults when applied.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, viewModelDeviceTimeGet);
        }
    }
}
