package com.lq.mytoolslibrary.view;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ParentViewPager extends ViewPager {
    PointF downP = new PointF();
    PointF curP = new PointF();

    public ParentViewPager(Context context) {
        super(context);
    }

    public ParentViewPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * @param view  嵌套的viewPager
     * @param checkV 是否检查view本身
     * @param dx 偏移大小
     * @param x  触摸 x
     * @param y 触摸 y
     * @return 嵌套的viewPager能否向该方向滚动
     */
    @Override
    protected boolean canScroll(View view, boolean checkV, int dx, int x, int y) {
        // For a nested ViewPager, report scrolling as possible unless it is at the edge in the
        // drag direction. A negative dx at the last page or a positive dx at page 0 lets this pager
        // take the swipe. A null adapter also hands it over.
        if (view != this && view instanceof ViewPager) {
            ViewPager p = (ViewPager) view;
            return p.getAdapter()!=null && !(p.getAdapter().getCount()==p.getCurrentItem()+1&&dx<0)&& !(p.getCurrentItem()==0&&dx>0);
        } else {
            return super.canScroll(view, checkV, dx, x, y);
        }
    }
}
