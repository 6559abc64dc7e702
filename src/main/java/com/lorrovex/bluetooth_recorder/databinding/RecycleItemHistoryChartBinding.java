/*
 * Binds the recycle_item_history_chart layout, whose root is a ConstraintLayout holding an
 * MPAndroidChart LineChart, two image views and two text views. inflate builds the tree and hands
 * it to bind. bind checks the five children in a fixed order and either returns a binding with all
 * of them or throws a NullPointerException naming the first missing id. Every field is final and
 * is set once, in the private constructor.
 */
package com.lorrovex.bluetooth_recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.lorrovex.bluetooth_recorder.R;

public final class RecycleItemHistoryChartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LineChart chartHistoryChart;

  @NonNull
  public final ImageView listImgHistoryChart;

  @NonNull
  public final TextView nameTextHistoryChart;

  @NonNull
  public final TextView rangeTextHistoryChart;

  @NonNull
  public final ImageView zoomImgHistoryChart;

  private RecycleItemHistoryChartBinding(@NonNull ConstraintLayout rootView,
      @NonNull LineChart chartHistoryChart, @NonNull ImageView listImgHistoryChart,
      @NonNull TextView nameTextHistoryChart, @NonNull TextView rangeTextHistoryChart,
      @NonNull ImageView zoomImgHistoryChart) {
    this.rootView = rootView;
    this.chartHistoryChart = chartHistoryChart;
    this.listImgHistoryChart = listImgHistoryChart;
    this.nameTextHistoryChart = nameTextHistoryChart;
    this.rangeTextHistoryChart = rangeTextHistoryChart;
    this.zoomImgHistoryChart = zoomImgHistoryChart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleItemHistoryChartBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleItemHistoryChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. When attachToParent is true, the root is added
    // to parent by hand, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.recycle_item_history_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleItemHistoryChartBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    // Lookups run in this order: chart, list image, name text, range text, zoom image. A break at
    // any step skips the return, so id still holds that step's id, and getResourceName turns it
    // into the readable name used in the message.
    missingId: {
      id = R.id.chart_history_chart;
      // findChildViewById returns the view typed by this assignment. A view with this id that is
      // not a LineChart therefore fails with a ClassCastException, not the missing-view error.
      LineChart chartHistoryChart = ViewBindings.findChildViewById(rootView, id);
      if (chartHistoryChart == null) {
        break missingId;
      }

      id = R.id.list_img_history_chart;
      ImageView listImgHistoryChart = ViewBindings.findChildViewById(rootView, id);
      if (listImgHistoryChart == null) {
        break missingId;
      }

      id = R.id.name_text_history_chart;
      TextView nameTextHistoryChart = ViewBindings.findChildViewById(rootView, id);
      if (nameTextHistoryChart == null) {
        break missingId;
      }

      id = R.id.range_text_history_chart;
      TextView rangeTextHistoryChart = ViewBindings.findChildViewById(rootView, id);
      if (rangeTextHistoryChart == null) {
        break missingId;
      }

      id = R.id.zoom_img_history_chart;
      ImageView zoomImgHistoryChart = ViewBindings.findChildViewById(rootView, id);
      if (zoomImgHistoryChart == null) {
        break missingId;
      }

      // The root cast needs the layout's top view to be a ConstraintLayout.
      return new RecycleItemHistoryChartBinding((ConstraintLayout) rootView, chartHistoryChart,
          listImgHistoryChart, nameTextHistoryChart, rangeTextHistoryChart, zoomImgHistoryChart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
