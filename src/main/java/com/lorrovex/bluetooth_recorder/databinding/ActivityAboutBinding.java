/*
 * Holds typed references to the about screen's views, taken from the activity_about layout,
 * together with a nullable AboutVM view model. Every static factory ends in
 * ViewDataBinding.inflateInternal or the static bind with R.layout.activity_about. When the caller
 * gives no binding component, the factory uses DataBindingUtil.getDefaultComponent(). The concrete
 * subclass supplies setViewModel, and getViewModel returns whatever that setter stored. The view
 * fields are final and set once in the constructor, so a binding never points at other views after
 * it is built.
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
import com.lorrovex.bluetooth_recorder.ui.mine.viewModel.AboutVM;
import com.lorrovex.bluetooth_recorder.view.appbar.AppBar;

/**
 * @Description :  关于我们
 */
public abstract class ActivityAboutBinding extends ViewDataBinding {
  @NonNull
  public final TextView addressText;

  @NonNull
  public final AppBar appBar;

  @NonNull
  public final TextView companyText;

  @NonNull
  public final ImageView iconImg;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView versionText;

  @Bindable
  protected AboutVM mViewModel;

  protected ActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addressText, AppBar appBar, TextView companyText, ImageView iconImg,
      TextView nameText, TextView versionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressText = addressText;
    this.appBar = appBar;
    this.companyText = companyText;
    this.iconImg = iconImg;
    this.nameText = nameText;
    this.versionText = versionText;
  }

  /**
   * The base class only reads mViewModel back, so whether a new view model triggers a view refresh
   * depends entirely on the subclass.
   */
  public abstract void setViewModel(@Nullable AboutVM viewModel);

  @Nullable
  public AboutVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component. With attachToRoot false, root only lends layout parameters
    // and the returned view stays unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_about, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the inflated root is never added to a
    // container.
    return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, null, false, component);
  }

  public static ActivityAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAboutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects how the view is bound and the result is cast to this type, so view
    // must be the root of activity_about.
    return (ActivityAboutBinding)bind(component, view, R.layout.activity_about);
  }
}
