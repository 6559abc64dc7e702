package com.lq.mytoolslibrary.view.FlycoTabLayout.listener;

/**
 * Told when the user taps a tab: onTabSelect when it changes the selected tab, onTabReselect when
 * it taps the tab already selected. Setting the tab data selects tab 0 without a call.
 */
public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
