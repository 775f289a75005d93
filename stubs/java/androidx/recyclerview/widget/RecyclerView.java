// Stand-in for androidx.recyclerview.widget.RecyclerView (androidx.recyclerview:recyclerview): a
// simple, non-recycling list. Whenever the adapter or its data changes it keeps one ViewHolder per
// item as a real child (holders of the same view type are reused and rebound), its LayoutManager
// measures and places them with the ItemDecoration offsets, and the list scrolls by offset
// (touch drag, scrollToPosition, smoothScrollToPosition).
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Adapter notifications all lead to populate, which rebinds every item and asks for a layout.
 * onLayout runs the LayoutManager and clamps the scroll offset into 0..maxScroll. Only after that
 * does it apply a position saved by scrollToPosition, so a request made before the first layout
 * waits for it. Scrolling moves the view's own scrollX or scrollY and reports each step to the
 * listeners.
 */
public class RecyclerView extends ViewGroup {
    public static final int NO_POSITION = -1;
    public static final int SCROLL_STATE_IDLE = 0;
    static final int SCROLL_STATE_DRAGGING = 1;
    static final int SCROLL_STATE_SETTLING = 2;

    Adapter mAdapter;
    LayoutManager mLayout;
    /** The holders of the items, index = adapter position; their views are the children. */
    final ArrayList<ViewHolder> mHolders = new ArrayList<>();
    private final ArrayList<ItemDecoration> mDecorations = new ArrayList<>();
    private final ArrayList<OnScrollListener> mScrollListeners = new ArrayList<>();
    private final State mState = new State();
    private final Rect mTempRect = new Rect();
    private boolean mPopulating;
    private boolean mPopulateAgain;
    /** Length of the laid-out items along the scroll axis, padding excluded (set by measure). */
    int mContentLength;
    private int mPendingScrollPosition = NO_POSITION;
    private boolean mPendingSmoothScroll;
    private int mScrollState = SCROLL_STATE_IDLE;
    private final int mTouchSlop;
    private boolean mDragging;
    private float mDownMain;
    private float mLastMain;

    private final AdapterDataObserver mObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            populate();
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
            if (mPopulating || mAdapter == null || mLayout == null
                    || mHolders.size() != mAdapter.getItemCount()) {
                populate();
                return;
            }
            List<Object> payloads = payload == null
                    ? Collections.emptyList() : Collections.singletonList(payload);
            int end = Math.min(positionStart + itemCount, mHolders.size());
            for (int position = Math.max(0, positionStart); position < end; position++) {
                ViewHolder holder = mHolders.get(position);
                if (holder.mItemViewType != mAdapter.getItemViewType(position)) {
                    populate();
                    return;
                }
                holder.mPosition = position;
                mAdapter.onBindViewHolder(holder, position, payloads);
            }
            requestLayout();
        }
    };

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(@Nullable Adapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterAdapterDataObserver(mObserver);
        }
        removeAllHolders();
        mAdapter = adapter;
        if (adapter != null) {
            adapter.registerAdapterDataObserver(mObserver);
        }
        populate();
    }

    @Nullable
    public Adapter getAdapter() {
        return mAdapter;
    }

    public void setLayoutManager(@Nullable LayoutManager layout) {
        if (mLayout != null) {
            mLayout.mRecyclerView = null;
        }
        removeAllHolders();
        mLayout = layout;
        if (layout != null) {
            layout.mRecyclerView = this;
        }
        populate();
    }

    @Nullable
    public LayoutManager getLayoutManager() {
        return mLayout;
    }

    public void addItemDecoration(@NonNull ItemDecoration decor) {
        mDecorations.add(decor);
        requestLayout();
    }

    public void addOnScrollListener(@NonNull OnScrollListener listener) {
        mScrollListeners.add(listener);
    }

    /** Every item keeps its view here, so there is no cache to size. */
    public void setItemViewCacheSize(int size) {
    }

    /** The adapter position of a child view, or NO_POSITION. */
    public int getChildAdapterPosition(@NonNull View child) {
        ViewGroup.LayoutParams lp = child.getLayoutParams();
        // Here a view whose parent is another group gives NO_POSITION, whereas the library throws
        // IllegalArgumentException for a view that is not a direct child.
        if (child.getParent() != this || !(lp instanceof LayoutParams)
                || ((LayoutParams) lp).mViewHolder == null) {
            return NO_POSITION;
        }
        return ((LayoutParams) lp).mViewHolder.getAdapterPosition();
    }

    /**
     * Scrolls the least distance that shows the item: an item above the visible area ends up at
     * its start, one below it at its end; a visible item stays where it is.
     */
    public void scrollToPosition(int position) {
        mPendingScrollPosition = position;
        mPendingSmoothScroll = false;
        applyOrRequestScroll();
    }

    /** Like scrollToPosition, reported to the scroll listeners as a settling scroll. */
    public void smoothScrollToPosition(int position) {
        mPendingScrollPosition = position;
        mPendingSmoothScroll = true;
        applyOrRequestScroll();
    }

    private void applyOrRequestScroll() {
        if (isLaidOut() && !isLayoutRequested()) {
            applyPendingScroll();
        } else {
            requestLayout();
        }
    }

    // ---- children

    private void removeAllHolders() {
        for (ViewHolder holder : mHolders) {
            holder.mPosition = NO_POSITION;
            holder.mInList = false;
        }
        mHolders.clear();
        removeAllViews();
        super.scrollTo(0, 0);
    }

    /** Rebuilds the children from the adapter; a change made while rebuilding runs it again. */
    void populate() {
        if (mPopulating) {
            mPopulateAgain = true;
            return;
        }
        mPopulating = true;
        try {
            do {
                mPopulateAgain = false;
                fill();
            } while (mPopulateAgain);
        } finally {
            mPopulating = false;
        }
    }

    @SuppressWarnings("unchecked")
    private void fill() {
        if (mAdapter == null || mLayout == null) {
            return;
        }
        SparseArray<ArrayDeque<ViewHolder>> pool = new SparseArray<>();
        for (ViewHolder holder : mHolders) {
            ArrayDeque<ViewHolder> queue = pool.get(holder.mItemViewType);
            if (queue == null) {
                queue = new ArrayDeque<>();
                pool.put(holder.mItemViewType, queue);
            }
            queue.add(holder);
        }
        mHolders.clear();
        detachAllViewsFromParent();
        int count = mAdapter.getItemCount();
        for (int position = 0; position < count; position++) {
            int type = mAdapter.getItemViewType(position);
            ArrayDeque<ViewHolder> queue = pool.get(type);
            ViewHolder holder = queue != null && !queue.isEmpty()
                    ? queue.poll() : mAdapter.createViewHolder(this, type);
            mHolders.add(holder);
        }
        // Holders left over are dropped here without a call to the adapter's onViewRecycled, which
        // the library makes whenever a holder goes to its recycled pool.
        for (int i = 0; i < pool.size(); i++) {
            for (ViewHolder holder : pool.valueAt(i)) {
                removeDetachedView(holder.itemView, false);
                holder.mPosition = NO_POSITION;
                holder.mInList = false;
            }
        }
        for (int position = 0; position < count; position++) {
            ViewHolder holder = mHolders.get(position);
            mAdapter.bindViewHolder(holder, position);
            View view = holder.itemView;
            LayoutParams lp = layoutParamsFor(view);
            lp.mViewHolder = holder;
            if (holder.mInList) {
                attachViewToParent(view, position, lp);
            } else {
                addView(view, position, lp);
                holder.mInList = true;
            }
        }
        requestLayout();
        invalidate();
    }

    private LayoutParams layoutParamsFor(View view) {
        ViewGroup.LayoutParams p = view.getLayoutParams();
        if (p == null) {
            return mLayout.generateDefaultLayoutParams();
        }
        if (mLayout.checkLayoutParams(p)) {
            return (LayoutParams) p;
        }
        return mLayout.generateLayoutParams(p);
    }

    /** Sums the decorations' offsets for a child into its layout params and returns them. */
    Rect getItemDecorInsets(View child) {
        Rect insets = ((LayoutParams) child.getLayoutParams()).mDecorInsets;
        insets.set(0, 0, 0, 0);
        for (ItemDecoration decor : mDecorations) {
            mTempRect.set(0, 0, 0, 0);
            decor.getItemOffsets(mTempRect, child, this, mState);
            insets.left += mTempRect.left;
            insets.top += mTempRect.top;
            insets.right += mTempRect.right;
            insets.bottom += mTempRect.bottom;
        }
        return insets;
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return mLayout != null ? mLayout.checkLayoutParams(p) : p instanceof LayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return mLayout != null ? mLayout.generateDefaultLayoutParams()
                : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return mLayout != null ? mLayout.generateLayoutParams(getContext(), attrs)
                : new LayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return mLayout != null ? mLayout.generateLayoutParams(p) : LayoutManager.copy(p);
    }

    // ---- measure, layout, scroll

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (mLayout == null) {
            setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthSpec),
                    getDefaultSize(getSuggestedMinimumHeight(), heightSpec));
            return;
        }
        mLayout.measure(this, widthSpec, heightSpec);
    }

    void setMeasuredSize(int width, int height) {
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (mLayout == null) {
            return;
        }
        mLayout.layout(this);
        if (vertical() ? getScrollX() != 0 : getScrollY() != 0) {
            super.scrollTo(0, 0);
        }
        int offset = scrollOffset();
        int clamped = Math.max(0, Math.min(offset, maxScroll()));
        if (clamped != offset) {
            scrollByInternal(clamped - offset);
        }
        if (mPendingScrollPosition != NO_POSITION) {
            applyPendingScroll();
        }
    }

    private boolean vertical() {
        return mLayout == null || mLayout.isVertical();
    }

    private int scrollOffset() {
        return vertical() ? getScrollY() : getScrollX();
    }

    private int paddingStart() {
        return vertical() ? getPaddingTop() : getPaddingLeft();
    }

    private int viewportLength() {
        return vertical() ? getHeight() - getPaddingTop() - getPaddingBottom()
                : getWidth() - getPaddingLeft() - getPaddingRight();
    }

    private int maxScroll() {
        return Math.max(0, mContentLength - viewportLength());
    }

    private void scrollByInternal(int delta) {
        int old = scrollOffset();
        int target = Math.max(0, Math.min(old + delta, maxScroll()));
        if (target == old) {
            return;
        }
        boolean vertical = vertical();
        super.scrollTo(vertical ? 0 : target, vertical ? target : 0);
        int dx = vertical ? 0 : target - old;
        int dy = vertical ? target - old : 0;
        for (OnScrollListener listener : new ArrayList<>(mScrollListeners)) {
            listener.onScrolled(this, dx, dy);
        }
    }

    private void setScrollState(int state) {
        if (state == mScrollState) {
            return;
        }
        mScrollState = state;
        for (OnScrollListener listener : new ArrayList<>(mScrollListeners)) {
            listener.onScrollStateChanged(this, state);
        }
    }

    private void applyPendingScroll() {
        int position = mPendingScrollPosition;
        boolean smooth = mPendingSmoothScroll;
        mPendingScrollPosition = NO_POSITION;
        if (position < 0 || position >= mHolders.size()) {
            return;
        }
        View view = mHolders.get(position).itemView;
        int start = decoratedStart(view);
        int end = decoratedEnd(view);
        int visibleStart = scrollOffset() + paddingStart();
        int visibleEnd = visibleStart + viewportLength();
        int delta = 0;
        if (start < visibleStart || end - start > viewportLength()) {
            delta = start - visibleStart;
        } else if (end > visibleEnd) {
            delta = end - visibleEnd;
        }
        // smoothScrollToPosition jumps in one step here, with SETTLING and then IDLE reported
        // around it, whereas the library animates the scroll over several frames and reaches IDLE
        // only when it ends.
        if (smooth) {
            setScrollState(SCROLL_STATE_SETTLING);
        }
        scrollByInternal(delta);
        if (smooth) {
            setScrollState(SCROLL_STATE_IDLE);
        }
    }

    private int decoratedStart(View view) {
        LayoutParams lp = (LayoutParams) view.getLayoutParams();
        return vertical() ? view.getTop() - lp.mDecorInsets.top - lp.topMargin
                : view.getLeft() - lp.mDecorInsets.left - lp.leftMargin;
    }

    private int decoratedEnd(View view) {
        LayoutParams lp = (LayoutParams) view.getLayoutParams();
        return vertical() ? view.getBottom() + lp.mDecorInsets.bottom + lp.bottomMargin
                : view.getRight() + lp.mDecorInsets.right + lp.rightMargin;
    }

    /** The first or last adapter position whose view is at least partly in the visible area. */
    int findVisiblePosition(boolean first) {
        if (!isLaidOut()) {
            return NO_POSITION;
        }
        int visibleStart = scrollOffset() + paddingStart();
        int visibleEnd = visibleStart + viewportLength();
        int count = mHolders.size();
        for (int k = 0; k < count; k++) {
            int position = first ? k : count - 1 - k;
            View view = mHolders.get(position).itemView;
            if (view.getVisibility() == GONE) {
                continue;
            }
            if (decoratedStart(view) < visibleEnd && decoratedEnd(view) > visibleStart) {
                return position;
            }
        }
        return NO_POSITION;
    }

    private float mainAxis(MotionEvent e) {
        return vertical() ? e.getY() : e.getX();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (mLayout == null) {
            return false;
        }
        trackDrag(e);
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (mLayout == null) {
            return false;
        }
        trackDrag(e);
        return true;
    }

    private void trackDrag(MotionEvent e) {
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownMain = mainAxis(e);
                mLastMain = mDownMain;
                break;
            case MotionEvent.ACTION_MOVE:
                float main = mainAxis(e);
                if (!mDragging && Math.abs(main - mDownMain) > mTouchSlop) {
                    mDragging = true;
                    mLastMain = main;
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    setScrollState(SCROLL_STATE_DRAGGING);
                }
                if (mDragging) {
                    scrollByInternal((int) (mLastMain - main));
                    mLastMain = main;
                }
                break;
            // Releasing a drag only returns to IDLE here; the library measures the release
            // velocity and may fling, staying in SETTLING until the fling stops.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    setScrollState(SCROLL_STATE_IDLE);
                }
                break;
            default:
                break;
        }
    }

    // ---- nested types

    public static class State {
        State() {
        }
    }

    public static class LayoutParams extends MarginLayoutParams {
        ViewHolder mViewHolder;
        final Rect mDecorInsets = new Rect();

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }

    public abstract static class ViewHolder {
        @NonNull
        public final View itemView;
        int mPosition = NO_POSITION;
        int mItemViewType = -1;
        /** Whether itemView is (or, while the list refills, was) a child of the list. */
        boolean mInList;

        public ViewHolder(@NonNull View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }

        /** The position this holder was last bound to, or NO_POSITION once it left the list. */
        public final int getAdapterPosition() {
            return mPosition;
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        private final ArrayList<AdapterDataObserver> mObservers = new ArrayList<>();

        @NonNull
        public abstract VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(@NonNull VH holder, int position);

        /** Called for every bind; payloads holds the payload of a partial change, if any. */
        public void onBindViewHolder(@NonNull VH holder, int position,
                @NonNull List<Object> payloads) {
            onBindViewHolder(holder, position);
        }

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        /** Called when a pager drops a page holder. */
        public void onViewRecycled(@NonNull VH holder) {
        }

        @NonNull
        public final VH createViewHolder(@NonNull ViewGroup parent, int viewType) {
            VH holder = onCreateViewHolder(parent, viewType);
            if (holder.itemView.getParent() != null) {
                throw new IllegalStateException("ViewHolder views must not be attached when"
                        + " created. Ensure that you are not passing 'true' to the attachToRoot"
                        + " parameter of LayoutInflater.inflate(..., boolean attachToRoot)");
            }
            holder.mItemViewType = viewType;
            return holder;
        }

        public final void bindViewHolder(@NonNull VH holder, int position) {
            holder.mPosition = position;
            onBindViewHolder(holder, position, Collections.emptyList());
        }

        public void registerAdapterDataObserver(@NonNull AdapterDataObserver observer) {
            // A duplicate registration is accepted here, and that observer is then notified twice;
            // the library throws IllegalStateException for an observer that is already registered.
            mObservers.add(observer);
        }

        public void unregisterAdapterDataObserver(@NonNull AdapterDataObserver observer) {
            // An observer that was never registered is ignored here, while the library throws
            // IllegalStateException.
            mObservers.remove(observer);
        }

        public final void notifyDataSetChanged() {
            for (AdapterDataObserver observer : new ArrayList<>(mObservers)) {
                observer.onChanged();
            }
        }

        public final void notifyItemChanged(int position) {
            notifyItemRangeChanged(position, 1, null);
        }

        public final void notifyItemRangeChanged(int positionStart, int itemCount) {
            notifyItemRangeChanged(positionStart, itemCount, null);
        }

        public final void notifyItemRangeChanged(int positionStart, int itemCount,
                @Nullable Object payload) {
            for (AdapterDataObserver observer : new ArrayList<>(mObservers)) {
                observer.onItemRangeChanged(positionStart, itemCount, payload);
            }
        }

        public final void notifyItemInserted(int position) {
            // This method and notifyItemRemoved rebuild the whole list through onChanged here; the
            // library sends onItemRangeInserted or onItemRangeRemoved, so only the affected items
            // change and animate.
            notifyDataSetChanged();
        }

        public final void notifyItemRemoved(int position) {
            notifyDataSetChanged();
        }
    }

    public abstract static class AdapterDataObserver {
        public void onChanged() {
        }

        public void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
        }
    }

    /**
     * Measures and places the children of a RecyclerView. The measure and layout hooks are the
     * stand-in's own (package-private); LinearLayoutManager and GridLayoutManager implement them.
     */
    public abstract static class LayoutManager {
        RecyclerView mRecyclerView;

        abstract boolean isVertical();

        abstract void measure(RecyclerView rv, int widthSpec, int heightSpec);

        abstract void layout(RecyclerView rv);

        LayoutParams generateDefaultLayoutParams() {
            return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        }

        boolean checkLayoutParams(ViewGroup.LayoutParams p) {
            return p instanceof LayoutParams;
        }

        LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
            return copy(p);
        }

        LayoutParams generateLayoutParams(Context c, AttributeSet attrs) {
            return new LayoutParams(c, attrs);
        }

        static LayoutParams copy(ViewGroup.LayoutParams p) {
            return p instanceof MarginLayoutParams
                    ? new LayoutParams((MarginLayoutParams) p) : new LayoutParams(p);
        }

        void requestLayout() {
            if (mRecyclerView != null) {
                mRecyclerView.requestLayout();
            }
        }

        /**
         * The measure spec of a child along one axis, as the real LayoutManager.getChildMeasureSpec:
         * along the scroll axis a wrap_content child is unbounded.
         */
        static int childMeasureSpec(int parentSize, int parentMode, int padding, int childDimension,
                boolean canScroll) {
            int size = Math.max(0, parentSize - padding);
            int resultSize = 0;
            int resultMode = MeasureSpec.UNSPECIFIED;
            if (childDimension >= 0) {
                resultSize = childDimension;
                resultMode = MeasureSpec.EXACTLY;
            } else if (childDimension == LayoutParams.MATCH_PARENT) {
                if (parentMode != MeasureSpec.UNSPECIFIED) {
                    resultSize = size;
                    resultMode = parentMode;
                }
            } else if (!canScroll && parentMode != MeasureSpec.UNSPECIFIED) {
                resultSize = size;
                resultMode = MeasureSpec.AT_MOST;
            }
            return MeasureSpec.makeMeasureSpec(resultSize, resultMode);
        }
    }

    public abstract static class ItemDecoration {
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                @NonNull RecyclerView parent, @NonNull State state) {
            outRect.set(0, 0, 0, 0);
        }
    }

    public abstract static class OnScrollListener {
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        }

        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        }
    }
}
