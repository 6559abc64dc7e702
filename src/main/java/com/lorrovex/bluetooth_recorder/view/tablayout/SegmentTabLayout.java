/*
 * Builds its segments in code. Each setTabData call replaces the previous TextViews with new ones
 * of equal width. After every change, updateTabs restyles all segments from currentTab: the
 * selected one gets a newly built filled drawable and the others lose their background. Clicks
 * touch only currentTab and the listener, and a click on the current segment leaves the styling as
 * it is.
 */
package com.lorrovex.bluetooth_recorder.view.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lq.mytoolslibrary.view.FlycoTabLayout.listener.OnTabSelectListener;
import com.lorrovex.bluetooth_recorder.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Segmented control: a rounded outline in the theme colour holding one segment per title, the
 * selected one filled. Setting the data selects segment 0 without telling the listener; a tap on
 * another segment selects it and calls onTabSelect, a tap on the selected one onTabReselect.
 */
public class SegmentTabLayout extends LinearLayout {
    /**
     * Kept in title order, so an index here is the position passed to the listener.
     */
    private final List<TextView> tabViews = new ArrayList<>();
    private int currentTab;
    private OnTabSelectListener listener;
    /**
     * Theme colour and corner radius in px, fixed at construction and shared by the outline and
     * every filled segment.
     */
    private final int color;
    private final float radius;

    public SegmentTabLayout(Context context) {
        this(context, null);
    }

    public SegmentTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SegmentTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        color = getResources().getColor(R.color.theme);
        radius = dp2px(4);
        GradientDrawable outline = new GradientDrawable();
        outline.setCornerRadius(radius);
        outline.setStroke(dp2px(1), color);
        setBackground(outline);
        // The 1 dp padding matches the 1 dp stroke, so a selected segment's fill sits inside the
        // outline instead of covering it.
        setPadding(dp2px(1), dp2px(1), dp2px(1), dp2px(1));
    }

    public void setTabData(String[] titles) {
        // Clears both the children and the list, so a second call replaces the segments instead of
        // appending; an empty array leaves no segments.
        removeAllViews();
        tabViews.clear();
        for (int i = 0; i < titles.length; i++) {
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(dp2px(12), dp2px(4), dp2px(12), dp2px(4));
            // Copied into a final local so each click lambda keeps its own index.
            final int position = i;
            tab.setOnClickListener(v -> onTabClick(position));
            // Width 0 with weight 1 splits the full width equally among the segments.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            tabViews.add(tab);
        }
        // Reset here because the old index may be past the new number of segments.
        currentTab = 0;
        updateTabs();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    private void onTabClick(int position) {
        if (position == currentTab) {
            if (listener != null) {
                listener.onTabReselect(position);
            }
            return;
        }
        currentTab = position;
        updateTabs();
        if (listener != null) {
            listener.onTabSelect(position);
        }
    }

    private void updateTabs() {
        // With no segments last is -1, so the loop does nothing.
        int last = tabViews.size() - 1;
        for (int i = 0; i <= last; i++) {
            TextView tab = tabViews.get(i);
            if (i == currentTab) {
                // Only the outer corners of the end segments are rounded.
                float left = i == 0 ? radius : 0;
                float right = i == last ? radius : 0;
                GradientDrawable fill = new GradientDrawable();
                fill.setColor(color);
                // The radii go in x/y pairs: top-left, top-right, bottom-right, bottom-left. With
                // three segments and segment 2 selected, left is 0 and right is radius, so only
                // the right-hand corners round; a lone segment rounds all four.
                fill.setCornerRadii(new float[]{left, left, right, right, right, right, left, left});
                tab.setBackground(fill);
                tab.setTextColor(Color.WHITE);
            } else {
                // An unselected segment has no background, so the container's outline shows
                // through.
                tab.setBackground(null);
                tab.setTextColor(color);
            }
        }
    }

    private int dp2px(float dp) {
        // Rounds to the nearest px: 4 dp at density 2.75 is 11.0 + 0.5 = 11.5, giving 11; 1 dp at
        // 1.5 is 1.5 + 0.5 = 2.0, giving 2.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
