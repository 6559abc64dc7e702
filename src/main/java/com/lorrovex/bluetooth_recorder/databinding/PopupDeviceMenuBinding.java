/*
 * Binds the popup_device_menu layout, a LinearLayout root holding six entries: config, dfu, param,
 * share2, share and update. Each entry is made of a LinearLayout, an ImageView and a TextView. The
 * inflate overloads create the tree and pass it to bind, which resolves all eighteen children once
 * and stores them in public final fields, so callers can reach any entry without further lookups.
 * bind either returns a complete binding or throws, so no returned instance holds a null field.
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

public final class PopupDeviceMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView configImg;

  @NonNull
  public final LinearLayout configLayout;

  @NonNull
  public final TextView configText;

  @NonNull
  public final ImageView dfuImg;

  @NonNull
  public final LinearLayout dfuLayout;

  @NonNull
  public final TextView dfuText;

  @NonNull
  public final ImageView paramImg;

  @NonNull
  public final LinearLayout paramLayout;

  @NonNull
  public final TextView paramText;

  @NonNull
  public final ImageView share2Img;

  @NonNull
  public final LinearLayout share2Layout;

  @NonNull
  public final TextView share2Text;

  @NonNull
  public final ImageView shareImg;

  @NonNull
  public final LinearLayout shareLayout;

  @NonNull
  public final TextView shareText;

  @NonNull
  public final ImageView updateImg;

  @NonNull
  public final LinearLayout updateLayout;

  @NonNull
  public final TextView updateText;

  /**
   * The constructor is private, so instances come only from bind, after every argument has been
   * checked for null. Its argument order must match the call at the end of bind.
   */
  private PopupDeviceMenuBinding(@NonNull LinearLayout rootView, @NonNull ImageView configImg,
      @NonNull LinearLayout configLayout, @NonNull TextView configText,
      @NonNull ImageView dfuImg, @NonNull LinearLayout dfuLayout, @NonNull TextView dfuText,
      @NonNull ImageView paramImg, @NonNull LinearLayout paramLayout,
      @NonNull TextView paramText, @NonNull ImageView share2Img,
      @NonNull LinearLayout share2Layout, @NonNull TextView share2Text,
      @NonNull ImageView shareImg, @NonNull LinearLayout shareLayout,
      @NonNull TextView shareText, @NonNull ImageView updateImg,
      @NonNull LinearLayout updateLayout, @NonNull TextView updateText) {
    this.rootView = rootView;
    this.configImg = configImg;
    this.configLayout = configLayout;
    this.configText = configText;
    this.dfuImg = dfuImg;
    this.dfuLayout = dfuLayout;
    this.dfuText = dfuText;
    this.paramImg = paramImg;
    this.paramLayout = paramLayout;
    this.paramText = paramText;
    this.share2Img = share2Img;
    this.share2Layout = share2Layout;
    this.share2Text = share2Text;
    this.shareImg = shareImg;
    this.shareLayout = shareLayout;
    this.shareText = shareText;
    this.updateImg = updateImg;
    this.updateLayout = updateLayout;
    this.updateText = updateText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that was passed to bind, narrowed from View so callers can use
    // LinearLayout methods without a cast.
    return rootView;
  }

  @NonNull
  public static PopupDeviceMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's own layout_ attributes are not turned into layout
    // params and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupDeviceMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Setting attach to false means the inflater never adds the root itself. It joins the parent
    // only through addView below, and only when attachToParent is true, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.popup_device_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupDeviceMenuBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each of the eighteen lookups, so breaking out of this block leaves
    // it naming the first missing view. For example, if the config, dfu and param views all
    // resolve but share2_img does not, the message reports share2_img and the remaining eight
    // lookups are skipped.
    missingId: {
      // findChildViewById searches under the root and returns null instead of throwing when
      // nothing matches, which is what lets each step break out.
      id = R.id.config_img;
      ImageView configImg = ViewBindings.findChildViewById(rootView, id);
      if (configImg == null) {
        break missingId;
      }

      id = R.id.config_layout;
      LinearLayout configLayout = ViewBindings.findChildViewById(rootView, id);
      if (configLayout == null) {
        break missingId;
      }

      id = R.id.config_text;
      TextView configText = ViewBindings.findChildViewById(rootView, id);
      if (configText == null) {
        break missingId;
      }

      id = R.id.dfu_img;
      ImageView dfuImg = ViewBindings.findChildViewById(rootView, id);
      if (dfuImg == null) {
        break missingId;
      }

      id = R.id.dfu_layout;
      LinearLayout dfuLayout = ViewBindings.findChildViewById(rootView, id);
      if (dfuLayout == null) {
        break missingId;
      }

      id = R.id.dfu_text;
      TextView dfuText = ViewBindings.findChildViewById(rootView, id);
      if (dfuText == null) {
        break missingId;
      }

      id = R.id.param_img;
      ImageView paramImg = ViewBindings.findChildViewById(rootView, id);
      if (paramImg == null) {
        break missingId;
      }

      id = R.id.param_layout;
      LinearLayout paramLayout = ViewBindings.findChildViewById(rootView, id);
      if (paramLayout == null) {
        break missingId;
      }

      id = R.id.param_text;
      TextView paramText = ViewBindings.findChildViewById(rootView, id);
      if (paramText == null) {
        break missingId;
      }

      id = R.id.share2_img;
      ImageView share2Img = ViewBindings.findChildViewById(rootView, id);
      if (share2Img == null) {
        break missingId;
      }

      id = R.id.share2_layout;
      LinearLayout share2Layout = ViewBindings.findChildViewById(rootView, id);
      if (share2Layout == null) {
        break missingId;
      }

      id = R.id.share2_text;
      TextView share2Text = ViewBindings.findChildViewById(rootView, id);
      if (share2Text == null) {
        break missingId;
      }

      // The share_* lookups come after the share2_* ones, so when both groups are missing, the
      // share2 id is the one reported.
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

      id = R.id.update_img;
      ImageView updateImg = ViewBindings.findChildViewById(rootView, id);
      if (updateImg == null) {
        break missingId;
      }

      id = R.id.update_layout;
      LinearLayout updateLayout = ViewBindings.findChildViewById(rootView, id);
      if (updateLayout == null) {
        break missingId;
      }

      id = R.id.update_text;
      TextView updateText = ViewBindings.findChildViewById(rootView, id);
      if (updateText == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new PopupDeviceMenuBinding((LinearLayout) rootView, configImg, configLayout,
          configText, dfuImg, dfuLayout, dfuText, paramImg, paramLayout, paramText, share2Img,
          share2Layout, share2Text, shareImg, shareLayout, shareText, updateImg, updateLayout,
          updateText);
    }
    // Converts the numeric value held in id to its package:id/entry name, so the exception
    // identifies the view by its layout name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
