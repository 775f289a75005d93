// Stand-in for the SVGA player (com.github.yyued:SVGAPlayer-Android):
// com.opensource.svgaplayer.SVGAImageView. Only inflated as a view type here (no caller plays an
// animation through it), so it is an ImageView that plays nothing.
package com.opensource.svgaplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {
    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
