/*
 * A RecyclerView that can cap its own height from a layout attribute and changes when it
 * intercepts touches from its children. The attribute constructors read the cap, and every
 * constructor fetches the touch-slop config that the intercept logic reads on each event. A down
 * event stores its position and time, and later events are compared against them.
 */
package com.lq.mytoolslibrary.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;

import com.lq.mytoolslibrary.R;

public class MyRecycleView extends RecyclerView {
    public MyRecycleView(Context context) {
        super(context);
        // No attributes are read here, so mMaxHeight stays 0 and onMeasure leaves the height spec
        // alone.
        mViewConfig = ViewConfiguration.get(getContext());
    }

    public MyRecycleView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.initialize(context, attributeSet);
        mViewConfig = ViewConfiguration.get(getContext());
    }

    public MyRecycleView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.initialize(context, attributeSet);
        mViewConfig = ViewConfiguration.get(getContext());
    }


    private int mDownX;
    private int mDownY;
    protected ViewConfiguration mViewConfig;

    private boolean handleDown(int nX, int nY) {
        mDownX = nX;
        mDownY = nY;
        return false;
    }

    private boolean handleUnDown(int nX, int nY, boolean isIntercept) {

        // Worked case with slop 8: a move of 20 by 3 keeps super's decision, 20 by 20 gives false,
        // and 5 by 5 gives false. Exactly 8 on both axes keeps super's decision because the first
        // test is strict.
        if (Math.abs(mDownX - nX) > mViewConfig.getScaledTouchSlop() && Math.abs(mDownY - nY) > mViewConfig.getScaledTouchSlop())
            isIntercept = false;
        if (Math.abs(mDownY - nY) >= mViewConfig.getScaledTouchSlop() || Math.abs(mDownX - nX) >= mViewConfig.getScaledTouchSlop())
            return isIntercept;
        return false;
    }

    long downTime=0;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Super runs first on every event so RecyclerView keeps tracking the gesture even when
        // this method overrides its answer.
        boolean isIntercept = super.onInterceptTouchEvent(ev);
        // Any multi-pointer event is intercepted, so a child gets no more of that gesture.
        if(ev.getPointerCount()>1){
            return true;
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                downTime=System.currentTimeMillis();
                isIntercept = handleDown((int) ev.getX(), (int) ev.getY());
            }
             break;
            case MotionEvent.ACTION_UP: {
                // A touch held longer than 500 ms before release is intercepted, so the child
                // receives a cancel instead of the up.
                if(System.currentTimeMillis()-downTime>500){
                    return true;
                }
                isIntercept = handleUnDown((int) ev.getX(), (int) ev.getY(), isIntercept);
            }
             break;
            case MotionEvent.ACTION_MOVE: {
                isIntercept = handleUnDown((int) ev.getX(), (int) ev.getY(), isIntercept);
                getParent();
            }
             break;
            case MotionEvent.ACTION_CANCEL: {
                isIntercept = handleUnDown((int) ev.getX(), (int) ev.getY(), isIntercept);
            }
            break;
        }
        return isIntercept;
    }

    private int mMaxHeight;

    private void initialize(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.MyRecyclerView);
        mMaxHeight = a.getLayoutDimension(R.styleable.MyRecyclerView_maxRecyclerHeight, mMaxHeight);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A zero or negative cap (unset, match_parent or wrap_content) keeps the parent's spec. A
        // positive cap replaces that spec with AT_MOST, so the height can shrink below the cap but
        // never exceed it.
        super.onMeasure(widthMeasureSpec, mMaxHeight > 0 ? MeasureSpec
                .makeMeasureSpec(mMaxHeight, MeasureSpec.AT_MOST)
                : heightMeasureSpec);
    }



}
