// Stands in for TableFixHeaders' com.inqbarna.tablefixheaders.TableFixHeaders (not served by any
// registry): a table that scrolls both ways under a fixed header row (row -1), a fixed first column
// (column -1) and their fixed corner, asking its TableAdapter only for the cells in sight and
// handing it back views of the same type to reuse.
package com.inqbarna.tablefixheaders;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.OverScroller;

import com.inqbarna.tablefixheaders.adapters.TableAdapter;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TableFixHeaders extends ViewGroup {

    private TableAdapter adapter;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            reset = true;
            requestLayout();
            invalidate();
        }

        @Override
        public void onInvalidated() {
            onChanged();
        }
    };
    /** Set when the adapter changed: counts and sizes are read again and every view is asked anew. */
    private boolean reset = true;

    private int rowCount;
    private int columnCount;
    /** widths[c + 1] is column c's width, so widths[0] is the fixed column; heights likewise. */
    private int[] widths = {0};
    private int[] heights = {0};

    /** How far the body is scrolled, in pixels. */
    private int bodyX;
    private int bodyY;

    private static final class Cell {
        final int row;
        final int column;
        final int type;

        Cell(int row, int column, int type) {
            this.row = row;
            this.column = column;
            this.type = type;
        }
    }

    private final Map<Long, View> shown = new HashMap<>();
    private final Map<View, Cell> cells = new HashMap<>();
    private final List<ArrayDeque<View>> recycled = new ArrayList<>();

    private final OverScroller scroller;
    private final int touchSlop;
    private final int minimumVelocity;
    private final int maximumVelocity;
    private VelocityTracker velocityTracker;
    private float lastX;
    private float lastY;
    private float downX;
    private float downY;

    public TableFixHeaders(Context context) {
        this(context, null);
    }

    public TableFixHeaders(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new OverScroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minimumVelocity = configuration.getScaledMinimumFlingVelocity();
        maximumVelocity = configuration.getScaledMaximumFlingVelocity();
        setWillNotDraw(false);
    }

    public TableAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(TableAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        removeAllViews();
        shown.clear();
        cells.clear();
        recycled.clear();
        if (adapter != null) {
            for (int i = 0; i < adapter.getViewTypeCount(); i++) {
                recycled.add(new ArrayDeque<>());
            }
        }
        bodyX = 0;
        bodyY = 0;
        reset = true;
        requestLayout();
    }

    private void readSizes() {
        rowCount = adapter != null ? adapter.getRowCount() : 0;
        columnCount = adapter != null ? adapter.getColumnCount() : 0;
        widths = new int[columnCount + 1];
        heights = new int[rowCount + 1];
        if (adapter != null) {
            for (int c = -1; c < columnCount; c++) {
                widths[c + 1] = adapter.getWidth(c);
            }
            for (int r = -1; r < rowCount; r++) {
                heights[r + 1] = adapter.getHeight(r);
            }
        }
    }

    private static int sum(int[] sizes) {
        int total = 0;
        for (int size : sizes) {
            total += size;
        }
        return total;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (reset) {
            readSizes();
        }
        setMeasuredDimension(size(widthMeasureSpec, sum(widths)), size(heightMeasureSpec, sum(heights)));
    }

    private static int size(int spec, int wanted) {
        int size = MeasureSpec.getSize(spec);
        switch (MeasureSpec.getMode(spec)) {
            // An exact size is used as given and the columns keep the adapter's widths, while the
            // library's TableFixHeaders stretches the widths in proportion when their sum falls
            // short of an exact width.
            case MeasureSpec.EXACTLY:
                return size;
            case MeasureSpec.AT_MOST:
                return Math.min(size, wanted);
            default:
                return wanted;
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (reset) {
            readSizes();
            for (View view : new ArrayList<>(shown.values())) {
                recycle(view);
            }
            reset = false;
        }
        if (adapter == null) {
            return;
        }
        bodyX = clamp(bodyX, maxBodyX());
        bodyY = clamp(bodyY, maxBodyY());

        int width = r - l;
        int height = b - t;
        List<int[]> columns = new ArrayList<>(); // {column, x}
        for (int c = 0, x = widths[0] - bodyX; c < columnCount && x < width; x += widths[c + 1], c++) {
            if (x + widths[c + 1] > widths[0]) {
                columns.add(new int[]{c, x});
            }
        }
        List<int[]> rows = new ArrayList<>(); // {row, y}
        for (int row = 0, y = heights[0] - bodyY; row < rowCount && y < height; y += heights[row + 1], row++) {
            if (y + heights[row + 1] > heights[0]) {
                rows.add(new int[]{row, y});
            }
        }

        Set<Long> wanted = new HashSet<>();
        place(-1, -1, 0, 0, wanted);
        for (int[] column : columns) {
            place(-1, column[0], column[1], 0, wanted);
        }
        for (int[] row : rows) {
            place(row[0], -1, 0, row[1], wanted);
            for (int[] column : columns) {
                place(row[0], column[0], column[1], row[1], wanted);
            }
        }
        for (Iterator<Map.Entry<Long, View>> it = shown.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<Long, View> entry = it.next();
            if (!wanted.contains(entry.getKey())) {
                View view = entry.getValue();
                it.remove();
                removeViewInLayout(view);
                recycled.get(cells.remove(view).type).push(view);
            }
        }
    }

    private static long key(int row, int column) {
        return ((long) (row + 1) << 32) | (column + 1);
    }

    private void place(int row, int column, int x, int y, Set<Long> wanted) {
        long key = key(row, column);
        wanted.add(key);
        View view = shown.get(key);
        if (view == null) {
            int type = adapter.getItemViewType(row, column);
            view = adapter.getView(row, column, recycled.get(type).poll(), this);
            LayoutParams params = view.getLayoutParams() != null ? view.getLayoutParams() : generateDefaultLayoutParams();
            addViewInLayout(view, -1, params, true);
            shown.put(key, view);
            cells.put(view, new Cell(row, column, type));
        }
        int w = widths[column + 1];
        int h = heights[row + 1];
        view.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
        view.layout(x, y, x + w, y + h);
    }

    private void recycle(View view) {
        Cell cell = cells.remove(view);
        shown.remove(key(cell.row, cell.column));
        removeViewInLayout(view);
        recycled.get(cell.type).push(view);
    }

    /** Body cells are clipped to the area below the header row and right of the fixed column. */
    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        Cell cell = cells.get(child);
        if (cell == null) {
            return super.drawChild(canvas, child, drawingTime);
        }
        // Only clipping is done while drawing here, while the library's TableFixHeaders also draws
        // shadows along the fixed header row and column.
        canvas.save();
        canvas.clipRect(cell.column == -1 ? 0 : widths[0], cell.row == -1 ? 0 : heights[0], getWidth(), getHeight());
        boolean more = super.drawChild(canvas, child, drawingTime);
        canvas.restore();
        return more;
    }

    private int maxBodyX() {
        return Math.max(0, sum(widths) - getWidth());
    }

    private int maxBodyY() {
        return Math.max(0, sum(heights) - getHeight());
    }

    private static int clamp(int value, int max) {
        return Math.max(0, Math.min(value, max));
    }

    private void scrollBody(int x, int y) {
        x = clamp(x, maxBodyX());
        y = clamp(y, maxBodyY());
        if (x != bodyX || y != bodyY) {
            bodyX = x;
            bodyY = y;
            requestLayout();
            invalidate();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = lastY = ev.getY();
                scroller.forceFinished(true);
                return false;
            case MotionEvent.ACTION_MOVE:
                return Math.abs(ev.getX() - downX) > touchSlop || Math.abs(ev.getY() - downY) > touchSlop;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                scroller.forceFinished(true);
                break;
            case MotionEvent.ACTION_MOVE:
                scrollBody(bodyX + Math.round(lastX - event.getX()), bodyY + Math.round(lastY - event.getY()));
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                velocityTracker.computeCurrentVelocity(1000, maximumVelocity);
                int vx = Math.round(velocityTracker.getXVelocity());
                int vy = Math.round(velocityTracker.getYVelocity());
                if (Math.abs(vx) > minimumVelocity || Math.abs(vy) > minimumVelocity) {
                    scroller.fling(bodyX, bodyY, -vx, -vy, 0, maxBodyX(), 0, maxBodyY());
                    postInvalidateOnAnimation();
                }
                // fall through
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.recycle();
                velocityTracker = null;
                break;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollBody(scroller.getCurrX(), scroller.getCurrY());
            postInvalidateOnAnimation();
        }
    }
}
