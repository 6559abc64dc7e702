/*
 * Feeds a list of already-built fragments to a pager, with an optional title array indexed in step
 * with it.
 */
package com.lorrovex.bluetooth_recorder.ui.device.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class MyFragmentViewPagerAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> mData;
    private String[] mTitles = null;

    public MyFragmentViewPagerAdapter(@NonNull FragmentManager fm, List<Fragment> mData) {
        super(fm);
        this.mData = mData;
    }

    public MyFragmentViewPagerAdapter(@NonNull FragmentManager fm, List<Fragment> mData, String[] mTitles) {
        super(fm);
        this.mData = mData;
        this.mTitles = mTitles;
    }

    public List<Fragment> getData() {
        return mData;
    }

    /**
     * Swapping the list does not notify the pager; notifyDataSetChanged must be called afterwards.
     */
    public void setmData(List<Fragment> mData) {
        this.mData = mData;
    }

    /**
     * The base class's removal and state saving are skipped, so fragments of pages scrolled away
     * stay in the FragmentManager.
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
    }

    @NonNull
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
        // With titles set, the array must be at least as long as the fragment list; without titles
        // every page gets an empty title.
        return mTitles != null ? mTitles[position] : "";
    }

    public void setTitles(String[] mTitles) {
        this.mTitles = mTitles;
    }
}
