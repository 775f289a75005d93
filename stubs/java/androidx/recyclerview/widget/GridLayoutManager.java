// Stand-in for androidx.recyclerview.widget.GridLayoutManager (androidx.recyclerview:recyclerview):
// a vertical grid of spanCount equal columns, one item per span, rows as tall as their tallest
// item. Item layout params are GridLayoutManager.LayoutParams carrying the span index.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;

public class GridLayoutManager extends LinearLayoutManager {
    private final int mSpanCount;

    public GridLayoutManager(Context context, int spanCount) {
        super(context);
        // A spanCount below 1 becomes 1 here, where the library throws IllegalArgumentException.
        mSpanCount = Math.max(1, spanCount);
    }

    @Override
    boolean isVertical() {
        // The grid is always vertical here; setOrientation(HORIZONTAL) is stored but has no effect
        // on layout, while the library GridLayoutManager can lay out horizontally.
        return true;
    }

    /** Left edge of a span, for spans 0..spanCount, within the given total width. */
    private int border(int total, int span) {
        return (int) ((long) total * span / mSpanCount);
    }

    @Override
    void measure(RecyclerView rv, int widthSpec, int heightSpec) {
        int padH = rv.getPaddingLeft() + rv.getPaddingRight();
        int padV = rv.getPaddingTop() + rv.getPaddingBottom();
        int widthMode = MeasureSpec.getMode(widthSpec);
        int total = Math.max(0, MeasureSpec.getSize(widthSpec) - padH);
        int content = 0;
        int rowHeight = 0;
        int rowWidth = 0;
        int maxRowWidth = 0;
        int count = rv.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = rv.getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int span = i % mSpanCount;
            lp.mSpanIndex = span;
            if (child.getVisibility() != View.GONE) {
                Rect insets = rv.getItemDecorInsets(child);
                int usedH = lp.getMarginStart() + lp.getMarginEnd() + insets.left + insets.right;
                int usedV = lp.topMargin + lp.bottomMargin + insets.top + insets.bottom;
                int cell = border(total, span + 1) - border(total, span);
                child.measure(
                        childMeasureSpec(cell, widthMode == MeasureSpec.UNSPECIFIED
                                ? MeasureSpec.UNSPECIFIED : MeasureSpec.EXACTLY,
                                usedH, lp.width, false),
                        childMeasureSpec(MeasureSpec.getSize(heightSpec),
                                MeasureSpec.getMode(heightSpec), padV + usedV, lp.height, true));
                rowHeight = Math.max(rowHeight, child.getMeasuredHeight() + usedV);
                rowWidth += child.getMeasuredWidth() + usedH;
            }
            if (span == mSpanCount - 1 || i == count - 1) {
                content += rowHeight;
                maxRowWidth = Math.max(maxRowWidth, rowWidth);
                rowHeight = 0;
                rowWidth = 0;
            }
        }
        rv.mContentLength = content;
        rv.setMeasuredSize(View.resolveSize(maxRowWidth + padH, widthSpec),
                View.resolveSize(content + padV, heightSpec));
    }

    @Override
    void layout(RecyclerView rv) {
        int total = rv.getWidth() - rv.getPaddingLeft() - rv.getPaddingRight();
        int top = rv.getPaddingTop();
        int rowHeight = 0;
        int count = rv.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = rv.getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            if (child.getVisibility() != View.GONE) {
                Rect insets = lp.mDecorInsets;
                int w = child.getMeasuredWidth();
                int h = child.getMeasuredHeight();
                // Columns always run left to right here, while the library mirrors them in a
                // right-to-left layout.
                int left = rv.getPaddingLeft() + border(total, lp.mSpanIndex) + insets.left
                        + lp.leftMargin;
                int childTop = top + insets.top + lp.topMargin;
                child.layout(left, childTop, left + w, childTop + h);
                rowHeight = Math.max(rowHeight,
                        h + insets.top + insets.bottom + lp.topMargin + lp.bottomMargin);
            }
            if (lp.mSpanIndex == mSpanCount - 1 || i == count - 1) {
                top += rowHeight;
                rowHeight = 0;
            }
        }
    }

    @Override
    RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    RecyclerView.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof ViewGroup.MarginLayoutParams
                ? new LayoutParams((ViewGroup.MarginLayoutParams) p) : new LayoutParams(p);
    }

    @Override
    RecyclerView.LayoutParams generateLayoutParams(Context c, AttributeSet attrs) {
        return new LayoutParams(c, attrs);
    }

    public static class LayoutParams extends RecyclerView.LayoutParams {
        int mSpanIndex = -1;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        /** The column of the item, 0..spanCount-1. */
        public int getSpanIndex() {
            return mSpanIndex;
        }
    }
}
