/*
 * Binds the recycle_item_device_list_empty layout, a ConstraintLayout root whose only required
 * child is the TextView name_text_device_list_empty. bind resolves that child once and either
 * returns a binding holding it or throws, so the field is never null on a returned instance.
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

public final class RecycleItemDeviceListEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView nameTextDeviceListEmpty;

  private RecycleItemDeviceListEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView nameTextDeviceListEmpty) {
    this.rootView = rootView;
    this.nameTextDeviceListEmpty = nameTextDeviceListEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleItemDeviceListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleItemDeviceListEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Setting attach to false, together with the addView below, means the root is added to parent
    // at most once, and only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.recycle_item_device_list_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleItemDeviceListEmptyBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, id is always name_text_device_list_empty when the break is taken, and
    // the message carries its package:id/entry resource name.
    missingId: {
      id = R.id.name_text_device_list_empty;
      TextView nameTextDeviceListEmpty = ViewBindings.findChildViewById(rootView, id);
      if (nameTextDeviceListEmpty == null) {
        break missingId;
      }

      return new RecycleItemDeviceListEmptyBinding((ConstraintLayout) rootView,
          nameTextDeviceListEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
