/*
 * Exposes typed references to the fragment_mine layout's views that have ids, plus the MineVM
 * variable bound to it, and static factories that either inflate that layout or bind a view
 * already inflated from it. Each short overload fills in DataBindingUtil's default component and
 * calls the overload that takes one, so every path ends in ViewDataBinding with the fragment_mine
 * layout id. setViewModel and the rebinding logic come from the concrete subclass.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrovex.bluetooth_recorder.R;
import com.lorrovex.bluetooth_recorder.ui.mine.viewModel.MineVM;

public abstract class FragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final ImageView deviceImg;

  @NonNull
  public final ConstraintLayout deviceLayout;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView mineImg;

  @NonNull
  public final ConstraintLayout mineLayout;

  @NonNull
  public final ImageView shareImg;

  @NonNull
  public final ConstraintLayout shareLayout;

  @NonNull
  public final TextView shareText;

  @NonNull
  public final ImageView topBg;

  @NonNull
  public final ImageView versionImg;

  @NonNull
  public final ConstraintLayout versionLayout;

  /**
   * Starts null, so getViewModel returns null until a model is assigned through setViewModel.
   */
  @Bindable
  protected MineVM mViewModel;

  /**
   * The parameter order must line up with the casts in the subclass constructor, which pull each
   * view from a fixed slot of the mapped bindings array; a mismatch would store the wrong view in
   * a field or fail a cast.
   */
  protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView deviceImg, ConstraintLayout deviceLayout, ImageView icon, ImageView mineImg,
      ConstraintLayout mineLayout, ImageView shareImg, ConstraintLayout shareLayout,
      TextView shareText, ImageView topBg, ImageView versionImg, ConstraintLayout versionLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceImg = deviceImg;
    this.deviceLayout = deviceLayout;
    this.icon = icon;
    this.mineImg = mineImg;
    this.mineLayout = mineLayout;
    this.shareImg = shareImg;
    this.shareLayout = shareLayout;
    this.shareText = shareText;
    this.topBg = topBg;
    this.versionImg = versionImg;
    this.versionLayout = versionLayout;
  }

  /**
   * The subclass implementation also marks the model dirty and requests a rebind, so assigning a
   * model refreshes the click handlers, the icon and the name text.
   */
  public abstract void setViewModel(@Nullable MineVM viewModel);

  @Nullable
  public MineVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the hierarchy is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller decides where the returned root is added.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
  }

  public static FragmentMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves through ViewDataBinding using the fragment_mine layout id; the cast assumes the
    // view was inflated from that layout.
    return (FragmentMineBinding)bind(component, view, R.layout.fragment_mine);
  }
}
