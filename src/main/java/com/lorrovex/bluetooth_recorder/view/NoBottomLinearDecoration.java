/*
 * Reserves a gap of about 1dp under every row except the last, and paints each such gap light
 * grey. getItemOffsets and onDraw apply the same test for which rows get a line, so space and
 * drawing stay in step.
 */
package com.lorrovex.bluetooth_recorder.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrovex.bluetooth_recorder.R;

/**
 * 竖直列表的分割线：行与行之间画一条 1dp 的浅灰线，最后一行下面不画
 */
public class NoBottomLinearDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();
    private final int height;

    public NoBottomLinearDecoration(Context context) {
        paint.setColor(ContextCompat.getColor(context, R.color.gray_f0));
        // One dp in pixels, at least 1: a density of 0.75 rounds to 1, and a density of 3 gives 3.
        height = Math.max(1, Math.round(context.getResources().getDisplayMetrics().density));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view that reports NO_POSITION, such as one being removed, gets no gap;
        // state.getItemCount gives the count for the current layout pass, so the row that is last
        // at that point gets none either.
        outRect.set(0, 0, 0, position != RecyclerView.NO_POSITION && position < state.getItemCount() - 1 ? height : 0);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || position >= state.getItemCount() - 1) {
                continue;
            }
            // The line is drawn from the child's bottom plus its bottom margin, across the list's
            // width inside its left and right padding.
            int top = child.getBottom() + ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin;
            c.drawRect(left, top, right, top + height, paint);
        }
    }
}
