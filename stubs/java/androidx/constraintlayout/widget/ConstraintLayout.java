// Stand-in for androidx.constraintlayout.widget.ConstraintLayout (androidx.constraintlayout:constraintlayout):
// a small constraint layout. Each child is placed on each axis from its side constraints to the
// parent or to sibling views (left/right/start/end/top/bottom "toXOf"), with bias when both sides
// are constrained; 0dp on a side constrained at both ends fills the space between them; Guidelines
// sit at their begin/end/percent position. Constraints are read from XML by attribute name
// (layout_constraintLeft_toLeftOf and so on, "parent" being the enum value 0) or set on the
// LayoutParams in code. A child with no constraint on an axis is placed by its layout_gravity on
// that axis, as in a FrameLayout (top/start without one). Chains, dimension ratios, barriers and
// gone margins are not supported; start/end are taken as left/right.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

public class ConstraintLayout extends ViewGroup {
    private static final int UNVISITED = 0;
    private static final int VISITING = 1;
    private static final int DONE = 2;
    private static final int NONE = Integer.MIN_VALUE;

    private final SparseIntArray mIndexOfId = new SparseIntArray();
    private int[] mX = new int[0];
    private int[] mY = new int[0];
    private int[] mW = new int[0];
    private int[] mH = new int[0];
    private int[] mState = new int[0];
    private int[] mStartNeed = new int[0];
    private int[] mTail = new int[0];
    private int[] mTailState = new int[0];

    public ConstraintLayout(Context context) {
        super(context);
    }

    /**
     * The library also has a (Context, AttributeSet, int) constructor; this stub has only these
     * two.
     */
    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int n = getChildCount();
        if (mX.length < n) {
            mX = new int[n];
            mY = new int[n];
            mW = new int[n];
            mH = new int[n];
            mState = new int[n];
            mStartNeed = new int[n];
            mTail = new int[n];
            mTailState = new int[n];
        }
        mIndexOfId.clear();
        for (int i = 0; i < n; i++) {
            int id = getChildAt(i).getId();
            if (id != NO_ID) {
                mIndexOfId.put(id, i);
            }
        }
        int padH = getPaddingLeft() + getPaddingRight();
        int padV = getPaddingTop() + getPaddingBottom();
        int wMode = MeasureSpec.getMode(widthMeasureSpec);
        int hMode = MeasureSpec.getMode(heightMeasureSpec);
        int wSize = Math.max(0, MeasureSpec.getSize(widthMeasureSpec) - padH);
        int hSize = Math.max(0, MeasureSpec.getSize(heightMeasureSpec) - padV);

        // First measure: sizes that do not depend on the constraints.
        for (int i = 0; i < n; i++) {
            View child = getChildAt(i);
            if (skip(child)) {
                continue;
            }
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            child.measure(spec(lp.width, wSize, wMode, lp.getMarginStart() + lp.getMarginEnd()),
                    spec(lp.height, hSize, hMode, lp.topMargin + lp.bottomMargin));
        }

        int width = wMode == MeasureSpec.EXACTLY ? wSize
                : Math.min(need(true), wMode == MeasureSpec.AT_MOST ? wSize : Integer.MAX_VALUE);
        solve(true, width);
        for (int i = 0; i < n; i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            if (!skip(child) && (matchConstraint(lp, true) || lp.width == LayoutParams.MATCH_PARENT)) {
                int w = matchConstraint(lp, true) ? mW[i]
                        : Math.max(0, width - lp.getMarginStart() - lp.getMarginEnd());
                child.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
                        spec(lp.height, hSize, hMode, lp.topMargin + lp.bottomMargin));
            }
        }
        solve(true, width);

        int height = hMode == MeasureSpec.EXACTLY ? hSize
                : Math.min(need(false), hMode == MeasureSpec.AT_MOST ? hSize : Integer.MAX_VALUE);
        solve(false, height);
        for (int i = 0; i < n; i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            if (!skip(child)
                    && (matchConstraint(lp, false) || lp.height == LayoutParams.MATCH_PARENT)) {
                int h = matchConstraint(lp, false) ? mH[i]
                        : Math.max(0, height - lp.topMargin - lp.bottomMargin);
                child.measure(
                        MeasureSpec.makeMeasureSpec(child.getMeasuredWidth(), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
            }
        }
        solve(false, height);

        setMeasuredDimension(Math.max(width + padH, getSuggestedMinimumWidth()),
                Math.max(height + padV, getSuggestedMinimumHeight()));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int n = Math.min(getChildCount(), mX.length);
        for (int i = 0; i < n; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int left = getPaddingLeft() + mX[i];
            int top = getPaddingTop() + mY[i];
            child.layout(left, top, left + child.getMeasuredWidth(),
                    top + child.getMeasuredHeight());
        }
    }

    private static boolean skip(View child) {
        return child.getVisibility() == GONE || child instanceof Guideline;
    }

    /**
     * The first measure spec of a child: 0dp and wrap_content are bounded by the parent, and so is
     * match_parent while the parent wraps (it is stretched to the final size afterwards, as in a
     * FrameLayout).
     */
    private static int spec(int dimension, int size, int mode, int margins) {
        if (dimension > 0) {
            return MeasureSpec.makeMeasureSpec(dimension, MeasureSpec.EXACTLY);
        }
        if (mode == MeasureSpec.UNSPECIFIED) {
            return MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        }
        int available = Math.max(0, size - margins);
        return MeasureSpec.makeMeasureSpec(available,
                dimension == LayoutParams.MATCH_PARENT && mode == MeasureSpec.EXACTLY
                        ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
    }

    private static int first(int... ids) {
        for (int id : ids) {
            if (id != LayoutParams.UNSET) {
                return id;
            }
        }
        return LayoutParams.UNSET;
    }

    /** The view (or PARENT_ID) the start or end side of a child is tied to on an axis. */
    private static int target(LayoutParams lp, boolean h, boolean start) {
        if (h) {
            return start ? first(lp.leftToLeft, lp.startToStart, lp.leftToRight, lp.startToEnd)
                    : first(lp.rightToRight, lp.endToEnd, lp.rightToLeft, lp.endToStart);
        }
        return start ? first(lp.topToTop, lp.topToBottom) : first(lp.bottomToBottom, lp.bottomToTop);
    }

    /** Whether that side is tied to the target's end (right/bottom) edge rather than its start. */
    private static boolean toTargetEnd(LayoutParams lp, boolean h, boolean start) {
        if (h) {
            return start ? lp.leftToLeft == LayoutParams.UNSET && lp.startToStart == LayoutParams.UNSET
                    : lp.rightToRight != LayoutParams.UNSET || lp.endToEnd != LayoutParams.UNSET;
        }
        return start ? lp.topToTop == LayoutParams.UNSET : lp.bottomToBottom != LayoutParams.UNSET;
    }

    private static boolean matchConstraint(LayoutParams lp, boolean h) {
        return (h ? lp.width : lp.height) == 0
                && target(lp, h, true) != LayoutParams.UNSET
                && target(lp, h, false) != LayoutParams.UNSET;
    }

    private int indexOf(int id) {
        return id == LayoutParams.PARENT_ID ? -1 : mIndexOfId.get(id, -1);
    }

    private int size(int i, boolean h) {
        View child = getChildAt(i);
        if (skip(child)) {
            return 0;
        }
        return h ? child.getMeasuredWidth() : child.getMeasuredHeight();
    }

    private int marginStart(int i, boolean h) {
        View child = getChildAt(i);
        LayoutParams lp = (LayoutParams) child.getLayoutParams();
        return skip(child) ? 0 : h ? lp.getMarginStart() : lp.topMargin;
    }

    private int marginEnd(int i, boolean h) {
        View child = getChildAt(i);
        LayoutParams lp = (LayoutParams) child.getLayoutParams();
        return skip(child) ? 0 : h ? lp.getMarginEnd() : lp.bottomMargin;
    }

    /** Whether a guideline has a position on this axis (a vertical guideline has an x). */
    private static boolean guidelineAlong(LayoutParams lp, boolean h) {
        return h == (lp.orientation == LayoutParams.VERTICAL);
    }

    // ---- positions for a given inner size

    private void solve(boolean h, int space) {
        int n = getChildCount();
        for (int i = 0; i < n; i++) {
            mState[i] = UNVISITED;
        }
        for (int i = 0; i < n; i++) {
            resolve(i, h, space);
        }
    }

    /** Resolves child i's position and size on the axis; false while it is being resolved. */
    private boolean resolve(int i, boolean h, int space) {
        if (mState[i] == DONE) {
            return true;
        }
        if (mState[i] == VISITING) {
            return false;
        }
        mState[i] = VISITING;
        View child = getChildAt(i);
        LayoutParams lp = (LayoutParams) child.getLayoutParams();
        int size = size(i, h);
        int pos;
        if (child instanceof Guideline) {
            pos = 0;
            if (guidelineAlong(lp, h)) {
                pos = lp.guideBegin >= 0 ? lp.guideBegin
                        : lp.guideEnd >= 0 ? space - lp.guideEnd
                        : Math.round(space * Math.max(0f, lp.guidePercent));
            }
        } else {
            int m1 = marginStart(i, h);
            int m2 = marginEnd(i, h);
            int a = edge(target(lp, h, true), toTargetEnd(lp, h, true), h, space);
            int b = edge(target(lp, h, false), toTargetEnd(lp, h, false), h, space);
            if (a != NONE && b != NONE) {
                a += m1;
                b -= m2;
                if (matchConstraint(lp, h)) {
                    size = Math.max(0, b - a);
                    pos = a;
                } else {
                    pos = a + Math.round((b - a - size) * (h ? lp.horizontalBias : lp.verticalBias));
                }
            } else if (a != NONE) {
                pos = a + m1;
            } else if (b != NONE) {
                pos = b - m2 - size;
            } else {
                // The library's ConstraintLayout ignores layout_gravity and places a child with no
                // constraint on an axis at the parent's start; only this stub moves it by gravity.
                pos = gravityPosition(lp.gravity, h, space, size, m1, m2);
            }
        }
        if (h) {
            mX[i] = pos;
            mW[i] = size;
        } else {
            mY[i] = pos;
            mH[i] = size;
        }
        mState[i] = DONE;
        return true;
    }

    /** Position of an unconstrained child from its layout_gravity, as FrameLayout places it. */
    private int gravityPosition(int gravity, boolean h, int space, int size, int m1, int m2) {
        if (gravity != LayoutParams.UNSET) {
            int g = h ? Gravity.getAbsoluteGravity(gravity, getLayoutDirection())
                    & Gravity.HORIZONTAL_GRAVITY_MASK : gravity & Gravity.VERTICAL_GRAVITY_MASK;
            if (g == (h ? Gravity.CENTER_HORIZONTAL : Gravity.CENTER_VERTICAL)) {
                return (space - size) / 2 + m1 - m2;
            }
            if (g == (h ? Gravity.RIGHT : Gravity.BOTTOM)) {
                return space - size - m2;
            }
        }
        return m1;
    }

    /** Coordinate of the target's start or end edge, or NONE if it cannot be used. */
    private int edge(int target, boolean end, boolean h, int space) {
        if (target == LayoutParams.UNSET) {
            return NONE;
        }
        if (target == LayoutParams.PARENT_ID) {
            return end ? space : 0;
        }
        int j = indexOf(target);
        if (j < 0 || !resolve(j, h, space)) {
            return NONE;
        }
        int pos = h ? mX[j] : mY[j];
        return end ? pos + (h ? mW[j] : mH[j]) : pos;
    }

    // ---- size needed when the layout wraps its content

    /** The largest extent of any child, following its constraints to siblings before and after. */
    private int need(boolean h) {
        int n = getChildCount();
        for (int i = 0; i < n; i++) {
            mState[i] = UNVISITED;
            mTailState[i] = UNVISITED;
        }
        int max = 0;
        for (int i = 0; i < n; i++) {
            max = Math.max(max, startNeed(i, h) + size(i, h) + marginEnd(i, h) + tail(i, h));
        }
        return max;
    }

    /** Distance from the parent's start to child i's start edge. */
    private int startNeed(int i, boolean h) {
        if (mState[i] == DONE) {
            return mStartNeed[i];
        }
        if (mState[i] == VISITING) {
            return 0;
        }
        mState[i] = VISITING;
        View child = getChildAt(i);
        LayoutParams lp = (LayoutParams) child.getLayoutParams();
        int base = 0;
        if (child instanceof Guideline) {
            base = guidelineAlong(lp, h) && lp.guideBegin >= 0 ? lp.guideBegin : 0;
        } else {
            int j = indexOf(target(lp, h, true));
            if (j >= 0) {
                base = startNeed(j, h) + (toTargetEnd(lp, h, true) ? size(j, h) : 0);
            }
            base += marginStart(i, h);
        }
        mStartNeed[i] = base;
        mState[i] = DONE;
        return base;
    }

    /** Space that child i's end constraint needs after its end margin. */
    private int tail(int i, boolean h) {
        if (mTailState[i] == DONE) {
            return mTail[i];
        }
        if (mTailState[i] == VISITING) {
            return 0;
        }
        mTailState[i] = VISITING;
        View child = getChildAt(i);
        LayoutParams lp = (LayoutParams) child.getLayoutParams();
        int result = 0;
        if (!(child instanceof Guideline)) {
            int j = indexOf(target(lp, h, false));
            if (j >= 0) {
                result = (toTargetEnd(lp, h, false) ? 0 : size(j, h)) + marginEnd(j, h) + tail(j, h);
            }
        }
        mTail[i] = result;
        mTailState[i] = DONE;
        return result;
    }

    // ---- layout params

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams
                ? new LayoutParams((MarginLayoutParams) p) : new LayoutParams(p);
    }

    public static class LayoutParams extends MarginLayoutParams {
        static final int PARENT_ID = 0;
        static final int UNSET = -1;
        static final int VERTICAL = 1;

        public int leftToLeft = UNSET;
        /**
         * Fields without public here, such as leftToRight, startToEnd, guideBegin and orientation,
         * are public in the library, so code outside this package can set only the public ones.
         */
        int leftToRight = UNSET;
        int rightToLeft = UNSET;
        public int rightToRight = UNSET;
        public int topToTop = UNSET;
        int topToBottom = UNSET;
        int bottomToTop = UNSET;
        public int bottomToBottom = UNSET;
        int startToStart = UNSET;
        int startToEnd = UNSET;
        int endToStart = UNSET;
        int endToEnd = UNSET;
        public float horizontalBias = 0.5f;
        public float verticalBias = 0.5f;
        int guideBegin = UNSET;
        int guideEnd = UNSET;
        float guidePercent = UNSET;
        int orientation = UNSET;
        int gravity = UNSET;

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        /**
         * Given another ConstraintLayout.LayoutParams, this keeps only width and height, and from
         * outside the package it is the constructor chosen; the library's
         * LayoutParams(LayoutParams) copy also keeps margins and constraints.
         */
        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        LayoutParams(MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                switch (attrs.getAttributeName(i)) {
                    case "layout_constraintLeft_toLeftOf":
                        leftToLeft = anchor(attrs, i);
                        break;
                    case "layout_constraintLeft_toRightOf":
                        leftToRight = anchor(attrs, i);
                        break;
                    case "layout_constraintRight_toLeftOf":
                        rightToLeft = anchor(attrs, i);
                        break;
                    case "layout_constraintRight_toRightOf":
                        rightToRight = anchor(attrs, i);
                        break;
                    case "layout_constraintTop_toTopOf":
                        topToTop = anchor(attrs, i);
                        break;
                    case "layout_constraintTop_toBottomOf":
                        topToBottom = anchor(attrs, i);
                        break;
                    case "layout_constraintBottom_toTopOf":
                        bottomToTop = anchor(attrs, i);
                        break;
                    case "layout_constraintBottom_toBottomOf":
                        bottomToBottom = anchor(attrs, i);
                        break;
                    case "layout_constraintStart_toStartOf":
                        startToStart = anchor(attrs, i);
                        break;
                    case "layout_constraintStart_toEndOf":
                        startToEnd = anchor(attrs, i);
                        break;
                    case "layout_constraintEnd_toStartOf":
                        endToStart = anchor(attrs, i);
                        break;
                    case "layout_constraintEnd_toEndOf":
                        endToEnd = anchor(attrs, i);
                        break;
                    case "layout_constraintHorizontal_bias":
                        horizontalBias = attrs.getAttributeFloatValue(i, 0.5f);
                        break;
                    case "layout_constraintVertical_bias":
                        verticalBias = attrs.getAttributeFloatValue(i, 0.5f);
                        break;
                    case "layout_constraintGuide_begin":
                        guideBegin = dimension(c, attrs, i);
                        break;
                    case "layout_constraintGuide_end":
                        guideEnd = dimension(c, attrs, i);
                        break;
                    case "layout_constraintGuide_percent":
                        guidePercent = attrs.getAttributeFloatValue(i, UNSET);
                        break;
                    case "orientation":
                        orientation = attrs.getAttributeIntValue(i, UNSET);
                        break;
                    case "layout_gravity":
                        gravity = attrs.getAttributeIntValue(i, UNSET);
                        break;
                    default:
                        // Other attributes, such as layout_constraintBaseline_toBaselineOf,
                        // layout_constraintWidth_percent or layout_constraintHeight_max, fall
                        // through here and are ignored, while the library applies them.
                        break;
                }
            }
        }

        /** A view id reference, or the enum value ("parent" = 0). */
        private static int anchor(AttributeSet attrs, int i) {
            int id = attrs.getAttributeResourceValue(i, 0);
            return id != 0 ? id : attrs.getAttributeIntValue(i, UNSET);
        }

        private static int dimension(Context c, AttributeSet attrs, int i) {
            TypedArray a = c.obtainStyledAttributes(attrs,
                    new int[] {attrs.getAttributeNameResource(i)});
            try {
                return a.getDimensionPixelSize(0, UNSET);
            } finally {
                a.recycle();
            }
        }
    }
}
