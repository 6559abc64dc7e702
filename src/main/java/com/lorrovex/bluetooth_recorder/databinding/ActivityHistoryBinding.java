/*
 * Declares the views and view-model slot of the binding for the activity_history layout: an app
 * bar, a sliding tab layout, a calendar view and a view pager, plus a HistoryVM read through
 * getViewModel. The inflate and bind factories without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads. Those overloads inflate or
 * bind R.layout.activity_history through ViewDataBinding. setViewModel is left to
 * ActivityHistoryBindingImpl.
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
import androidx.viewpager.widget.ViewPager;

import com.lorrovex.bluetooth_recorder.R;
import com.lorrovex.bluetooth_recorder.ui.device.viewModel.HistoryVM;
import com.lorrovex.bluetooth_recorder.view.appbar.AppBar;
import com.lorrovex.bluetooth_recorder.view.calendar.MyCalendarView;
import com.lorrovex.bluetooth_recorder.view.tablayout.SlidingTabLayout;

public abstract class ActivityHistoryBinding extends ViewDataBinding {
  @NonNull
  public final AppBar appBar;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final MyCalendarView timeLayout;

  @NonNull
  public final ViewPager viewpager;

  @Bindable
  protected HistoryVM mViewModel;

  /**
   * Stores the views resolved by the subclass; they are final, so they cannot be swapped
   * afterward.
   */
  protected ActivityHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBar appBar, SlidingTabLayout tabLayout, MyCalendarView timeLayout, ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.tabLayout = tabLayout;
    this.timeLayout = timeLayout;
    this.viewpager = viewpager;
  }

  public abstract void setViewModel(@Nullable HistoryVM viewModel);

  @Nullable
  public HistoryVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated layout is added to root, which may be null.
    return ViewDataBinding.<ActivityHistoryBinding>inflateInternal(inflater, R.layout.activity_history, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ActivityHistoryBinding>inflateInternal(inflater, R.layout.activity_history, null, false, component);
  }

  public static ActivityHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view inflated from activity_history.
    return (ActivityHistoryBinding)bind(component, view, R.layout.activity_history);
  }
}
