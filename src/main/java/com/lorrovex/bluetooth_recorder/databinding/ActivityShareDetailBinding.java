/*
 * Gives typed access to the share detail screen's views (the app bar, the info texts and icon, the
 * refreshable list with its footer, and the delete button bar) and holds its ShareDetailVM view
 * model. Callers get an instance from inflate, which builds R.layout.activity_share_detail, or
 * from bind on a view already inflated from that layout. The overloads without a component
 * argument pass DataBindingUtil's default component to the deprecated ones. The constructor only
 * stores the views the subclass extracted, and setViewModel is abstract, so the subclass decides
 * how a new view model triggers rebinding.
 */
package com.lorrovex.bluetooth_recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lq.mytoolslibrary.view.MyRecycleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lorrovex.bluetooth_recorder.R;
import com.lorrovex.bluetooth_recorder.ui.mine.viewModel.device.ShareDetailVM;
import com.lorrovex.bluetooth_recorder.view.MyClassicsFooter;
import com.lorrovex.bluetooth_recorder.view.appbar.AppBar;

public abstract class ActivityShareDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppBar appBar;

  @NonNull
  public final Button deleteBtn;

  @NonNull
  public final LinearLayout deleteLayout;

  @NonNull
  public final MyClassicsFooter footerRecycleOrderDetail;

  /**
   * A ConstraintLayout guideline, an invisible positioning helper exposed like the other views.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView iconImg;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final TextView name2Text;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView num2Text;

  @NonNull
  public final TextView numText;

  /**
   * The subclass's executeBindings gives this list a linear layout manager and an adapter built
   * from the view model's deviceList and deviceItemBinding.
   */
  @NonNull
  public final MyRecycleView recycleOrderDetail;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView snText;

  @NonNull
  public final ConstraintLayout userInfoLayout;

  @Bindable
  protected ShareDetailVM mViewModel;

  /**
   * _localFieldCount is handed to ViewDataBinding as the number of observables tracked; each view
   * argument is stored in the field of the same name, so the subclass must pass them in this
   * order.
   */
  protected ActivityShareDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBar appBar, Button deleteBtn, LinearLayout deleteLayout,
      MyClassicsFooter footerRecycleOrderDetail, Guideline guideline, ImageView iconImg,
      ConstraintLayout infoLayout, TextView name2Text, TextView nameText, TextView num2Text,
      TextView numText, MyRecycleView recycleOrderDetail, SmartRefreshLayout refreshLayout,
      TextView snText, ConstraintLayout userInfoLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.deleteBtn = deleteBtn;
    this.deleteLayout = deleteLayout;
    this.footerRecycleOrderDetail = footerRecycleOrderDetail;
    this.guideline = guideline;
    this.iconImg = iconImg;
    this.infoLayout = infoLayout;
    this.name2Text = name2Text;
    this.nameText = nameText;
    this.num2Text = num2Text;
    this.numText = numText;
    this.recycleOrderDetail = recycleOrderDetail;
    this.refreshLayout = refreshLayout;
    this.snText = snText;
    this.userInfoLayout = userInfoLayout;
  }

  public abstract void setViewModel(@Nullable ShareDetailVM viewModel);

  @Nullable
  public ShareDetailVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityShareDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater: true adds the layout to root, false only borrows root's
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShareDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityShareDetailBinding>inflateInternal(inflater, R.layout.activity_share_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityShareDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShareDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root view is detached until the caller adds it.
    return ViewDataBinding.<ActivityShareDetailBinding>inflateInternal(inflater, R.layout.activity_share_detail, null, false, component);
  }

  public static ActivityShareDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShareDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an activity_share_detail layout.
    return (ActivityShareDetailBinding)bind(component, view, R.layout.activity_share_detail);
  }
}
