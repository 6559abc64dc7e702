/*
 * Holds typed references to the five views of the dialog_hint layout and a bindable HintDialogVM,
 * and offers static factories that build the binding either by inflating that layout or by
 * wrapping a view that already exists. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.dialog_hint, and every bind overload ends in
 * ViewDataBinding.bind. When no component is given, DataBindingUtil.getDefaultComponent() is used.
 * The concrete subclass fills the view fields once through the protected constructor and supplies
 * setViewModel.
 */
package com.lorrovex.bluetooth_recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrovex.bluetooth_recorder.R;
import com.lorrovex.bluetooth_recorder.view.dialog.HintDialogVM;

public abstract class DialogHintBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelTextHintDialog;

  @NonNull
  public final View dividing2LineHintDialog;

  @NonNull
  public final Guideline guidelineHintDialog;

  @NonNull
  public final TextView infoTextHintDialog;

  @NonNull
  public final TextView okTextHintDialog;

  @Bindable
  protected HintDialogVM mViewModel;

  /**
   * Receives views the subclass has already resolved; _localFieldCount goes straight to
   * ViewDataBinding, and DialogHintBindingImpl passes 0.
   */
  protected DialogHintBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelTextHintDialog, View dividing2LineHintDialog, Guideline guidelineHintDialog,
      TextView infoTextHintDialog, TextView okTextHintDialog) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelTextHintDialog = cancelTextHintDialog;
    this.dividing2LineHintDialog = dividing2LineHintDialog;
    this.guidelineHintDialog = guidelineHintDialog;
    this.infoTextHintDialog = infoTextHintDialog;
    this.okTextHintDialog = okTextHintDialog;
  }

  /**
   * Abstract, so the subclass decides what storing a new view model triggers.
   */
  public abstract void setViewModel(@Nullable HintDialogVM viewModel);

  @Nullable
  public HintDialogVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated root becomes a child of root; otherwise root only
    // supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogHintBinding>inflateInternal(inflater, R.layout.dialog_hint, root, attachToRoot, component);
  }

  @NonNull
  public static DialogHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the returned root is detached.
    return ViewDataBinding.<DialogHintBinding>inflateInternal(inflater, R.layout.dialog_hint, null, false, component);
  }

  public static DialogHintBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogHintBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding for R.layout.dialog_hint from the given view; the
    // cast narrows that result to this type.
    return (DialogHintBinding)bind(component, view, R.layout.dialog_hint);
  }
}
