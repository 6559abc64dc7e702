/*
 * Holds typed references to the app bar layout's back icon, background container, right icon and
 * title text, with static factories that inflate R.layout.appbar or attach to an existing view. It
 * declares no view-model variable, so callers set the title, icons and listeners directly on these
 * fields. The overloads without a component argument pass DataBindingUtil's default component.
 */
package com.lorrovex.bluetooth_recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrovex.bluetooth_recorder.R;

public abstract class AppbarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView appbarBack;

  @NonNull
  public final LinearLayout appbarBg;

  @NonNull
  public final ImageView appbarRight;

  @NonNull
  public final TextView appbarTitle;

  /**
   * The final fields are assigned once here and stay tied to one inflated app bar tree.
   */
  protected AppbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView appbarBack, LinearLayout appbarBg, ImageView appbarRight, TextView appbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbarBack = appbarBack;
    this.appbarBg = appbarBg;
    this.appbarRight = appbarRight;
    this.appbarTitle = appbarTitle;
  }

  @NonNull
  public static AppbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater rules: when true, the new app bar is added to root.
    return ViewDataBinding.<AppbarBinding>inflateInternal(inflater, R.layout.appbar, root, attachToRoot, component);
  }

  @NonNull
  public static AppbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with attachToRoot false returns a detached app bar tree.
    return ViewDataBinding.<AppbarBinding>inflateInternal(inflater, R.layout.appbar, null, false, component);
  }

  public static AppbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppbarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires the view to have been inflated from R.layout.appbar.
    return (AppbarBinding)bind(component, view, R.layout.appbar);
  }
}
