/*
 * Holds the start-time TextView, the end-time TextView and the OK Button of the dialog_time_range
 * layout, together with a bindable TimeRangeVM, and offers static factories for creating the
 * binding. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.dialog_time_range, and each bind overload ends in ViewDataBinding.bind.
 * DataBindingUtil.getDefaultComponent() is used when no component is passed. The subclass fills
 * the view fields once through the protected constructor.
 */
package com.lorrovex.bluetooth_recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrovex.bluetooth_recorder.R;
import com.lorrovex.bluetooth_recorder.view.dialog.TimeRangeVM;

public abstract class DialogTimeRangeBinding extends ViewDataBinding {
  @NonNull
  public final TextView endTimeText;

  @NonNull
  public final Button okBtn;

  @NonNull
  public final TextView startTimeText;

  /**
   * Written by the subclass's setViewModel and read back by getViewModel; it is null until set.
   */
  @Bindable
  protected TimeRangeVM mViewModel;

  /**
   * Views arrive already resolved; DialogTimeRangeBindingImpl passes 0 for _localFieldCount.
   */
  protected DialogTimeRangeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView endTimeText, Button okBtn, TextView startTimeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.endTimeText = endTimeText;
    this.okBtn = okBtn;
    this.startTimeText = startTimeText;
  }

  public abstract void setViewModel(@Nullable TimeRangeVM viewModel);

  @Nullable
  public TimeRangeVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogTimeRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated root becomes a child of root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTimeRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogTimeRangeBinding>inflateInternal(inflater, R.layout.dialog_time_range, root, attachToRoot, component);
  }

  @NonNull
  public static DialogTimeRangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTimeRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the root comes back detached.
    return ViewDataBinding.<DialogTimeRangeBinding>inflateInternal(inflater, R.layout.dialog_time_range, null, false, component);
  }

  public static DialogTimeRangeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTimeRangeBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding for R.layout.dialog_time_range from the view; the
    // cast narrows the result to this type.
    return (DialogTimeRangeBinding)bind(component, view, R.layout.dialog_time_range);
  }
}
