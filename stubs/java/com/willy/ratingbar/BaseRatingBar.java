// Stand-in for SimpleRatingBar (com.github.ome450901:SimpleRatingBar):
// com.willy.ratingbar.BaseRatingBar. A LinearLayout holding the framework's RatingBar (5 whole
// stars, rating 0 at start), which draws the stars and takes the touches; getRating/setRating
// read and set it.
package com.willy.ratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;

public class BaseRatingBar extends LinearLayout {
    private final RatingBar stars;

    public BaseRatingBar(Context context) {
        this(context, null);
    }

    public BaseRatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        stars = new RatingBar(context);
        stars.setNumStars(5);
        stars.setStepSize(1f);
        stars.setRating(0f);
        addView(stars, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public float getRating() {
        return stars.getRating();
    }

    public void setRating(float rating) {
        stars.setRating(rating);
    }
}
