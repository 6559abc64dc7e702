/*
 * Wraps the chart fragment layout in a typed binding. The static inflate and bind methods create
 * or attach an instance for R.layout.fragment_chart, and infoRecycle gives direct access to its
 * recycler view. The view model is kept in mViewModel, and setViewModel is abstract, so the
 * concrete subclass decides whether storing a view model also refreshes the views.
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

import com.lq.mytoolslibrary.view.MyRecycleView;
import com.lorrovex.bluetooth_recorder.R;
import com.lorrovex.bluetooth_recorder.ui.device.viewModel.HistoryChartVM;

public abstract class FragmentChartBinding extends ViewDataBinding {
  /**
   * Assigned once by the constructor from the view the subclass located. It is final, so it stays
   * the same for the life of the binding.
   */
  @NonNull
  public final MyRecycleView infoRecycle;

  /**
   * Written only by the subclass's setViewModel, and null until a view model is set.
   */
  @Bindable
  protected HistoryChartVM mViewModel;

  protected FragmentChartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyRecycleView infoRecycle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.infoRecycle = infoRecycle;
  }

  public abstract void setViewModel(@Nullable HistoryChartVM viewModel);

  @Nullable
  public HistoryChartVM getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component. When attachToRoot is false, the parent root only supplies
   * layout parameters.
   */
  @NonNull
  public static FragmentChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentChartBinding>inflateInternal(inflater, R.layout.fragment_chart, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root is detached and gets no layout parameters from a
   * container.
   */
  @NonNull
  public static FragmentChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentChartBinding>inflateInternal(inflater, R.layout.fragment_chart, null, false, component);
  }

  /**
   * Attaches to a view already inflated from R.layout.fragment_chart instead of inflating a new
   * one.
   */
  public static FragmentChartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChartBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentChartBinding)bind(component, view, R.layout.fragment_chart);
  }
}
