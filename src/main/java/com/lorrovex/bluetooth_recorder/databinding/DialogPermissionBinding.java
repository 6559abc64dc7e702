/*
 * Wraps the dialog_permission layout, whose root is a LinearLayout, in an object with one final
 * field per required child view. Each inflate overload inflates the layout and passes its root to
 * bind. bind finds every child by id in a fixed order, then either builds the binding through the
 * private constructor or throws as soon as one view is absent. The binding keeps no state beyond
 * these view references, each set once in the constructor.
 */
package com.lorrovex.bluetooth_recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.bluetooth_recorder.R;

public final class DialogPermissionBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout msgContent;

  @NonNull
  public final View msgLine;

  @NonNull
  public final TextView msgMessage;

  @NonNull
  public final TextView msgNegative;

  @NonNull
  public final TextView msgPositive;

  @NonNull
  public final TextView msgTitle;

  private DialogPermissionBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout msgContent,
      @NonNull View msgLine, @NonNull TextView msgMessage, @NonNull TextView msgNegative,
      @NonNull TextView msgPositive, @NonNull TextView msgTitle) {
    this.rootView = rootView;
    this.msgContent = msgContent;
    this.msgLine = msgLine;
    this.msgMessage = msgMessage;
    this.msgNegative = msgNegative;
    this.msgPositive = msgPositive;
    this.msgTitle = msgTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the parent only supplies layout params. The view
    // is added below only when attachToParent is true; a null parent in that case fails in
    // parent.addView with NullPointerException.
    View root = inflater.inflate(R.layout.dialog_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup first stores the id it seeks, so a break carries the id of the missing view. For
    // example, if msg_content is found but msg_line is not, the exception names msg_line and the
    // later views are never looked up.
    missingId: {
      id = R.id.msg_content;
      LinearLayout msgContent = ViewBindings.findChildViewById(rootView, id);
      if (msgContent == null) {
        break missingId;
      }

      id = R.id.msg_line;
      View msgLine = ViewBindings.findChildViewById(rootView, id);
      if (msgLine == null) {
        break missingId;
      }

      id = R.id.msg_message;
      TextView msgMessage = ViewBindings.findChildViewById(rootView, id);
      if (msgMessage == null) {
        break missingId;
      }

      id = R.id.msg_negative;
      TextView msgNegative = ViewBindings.findChildViewById(rootView, id);
      if (msgNegative == null) {
        break missingId;
      }

      id = R.id.msg_positive;
      TextView msgPositive = ViewBindings.findChildViewById(rootView, id);
      if (msgPositive == null) {
        break missingId;
      }

      id = R.id.msg_title;
      TextView msgTitle = ViewBindings.findChildViewById(rootView, id);
      if (msgTitle == null) {
        break missingId;
      }

      // Reached only when all six views were found. The cast requires the root to be a
      // LinearLayout and throws ClassCastException otherwise.
      return new DialogPermissionBinding((LinearLayout) rootView, msgContent, msgLine, msgMessage,
          msgNegative, msgPositive, msgTitle);
    }
    // Turns the numeric id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
