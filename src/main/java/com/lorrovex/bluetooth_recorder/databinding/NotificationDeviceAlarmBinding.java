/*
 * Binds the notification_device_alarm layout: a LinearLayout root holding an ImageView and four
 * TextViews, identified by the icon, info, mac, name and title notification ids. The inflate
 * overloads build the tree and route it through bind, which resolves the five children once, in a
 * fixed order, and stores them in public final fields. If any child is absent, bind throws instead
 * of returning a partial binding, so every field of a returned instance is non-null.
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

public final class NotificationDeviceAlarmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconNotificationCustom;

  @NonNull
  public final TextView infoNotificationCustom;

  @NonNull
  public final TextView macNotificationCustom;

  @NonNull
  public final TextView nameNotificationCustom;

  @NonNull
  public final TextView titleNotificationCustom;

  private NotificationDeviceAlarmBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iconNotificationCustom, @NonNull TextView infoNotificationCustom,
      @NonNull TextView macNotificationCustom, @NonNull TextView nameNotificationCustom,
      @NonNull TextView titleNotificationCustom) {
    this.rootView = rootView;
    this.iconNotificationCustom = iconNotificationCustom;
    this.infoNotificationCustom = infoNotificationCustom;
    this.macNotificationCustom = macNotificationCustom;
    this.nameNotificationCustom = nameNotificationCustom;
    this.titleNotificationCustom = titleNotificationCustom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationDeviceAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationDeviceAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Setting attach to false keeps the inflater from adding the root itself, so when
    // attachToParent is true the root is added exactly once, by addView below.
    View root = inflater.inflate(R.layout.notification_device_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationDeviceAlarmBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id at the view that was missing. For
    // example, if the icon and info views resolve but mac_notification_custom does not, the thrown
    // message names the mac id, and the name and title lookups never run.
    missingId: {
      id = R.id.icon_notification_custom;
      ImageView iconNotificationCustom = ViewBindings.findChildViewById(rootView, id);
      if (iconNotificationCustom == null) {
        break missingId;
      }

      id = R.id.info_notification_custom;
      TextView infoNotificationCustom = ViewBindings.findChildViewById(rootView, id);
      if (infoNotificationCustom == null) {
        break missingId;
      }

      id = R.id.mac_notification_custom;
      TextView macNotificationCustom = ViewBindings.findChildViewById(rootView, id);
      if (macNotificationCustom == null) {
        break missingId;
      }

      id = R.id.name_notification_custom;
      TextView nameNotificationCustom = ViewBindings.findChildViewById(rootView, id);
      if (nameNotificationCustom == null) {
        break missingId;
      }

      id = R.id.title_notification_custom;
      TextView titleNotificationCustom = ViewBindings.findChildViewById(rootView, id);
      if (titleNotificationCustom == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast requires the root to be a
      // LinearLayout.
      return new NotificationDeviceAlarmBinding((LinearLayout) rootView, iconNotificationCustom,
          infoNotificationCustom, macNotificationCustom, nameNotificationCustom,
          titleNotificationCustom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
