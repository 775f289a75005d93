/*
 * Draws a two-state switch as a pill-shaped track with a white round knob. The knob sits at the
 * left end when the switch is off and at the right end when it is on. The state lives in opened,
 * and every change goes through setOpened, which redraws.
 */
package com.cysatec.base.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * An iOS-style on/off switch. A tap flips it and then tells the listener (onSwitchOn /
 * onSwitchOff); setOpened sets the state without telling anyone.
 */
public class IosSwitchView extends View {
    private static final int ON_COLOR = Color.parseColor("#5A5ADA");
    private static final int OFF_COLOR = Color.parseColor("#E5E5EA");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean opened;
    private OnStateChangedListener listener;

    public IosSwitchView(Context context) {
        this(context, null);
    }

    public IosSwitchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IosSwitchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
    }

    public void setOpened(boolean opened) {
        this.opened = opened;
        invalidate();
    }

    public void setOnStateChangedListener(OnStateChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean performClick() {
        setOpened(!opened);
        if (listener != null) {
            if (opened) {
                listener.onSwitchOn(this);
            } else {
                listener.onSwitchOff(this);
            }
        }
        // super.performClick runs last, so any plain click listener also runs after the state has
        // changed.
        return super.performClick();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // When the parent sets no exact size, the switch asks for 51 by 31 dp; at density 3 that
        // is 153 by 93 px.
        int w = resolveSize(dp(51), widthMeasureSpec);
        int h = resolveSize(dp(31), heightMeasureSpec);
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        // Half the height is the track's corner radius, which makes its ends full semicircles. It
        // is also the distance from the knob's centre to either end.
        float r = h / 2f;
        paint.setColor(opened ? ON_COLOR : OFF_COLOR);
        canvas.drawRoundRect(0, 0, w, h, r, r, paint);
        // With h = 93 px, r is 46.5, the inset is 5.58 and the knob radius is 40.92, leaving a
        // thin ring of track colour around the knob.
        float inset = h * 0.06f;
        float cx = opened ? w - r : r;
        paint.setColor(Color.WHITE);
        canvas.drawCircle(cx, r, r - inset, paint);
    }

    private int dp(float dp) {
        // Converts dp to pixels for the current screen density, rounded to the nearest pixel.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics()));
    }

    public interface OnStateChangedListener {
        void onSwitchOn(IosSwitchView view);

        void onSwitchOff(IosSwitchView view);
    }
}
