/*
 * Binds the my_week_bar layout by inflating it straight into a parent the caller supplies, and the
 * binding's root is that parent itself rather than a new view. No child views are looked up, so
 * bind only wraps the view it is given.
 */
package com.lorrovex.bluetooth_recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lorrovex.bluetooth_recorder.R;

import java.util.Objects;

public final class MyWeekBarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private MyWeekBarBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MyWeekBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the layout's views to parent, which is why bind receives
    // parent and not a separate root.
    inflater.inflate(R.layout.my_week_bar, parent);
    return bind(parent);
  }

  @NonNull
  public static MyWeekBarBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MyWeekBarBinding(rootView);
  }
}
