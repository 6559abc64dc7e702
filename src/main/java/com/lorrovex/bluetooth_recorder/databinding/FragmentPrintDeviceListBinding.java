/*
 * Binds the fragment_print_device_list layout without data binding: inflate creates the hierarchy
 * and bind looks up each required child by id, returning an object that holds the root and nine
 * typed child views. There is no model variable and no rebinding; views are located once and kept
 * in final fields. bind checks the children in a fixed order and stops at the first absent one,
 * reporting its resource name in the exception.
 */
package com.lorrovex.bluetooth_recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lq.mytoolslibrary.view.MyRecycleView;
import com.lorrovex.bluetooth_recorder.R;

public final class FragmentPrintDeviceListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeImgDeviceList;

  @NonNull
  public final MyRecycleView newDevicesRecycleDeviceList;

  @NonNull
  public final MyRecycleView pairedDevicesRecyleDeviceList;

  @NonNull
  public final Button searchBtnDeviceList;

  @NonNull
  public final RelativeLayout searchLayoutDeviceList;

  @NonNull
  public final ConstraintLayout titleLayoutDeviceList;

  @NonNull
  public final TextView titleNewDeviceList;

  @NonNull
  public final TextView titlePairedDeviceList;

  @NonNull
  public final TextView titleTextDeviceList;

  /**
   * Private, so instances come only from bind, after all nine child views were found non-null.
   */
  private FragmentPrintDeviceListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeImgDeviceList, @NonNull MyRecycleView newDevicesRecycleDeviceList,
      @NonNull MyRecycleView pairedDevicesRecyleDeviceList, @NonNull Button searchBtnDeviceList,
      @NonNull RelativeLayout searchLayoutDeviceList,
      @NonNull ConstraintLayout titleLayoutDeviceList, @NonNull TextView titleNewDeviceList,
      @NonNull TextView titlePairedDeviceList, @NonNull TextView titleTextDeviceList) {
    this.rootView = rootView;
    this.closeImgDeviceList = closeImgDeviceList;
    this.newDevicesRecycleDeviceList = newDevicesRecycleDeviceList;
    this.pairedDevicesRecyleDeviceList = pairedDevicesRecyleDeviceList;
    this.searchBtnDeviceList = searchBtnDeviceList;
    this.searchLayoutDeviceList = searchLayoutDeviceList;
    this.titleLayoutDeviceList = titleLayoutDeviceList;
    this.titleNewDeviceList = titleNewDeviceList;
    this.titlePairedDeviceList = titlePairedDeviceList;
    this.titleTextDeviceList = titleTextDeviceList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrintDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrintDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; the root is added afterwards only when attachToParent is
    // true, and then parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_print_device_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrintDeviceListBinding bind(@NonNull View rootView) {
    // id always holds the id currently being looked up, so after a failed lookup the code past the
    // labelled block knows which view was missing.
    int id;
    // Every failed lookup breaks out of this labelled block; reaching the return at its end means
    // all nine views were found.
    missingId: {
      id = R.id.close_img_device_list;
      // findChildViewById searches beneath rootView, so the root's own id never counts as a match.
      ImageView closeImgDeviceList = ViewBindings.findChildViewById(rootView, id);
      if (closeImgDeviceList == null) {
        break missingId;
      }

      id = R.id.new_devices_recycle_device_list;
      MyRecycleView newDevicesRecycleDeviceList = ViewBindings.findChildViewById(rootView, id);
      if (newDevicesRecycleDeviceList == null) {
        break missingId;
      }

      id = R.id.paired_devices_recyle_device_list;
      MyRecycleView pairedDevicesRecyleDeviceList = ViewBindings.findChildViewById(rootView, id);
      if (pairedDevicesRecyleDeviceList == null) {
        break missingId;
      }

      id = R.id.search_btn_device_list;
      Button searchBtnDeviceList = ViewBindings.findChildViewById(rootView, id);
      if (searchBtnDeviceList == null) {
        break missingId;
      }

      id = R.id.search_layout_device_list;
      RelativeLayout searchLayoutDeviceList = ViewBindings.findChildViewById(rootView, id);
      if (searchLayoutDeviceList == null) {
        break missingId;
      }

      id = R.id.title_layout_device_list;
      ConstraintLayout titleLayoutDeviceList = ViewBindings.findChildViewById(rootView, id);
      if (titleLayoutDeviceList == null) {
        break missingId;
      }

      id = R.id.title_new_device_list;
      TextView titleNewDeviceList = ViewBindings.findChildViewById(rootView, id);
      if (titleNewDeviceList == null) {
        break missingId;
      }

      id = R.id.title_paired_device_list;
      TextView titlePairedDeviceList = ViewBindings.findChildViewById(rootView, id);
      if (titlePairedDeviceList == null) {
        break missingId;
      }

      id = R.id.title_text_device_list;
      TextView titleTextDeviceList = ViewBindings.findChildViewById(rootView, id);
      if (titleTextDeviceList == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout, even if every
      // child was found.
      return new FragmentPrintDeviceListBinding((ConstraintLayout) rootView, closeImgDeviceList,
          newDevicesRecycleDeviceList, pairedDevicesRecyleDeviceList, searchBtnDeviceList,
          searchLayoutDeviceList, titleLayoutDeviceList, titleNewDeviceList, titlePairedDeviceList,
          titleTextDeviceList);
    }
    // Example: if search_btn_device_list is absent, the first three lookups succeed, id is left at
    // that button's id, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
