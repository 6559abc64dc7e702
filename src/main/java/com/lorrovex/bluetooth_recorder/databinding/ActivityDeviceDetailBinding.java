/*
 * Holds typed references to the views of the device detail screen and the DeviceDetailVM they
 * show, plus factory methods that inflate that layout or attach to a view already inflated from
 * it. The overloads without a component argument pass DataBindingUtil's default component to the
 * deprecated overloads. Those call ViewDataBinding's inflateInternal or bind with
 * R.layout.activity_device_detail. A subclass receives the views already located, stores them
 * through this constructor, and implements setViewModel. getViewModel reads back the model that
 * setViewModel stored.
 */
package com.lorrovex.bluetooth_recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lq.mytoolslibrary.view.MyRecycleView;
import com.lorrovex.bluetooth_recorder.R;
import com.lorrovex.bluetooth_recorder.ui.device.viewModel.DeviceDetailVM;
import com.lorrovex.bluetooth_recorder.view.SwitchView;
import com.lorrovex.bluetooth_recorder.view.appbar.AppBar;
import com.lorrovex.bluetooth_recorder.view.calendar.MyCalendarView;

public abstract class ActivityDeviceDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppBar appbar;

  @NonNull
  public final ImageView batteryImg;

  @NonNull
  public final ImageView chan1Img;

  @NonNull
  public final TextView chan1Text;

  @NonNull
  public final ImageView chan2Img;

  @NonNull
  public final View dividingView;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final ImageView iconImg;

  @NonNull
  public final MyRecycleView infoRecycle;

  @NonNull
  public final ImageView load1Img;

  @NonNull
  public final TextView macText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView statusNameText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final MyCalendarView timeLayout;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final SwitchView workSwitch;

  @NonNull
  public final TextView workText;

  @Bindable
  protected DeviceDetailVM mViewModel;

  /**
   * Receives every view already located, so this class never searches the hierarchy itself;
   * _localFieldCount tells ViewDataBinding how many observable slots the subclass will register
   * (the implementation in this package passes 12).
   */
  protected ActivityDeviceDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBar appbar, ImageView batteryImg, ImageView chan1Img, TextView chan1Text,
      ImageView chan2Img, View dividingView, Guideline guideline1, ImageView iconImg,
      MyRecycleView infoRecycle, ImageView load1Img, TextView macText, TextView nameText,
      TextView statusNameText, TextView statusText, MyCalendarView timeLayout, TextView timeText,
      ConstraintLayout topLayout, SwitchView workSwitch, TextView workText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.batteryImg = batteryImg;
    this.chan1Img = chan1Img;
    this.chan1Text = chan1Text;
    this.chan2Img = chan2Img;
    this.dividingView = dividingView;
    this.guideline1 = guideline1;
    this.iconImg = iconImg;
    this.infoRecycle = infoRecycle;
    this.load1Img = load1Img;
    this.macText = macText;
    this.nameText = nameText;
    this.statusNameText = statusNameText;
    this.statusText = statusText;
    this.timeLayout = timeLayout;
    this.timeText = timeText;
    this.topLayout = topLayout;
    this.workSwitch = workSwitch;
    this.workText = workText;
  }

  public abstract void setViewModel(@Nullable DeviceDetailVM viewModel);

  @Nullable
  public DeviceDetailVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityDeviceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Resolves the process-wide default DataBindingComponent, so callers who set none get the same
    // behaviour as the explicit overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root with attachToRoot false leaves the inflated layout parentless, so the
    // caller must add getRoot() to a container or set it as content.
    return ViewDataBinding.<ActivityDeviceDetailBinding>inflateInternal(inflater, R.layout.activity_device_detail, null, false, component);
  }

  @NonNull
  public static ActivityDeviceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Root and attachToRoot are forwarded unchanged, so a non-null root supplies layout params and
    // with attachToRoot true the layout is added to it.
    return ViewDataBinding.<ActivityDeviceDetailBinding>inflateInternal(inflater, R.layout.activity_device_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDeviceDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view's tags mark it as this layout's root; bind looks the
    // layout id up to pick the binding type.
    return (ActivityDeviceDetailBinding)bind(component, view, R.layout.activity_device_detail);
  }
}
