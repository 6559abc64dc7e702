/*
 * Gives typed access to the two text views of the item_device_config_chan layout and the
 * DeviceConfigChanVM it binds, with static factories that inflate the layout or bind a view
 * already inflated from it. The overloads without a component pass DataBindingUtil's default
 * component to the ones that take it, and all of them reach ViewDataBinding with this layout id;
 * setViewModel is left to a concrete subclass.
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
import com.lorrovex.bluetooth_recorder.ui.device.viewModel.DeviceConfigChanVM;

public abstract class ItemDeviceConfigChanBinding extends ViewDataBinding {
  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView valueText;

  /**
   * Starts null, so getViewModel returns null until a model has been assigned.
   */
  @Bindable
  protected DeviceConfigChanVM mViewModel;

  /**
   * Both views are fixed at construction, and the observable field count is passed to
   * ViewDataBinding unchanged.
   */
  protected ItemDeviceConfigChanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameText, TextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
    this.valueText = valueText;
  }

  public abstract void setViewModel(@Nullable DeviceConfigChanVM viewModel);

  @Nullable
  public DeviceConfigChanVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemDeviceConfigChanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated item is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDeviceConfigChanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDeviceConfigChanBinding>inflateInternal(inflater, R.layout.item_device_config_chan, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDeviceConfigChanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDeviceConfigChanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, leaving the caller to place the returned root.
    return ViewDataBinding.<ItemDeviceConfigChanBinding>inflateInternal(inflater, R.layout.item_device_config_chan, null, false, component);
  }

  public static ItemDeviceConfigChanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDeviceConfigChanBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves through ViewDataBinding using this layout id; the cast assumes the view was
    // inflated from item_device_config_chan.
    return (ItemDeviceConfigChanBinding)bind(component, view, R.layout.item_device_config_chan);
  }
}
