/*
 * Pager adapter that serves a list of fragments and optional tab titles by position. getCount and
 * getPageTitle fall back to zero and an empty title when the list or the titles are null.
 */
package com.lorrovex.bluetooth_recorder.ui.home.adapter;

import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class FragmentViewPagerAdapter extends FragmentStatePagerAdapter {


    public List<Fragment> getmData() {
        return mData;
    }

    /**
     * Only swaps the list reference; the pager is not notified here.
     */
    public void setmData(List<Fragment> mData) {
        this.mData = mData;
    }
    private List<Fragment> mData;
    private String[] mTitles = null;
    public FragmentViewPagerAdapter(FragmentManager fm, List<Fragment> data) {
        super(fm);
        this.mData = data;
    }

    /**
     * Titles are indexed by page position, so the array needs at least as many entries as the
     * fragment list.
     */
    public FragmentViewPagerAdapter(FragmentManager fm, List<Fragment> data, String[] mTitles) {
        super(fm);
        this.mData = data;
        this.mTitles = mTitles;
    }


    @Override
    public Fragment getItem(int position) {
        return mData.get(position);
    }

    @Override
    public int getCount() {
        return mData != null ? mData.size() : 0;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles != null ? mTitles[position] : "";
    }

    public void setmTitles(String[] mTitles) {
        this.mTitles = mTitles;
    }

    // Pages are kept alive; nothing is removed when they scroll out of range
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }
}
