/*
 * Binds the recycle_item_time layout, a ConstraintLayout root with a single CheckBox kept in the
 * field tiemCheckItemTime. inflate hands the new tree to bind. bind returns the binding, or throws
 * a NullPointerException naming the id if the check box is absent.
 */
package com.lorrovex.bluetooth_recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.bluetooth_recorder.R;

public final class RecycleItemTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox tiemCheckItemTime;

  private RecycleItemTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox tiemCheckItemTime) {
    this.rootView = rootView;
    this.tiemCheckItemTime = tiemCheckItemTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleItemTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to take layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleItemTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.recycle_item_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleItemTimeBinding bind(@NonNull View rootView) {
    // Look up the required child; if it is missing, it is reported by its id.
    int id;
    // There is only one lookup, so the only id the error can report is tiem_check_item_time.
    missingId: {
      id = R.id.tiem_check_item_time;
      CheckBox tiemCheckItemTime = ViewBindings.findChildViewById(rootView, id);
      if (tiemCheckItemTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's root is a ConstraintLayout.
      return new RecycleItemTimeBinding((ConstraintLayout) rootView, tiemCheckItemTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
