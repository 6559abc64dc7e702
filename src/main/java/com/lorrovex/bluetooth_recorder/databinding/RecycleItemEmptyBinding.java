/*
 * Binds the recycle_item_empty layout, whose root is a RelativeLayout holding one image view and
 * one text view, and exposes those views as final fields. Both inflate overloads build the view
 * tree and pass it to bind. bind looks up each child by id and either returns a binding holding
 * both views or throws an error naming the first id it could not find. A binding does not change
 * after it is constructed.
 */
package com.lorrovex.bluetooth_recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.bluetooth_recorder.R;

public final class RecycleItemEmptyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView emptyHintImg;

  @NonNull
  public final TextView emptyHintText;

  private RecycleItemEmptyBinding(@NonNull RelativeLayout rootView, @NonNull ImageView emptyHintImg,
      @NonNull TextView emptyHintText) {
    this.rootView = rootView;
    this.emptyHintImg = emptyHintImg;
    this.emptyHintText = emptyHintText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleItemEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleItemEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, or the addView call below throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.recycle_item_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleItemEmptyBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    // A break skips the return and goes to the throw with id still holding the failed lookup. For
    // example, if the image is found but empty_hint_text is not, the message names
    // empty_hint_text.
    missingId: {
      id = R.id.empty_hint_img;
      ImageView emptyHintImg = ViewBindings.findChildViewById(rootView, id);
      if (emptyHintImg == null) {
        break missingId;
      }

      id = R.id.empty_hint_text;
      TextView emptyHintText = ViewBindings.findChildViewById(rootView, id);
      if (emptyHintText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new RecycleItemEmptyBinding((RelativeLayout) rootView, emptyHintImg, emptyHintText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
