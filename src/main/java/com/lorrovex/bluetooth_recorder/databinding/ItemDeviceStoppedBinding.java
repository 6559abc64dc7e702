/*
 * Entry points for the stopped-device tile: inflate builds a new tree from item_device_stopped,
 * bind attaches to an existing one, and the returned instance binds a DeviceStoppedVM through
 * setViewModel. Overloads without a component pass DataBindingUtil's default component to the
 * deprecated ones, which call into ViewDataBinding.
 */
package com.lorrovex.bluetooth_recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrovex.bluetooth_recorder.R;
import com.lorrovex.bluetooth_recorder.ui.device.viewModel.DeviceStoppedVM;

/**
 * This is the abstract binding for the item_device_stopped layout. It holds the DeviceStoppedVM
 * variable, and each inflate or bind method returns the subclass picked for that layout.
 */
public abstract class ItemDeviceStoppedBinding extends ViewDataBinding {
  // variables
    @Bindable
    protected DeviceStoppedVM mViewModel;

  /**
   * _localFieldCount is the number of observables the subclass watches; the stopped tile passes 1,
   * for its count field.
   */
  protected ItemDeviceStoppedBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
    /**
     * The implementation stores the value and requests a rebind, so views change on the next
     * binding pass, not inside this call.
     */
    public abstract void setViewModel(@Nullable DeviceStoppedVM viewModel);

    /**
     * Returns the value setViewModel last stored, null before the first call.
     */
    public DeviceStoppedVM getViewModel() {
        return mViewModel;
    }
  @NonNull
  public static ItemDeviceStoppedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    // Uses the default component; root may be null when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ItemDeviceStoppedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot,
      @Nullable final Object bindingComponent) {
    return ViewDataBinding.<ItemDeviceStoppedBinding>inflateInternal(inflater, R.layout.item_device_stopped, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ItemDeviceStoppedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ItemDeviceStoppedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable final Object bindingComponent) {
    // No parent and not attached, so the caller has to add the returned root view to a container.
    return ViewDataBinding.<ItemDeviceStoppedBinding>inflateInternal(inflater, R.layout.item_device_stopped, null, false, bindingComponent);
  }
  @NonNull
  public static ItemDeviceStoppedBinding bind(@NonNull View view) {
    // For a view tree that already exists, such as one a list adapter inflated earlier.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ItemDeviceStoppedBinding bind(@NonNull View view,
      @Nullable final Object bindingComponent) {
    // This fails if the view was not inflated from item_device_stopped.
    return (ItemDeviceStoppedBinding)bind(bindingComponent, view, R.layout.item_device_stopped);
  }
}
