/*
 * Gives typed access to the views of the activity_device_list layout (an app bar, a fragment
 * container and a search text field) and holds a bindable DeviceListVM. Callers get an instance
 * from one of the static inflate or bind methods, all of which end in ViewDataBinding with this
 * layout id. They then hand it a view model through setViewModel, whose body lives in a concrete
 * subclass.
 */
package com.lorrovex.bluetooth_recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.lorrovex.bluetooth_recorder.R;
import com.lorrovex.bluetooth_recorder.ui.device.viewModel.DeviceListVM;
import com.lorrovex.bluetooth_recorder.view.appbar.AppBar;

public abstract class ActivityDeviceListBinding extends ViewDataBinding {
  @NonNull
  public final AppBar appBar;

  @NonNull
  public final FragmentContainerView fragment;

  @NonNull
  public final EditText searchEdit;

  /**
   * Holds the last view model given to setViewModel; the subclass writes it, getViewModel reads
   * it, and it stays null until one is set.
   */
  @Bindable
  protected DeviceListVM mViewModel;

  /**
   * Takes views already found in the inflated tree; _localFieldCount tells the base class how many
   * observable fields this binding watches.
   */
  protected ActivityDeviceListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBar appBar, FragmentContainerView fragment, EditText searchEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.fragment = fragment;
    this.searchEdit = searchEdit;
  }

  public abstract void setViewModel(@Nullable DeviceListVM viewModel);

  @Nullable
  public DeviceListVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component on to the deprecated overload; it is null unless one
    // has been set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDeviceListBinding>inflateInternal(inflater, R.layout.activity_device_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false gives a detached tree, so the caller must add
    // binding.getRoot() somewhere itself.
    return ViewDataBinding.<ActivityDeviceListBinding>inflateInternal(inflater, R.layout.activity_device_list, null, false, component);
  }

  @NonNull
  public static ActivityDeviceListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDeviceListBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from activity_device_list; the cast relies on the base
    // returning a binding made for that layout.
    return (ActivityDeviceListBinding)bind(component, view, R.layout.activity_device_list);
  }
}
