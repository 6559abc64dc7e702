/*
 * Gives typed access to the device configuration screen's views and keeps a nullable
 * DeviceConfigVM. The views include the app bar, the history count, the recording-interval and
 * start/stop labels, and three row layouts. Static inflate and bind factories build instances from
 * R.layout.activity_device_config through ViewDataBinding, using the default binding component
 * when none is given. The constructor only stores the views it receives. setViewModel is left to
 * the subclass, which uses the three LinearLayout rows as click targets.
 */
package com.lorrovex.bluetooth_recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrovex.bluetooth_recorder.R;
import com.lorrovex.bluetooth_recorder.ui.device.viewModel.DeviceConfigVM;
import com.lorrovex.bluetooth_recorder.view.appbar.AppBar;

/**
 * @Description :  设备配置
 */
public abstract class ActivityDeviceConfigBinding extends ViewDataBinding {
  @NonNull
  public final AppBar appBar;

  /**
   * Typed as a plain View, so only generic View calls are available on it.
   */
  @NonNull
  public final View dividing1Line;

  @NonNull
  public final TextView historyCountText;

  @NonNull
  public final TextView recordeModel;

  @NonNull
  public final TextView recorderIntervalErr;

  /**
   * One of the three row layouts exposed here; the implementation attaches a view model click
   * command to each of them.
   */
  @NonNull
  public final LinearLayout recorderIntervalErrLayout;

  @NonNull
  public final TextView recorderIntervalNormal;

  @NonNull
  public final TextView startModel;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final LinearLayout startTimeLayout;

  @NonNull
  public final TextView stopTime;

  @NonNull
  public final LinearLayout stopTimeLayout;

  /**
   * Bindable view model, returned by getViewModel. It stays null until the subclass's setViewModel
   * assigns one.
   */
  @Bindable
  protected DeviceConfigVM mViewModel;

  /**
   * The parameter order, with fields listed alphabetically, is the contract with the subclass. It
   * must pass each slot in this exact order or views would land in the wrong fields.
   */
  protected ActivityDeviceConfigBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBar appBar, View dividing1Line, TextView historyCountText, TextView recordeModel,
      TextView recorderIntervalErr, LinearLayout recorderIntervalErrLayout,
      TextView recorderIntervalNormal, TextView startModel, TextView startTime,
      LinearLayout startTimeLayout, TextView stopTime, LinearLayout stopTimeLayout) {
    // _localFieldCount tells the base class how many observable slots to reserve, and the subclass
    // passes 1 here.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.dividing1Line = dividing1Line;
    this.historyCountText = historyCountText;
    this.recordeModel = recordeModel;
    this.recorderIntervalErr = recorderIntervalErr;
    this.recorderIntervalErrLayout = recorderIntervalErrLayout;
    this.recorderIntervalNormal = recorderIntervalNormal;
    this.startModel = startModel;
    this.startTime = startTime;
    this.startTimeLayout = startTimeLayout;
    this.stopTime = stopTime;
    this.stopTimeLayout = stopTimeLayout;
  }

  /**
   * The implementation must also set a dirty bit and request a rebind so that the commands and
   * list follow the new view model.
   */
  public abstract void setViewModel(@Nullable DeviceConfigVM viewModel);

  @Nullable
  public DeviceConfigVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityDeviceConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so that callers need not provide one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDeviceConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_device_config, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDeviceConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDeviceConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached root.
    return ViewDataBinding.<ActivityDeviceConfigBinding>inflateInternal(inflater, R.layout.activity_device_config, null, false, component);
  }

  public static ActivityDeviceConfigBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeviceConfigBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of the layout-id lookup, so view must be the root of
    // activity_device_config.
    return (ActivityDeviceConfigBinding)bind(component, view, R.layout.activity_device_config);
  }
}
