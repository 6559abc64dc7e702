/*
 * A RecyclerView that can cap its measured height through an XML attribute and that changes how it
 * intercepts touches. It always intercepts multi-touch, and never intercepts a fresh touch-down.
 * On cancel or release the choice depends on how far the finger moved from the down point and, on
 * release, on how long it was held. ACTION_DOWN stores the position and time that later events
 * compare against.
 */
package com.lorrovex.bluetooth_recorder.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;

import com.lq.mytoolslibrary.R;

public class ChildRecycleView extends RecyclerView {
    /**
     * Set on ACTION_DOWN and read on ACTION_UP to measure how long the press lasted.
     */
    long downTime=0;
    protected ViewConfiguration mViewConfig;
    private int mDownX,mDownY;
    /**
     * A value of 0 means no cap; the single-argument constructor never reads attributes, so it
     * leaves the cap at 0.
     */
    private int mMaxHeight;
    public ChildRecycleView(Context context) {
        super(context);
        mViewConfig=ViewConfiguration.get(getContext());
    }

    public ChildRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
        mViewConfig=ViewConfiguration.get(getContext());
    }

    public ChildRecycleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context, attrs);
        mViewConfig=ViewConfiguration.get(getContext());
    }


    /**
     * Returns false when the finger moved past the slop on both axes, or stayed under it on both
     * axes; otherwise it returns the incoming value. With a slop of 8, dx 20 and dy 3 keep the
     * incoming value.
     */
    private boolean handleUnDown(int moveX,int moveY,boolean intercept){
        int disX=mDownX-moveX;
        int disY=mDownY-moveY;
        if (Math.abs(disX)>mViewConfig.getScaledTouchSlop()&&Math.abs(disY)>mViewConfig.getScaledTouchSlop()){
            intercept=false;
        }
        // Movement below the touch slop in both directions is treated as a tap
        if (Math.abs(disY)<mViewConfig.getScaledTouchSlop()&&Math.abs(disX)<mViewConfig.getScaledTouchSlop()){
            intercept=false;
        }
        return intercept;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        boolean intercept = super.onInterceptTouchEvent(e);
        // Runs before the switch, so any gesture with two or more pointers is intercepted whatever
        // its action.
        if (e.getPointerCount()>1){
            return true;
        }
        switch (e.getAction()){
            case MotionEvent.ACTION_DOWN:
                intercept=false;
                downTime= System.currentTimeMillis();
                mDownX=(int)e.getX();
                mDownY=(int)e.getY();
                break;
            case MotionEvent.ACTION_CANCEL:
                return handleUnDown((int)e.getX(),(int)e.getY(),intercept);
            case MotionEvent.ACTION_UP:
                intercept=handleUnDown((int)e.getX(),(int)e.getY(),intercept);
                // A press held longer than 500 ms forces interception, even after the movement
                // check.
                if ((System.currentTimeMillis() - downTime)>500){
                    intercept=true;
                }
                break;

        }

        return intercept;
    }

    private void initialize(Context context, AttributeSet attrs){
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MyRecyclerView);
        // getLayoutDimension also returns negative values for match_parent and wrap_content, and
        // the positive-only check in onMeasure then ignores them.
        mMaxHeight = a.getLayoutDimension(R.styleable.MyRecyclerView_maxRecyclerHeight, mMaxHeight);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec){
        if(mMaxHeight > 0) {
            // AT_MOST lets the list stay shorter than the cap when its content needs less height.
            heightSpec = MeasureSpec.makeMeasureSpec(
                    mMaxHeight, MeasureSpec.AT_MOST
            );
        }

        super.onMeasure(widthSpec, heightSpec);

    }

}
