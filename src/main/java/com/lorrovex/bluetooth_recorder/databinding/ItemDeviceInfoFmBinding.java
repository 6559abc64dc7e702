/*
 * Abstract binding for the item_device_info_fm layout, holding direct references to the row's
 * image and text views plus a DeviceInfoFmVM. The constructor receives the views already located
 * by a subclass and stores them in final fields. The static inflate overloads create the layout
 * through inflateInternal, and the bind overloads attach to an existing view; the overloads
 * without a component pass DataBindingUtil's default one.
 */
package com.lorrovex.bluetooth_recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrovex.bluetooth_recorder.R;
import com.lorrovex.bluetooth_recorder.ui.device.viewModel.DeviceInfoFmVM;

public abstract class ItemDeviceInfoFmBinding extends ViewDataBinding {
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
  public final ImageView iconImg;

  @NonNull
  public final TextView macText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView signalImg;

  @NonNull
  public final ImageView stopImg;

  @NonNull
  public final TextView timeText;

  @Bindable
  protected DeviceInfoFmVM mViewModel;

  protected ItemDeviceInfoFmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView batteryImg, ImageView chan1Img, TextView chan1Text, ImageView chan2Img,
      View dividingView, ImageView iconImg, TextView macText, TextView nameText,
      ImageView signalImg, ImageView stopImg, TextView timeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.batteryImg = batteryImg;
    this.chan1Img = chan1Img;
    this.chan1Text = chan1Text;
    this.chan2Img = chan2Img;
    this.dividingView = dividingView;
    this.iconImg = iconImg;
    this.macText = macText;
    this.nameText = nameText;
    this.signalImg = signalImg;
    this.stopImg = stopImg;
    this.timeText = timeText;
  }

  /**
   * Each concrete binding decides how the new model is stored and pushed to the views.
   */
  public abstract void setViewModel(@Nullable DeviceInfoFmVM viewModel);

  @Nullable
  public DeviceInfoFmVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemDeviceInfoFmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDeviceInfoFmBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends in inflateInternal with the item_device_info_fm layout; the root and
    // attach flag are passed through unchanged.
    return ViewDataBinding.<ItemDeviceInfoFmBinding>inflateInternal(layoutInflater, R.layout.item_device_info_fm, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDeviceInfoFmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDeviceInfoFmBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable Object component) {
    // With a null root and no attach, the inflated row receives no layout params from a parent, so
    // the caller must add it to a container itself.
    return ViewDataBinding.<ItemDeviceInfoFmBinding>inflateInternal(layoutInflater, R.layout.item_device_info_fm, null, false, component);
  }

  public static ItemDeviceInfoFmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDeviceInfoFmBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the view is the root of an inflated item_device_info_fm layout.
    return (ItemDeviceInfoFmBinding)bind(component, view, R.layout.item_device_info_fm);
  }
}
