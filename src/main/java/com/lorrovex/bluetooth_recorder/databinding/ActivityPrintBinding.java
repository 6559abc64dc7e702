/*
 * Abstract binding for activity_print that exposes the app bar, three EditTexts, the status block
 * views and the OK button as public fields, together with the PrintVM variable. The concrete
 * subclass supplies the views through the constructor and implements setViewModel. Static inflate
 * and bind helpers create a binding for the layout; the overloads that take no component use
 * DataBindingUtil's default component.
 */
package com.lorrovex.bluetooth_recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrovex.bluetooth_recorder.R;
import com.lorrovex.bluetooth_recorder.ui.device.viewModel.PrintVM;
import com.lorrovex.bluetooth_recorder.view.appbar.AppBar;

/**
 * Base binding for the print screen: app bar, the company, waybill and plate fields, the printer
 * status block and the OK button, plus the PrintVM variable.
 */
public abstract class ActivityPrintBinding extends ViewDataBinding {
  /**
   * The app's own AppBar view at the top of the screen.
   */
  @NonNull
  public final AppBar appBar;

  @NonNull
  public final EditText carNumValueTextPrint;

  /**
   * A TextView rather than an EditText, so this value is shown but not typed by the user.
   */
  @NonNull
  public final TextView connectDeviceValueTextPrint;

  @NonNull
  public final EditText manifestValueTextPrint;

  @NonNull
  public final EditText nameValueTextPrint;

  @NonNull
  public final Button okBtnPrint;

  /**
   * The image view of the status block, which sits inside statusDeviceLayoutPrint with the status
   * text.
   */
  @NonNull
  public final ImageView statusDeviceImgPrint;

  /**
   * The LinearLayout that holds the status image and the status text.
   */
  @NonNull
  public final LinearLayout statusDeviceLayoutPrint;

  @NonNull
  public final TextView statusDeviceValueTextPrint;

  /**
   * Set by the subclass's setViewModel and returned by getViewModel; null until a view model is
   * set.
   */
  @Bindable
  protected PrintVM mViewModel;

  /**
   * The view parameters follow field name order, which need not match their order in the layout.
   */
  protected ActivityPrintBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBar appBar, EditText carNumValueTextPrint, TextView connectDeviceValueTextPrint,
      EditText manifestValueTextPrint, EditText nameValueTextPrint, Button okBtnPrint,
      ImageView statusDeviceImgPrint, LinearLayout statusDeviceLayoutPrint,
      TextView statusDeviceValueTextPrint) {
    // _localFieldCount is the number of observable fields the subclass registers for change
    // tracking.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.carNumValueTextPrint = carNumValueTextPrint;
    this.connectDeviceValueTextPrint = connectDeviceValueTextPrint;
    this.manifestValueTextPrint = manifestValueTextPrint;
    this.nameValueTextPrint = nameValueTextPrint;
    this.okBtnPrint = okBtnPrint;
    this.statusDeviceImgPrint = statusDeviceImgPrint;
    this.statusDeviceLayoutPrint = statusDeviceLayoutPrint;
    this.statusDeviceValueTextPrint = statusDeviceValueTextPrint;
  }

  public abstract void setViewModel(@Nullable PrintVM viewModel);

  @Nullable
  public PrintVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_print into root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<ActivityPrintBinding>inflateInternal(inflater, R.layout.activity_print, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPrintBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller places the root view.
    return ViewDataBinding.<ActivityPrintBinding>inflateInternal(inflater, R.layout.activity_print, null, false, component);
  }

  public static ActivityPrintBinding bind(@NonNull View view) {
    // Uses the default component for a view that is already inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPrintBinding bind(@NonNull View view, @Nullable Object component) {
    // Creates the binding for an existing view; the cast is needed because the shared bind returns
    // ViewDataBinding.
    return (ActivityPrintBinding)bind(component, view, R.layout.activity_print);
  }
}
