/*
 * Binds the popup_device_menu2 layout, whose LinearLayout root holds two groups, print and share,
 * each made of a LinearLayout, an ImageView and a TextView. bind resolves these six children once
 * and returns a binding only when all are present, so callers can use each field without null
 * checks. Both inflate overloads lead into bind; the single-argument one inflates with no parent.
 */
package com.lorrovex.bluetooth_recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.bluetooth_recorder.R;

public final class PopupDeviceMenu2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView printImg;

  @NonNull
  public final LinearLayout printLayout;

  @NonNull
  public final TextView printText;

  @NonNull
  public final ImageView shareImg;

  @NonNull
  public final LinearLayout shareLayout;

  @NonNull
  public final TextView shareText;

  private PopupDeviceMenu2Binding(@NonNull LinearLayout rootView, @NonNull ImageView printImg,
      @NonNull LinearLayout printLayout, @NonNull TextView printText,
      @NonNull ImageView shareImg, @NonNull LinearLayout shareLayout,
      @NonNull TextView shareText) {
    this.rootView = rootView;
    this.printImg = printImg;
    this.printLayout = printLayout;
    this.printText = printText;
    this.shareImg = shareImg;
    this.shareLayout = shareLayout;
    this.shareText = shareText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupDeviceMenu2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params derived from a parent and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupDeviceMenu2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_device_menu2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupDeviceMenu2Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run print_img, print_layout and print_text, then the share trio in the same order.
    // The first null breaks out with id naming that view; for example, a missing share_layout
    // reports its id even though the three print views were found.
    missingId: {
      id = R.id.print_img;
      ImageView printImg = ViewBindings.findChildViewById(rootView, id);
      if (printImg == null) {
        break missingId;
      }

      id = R.id.print_layout;
      LinearLayout printLayout = ViewBindings.findChildViewById(rootView, id);
      if (printLayout == null) {
        break missingId;
      }

      id = R.id.print_text;
      TextView printText = ViewBindings.findChildViewById(rootView, id);
      if (printText == null) {
        break missingId;
      }

      id = R.id.share_img;
      ImageView shareImg = ViewBindings.findChildViewById(rootView, id);
      if (shareImg == null) {
        break missingId;
      }

      id = R.id.share_layout;
      LinearLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.share_text;
      TextView shareText = ViewBindings.findChildViewById(rootView, id);
      if (shareText == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if bind was handed a view that is not a
      // LinearLayout.
      return new PopupDeviceMenu2Binding((LinearLayout) rootView, printImg, printLayout, printText,
          shareImg, shareLayout, shareText);
    }
    // getResourceName turns the numeric id into its readable package:id/entry form for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
