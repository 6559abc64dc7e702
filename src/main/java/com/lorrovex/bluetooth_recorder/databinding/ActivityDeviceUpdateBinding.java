/*
 * Declares the views and view-model slot of the binding for the activity_device_update layout,
 * together with the static factories that create it. The inflate overloads without a component
 * pass DataBindingUtil.getDefaultComponent() on to the deprecated ones, which give the layout id
 * to ViewDataBinding.inflateInternal. bind wraps an already inflated view the same way.
 * ActivityDeviceUpdateBindingImpl supplies setViewModel and the binding logic.
 */
package com.lorrovex.bluetooth_recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrovex.bluetooth_recorder.R;
import com.lorrovex.bluetooth_recorder.ui.device.viewModel.dfu.DeviceUpdateVM;
import com.lorrovex.bluetooth_recorder.view.appbar.AppBar;

public abstract class ActivityDeviceUpdateBinding extends ViewDataBinding {
  @NonNull
  public final AppBar appBar;

  @NonNull
  public final TextView sn;

  @Bindable
  protected DeviceUpdateVM mViewModel;

  /**
   * Receives the views already resolved by the subclass and the number of observable sources it
   * watches.
   */
  protected ActivityDeviceUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBar appBar, TextView sn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.sn = sn;
  }

  public abstract void setViewModel(@Nullable DeviceUpdateVM viewModel);

  @Nullable
  public DeviceUpdateVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityDeviceUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated layout is added to root, which may be null.
    return ViewDataBinding.<ActivityDeviceUpdateBinding>inflateInternal(inflater, R.layout.activity_device_update, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDeviceUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ActivityDeviceUpdateBinding>inflateInternal(inflater, R.layout.activity_device_update, null, false, component);
  }

  public static ActivityDeviceUpdateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeviceUpdateBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view inflated from activity_device_update.
    return (ActivityDeviceUpdateBinding)bind(component, view, R.layout.activity_device_update);
  }
}
