// Stand-in for androidx.cardview.widget.CardView (androidx.cardview:cardview): a FrameLayout with the
// card's rounded background (app:cardBackgroundColor, default white; app:cardCornerRadius), read by
// attribute name; no shadow.
package androidx.cardview.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CardView extends FrameLayout {
    public CardView(Context context) {
        this(context, null);
    }

    public CardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getBackground() != null) {
            return;
        }
        int color = Color.WHITE;
        float radius = 0;
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            String name = attrs.getAttributeName(i);
            // Only these two attributes are read: contentPadding and cardUseCompatPadding, which
            // make the library CardView pad its children, have no effect here.
            if (!name.equals("cardBackgroundColor") && !name.equals("cardCornerRadius")) {
                continue;
            }
            TypedArray a = context.obtainStyledAttributes(attrs,
                    new int[] {attrs.getAttributeNameResource(i)});
            if (name.equals("cardBackgroundColor")) {
                color = a.getColor(0, color);
            } else {
                radius = a.getDimension(0, radius);
            }
            a.recycle();
        }
        GradientDrawable background = new GradientDrawable();
        background.setColor(color);
        background.setCornerRadius(radius);
        setBackground(background);
    }
}
