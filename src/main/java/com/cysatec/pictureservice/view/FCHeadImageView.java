package com.cysatec.pictureservice.view;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import drawee.RoundingStyle;

/** An avatar: an FCImageView clipped to a circle. getHierarchy() changes the rounding. */
public class FCHeadImageView extends FCImageView {
    private final Hierarchy hierarchy = new Hierarchy();

    public FCHeadImageView(Context context) {
        this(context, null);
    }

    public FCHeadImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FCHeadImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        hierarchy.setRoundingParams(RoundingStyle.create());
    }

    public Hierarchy getHierarchy() {
        return hierarchy;
    }

    /** How the view's picture is rounded (RoundingStyle has one style: a circle). */
    public class Hierarchy {
        public void setRoundingParams(RoundingStyle style) {
            setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    int w = view.getWidth();
                    int h = view.getHeight();
                    int d = Math.min(w, h);
                    outline.setOval((w - d) / 2, (h - d) / 2, (w + d) / 2, (h + d) / 2);
                }
            });
            setClipToOutline(true);
        }
    }
}
