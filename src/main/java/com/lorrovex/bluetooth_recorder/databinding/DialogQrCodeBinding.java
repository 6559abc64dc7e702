/*
 * Binds the dialog_qr_code layout, rooted in a ConstraintLayout, to an object holding its hint
 * TextView and its ImageView. inflate builds the view tree and hands it to bind. bind finds the
 * two children by id and either constructs the binding or throws NullPointerException naming the
 * first one absent.
 */
package com.lorrovex.bluetooth_recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.bluetooth_recorder.R;

public final class DialogQrCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView hintTextDialogQrCode;

  @NonNull
  public final ImageView qrCodeImgDialogQrCode;

  private DialogQrCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView hintTextDialogQrCode, @NonNull ImageView qrCodeImgDialogQrCode) {
    this.rootView = rootView;
    this.hintTextDialogQrCode = hintTextDialogQrCode;
    this.qrCodeImgDialogQrCode = qrCodeImgDialogQrCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to attach to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the root is added by hand only when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQrCodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The hint text is looked up before the image, so when both are missing the message names
      // hint_text_dialog_qr_code.
      id = R.id.hint_text_dialog_qr_code;
      TextView hintTextDialogQrCode = ViewBindings.findChildViewById(rootView, id);
      if (hintTextDialogQrCode == null) {
        break missingId;
      }

      id = R.id.qr_code_img_dialog_qr_code;
      ImageView qrCodeImgDialogQrCode = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeImgDialogQrCode == null) {
        break missingId;
      }

      // Casting the root requires it to be a ConstraintLayout.
      return new DialogQrCodeBinding((ConstraintLayout) rootView, hintTextDialogQrCode,
          qrCodeImgDialogQrCode);
    }
    // Only a break reaches this point; id then holds the missing view's id, and getResourceName
    // turns it into a name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
