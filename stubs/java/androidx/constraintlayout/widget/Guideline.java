// Stand-in for androidx.constraintlayout.widget.Guideline (androidx.constraintlayout:constraintlayout):
// an invisible, zero-size helper view; ConstraintLayout places it from its guide attributes
// (layout_constraintGuide_begin/end/percent and android:orientation).
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class Guideline extends View {
    public Guideline(Context context) {
        this(context, null);
    }

    public Guideline(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Later setVisibility calls still take effect here; the library Guideline ignores them.
        super.setVisibility(View.GONE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }
}
