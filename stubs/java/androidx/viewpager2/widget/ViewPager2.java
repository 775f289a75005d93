// Stand-in for androidx.viewpager2.widget.ViewPager2 (androidx.viewpager2:viewpager2): shows one page
// of a RecyclerView.Adapter at a time. A page's holder is created and bound the first time the page
// becomes current and kept afterwards; only the current page is visible. Pages change through
// setCurrentItem (no swipe gesture). Like the real pager it reports onPageSelected for the first
// page after its first layout with an adapter.
package androidx.viewpager2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class ViewPager2 extends ViewGroup {
    private RecyclerView.Adapter mAdapter;
    private int mCurrentItem;
    private boolean mUserInputEnabled = true;
    private boolean mPendingFirstSelect;
    /** Holders of the pages made so far, by position; each holder's view sits in its own slot. */
    private final SparseArray<RecyclerView.ViewHolder> mPages = new SparseArray<>();
    private final ArrayList<OnPageChangeCallback> mCallbacks = new ArrayList<>();

    private final RecyclerView.AdapterDataObserver mObserver =
            new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    // Only whole-set and range changes are followed here; inserts, removals and
                    // moves are ignored in this stub, while the real pager updates its pages for
                    // those too.
                    refreshPages();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount,
                        @Nullable Object payload) {
                    refreshPages();
                }
            };

    public ViewPager2(@NonNull Context context) {
        super(context);
    }

    public ViewPager2(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(@Nullable RecyclerView.Adapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterAdapterDataObserver(mObserver);
            for (int i = 0; i < mPages.size(); i++) {
                RecyclerView.ViewHolder holder = mPages.valueAt(i);
                removeView((View) holder.itemView.getParent());
                mAdapter.onViewRecycled(holder);
            }
            mPages.clear();
        }
        mAdapter = adapter;
        mCurrentItem = 0;
        if (adapter != null) {
            adapter.registerAdapterDataObserver(mObserver);
            mPendingFirstSelect = adapter.getItemCount() > 0;
            showCurrent();
        }
    }

    @Nullable
    public RecyclerView.Adapter getAdapter() {
        return mAdapter;
    }

    public void setCurrentItem(int item) {
        if (mAdapter == null || mAdapter.getItemCount() <= 0) {
            return;
        }
        item = Math.max(0, Math.min(item, mAdapter.getItemCount() - 1));
        if (item == mCurrentItem) {
            return;
        }
        mCurrentItem = item;
        showCurrent();
        // Pages switch at once in this stub, so onPageScrolled and onPageScrollStateChanged are
        // never called; the real pager scrolls smoothly by default and reports both while it does.
        for (OnPageChangeCallback callback : new ArrayList<>(mCallbacks)) {
            callback.onPageSelected(item);
        }
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    public void setUserInputEnabled(boolean enabled) {
        // The flag is only stored: this stub has no swipe gesture, so turning it off changes
        // nothing, while in the real pager false blocks swiping between pages.
        mUserInputEnabled = enabled;
    }

    public boolean isUserInputEnabled() {
        return mUserInputEnabled;
    }

    public void registerOnPageChangeCallback(@NonNull OnPageChangeCallback callback) {
        mCallbacks.add(callback);
    }

    @SuppressWarnings("unchecked")
    private void showCurrent() {
        if (mAdapter == null || mAdapter.getItemCount() <= 0) {
            return;
        }
        RecyclerView.ViewHolder current = mPages.get(mCurrentItem);
        if (current == null) {
            FrameLayout slot = new FrameLayout(getContext());
            current = mAdapter.createViewHolder(slot, mAdapter.getItemViewType(mCurrentItem));
            slot.addView(current.itemView, new FrameLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            mAdapter.bindViewHolder(current, mCurrentItem);
            mPages.put(mCurrentItem, current);
            addView(slot, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        for (int i = 0; i < mPages.size(); i++) {
            View slot = (View) mPages.valueAt(i).itemView.getParent();
            slot.setVisibility(mPages.keyAt(i) == mCurrentItem ? VISIBLE : GONE);
        }
    }

    @SuppressWarnings("unchecked")
    private void refreshPages() {
        int count = mAdapter.getItemCount();
        mPendingFirstSelect |= mPages.size() == 0 && count > 0;
        for (int i = mPages.size() - 1; i >= 0; i--) {
            int position = mPages.keyAt(i);
            RecyclerView.ViewHolder holder = mPages.valueAt(i);
            if (position >= count) {
                removeView((View) holder.itemView.getParent());
                mAdapter.onViewRecycled(holder);
                mPages.removeAt(i);
            } else {
                mAdapter.bindViewHolder(holder, position);
            }
        }
        mCurrentItem = Math.max(0, Math.min(mCurrentItem, count - 1));
        showCurrent();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
                width = Math.max(width, child.getMeasuredWidth());
                height = Math.max(height, child.getMeasuredHeight());
            }
        }
        setMeasuredDimension(
                resolveSize(Math.max(width + getPaddingLeft() + getPaddingRight(),
                        getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height + getPaddingTop() + getPaddingBottom(),
                        getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                child.layout(getPaddingLeft(), getPaddingTop(),
                        getPaddingLeft() + child.getMeasuredWidth(),
                        getPaddingTop() + child.getMeasuredHeight());
            }
        }
        if (mPendingFirstSelect) {
            mPendingFirstSelect = false;
            for (OnPageChangeCallback callback : new ArrayList<>(mCallbacks)) {
                callback.onPageSelected(mCurrentItem);
            }
        }
    }

    public abstract static class OnPageChangeCallback {
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        public void onPageSelected(int position) {
        }

        public void onPageScrollStateChanged(int state) {
        }
    }
}
