/*
 * Gives typed access to the views of the activity_device_manager layout (an app bar, a sliding tab
 * strip and a view pager) and holds a bindable DeviceManagerVM. Instances come from the static
 * inflate and bind methods, which pass the layout id to ViewDataBinding. A concrete subclass
 * supplies setViewModel.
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
import androidx.viewpager.widget.ViewPager;

import com.lorrovex.bluetooth_recorder.R;
import com.lorrovex.bluetooth_recorder.ui.mine.viewModel.device.DeviceManagerVM;
import com.lorrovex.bluetooth_recorder.view.appbar.AppBar;
import com.lorrovex.bluetooth_recorder.view.tablayout.SlidingTabLayout;

public abstract class ActivityDeviceManagerBinding extends ViewDataBinding {
  @NonNull
  public final AppBar appBar;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Set only through the subclass's setViewModel and read back by getViewModel; it stays null
   * until then.
   */
  @Bindable
  protected DeviceManagerVM mViewModel;

  /**
   * Receives the three views already located in the inflated tree; _localFieldCount is the number
   * of observable fields the base class will watch.
   */
  protected ActivityDeviceManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBar appBar, SlidingTabLayout tabLayout, ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.tabLayout = tabLayout;
    this.viewpager = viewpager;
  }

  public abstract void setViewModel(@Nullable DeviceManagerVM viewModel);

  @Nullable
  public DeviceManagerVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityDeviceManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Each non-deprecated overload passes DataBindingUtil.getDefaultComponent() on to its
    // deprecated counterpart.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDeviceManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater: when true the new tree is added to root, otherwise root
    // only supplies layout parameters.
    return ViewDataBinding.<ActivityDeviceManagerBinding>inflateInternal(inflater, R.layout.activity_device_manager, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDeviceManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDeviceManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDeviceManagerBinding>inflateInternal(inflater, R.layout.activity_device_manager, null, false, component);
  }

  @NonNull
  public static ActivityDeviceManagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDeviceManagerBinding bind(@NonNull View view, @Nullable Object component) {
    // For a view already inflated from activity_device_manager; the cast assumes the base returns
    // a binding for that layout.
    return (ActivityDeviceManagerBinding)bind(component, view, R.layout.activity_device_manager);
  }
}
