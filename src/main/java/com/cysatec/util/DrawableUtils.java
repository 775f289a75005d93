/*
 * Static helpers with no shared state. gradient resolves color resources through the application
 * context, setViewSize writes both dimensions of a view's layout params, dispose stops an RxJava
 * subscription once, and the two call-screen hooks do nothing.
 */
package com.cysatec.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;

import com.cysatec.base.BaseApplication;

import io.reactivex.disposables.Disposable;

/** Gradient backgrounds, view sizing, disposing timers and the call-screen hooks. */
public class DrawableUtils {

    /** A rounded gradient over the given color resources. */
    public static Drawable gradient(GradientDrawable.Orientation orientation, int[] colorRes, int radiusPx) {
        // Colors resolve through the application context, so theme-dependent color resources use
        // the application's theme, not an activity's.
        Context context = BaseApplication.getContext();
        int[] colors = new int[colorRes.length];
        for (int i = 0; i < colorRes.length; i++) {
            colors[i] = context.getColor(colorRes[i]);
        }
        GradientDrawable drawable = new GradientDrawable(orientation, colors);
        drawable.setCornerRadius(radiusPx);
        return drawable;
    }

    public static void setViewSize(View view, int width, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // A view not yet attached may have no params, and it then gets plain
        // ViewGroup.LayoutParams. Both values may be exact pixels or MATCH_PARENT/WRAP_CONTENT.
        if (params == null) {
            params = new ViewGroup.LayoutParams(width, height);
        } else {
            params.width = width;
            params.height = height;
        }
        view.setLayoutParams(params);
    }

    public static void dispose(Disposable disposable) {
        // Accepts null and an already disposed subscription, so repeated calls are harmless.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * Called when a matched call is accepted. The app plays no ring or vibration of its own, so
     * there is nothing to stop.
     */
    public static void onCallAccepted(Context context) {
    }

    /** Called when a call screen closes; it holds nothing beyond what the screen releases. */
    public static void release(Activity activity) {
    }
}
