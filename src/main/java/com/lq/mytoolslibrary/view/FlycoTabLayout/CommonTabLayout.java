package com.lq.mytoolslibrary.view.FlycoTabLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lq.mytoolslibrary.R;
import com.lq.mytoolslibrary.view.FlycoTabLayout.listener.CustomTabEntity;
import com.lq.mytoolslibrary.view.FlycoTabLayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of equal tabs, each an icon with its title: the selected tab shows its selected icon and
 * the theme colour, the others their unselected icon in grey. Setting the data selects tab 0
 * without telling the listener; a tap on another tab selects it and calls onTabSelect, a tap on
 * the selected tab calls onTabReselect.
 */
public class CommonTabLayout extends LinearLayout {
    private final List<CustomTabEntity> tabEntities = new ArrayList<>();
    private final List<ImageView> iconViews = new ArrayList<>();
    private final List<TextView> titleViews = new ArrayList<>();
    /** Where the icon sits against the title: LEFT, RIGHT, BOTTOM, or above it for anything else. */
    private int iconGravity = Gravity.TOP;
    private int currentTab;
    private OnTabSelectListener listener;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
    }

    /** Takes effect on the next setTabData. */
    public void setIconGravity(int iconGravity) {
        this.iconGravity = iconGravity;
    }

    public void setTabData(ArrayList<CustomTabEntity> tabEntities) {
        this.tabEntities.clear();
        this.tabEntities.addAll(tabEntities);
        removeAllViews();
        iconViews.clear();
        titleViews.clear();
        boolean beside = iconGravity == Gravity.LEFT || iconGravity == Gravity.RIGHT;
        boolean iconFirst = iconGravity != Gravity.RIGHT && iconGravity != Gravity.BOTTOM;
        int iconSize = dp2px(24);
        for (int i = 0; i < tabEntities.size(); i++) {
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(beside ? HORIZONTAL : VERTICAL);
            tab.setGravity(Gravity.CENTER);
            ImageView icon = new ImageView(getContext());
            TextView title = new TextView(getContext());
            title.setText(tabEntities.get(i).getTabTitle());
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            title.setGravity(Gravity.CENTER);
            LayoutParams iconParams = new LayoutParams(iconSize, iconSize);
            LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            if (beside) {
                titleParams.leftMargin = iconFirst ? dp2px(4) : 0;
                titleParams.rightMargin = iconFirst ? 0 : dp2px(4);
            } else {
                titleParams.topMargin = iconFirst ? dp2px(2) : 0;
                titleParams.bottomMargin = iconFirst ? 0 : dp2px(2);
            }
            if (iconFirst) {
                tab.addView(icon, iconParams);
                tab.addView(title, titleParams);
            } else {
                tab.addView(title, titleParams);
                tab.addView(icon, iconParams);
            }
            final int position = i;
            tab.setOnClickListener(v -> onTabClick(position));
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            iconViews.add(icon);
            titleViews.add(title);
        }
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
        int selectColor = getResources().getColor(R.color.theme);
        int unselectColor = getResources().getColor(R.color.gray_aa);
        for (int i = 0; i < tabEntities.size(); i++) {
            boolean selected = i == currentTab;
            CustomTabEntity entity = tabEntities.get(i);
            iconViews.get(i).setImageResource(selected ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon());
            titleViews.get(i).setTextColor(selected ? selectColor : unselectColor);
        }
    }

    private int dp2px(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
