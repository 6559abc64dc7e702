/*
 * Gives typed access to the views of the activity_device_param layout: an app bar, six text fields
 * (car, company, name, product, shelf and waybill) and a text view named sn. It also holds a
 * bindable DeviceParamVM. The static inflate and bind methods all resolve to ViewDataBinding with
 * this layout id, and a concrete subclass provides setViewModel.
 */
package com.lorrovex.bluetooth_recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrovex.bluetooth_recorder.R;
import com.lorrovex.bluetooth_recorder.ui.device.viewModel.DeviceParamVM;
import com.lorrovex.bluetooth_recorder.view.appbar.AppBar;

public abstract class ActivityDeviceParamBinding extends ViewDataBinding {
  @NonNull
  public final AppBar appBar;

  @NonNull
  public final EditText carEdit;

  @NonNull
  public final EditText companyEdit;

  @NonNull
  public final EditText nameEdit;

  @NonNull
  public final EditText productEdit;

  @NonNull
  public final EditText shelfEdit;

  @NonNull
  public final TextView sn;

  @NonNull
  public final EditText waybillEdit;

  /**
   * Written by the subclass's setViewModel and returned by getViewModel; it stays null until a
   * view model is set.
   */
  @Bindable
  protected DeviceParamVM mViewModel;

  /**
   * Views arrive already found in the inflated tree and are stored as given. The six edit fields
   * share one type, so the argument order must match the field each view belongs to, or the
   * compiler will not catch a swap.
   */
  protected ActivityDeviceParamBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBar appBar, EditText carEdit, EditText companyEdit, EditText nameEdit,
      EditText productEdit, EditText shelfEdit, TextView sn, EditText waybillEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.carEdit = carEdit;
    this.companyEdit = companyEdit;
    this.nameEdit = nameEdit;
    this.productEdit = productEdit;
    this.shelfEdit = shelfEdit;
    this.sn = sn;
    this.waybillEdit = waybillEdit;
  }

  public abstract void setViewModel(@Nullable DeviceParamVM viewModel);

  @Nullable
  public DeviceParamVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityDeviceParamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component, which is null unless one has been set on
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDeviceParamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDeviceParamBinding>inflateInternal(inflater, R.layout.activity_device_param, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDeviceParamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDeviceParamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root is detached and the caller must
    // attach binding.getRoot() itself.
    return ViewDataBinding.<ActivityDeviceParamBinding>inflateInternal(inflater, R.layout.activity_device_param, null, false, component);
  }

  @NonNull
  public static ActivityDeviceParamBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDeviceParamBinding bind(@NonNull View view, @Nullable Object component) {
    // Use on a view already inflated from activity_device_param; the cast assumes the base hands
    // back a binding for that layout.
    return (ActivityDeviceParamBinding)bind(component, view, R.layout.activity_device_param);
  }
}
