/*
 * Exposes the chart zoom screen's line chart, name and range labels, and zoom icon as typed
 * fields, and keeps a nullable ChartZoomVM. Instances come from the static inflate and bind
 * factories. All of them go through ViewDataBinding with R.layout.activity_chart_zoom and use the
 * default binding component when none is given. The concrete subclass implements setViewModel and
 * wires the view model's command to the icon.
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

import com.github.mikephil.charting.charts.LineChart;
import com.lorrovex.bluetooth_recorder.R;
import com.lorrovex.bluetooth_recorder.ui.device.viewModel.ChartZoomVM;

/**
 * @Description :  图表放大的类
 */
public abstract class ActivityChartZoomBinding extends ViewDataBinding {
  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView rangeText;

  @NonNull
  public final ImageView zoomImg;

  /**
   * Bindable view model, returned by getViewModel and assigned by the subclass's setViewModel. It
   * stays null until a view model is set.
   */
  @Bindable
  protected ChartZoomVM mViewModel;

  protected ActivityChartZoomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LineChart lineChart, TextView nameText, TextView rangeText, ImageView zoomImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lineChart = lineChart;
    this.nameText = nameText;
    this.rangeText = rangeText;
    this.zoomImg = zoomImg;
  }

  /**
   * Implementations are expected to store the view model and schedule a rebind so that the icon's
   * click handler follows it.
   */
  public abstract void setViewModel(@Nullable ChartZoomVM viewModel);

  @Nullable
  public ChartZoomVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityChartZoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil.getDefaultComponent(), so callers need no component of their
    // own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChartZoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent and attachToRoot follow LayoutInflater's rules: with attachToRoot true the view
    // is added to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_chart_zoom, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChartZoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChartZoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned binding's root is detached.
    return ViewDataBinding.<ActivityChartZoomBinding>inflateInternal(inflater, R.layout.activity_chart_zoom, null, false, component);
  }

  public static ActivityChartZoomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChartZoomBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of the layout-id lookup, so view must be the root of activity_chart_zoom.
    return (ActivityChartZoomBinding)bind(component, view, R.layout.activity_chart_zoom);
  }
}
