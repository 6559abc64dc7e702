package com.lq.mytoolslibrary.view.FlycoTabLayout.listener;

import androidx.annotation.DrawableRes;

/**
 * One tab of the home tab bar (CommonTabLayout): its title and the icons it shows when selected
 * and when not.
 */
public interface CustomTabEntity {
    String getTabTitle();

    @DrawableRes
    int getTabSelectedIcon();

    @DrawableRes
    int getTabUnselectedIcon();
}
