package com.lorrovex.bluetooth_recorder.view.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.lorrovex.bluetooth_recorder.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Tab strip over a ViewPager: one equal tab per page title, the current page's title in the
 * theme colour with a line under it that follows the pager's scrolling. A tap on a tab shows its
 * page.
 */
public class SlidingTabLayout extends LinearLayout {
    private final List<TextView> tabViews = new ArrayList<>();
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int currentTab;
    /** The page the pager is scrolled to and how far past it (0..1), for the line. */
    private int scrollPosition;
    private float scrollOffset;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        indicatorPaint.setColor(getResources().getColor(R.color.theme));
    }

    /**
     * Shows the titles, one per page of the pager (which has its adapter already), and keeps the
     * tabs and the pager together.
     */
    public void setViewPager(ViewPager vp, String[] titles) {
        removeAllViews();
        tabViews.clear();
        for (int i = 0; i < titles.length; i++) {
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tab.setGravity(Gravity.CENTER);
            final int position = i;
            // The tap only moves the pager; the colours and the line follow from its page-change
            // callbacks.
            tab.setOnClickListener(v -> vp.setCurrentItem(position));
            // Width 0 with weight 1 gives every tab the same width.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            tabViews.add(tab);
        }
        // Starts from the pager's own page, so a pager already on page 2 first shows tab 2
        // selected.
        currentTab = vp.getCurrentItem();
        scrollPosition = currentTab;
        scrollOffset = 0;
        updateTabs();
        // From here on the pager drives the state: scrolling moves the line, and a settled page
        // recolours the titles.
        vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                scrollPosition = position;
                scrollOffset = positionOffset;
                // Only the line moves while scrolling; the title colours wait for onPageSelected.
                invalidate();
            }

            @Override
            public void onPageSelected(int position) {
                currentTab = position;
                // The line goes to the page at once; a scroll still under way moves it on.
                scrollPosition = position;
                scrollOffset = 0;
                updateTabs();
            }
        });
    }

    private void updateTabs() {
        int selectColor = getResources().getColor(R.color.theme);
        int unselectColor = getResources().getColor(R.color.theme_black);
        for (int i = 0; i < tabViews.size(); i++) {
            tabViews.get(i).setTextColor(i == currentTab ? selectColor : unselectColor);
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // This also covers the case of no tabs yet, and a pager with more pages than titles.
        if (scrollPosition >= tabViews.size()) {
            return;
        }
        View tab = tabViews.get(scrollPosition);
        // The line slides by the offset times the tab width: a tab at 0 that is 200px wide, at
        // offset 0.5, gives 100.
        float left = tab.getLeft() + scrollOffset * tab.getWidth();
        float lineWidth = tab.getWidth() * 0.4f;
        // The line is 40% of the tab width and centred: 80px on a 200px tab, starting 60px in.
        float start = left + (tab.getWidth() - lineWidth) / 2;
        // 2dp tall, drawn along the bottom edge.
        float lineHeight = 2 * getResources().getDisplayMetrics().density;
        canvas.drawRect(start, getHeight() - lineHeight, start + lineWidth, getHeight(), indicatorPaint);
    }
}
