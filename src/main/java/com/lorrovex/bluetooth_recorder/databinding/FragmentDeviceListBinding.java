/*
 * Wraps the device list fragment layout in a typed binding. inflate and bind return an instance
 * for R.layout.fragment_device_list, with public final fields for the refresh layout, its recycler
 * view and the footer. The DeviceListFmVM is held in mViewModel, and setViewModel is abstract so
 * the concrete subclass defines how assignment refreshes the list.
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

import com.lq.mytoolslibrary.view.MyRecycleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lorrovex.bluetooth_recorder.R;
import com.lorrovex.bluetooth_recorder.ui.device.viewModel.DeviceListFmVM;
import com.lorrovex.bluetooth_recorder.view.MyClassicsFooter;

public abstract class FragmentDeviceListBinding extends ViewDataBinding {
  @NonNull
  public final MyClassicsFooter footerRecycleOrderDetail;

  @NonNull
  public final MyRecycleView recycleOrderDetail;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Null until setViewModel runs. It is read on each binding pass for the device list and its item
   * binding.
   */
  @Bindable
  protected DeviceListFmVM mViewModel;

  /**
   * Stores the views the subclass located. The fields are final, so they cannot be swapped later.
   */
  protected FragmentDeviceListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyClassicsFooter footerRecycleOrderDetail, MyRecycleView recycleOrderDetail,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.footerRecycleOrderDetail = footerRecycleOrderDetail;
    this.recycleOrderDetail = recycleOrderDetail;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setViewModel(@Nullable DeviceListFmVM viewModel);

  @Nullable
  public DeviceListFmVM getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component. When attachToRoot is false, the parent only lends layout
   * parameters.
   */
  @NonNull
  public static FragmentDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDeviceListBinding>inflateInternal(inflater, R.layout.fragment_device_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and returns the root detached.
   */
  @NonNull
  public static FragmentDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDeviceListBinding>inflateInternal(inflater, R.layout.fragment_device_list, null, false, component);
  }

  /**
   * Wraps a view already inflated from R.layout.fragment_device_list.
   */
  public static FragmentDeviceListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDeviceListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDeviceListBinding)bind(component, view, R.layout.fragment_device_list);
  }
}
