/*
 * Exposes the views of the dialog_version_new layout through final fields on a ViewBinding whose
 * root is a ConstraintLayout. These are the name and title text, a title ConstraintLayout, a
 * cancel ImageView and a commit Button. Both inflate overloads create the view tree and pass its
 * root to bind, which resolves the five children by id one after another. If all are present, the
 * private constructor stores them; otherwise bind throws NullPointerException naming the first
 * missing id. Instances carry no state besides these view references.
 */
package com.lorrovex.bluetooth_recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.bluetooth_recorder.R;

public final class DialogVersionNewBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView nameTextVersionNew;

  @NonNull
  public final ConstraintLayout titleLayoutVersionNew;

  @NonNull
  public final TextView titleTextVersionNew;

  @NonNull
  public final ImageView versionchecklibVersionDialogCancel;

  @NonNull
  public final Button versionchecklibVersionDialogCommit;

  private DialogVersionNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView nameTextVersionNew,
      @NonNull ConstraintLayout titleLayoutVersionNew, @NonNull TextView titleTextVersionNew,
      @NonNull ImageView versionchecklibVersionDialogCancel,
      @NonNull Button versionchecklibVersionDialogCommit) {
    this.rootView = rootView;
    this.nameTextVersionNew = nameTextVersionNew;
    this.titleLayoutVersionNew = titleLayoutVersionNew;
    this.titleTextVersionNew = titleTextVersionNew;
    this.versionchecklibVersionDialogCancel = versionchecklibVersionDialogCancel;
    this.versionchecklibVersionDialogCommit = versionchecklibVersionDialogCommit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVersionNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVersionNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root itself; the parent only lets it build layout params.
    // addView below does the attaching when attachToParent is true, and a null parent in that case
    // throws NullPointerException there.
    View root = inflater.inflate(R.layout.dialog_version_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVersionNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order, and id is overwritten before each one, so at a break it holds
      // the id of the view that failed. For example, with name_text_version_new and
      // title_layout_version_new present but title_text_version_new absent, the message names
      // title_text_version_new.
      id = R.id.name_text_version_new;
      TextView nameTextVersionNew = ViewBindings.findChildViewById(rootView, id);
      if (nameTextVersionNew == null) {
        break missingId;
      }

      id = R.id.title_layout_version_new;
      ConstraintLayout titleLayoutVersionNew = ViewBindings.findChildViewById(rootView, id);
      if (titleLayoutVersionNew == null) {
        break missingId;
      }

      id = R.id.title_text_version_new;
      TextView titleTextVersionNew = ViewBindings.findChildViewById(rootView, id);
      if (titleTextVersionNew == null) {
        break missingId;
      }

      id = R.id.versionchecklib_version_dialog_cancel;
      // A view with this id but another type passes the null test and fails with
      // ClassCastException at this assignment, since the lookup's generic result is cast here.
      ImageView versionchecklibVersionDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (versionchecklibVersionDialogCancel == null) {
        break missingId;
      }

      id = R.id.versionchecklib_version_dialog_commit;
      Button versionchecklibVersionDialogCommit = ViewBindings.findChildViewById(rootView, id);
      if (versionchecklibVersionDialogCommit == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast requires rootView to be a
      // ConstraintLayout.
      return new DialogVersionNewBinding((ConstraintLayout) rootView, nameTextVersionNew,
          titleLayoutVersionNew, titleTextVersionNew, versionchecklibVersionDialogCancel,
          versionchecklibVersionDialogCommit);
    }
    // getResourceName converts the numeric id to its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
