/*
 * Entry points for the empty-list placeholder: inflate builds a new tree from item_empty, bind
 * attaches to an existing one, and the instance returned holds an EmptyVM set through
 * setViewModel. Overloads without a component pass DataBindingUtil's default component to the
 * deprecated ones.
 */
package com.lorrovex.bluetooth_recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrovex.bluetooth_recorder.R;
import com.lorrovex.bluetooth_recorder.base.EmptyVM;

/**
 * This is the abstract binding for the item_empty layout. It holds the EmptyVM
 * variable, and each inflate or bind method returns the subclass picked for that layout.
 */
public abstract class ItemEmptyBinding extends ViewDataBinding {
  // variables
    @Bindable
    protected EmptyVM mViewModel;

  /**
   * _localFieldCount is the number of observables the subclass watches; the empty item passes 0.
   */
  protected ItemEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
    /**
     * The implementation only stores the value; it sets no dirty bit and requests no rebind.
     */
    public abstract void setViewModel(@Nullable EmptyVM viewModel);

    /**
     * Returns the value setViewModel last stored, null before the first call.
     */
    public EmptyVM getViewModel() {
        return mViewModel;
    }
  @NonNull
  public static ItemEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    // Uses the default component; root may be null when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ItemEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot,
      @Nullable final Object bindingComponent) {
    return ViewDataBinding.<ItemEmptyBinding>inflateInternal(inflater, R.layout.item_empty, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ItemEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ItemEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable final Object bindingComponent) {
    // No parent and not attached, so the caller adds the returned root view itself.
    return ViewDataBinding.<ItemEmptyBinding>inflateInternal(inflater, R.layout.item_empty, null, false, bindingComponent);
  }
  @NonNull
  public static ItemEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ItemEmptyBinding bind(@NonNull View view,
      @Nullable final Object bindingComponent) {
    // This fails if the view was not inflated from item_empty.
    return (ItemEmptyBinding)bind(bindingComponent, view, R.layout.item_empty);
  }
}
