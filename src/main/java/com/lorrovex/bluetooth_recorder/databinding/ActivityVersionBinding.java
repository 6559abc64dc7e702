/*
 * Declares typed references to the version screen's app bar, OK button, status image and two text
 * views, plus a VersionVM slot and static factories for R.layout.activity_version.
 * ActivityVersionBindingImpl supplies the views through the protected constructor and implements
 * setViewModel. The overloads without a component argument fall back to DataBindingUtil's default
 * component.
 */
package com.lorrovex.bluetooth_recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrovex.bluetooth_recorder.R;
import com.lorrovex.bluetooth_recorder.ui.mine.viewModel.VersionVM;
import com.lorrovex.bluetooth_recorder.view.appbar.AppBar;

public abstract class ActivityVersionBinding extends ViewDataBinding {
  @NonNull
  public final AppBar appBar;

  @NonNull
  public final Button okBtn;

  @NonNull
  public final ImageView statusImg;

  @NonNull
  public final TextView uploadInfoText;

  @NonNull
  public final TextView uploadText;

  @Bindable
  protected VersionVM mViewModel;

  /**
   * The shown subclass passes 0 for _localFieldCount because it observes no observable fields.
   */
  protected ActivityVersionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBar appBar, Button okBtn, ImageView statusImg, TextView uploadInfoText,
      TextView uploadText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.okBtn = okBtn;
    this.statusImg = statusImg;
    this.uploadInfoText = uploadInfoText;
    this.uploadText = uploadText;
  }

  /**
   * Implemented by the concrete class, which sets its dirty bit and requests a rebind.
   */
  public abstract void setViewModel(@Nullable VersionVM viewModel);

  @Nullable
  public VersionVM getViewModel() {
    // Returns null until setViewModel has been called.
    return mViewModel;
  }

  @NonNull
  public static ActivityVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater rules: when true, the inflated tree is added to root.
    return ViewDataBinding.<ActivityVersionBinding>inflateInternal(inflater, R.layout.activity_version, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false gives a detached tree.
    return ViewDataBinding.<ActivityVersionBinding>inflateInternal(inflater, R.layout.activity_version, null, false, component);
  }

  public static ActivityVersionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVersionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from activity_version.
    return (ActivityVersionBinding)bind(component, view, R.layout.activity_version);
  }
}
