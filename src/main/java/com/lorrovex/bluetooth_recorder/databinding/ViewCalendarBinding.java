/*
 * Binds the view_calendar layout: a ConstraintLayout root holding a MyRecycleView, a
 * CalendarLayout, a CalendarView, three text views, an image and a SegmentTabLayout. Callers get a
 * binding from either inflate overload, or from bind on an existing tree. bind is the only caller
 * of the private constructor, so every binding holds all eight children. The first child that is
 * not found stops the lookups and raises a NullPointerException whose message is the resource name
 * of that id.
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

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.lq.mytoolslibrary.view.MyRecycleView;
import com.lorrovex.bluetooth_recorder.R;
import com.lorrovex.bluetooth_recorder.view.tablayout.SegmentTabLayout;

public final class ViewCalendarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MyRecycleView calendar2Layout;

  @NonNull
  public final CalendarLayout calendarLayout;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final TextView currentText;

  @NonNull
  public final TextView endText;

  @NonNull
  public final ImageView moreImg;

  @NonNull
  public final TextView startText;

  @NonNull
  public final SegmentTabLayout tabLayout;

  private ViewCalendarBinding(@NonNull ConstraintLayout rootView,
      @NonNull MyRecycleView calendar2Layout, @NonNull CalendarLayout calendarLayout,
      @NonNull CalendarView calendarView, @NonNull TextView currentText, @NonNull TextView endText,
      @NonNull ImageView moreImg, @NonNull TextView startText,
      @NonNull SegmentTabLayout tabLayout) {
    this.rootView = rootView;
    this.calendar2Layout = calendar2Layout;
    this.calendarLayout = calendarLayout;
    this.calendarView = calendarView;
    this.currentText = currentText;
    this.endText = endText;
    this.moreImg = moreImg;
    this.startText = startText;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the result is detached, and its root has no
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent, when given, supplies only layout params. The addView below is the only step
    // that attaches the root, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCalendarBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    // Lookup order matters only for the error. If both end_text and more_img are absent, id is
    // end_text when the break fires, so only end_text is named.
    missingId: {
      id = R.id.calendar2Layout;
      MyRecycleView calendar2Layout = ViewBindings.findChildViewById(rootView, id);
      if (calendar2Layout == null) {
        break missingId;
      }

      id = R.id.calendarLayout;
      CalendarLayout calendarLayout = ViewBindings.findChildViewById(rootView, id);
      if (calendarLayout == null) {
        break missingId;
      }

      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.current_text;
      TextView currentText = ViewBindings.findChildViewById(rootView, id);
      if (currentText == null) {
        break missingId;
      }

      id = R.id.end_text;
      TextView endText = ViewBindings.findChildViewById(rootView, id);
      if (endText == null) {
        break missingId;
      }

      id = R.id.more_img;
      ImageView moreImg = ViewBindings.findChildViewById(rootView, id);
      if (moreImg == null) {
        break missingId;
      }

      id = R.id.start_text;
      TextView startText = ViewBindings.findChildViewById(rootView, id);
      if (startText == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      // The lookup's cast fails with ClassCastException if the layout puts a view of another type
      // under tab_layout.
      SegmentTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The binding is built only here, after all eight lookups succeed. rootView must be a
      // ConstraintLayout for the cast.
      return new ViewCalendarBinding((ConstraintLayout) rootView, calendar2Layout, calendarLayout,
          calendarView, currentText, endText, moreImg, startText, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
