/*
 * Wraps the device fragment layout in a typed binding. The static inflate and bind methods produce
 * an instance for R.layout.fragment_device. Public final fields give direct access to the fragment
 * container, the icon and scan images, the title bar and the type recycler view. The view model is
 * held in mViewModel and read through getViewModel, while setViewModel is abstract so the subclass
 * can tie assignment to a refresh of the views.
 */
package com.lorrovex.bluetooth_recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.lq.mytoolslibrary.view.MyRecycleView;
import com.lorrovex.bluetooth_recorder.R;
import com.lorrovex.bluetooth_recorder.ui.device.viewModel.DeviceVM;

public abstract class FragmentDeviceBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView fragment;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView scan;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final MyRecycleView typeRecycle;

  /**
   * Null until setViewModel is called. The subclass reads it on each binding pass to fill the
   * title, icon, click handlers and list.
   */
  @Bindable
  protected DeviceVM mViewModel;

  /**
   * Receives the views the subclass already located and stores them in final fields, so they stay
   * fixed for the binding's life.
   */
  protected FragmentDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView fragment, ImageView icon, ImageView scan, ConstraintLayout titleLayout,
      MyRecycleView typeRecycle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragment = fragment;
    this.icon = icon;
    this.scan = scan;
    this.titleLayout = titleLayout;
    this.typeRecycle = typeRecycle;
  }

  public abstract void setViewModel(@Nullable DeviceVM viewModel);

  @Nullable
  public DeviceVM getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component. When attachToRoot is false, the parent only supplies
   * layout parameters.
   */
  @NonNull
  public static FragmentDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDeviceBinding>inflateInternal(inflater, R.layout.fragment_device, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and leaves the root detached.
   */
  @NonNull
  public static FragmentDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDeviceBinding>inflateInternal(inflater, R.layout.fragment_device, null, false, component);
  }

  /**
   * Wraps a view already inflated from R.layout.fragment_device rather than inflating a new one.
   */
  public static FragmentDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDeviceBinding)bind(component, view, R.layout.fragment_device);
  }
}
