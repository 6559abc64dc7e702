/*
 * A grid layout manager that refuses scrolling on both axes until the matching setter enables it;
 * once an axis is enabled, the grid's own orientation still decides.
 */
package com.lq.mytoolslibrary.view;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

public class ScrollGridLayoutManager extends GridLayoutManager {
	private boolean mCanVerticalScroll = false;
	private boolean mCanHorizontalScroll = false;

	public ScrollGridLayoutManager(Context context, int spanCount) {
		super(context, spanCount);

	}

	@Override
	public boolean canScrollHorizontally() {
		if (mCanHorizontalScroll == false)
			return false;
		return super.canScrollHorizontally();
	}

	@Override
	public boolean canScrollVertically() {
		if (mCanVerticalScroll == false)
			return false;
		return super.canScrollVertically();
	}

	/**
	 * 是否允许纵向滚动
	 * 
	 * @param can
	 */
	public void setmCanVerticalScroll(boolean can) {
		// Takes effect the next time RecyclerView asks canScrollVertically; it is off by default.
		mCanVerticalScroll = can;
	}

	/**
	 * 是否允许横向滚动
	 * 
	 * @param can
	 */
	public void setmCanHorizontalScroll(boolean can) {
		mCanHorizontalScroll = can;
	}
}
