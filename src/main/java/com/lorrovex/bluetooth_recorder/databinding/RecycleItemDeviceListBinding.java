/*
 * Binds the recycle_item_device_list layout, a ConstraintLayout root with two TextViews,
 * mac_text_device_list and name_text_device_list, resolved once so callers can reach both through
 * fields rather than repeated searches. inflate builds the tree and passes it to bind. bind checks
 * the mac view first and then the name view, and throws with the id of whichever is missing first.
 */
package com.lorrovex.bluetooth_recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.bluetooth_recorder.R;

public final class RecycleItemDeviceListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView macTextDeviceList;

  @NonNull
  public final TextView nameTextDeviceList;

  private RecycleItemDeviceListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView macTextDeviceList, @NonNull TextView nameTextDeviceList) {
    this.rootView = rootView;
    this.macTextDeviceList = macTextDeviceList;
    this.nameTextDeviceList = nameTextDeviceList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleItemDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleItemDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false gives the root layout params from its parent,
    // while leaving the attach to the caller or to the addView below.
    View root = inflater.inflate(R.layout.recycle_item_device_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleItemDeviceListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mac_text_device_list;
      // If this lookup fails, the name view is never searched, and the error reports
      // mac_text_device_list even if name_text_device_list is also absent.
      TextView macTextDeviceList = ViewBindings.findChildViewById(rootView, id);
      if (macTextDeviceList == null) {
        break missingId;
      }

      id = R.id.name_text_device_list;
      TextView nameTextDeviceList = ViewBindings.findChildViewById(rootView, id);
      if (nameTextDeviceList == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other view type throws ClassCastException
      // here.
      return new RecycleItemDeviceListBinding((ConstraintLayout) rootView, macTextDeviceList,
          nameTextDeviceList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
