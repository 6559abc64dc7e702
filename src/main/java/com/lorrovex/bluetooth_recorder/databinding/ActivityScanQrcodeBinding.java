/*
 * Gives typed access to the four views of the QR scan layout (app bar, container, hint text, light
 * icon) and holds its ScanQRCodeVM view model. Callers get an instance from inflate, which builds
 * R.layout.activity_scan_qrcode, or from bind, which wraps a view already inflated from it. The
 * overloads without a component argument pass DataBindingUtil's default component to the
 * deprecated overloads that take one explicitly. setViewModel is abstract, so the subclass decides
 * whether assigning a view model marks anything for rebinding.
 */
package com.lorrovex.bluetooth_recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrovex.bluetooth_recorder.R;
import com.lorrovex.bluetooth_recorder.ui.device.viewModel.scan.ScanQRCodeVM;
import com.lorrovex.bluetooth_recorder.view.appbar.AppBar;

public abstract class ActivityScanQrcodeBinding extends ViewDataBinding {
  @NonNull
  public final AppBar appBar;

  @NonNull
  public final FrameLayout flMyContainer;

  @NonNull
  public final TextView hint2TextScanQR;

  @NonNull
  public final ImageView lightImgScanQR;

  @Bindable
  protected ScanQRCodeVM mViewModel;

  /**
   * _localFieldCount goes straight to ViewDataBinding as the number of observable fields this
   * binding tracks; the views are stored exactly as the subclass passes them.
   */
  protected ActivityScanQrcodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBar appBar, FrameLayout flMyContainer, TextView hint2TextScanQR,
      ImageView lightImgScanQR) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.flMyContainer = flMyContainer;
    this.hint2TextScanQR = hint2TextScanQR;
    this.lightImgScanQR = lightImgScanQR;
  }

  public abstract void setViewModel(@Nullable ScanQRCodeVM viewModel);

  @Nullable
  public ScanQRCodeVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityScanQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater: true adds the inflated layout to root, false uses root
    // only for layout parameters and leaves attaching to the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScanQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityScanQrcodeBinding>inflateInternal(inflater, R.layout.activity_scan_qrcode, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityScanQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScanQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the layout is inflated detached, so the caller
    // must add the root view to a window or parent itself.
    return ViewDataBinding.<ActivityScanQrcodeBinding>inflateInternal(inflater, R.layout.activity_scan_qrcode, null, false, component);
  }

  public static ActivityScanQrcodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityScanQrcodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an activity_scan_qrcode layout; bind looks up the
    // binding for that layout id.
    return (ActivityScanQrcodeBinding)bind(component, view, R.layout.activity_scan_qrcode);
  }
}
