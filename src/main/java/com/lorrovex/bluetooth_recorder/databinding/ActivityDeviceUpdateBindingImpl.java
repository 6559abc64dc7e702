/*
 * Shows the software and hardware versions from the static ObservableField
 * DeviceUpdateVM.infoBean, a Device0x0000Info, in the text view in slot 2 and in sn. Two dirty
 * bits drive it: 0x1 when the field's value is replaced and 0x4 on a full invalidation.
 * executeBindings consumes both through the 0x5 mask and re-registers slot 0 on the field on each
 * pass. The view model passed to setViewModel is stored but plays no part in what is shown.
 */
package com.lorrovex.bluetooth_recorder.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.lorrovex.bluetooth_recorder.BR;
import com.lorrovex.bluetooth_recorder.R;
import com.lorrovex.bluetooth_recorder.ui.device.viewModel.dfu.DeviceUpdateVM;

public class ActivityDeviceUpdateBindingImpl extends ActivityDeviceUpdateBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the app bar is found by id, in slot 3; slots 0 to 2 (root, sn and the version text) are
    // found by their binding tags.
    sViewsWithIds.put(R.id.appBar, 3);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  @NonNull
  private final TextView mboundView2;

  // Field mask value
  private long mDirtyFlags = -1L;

  public ActivityDeviceUpdateBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // An array of 4 slots: root in 0, sn in 1, the version text in 2 and the app bar in 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ActivityDeviceUpdateBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One observable source, local id 0, which is infoBean.
    super(bindingComponent, root, 1
        , (com.lorrovex.bluetooth_recorder.view.appbar.AppBar) bindings[3]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.sn.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 alone passes the 0x5 mask, so the first pass reads infoBean.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((com.lorrovex.bluetooth_recorder.ui.device.viewModel.dfu.DeviceUpdateVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable DeviceUpdateVM viewModel) {
    // Only stores the value, with no dirty bit, no notification and no rebind, so setting a view
    // model changes nothing on screen.
    this.mViewModel = viewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelInfoBean((androidx.databinding.ObservableField<com.lorrovex.bluetooth_recorder.ui.device.model.Device0x0000Info>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelInfoBean(
      ObservableField<com.lorrovex.bluetooth_recorder.ui.device.model.Device0x0000Info> ViewModelInfoBean,
      int fieldId) {
    // Only a whole-value change marks bit 0x1, which passes the 0x5 mask and refreshes both texts;
    // any other property id is ignored.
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelInfoBeanHardwareVersion = null;
    com.lorrovex.bluetooth_recorder.ui.device.model.Device0x0000Info viewModelInfoBeanGet = null;
    java.lang.String viewModelInfoBeanSoftwareVersion = null;
    androidx.databinding.ObservableField<com.lorrovex.bluetooth_recorder.ui.device.model.Device0x0000Info> viewModelInfoBean = null;

    if ((dirtyFlags & 0x5L) != 0) {

        // read DeviceUpdateVM.infoBean
        viewModelInfoBean = DeviceUpdateVM.infoBean;

        // Re-registers slot 0 on the current static field, so a later set() on it reaches
        // onFieldChange with local id 0.
        updateRegistration(0, viewModelInfoBean);

        if (viewModelInfoBean != null) {
          // read DeviceUpdateVM.infoBean.get()
          viewModelInfoBeanGet = viewModelInfoBean.get();
        }

        // A null field or value leaves both strings null, so both texts are cleared below.
        if (viewModelInfoBeanGet != null) {
          // read DeviceUpdateVM.infoBean.hardware_version
          viewModelInfoBeanHardwareVersion = viewModelInfoBeanGet.getHardware_version();
          // read DeviceUpdateVM.infoBean.software_version
          viewModelInfoBeanSoftwareVersion = viewModelInfoBeanGet.getSoftware_version();
        }
    }
    // batch finished
    if ((dirtyFlags & 0x5L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelInfoBeanSoftwareVersion);
      // sn shows the hardware version, and the view in slot 2 shows the software version.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sn, viewModelInfoBeanHardwareVersion);
    }
  }
}
