/*
 * Gives typed access to the share device screen's views (a search field and button, a refreshable
 * list with its footer, and a delete button bar) and holds its ShareDeviceVM view model. Callers
 * get an instance from inflate, which builds R.layout.activity_share_device, or from bind on a
 * view already inflated from that layout. The overloads without a component argument delegate with
 * DataBindingUtil's default component. The constructor stores the views the subclass passes, and
 * setViewModel is abstract, so how a new view model reaches the views is up to the subclass.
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
import com.lorrovex.bluetooth_recorder.ui.mine.viewModel.device.ShareDeviceVM;
import com.lorrovex.bluetooth_recorder.view.MyClassicsFooter;

public abstract class ActivityShareDeviceBinding extends ViewDataBinding {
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
  public final Button searchBtnDeviceList;

  @NonNull
  public final EditText searchEdit;

  @Bindable
  protected ShareDeviceVM mViewModel;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observables tracked; each view is
   * stored in the field of the same name, so the subclass must pass the arguments in this order.
   */
  protected ActivityShareDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button deleteBtn, LinearLayout deleteLayout, MyClassicsFooter footerRecycleOrderDetail,
      MyRecycleView recycleOrderDetail, SmartRefreshLayout refreshLayout, Button searchBtnDeviceList,
      EditText searchEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteBtn = deleteBtn;
    this.deleteLayout = deleteLayout;
    this.footerRecycleOrderDetail = footerRecycleOrderDetail;
    this.recycleOrderDetail = recycleOrderDetail;
    this.refreshLayout = refreshLayout;
    this.searchBtnDeviceList = searchBtnDeviceList;
    this.searchEdit = searchEdit;
  }

  public abstract void setViewModel(@Nullable ShareDeviceVM viewModel);

  @Nullable
  public ShareDeviceVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityShareDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater: true adds the layout to root, false uses root only for
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShareDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityShareDeviceBinding>inflateInternal(inflater, R.layout.activity_share_device, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityShareDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShareDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root view stays detached until the caller attaches it.
    return ViewDataBinding.<ActivityShareDeviceBinding>inflateInternal(inflater, R.layout.activity_share_device, null, false, component);
  }

  public static ActivityShareDeviceBinding bind(@NonNull View view) {
    // Uses the default binding component, the same one the non-deprecated inflate overloads use.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShareDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an activity_share_device layout; bind looks up the
    // binding by that layout id.
    return (ActivityShareDeviceBinding)bind(component, view, R.layout.activity_share_device);
  }
}
