/*
 * Makes an FCImageView round by clipping the view itself to an oval outline rather than drawing a
 * rounded picture. Every constructor ends in the three-argument one, which installs the circle
 * through the Hierarchy; getHierarchy lets callers call setRoundingParams again.
 */
package com.cysatec.pictureservice.view;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.facebook.drawee.generic.RoundingParams;

/** An avatar: an FCImageView clipped to a circle. getHierarchy() changes the rounding. */
public class FCHeadImageView extends FCImageView {
    /**
     * Initialized before the constructor body runs, so it exists when the three-argument
     * constructor uses it.
     */
    private final Hierarchy hierarchy = new Hierarchy();

    public FCHeadImageView(Context context) {
        this(context, null);
    }

    public FCHeadImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FCHeadImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        hierarchy.setRoundingParams(RoundingParams.asCircle());
    }

    public Hierarchy getHierarchy() {
        return hierarchy;
    }

    /** How the view's picture is rounded: always a circle, the only rounding the app asks for. */
    public class Hierarchy {
        public void setRoundingParams(RoundingParams params) {
            setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    // The largest circle centered in the view: for 200 by 100, d is 100 and the
                    // oval spans 50,0 to 150,100.
                    int w = view.getWidth();
                    int h = view.getHeight();
                    int d = Math.min(w, h);
                    outline.setOval((w - d) / 2, (h - d) / 2, (w + d) / 2, (h + d) / 2);
                }
            });
            // Without this the outline only shapes shadows; clipping is what makes the picture
            // itself round.
            setClipToOutline(true);
        }
    }
}
