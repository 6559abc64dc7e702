/*
 * Holds typed references to the views of the fragment_history_list layout and the HistoryListVM
 * variable bound to it, and offers static factories that either inflate that layout or bind a view
 * already inflated from it. Each overload without a component argument fills in DataBindingUtil's
 * default component and calls the overload that takes one, so both paths reach ViewDataBinding
 * with the fragment_history_list layout id. The concrete subclass supplies setViewModel and the
 * rebinding logic.
 */
package com.lorrovex.bluetooth_recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.inqbarna.tablefixheaders.TableFixHeaders;
import com.lorrovex.bluetooth_recorder.R;
import com.lorrovex.bluetooth_recorder.ui.device.viewModel.HistoryListVM;

public abstract class FragmentHistoryListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView emptyHintImgListDataFragment;

  @NonNull
  public final TextView emptyHintTextListDataFragment;

  @NonNull
  public final RelativeLayout emptyLayout;

  @NonNull
  public final TableFixHeaders tableFixHeaders;

  /**
   * Starts null, so getViewModel returns null until a model has been assigned through
   * setViewModel.
   */
  @Bindable
  protected HistoryListVM mViewModel;

  /**
   * The four views arrive already located in the inflated hierarchy and are kept in final fields,
   * so they cannot be replaced after construction; _localFieldCount goes to ViewDataBinding
   * unchanged.
   */
  protected FragmentHistoryListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView emptyHintImgListDataFragment, TextView emptyHintTextListDataFragment,
      RelativeLayout emptyLayout, TableFixHeaders tableFixHeaders) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyHintImgListDataFragment = emptyHintImgListDataFragment;
    this.emptyHintTextListDataFragment = emptyHintTextListDataFragment;
    this.emptyLayout = emptyLayout;
    this.tableFixHeaders = tableFixHeaders;
  }

  public abstract void setViewModel(@Nullable HistoryListVM viewModel);

  @Nullable
  public HistoryListVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated hierarchy is added to root; with false, root only
    // supplies layout parameters, as with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHistoryListBinding>inflateInternal(inflater, R.layout.fragment_history_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller decides where the returned root is
    // added.
    return ViewDataBinding.<FragmentHistoryListBinding>inflateInternal(inflater, R.layout.fragment_history_list, null, false, component);
  }

  public static FragmentHistoryListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHistoryListBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding through ViewDataBinding using this layout id; the cast assumes the view
    // was inflated from fragment_history_list.
    return (FragmentHistoryListBinding)bind(component, view, R.layout.fragment_history_list);
  }
}
