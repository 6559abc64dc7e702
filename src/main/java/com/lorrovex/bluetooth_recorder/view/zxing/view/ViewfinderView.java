/*
 * The frame size comes from layout attributes, with defaults taken from DisplayUtil. Its position
 * is recomputed on every draw from the current view size. Each onDraw advances the scan line and
 * schedules the next redraw of the frame area only, so the animation runs for as long as the view
 * is drawn.
 */
package com.lorrovex.bluetooth_recorder.view.zxing.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.lorrovex.bluetooth_recorder.R;
import com.lorrovex.bluetooth_recorder.view.zxing.DisplayUtil;

/**
 * Description:盖在相机预览上的扫描框：框外半透明遮罩，四角标记，框内上下移动的扫描线
 */
public final class ViewfinderView extends View {

    /**
     * 20 ms between frames gives about 50 redraws a second.
     */
    private static final long ANIMATION_DELAY = 20L;
    private static final int MASK_COLOR = 0x60000000;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect frame = new Rect();
    private final int frameWidth;
    private final int frameHeight;
    /** 扫描框距顶部的距离，小于0时上下居中 */
    private final int frameMarginTop;
    private final int cornerColor;
    private final int cornerLength;
    private final int cornerWidth;
    private final int scanSpeed;
    /**
     * Starts at -1, outside any frame, so the first draw moves the line to the frame top.
     */
    private int scanLineTop = -1;

    public ViewfinderView(Context context) {
        this(context, null);
    }

    public ViewfinderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewfinderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 默认扫描框边长为屏幕短边的5/8
        int defaultSide = Math.min(DisplayUtil.screenWidthPx, DisplayUtil.screenHeightPx) * 5 / 8;

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ViewfinderView);
        frameWidth = ta.getDimensionPixelSize(R.styleable.ViewfinderView_frame_width, defaultSide);
        frameHeight = ta.getDimensionPixelSize(R.styleable.ViewfinderView_frame_height, defaultSide);
        // The default of -1 selects vertical centring.
        frameMarginTop = ta.getDimensionPixelSize(R.styleable.ViewfinderView_frame_margin_top, -1);
        cornerColor = ta.getColor(R.styleable.ViewfinderView_frame_corner_color, 0xFF00FF00);
        ta.recycle();
        // These are pixel sizes fixed at construction. If DisplayUtil was not initialised they are
        // all 0, and the scan line does not move.
        cornerLength = DisplayUtil.dip2px(16);
        cornerWidth = DisplayUtil.dip2px(4);
        scanSpeed = DisplayUtil.dip2px(2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // Clamped so that the frame never exceeds the view.
        int fw = Math.min(frameWidth, width);
        int fh = Math.min(frameHeight, height);
        int left = (width - fw) / 2;
        // Example with height 1920 and fh 675: a margin of 300 gives top 300, and a margin of 1500
        // is capped at 1245 so the frame stays inside. A negative margin centres the frame at
        // (1920 − 675) / 2 = 622.
        int top = frameMarginTop >= 0 ? Math.min(frameMarginTop, height - fh) : (height - fh) / 2;
        frame.set(left, top, left + fw, top + fh);

        // 框外遮罩
        paint.setColor(MASK_COLOR);
        // The four rectangles do not overlap: the top and bottom strips span the full width, and
        // the side strips span only the frame height.
        canvas.drawRect(0, 0, width, frame.top, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint);
        canvas.drawRect(frame.right, frame.top, width, frame.bottom, paint);
        canvas.drawRect(0, frame.bottom, width, height, paint);

        // 四角
        paint.setColor(cornerColor);
        // Each corner is drawn as two bars, one horizontal and one vertical, meeting in an L.
        canvas.drawRect(frame.left, frame.top, frame.left + cornerLength, frame.top + cornerWidth, paint);
        canvas.drawRect(frame.left, frame.top, frame.left + cornerWidth, frame.top + cornerLength, paint);
        canvas.drawRect(frame.right - cornerLength, frame.top, frame.right, frame.top + cornerWidth, paint);
        canvas.drawRect(frame.right - cornerWidth, frame.top, frame.right, frame.top + cornerLength, paint);
        canvas.drawRect(frame.left, frame.bottom - cornerWidth, frame.left + cornerLength, frame.bottom, paint);
        canvas.drawRect(frame.left, frame.bottom - cornerLength, frame.left + cornerWidth, frame.bottom, paint);
        canvas.drawRect(frame.right - cornerLength, frame.bottom - cornerWidth, frame.right, frame.bottom, paint);
        canvas.drawRect(frame.right - cornerWidth, frame.bottom - cornerLength, frame.right, frame.bottom, paint);

        // 扫描线
        if (scanLineTop < frame.top || scanLineTop > frame.bottom - cornerWidth) {
            scanLineTop = frame.top;
        }
        // The line is cornerWidth / 2 thick and inset by cornerWidth on each side, so it runs
        // between the corner marks.
        canvas.drawRect(frame.left + cornerWidth, scanLineTop, frame.right - cornerWidth, scanLineTop + cornerWidth / 2f, paint);
        scanLineTop += scanSpeed;

        // Only the frame area is invalidated, since the mask and corners outside it do not change.
        postInvalidateDelayed(ANIMATION_DELAY, frame.left, frame.top, frame.right, frame.bottom);
    }
}
