/*
 * Declares the typed handle on the item_share_device row: its four bound views as public fields,
 * the current ShareDeviceItemVM and static factories. The inflate overloads build the row from the
 * layout resource through ViewDataBinding.inflateInternal, and bind wraps a view that is already
 * inflated; each hands back the concrete subclass the library picks for this layout. A caller then
 * passes the row's model through setViewModel, which the subclass implements.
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
import com.lorrovex.bluetooth_recorder.ui.mine.viewModel.device.ShareDeviceItemVM;
import com.lorrovex.bluetooth_recorder.view.SmoothCheckBox;

/**
 * Abstract binding of one device row (item_share_device) in the share lists; the subclass shows
 * the row's ShareDeviceItemVM in these views.
 */
public abstract class ItemShareDeviceBinding extends ViewDataBinding {
  @NonNull
  public final SmoothCheckBox checkBox;

  @NonNull
  public final ImageView iconImg;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView snText;

  /**
   * Set by the subclass's setViewModel; stays null until a model is set, and getViewModel returns
   * it as stored.
   */
  @Bindable
  protected ShareDeviceItemVM mViewModel;

  /**
   * The subclass passes the views it found in the inflated row and the number of observable fields
   * it watches; the references are final, so one binding stays tied to one row view for its whole
   * life.
   */
  protected ItemShareDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmoothCheckBox checkBox, ImageView iconImg, TextView nameText, TextView snText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.iconImg = iconImg;
    this.nameText = nameText;
    this.snText = snText;
  }

  public abstract void setViewModel(@Nullable ShareDeviceItemVM viewModel);

  @Nullable
  public ShareDeviceItemVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemShareDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component held by DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShareDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the row is not added to root, but root still supplies the layout
    // params for the row's top view.
    return ViewDataBinding.<ItemShareDeviceBinding>inflateInternal(inflater, R.layout.item_share_device, root, attachToRoot, component);
  }

  @NonNull
  public static ItemShareDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShareDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, LayoutInflater drops the layout params written on the row's top view until
    // some parent adds the view.
    return ViewDataBinding.<ItemShareDeviceBinding>inflateInternal(inflater, R.layout.item_share_device, null, false, component);
  }

  public static ItemShareDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemShareDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from item_share_device; the cast holds only for views of that
    // layout.
    return (ItemShareDeviceBinding)bind(component, view, R.layout.item_share_device);
  }
}
