// Stand-in for androidx.appcompat.widget.Toolbar (androidx.appcompat:appcompat): a FrameLayout that
// hosts the views the layout puts in it; a child without layout_gravity sits at the start,
// centred vertically, as in the real Toolbar.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

/**
 * Unlike the library Toolbar, there are no title, navigation icon or menu methods here.
 */
public class Toolbar extends FrameLayout {
    public Toolbar(Context context) {
        super(context);
    }

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public FrameLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
        FrameLayout.LayoutParams lp = super.generateLayoutParams(attrs);
        if (lp.gravity == FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY) {
            lp.gravity = Gravity.START | Gravity.CENTER_VERTICAL;
        }
        return lp;
    }
}
