package com.lorrovex.bluetooth_recorder.ui.home.model;

import com.lq.mytoolslibrary.view.FlycoTabLayout.listener.CustomTabEntity;

/**
 * One bottom tab of the home screen: its title and its selected and unselected icons.
 */
public class TabEntity implements CustomTabEntity {
    /**
     * Public and mutable; the CustomTabEntity getters return them as they stand.
     */
    public String title;
    public int selectedIcon;
    public int unSelectedIcon;

    public TabEntity(String title, int selectedIcon, int unSelectedIcon) {
        this.title = title;
        this.selectedIcon = selectedIcon;
        this.unSelectedIcon = unSelectedIcon;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public int getTabUnselectedIcon() {
        return unSelectedIcon;
    }
}
