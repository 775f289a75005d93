package com.cysatec.bolley.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A small label button: text with an icon beside it (a compound drawable).
 */
public class IconTextBtn extends TextView {
    public IconTextBtn(Context context) {
        super(context);
    }

    public IconTextBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
