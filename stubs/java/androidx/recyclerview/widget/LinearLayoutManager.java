// Stand-in for androidx.recyclerview.widget.LinearLayoutManager (androidx.recyclerview:recyclerview):
// lays the list's items out one after another, vertically or horizontally, and reports the first
// and last (partly) visible positions.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.View.MeasureSpec;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private int mOrientation = VERTICAL;

    /**
     * Items here are never laid out in reverse or stacked from the end, options the library
     * LinearLayoutManager offers.
     */
    public LinearLayoutManager(Context context) {
    }

    public int getOrientation() {
        return mOrientation;
    }

    public void setOrientation(int orientation) {
        if (orientation != HORIZONTAL && orientation != VERTICAL) {
            throw new IllegalArgumentException("invalid orientation:" + orientation);
        }
        // Unlike the library, setting the orientation it already has still requests a layout.
        mOrientation = orientation;
        requestLayout();
    }

    public int findFirstVisibleItemPosition() {
        return mRecyclerView == null
                ? RecyclerView.NO_POSITION : mRecyclerView.findVisiblePosition(true);
    }

    public int findLastVisibleItemPosition() {
        return mRecyclerView == null
                ? RecyclerView.NO_POSITION : mRecyclerView.findVisiblePosition(false);
    }

    @Override
    boolean isVertical() {
        return mOrientation == VERTICAL;
    }

    @Override
    void measure(RecyclerView rv, int widthSpec, int heightSpec) {
        boolean vertical = isVertical();
        int padH = rv.getPaddingLeft() + rv.getPaddingRight();
        int padV = rv.getPaddingTop() + rv.getPaddingBottom();
        int main = 0;
        int cross = 0;
        for (int i = 0; i < rv.getChildCount(); i++) {
            View child = rv.getChildAt(i);
            if (child.getVisibility() == View.GONE) {
                continue;
            }
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            Rect insets = rv.getItemDecorInsets(child);
            int usedH = lp.getMarginStart() + lp.getMarginEnd() + insets.left + insets.right;
            int usedV = lp.topMargin + lp.bottomMargin + insets.top + insets.bottom;
            child.measure(
                    childMeasureSpec(MeasureSpec.getSize(widthSpec), MeasureSpec.getMode(widthSpec),
                            padH + usedH, lp.width, !vertical),
                    childMeasureSpec(MeasureSpec.getSize(heightSpec),
                            MeasureSpec.getMode(heightSpec), padV + usedV, lp.height, vertical));
            int w = child.getMeasuredWidth() + usedH;
            int h = child.getMeasuredHeight() + usedV;
            main += vertical ? h : w;
            cross = Math.max(cross, vertical ? w : h);
        }
        rv.mContentLength = main;
        rv.setMeasuredSize(View.resolveSize((vertical ? cross : main) + padH, widthSpec),
                View.resolveSize((vertical ? main : cross) + padV, heightSpec));
    }

    @Override
    void layout(RecyclerView rv) {
        boolean vertical = isVertical();
        int offset = 0;
        for (int i = 0; i < rv.getChildCount(); i++) {
            View child = rv.getChildAt(i);
            if (child.getVisibility() == View.GONE) {
                continue;
            }
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            Rect insets = lp.mDecorInsets;
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            int left = rv.getPaddingLeft() + insets.left + lp.leftMargin;
            int top = rv.getPaddingTop() + insets.top + lp.topMargin;
            if (vertical) {
                top += offset;
                offset += insets.top + lp.topMargin + h + lp.bottomMargin + insets.bottom;
            } else {
                // A horizontal list always runs left to right here, while the library reverses it
                // in a right-to-left layout.
                left += offset;
                offset += insets.left + lp.leftMargin + w + lp.rightMargin + insets.right;
            }
            child.layout(left, top, left + w, top + h);
        }
    }
}
