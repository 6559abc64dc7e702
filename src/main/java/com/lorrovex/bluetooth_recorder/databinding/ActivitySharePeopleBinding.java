/*
 * Declares typed references to the share-people layout's views and the SharePeopleVM slot, plus
 * static factories that inflate R.layout.activity_share_people or attach to an existing view.
 * ActivitySharePeopleBindingImpl fills the view fields through the protected constructor and
 * implements setViewModel. The overloads without a component argument pass DataBindingUtil's
 * default component, so every path ends in inflateInternal or the base bind.
 */
package com.lorrovex.bluetooth_recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lq.mytoolslibrary.view.MyRecycleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lorrovex.bluetooth_recorder.R;
import com.lorrovex.bluetooth_recorder.ui.mine.viewModel.device.SharePeopleVM;
import com.lorrovex.bluetooth_recorder.view.MyClassicsFooter;

/**
 * The view fields are final and assigned once in the constructor, so for the binding's whole life
 * they refer to the views of one inflated tree.
 */
public abstract class ActivitySharePeopleBinding extends ViewDataBinding {
  @NonNull
  public final Button deleteBtn;

  @NonNull
  public final LinearLayout deleteLayout;

  @NonNull
  public final MyClassicsFooter footerRecycleOrderDetail;

  @NonNull
  public final MyRecycleView recycleOrderDetail;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final EditText searchEdit;

  @Bindable
  protected SharePeopleVM mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass watches;
   * ActivitySharePeopleBindingImpl passes 1 for its device list.
   */
  protected ActivitySharePeopleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button deleteBtn, LinearLayout deleteLayout, MyClassicsFooter footerRecycleOrderDetail,
      MyRecycleView recycleOrderDetail, SmartRefreshLayout refreshLayout, EditText searchEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteBtn = deleteBtn;
    this.deleteLayout = deleteLayout;
    this.footerRecycleOrderDetail = footerRecycleOrderDetail;
    this.recycleOrderDetail = recycleOrderDetail;
    this.refreshLayout = refreshLayout;
    this.searchEdit = searchEdit;
  }

  /**
   * Left abstract so the concrete class can set its own dirty bit and request a rebind whenever
   * the model is replaced.
   */
  public abstract void setViewModel(@Nullable SharePeopleVM viewModel);

  @Nullable
  public SharePeopleVM getViewModel() {
    // Returns null until a view model has been set.
    return mViewModel;
  }

  @NonNull
  public static ActivitySharePeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySharePeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater rules: when true, the new tree is added to root, and
    // when false, root only supplies layout parameters.
    return ViewDataBinding.<ActivitySharePeopleBinding>inflateInternal(inflater, R.layout.activity_share_people, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySharePeopleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySharePeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns a tree not attached to any parent.
    return ViewDataBinding.<ActivitySharePeopleBinding>inflateInternal(inflater, R.layout.activity_share_people, null, false, component);
  }

  public static ActivitySharePeopleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySharePeopleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_share_people, because bind looks up the
    // binding by that layout id.
    return (ActivitySharePeopleBinding)bind(component, view, R.layout.activity_share_people);
  }
}
