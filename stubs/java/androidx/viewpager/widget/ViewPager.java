// Stand-in for androidx.viewpager.widget.ViewPager (androidx.viewpager:viewpager): keeps the current
// page and one page on each side instantiated (the real default offscreen limit), lays them out
// side by side so that only the current page is inside its bounds, and changes page through
// setCurrentItem (no swipe gesture).
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

public class ViewPager extends ViewGroup {
    private static final int OFFSCREEN_PAGES = 1;

    private PagerAdapter mAdapter;
    private int mCurItem;
    private final ArrayList<ItemInfo> mItems = new ArrayList<>();
    private final ArrayList<OnPageChangeListener> mListeners = new ArrayList<>();

    static class ItemInfo {
        final Object object;
        final int position;

        ItemInfo(Object object, int position) {
            this.object = object;
            this.position = position;
        }
    }

    public ViewPager(Context context) {
        super(context);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(@Nullable PagerAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.mViewPager = null;
            destroyAll();
            mCurItem = 0;
        }
        mAdapter = adapter;
        if (adapter != null) {
            adapter.mViewPager = this;
            populate();
        }
        requestLayout();
    }

    public void addOnPageChangeListener(@NonNull OnPageChangeListener listener) {
        mListeners.add(listener);
    }

    public void setCurrentItem(int item) {
        if (mAdapter == null || mAdapter.getCount() <= 0) {
            return;
        }
        item = Math.max(0, Math.min(item, mAdapter.getCount() - 1));
        if (item == mCurItem && !mItems.isEmpty()) {
            return;
        }
        boolean changed = item != mCurItem;
        mCurItem = item;
        populate();
        requestLayout();
        // Only onPageSelected fires here; the library also reports onPageScrolled and scroll-state
        // changes while it animates to the new page.
        if (changed) {
            for (OnPageChangeListener listener : new ArrayList<>(mListeners)) {
                listener.onPageSelected(item);
            }
        }
    }

    public int getCurrentItem() {
        return mCurItem;
    }

    void dataSetChanged() {
        // Every page is destroyed and instantiated again here, while the library asks
        // getItemPosition about each page and keeps the pages reported as unchanged, which is the
        // default answer.
        destroyAll();
        int count = mAdapter.getCount();
        mCurItem = Math.max(0, Math.min(mCurItem, count - 1));
        populate();
        requestLayout();
    }

    private void destroyAll() {
        for (ItemInfo info : mItems) {
            mAdapter.destroyItem(this, info.position, info.object);
        }
        mItems.clear();
    }

    /** Destroys the pages out of range first, then instantiates the missing ones. */
    private void populate() {
        int count = mAdapter.getCount();
        int start = Math.max(0, mCurItem - OFFSCREEN_PAGES);
        int end = Math.min(count - 1, mCurItem + OFFSCREEN_PAGES);
        for (int i = mItems.size() - 1; i >= 0; i--) {
            ItemInfo info = mItems.get(i);
            if (info.position < start || info.position > end) {
                mAdapter.destroyItem(this, info.position, info.object);
                mItems.remove(i);
            }
        }
        for (int position = start; position <= end; position++) {
            if (infoForPosition(position) == null) {
                mItems.add(new ItemInfo(mAdapter.instantiateItem(this, position), position));
            }
        }
    }

    private ItemInfo infoForPosition(int position) {
        for (ItemInfo info : mItems) {
            if (info.position == position) {
                return info;
            }
        }
        return null;
    }

    private ItemInfo infoForChild(View child) {
        for (ItemInfo info : mItems) {
            if (mAdapter.isViewFromObject(child, info.object)) {
                return info;
            }
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(0, widthMeasureSpec);
        int height = getDefaultSize(0, heightMeasureSpec);
        setMeasuredDimension(width, height);
        int childWidth = MeasureSpec.makeMeasureSpec(
                Math.max(0, width - getPaddingLeft() - getPaddingRight()), MeasureSpec.EXACTLY);
        int childHeight = MeasureSpec.makeMeasureSpec(
                Math.max(0, height - getPaddingTop() - getPaddingBottom()), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                child.measure(childWidth, childHeight);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int pageWidth = r - l - getPaddingLeft() - getPaddingRight();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            ItemInfo info = mAdapter == null ? null : infoForChild(child);
            int left = getPaddingLeft()
                    + (info == null ? 0 : (info.position - mCurItem) * pageWidth);
            child.layout(left, getPaddingTop(), left + child.getMeasuredWidth(),
                    getPaddingTop() + child.getMeasuredHeight());
        }
    }

    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }
}
