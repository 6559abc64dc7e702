/*
 * A ScrollView whose measured height can be capped by the maxScrollHeight layout attribute, which
 * is read once in the attribute constructors; the plain constructor leaves no cap. When the cap is
 * positive, onMeasure swaps the parent's height spec for an AT_MOST spec of that size.
 */
package com.lq.mytoolslibrary.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.lq.mytoolslibrary.R;

public class MyScrollView extends ScrollView {

    private int mMaxHeight;

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.initialize(context, attributeSet);
    }

    public MyScrollView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.initialize(context, attributeSet);
    }

    private void initialize(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.MyScrollView);
        // getLayoutDimension also accepts match_parent and wrap_content, which give negative
        // values that, like the 0 default, disable the cap.
        mMaxHeight = a.getLayoutDimension(R.styleable.MyScrollView_maxScrollHeight, mMaxHeight);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, mMaxHeight > 0 ? MeasureSpec
                .makeMeasureSpec(mMaxHeight, MeasureSpec.AT_MOST)
                : heightMeasureSpec);
    }
}
