/*
 * Makes CENTER_CROP the default scale type of any FCImageView built without an android:scaleType
 * attribute. A value set in the layout is left as the ImageView constructor applied it.
 */
package com.cysatec.pictureservice.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The app's network image view: a plain ImageView filled through image.ImageLoader. Without a
 * scaleType in its layout it crops to fill.
 */
public class FCImageView extends ImageView {

    public FCImageView(Context context) {
        this(context, null);
    }

    public FCImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FCImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attrs is null when the view is built from code, and such a view also gets CENTER_CROP.
        if (attrs == null || attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "scaleType") == null) {
            setScaleType(ScaleType.CENTER_CROP);
        }
    }
}
