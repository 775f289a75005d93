// Stand-in for EasyFloat's DisplayUtils (com.github.princekin-f:EasyFloat, a Kotlin object):
// com.lzf.easyfloat.utils.DisplayUtils. Same computations from the resources and display metrics;
// the ROM-specific (Huawei/MIUI/Vivo) full-screen checks of the original are left out.
package com.lzf.easyfloat.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

public final class DisplayUtils {
    private DisplayUtils() {
    }

    public static int dp2px(Context context, float value) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (value * scale + 0.5f);
    }

    /** The system's navigation_bar_height dimension, 0 when there is none. */
    public static int getNavigationBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        return resourceId != 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    /** True when the display leaves room for a navigation bar of non-zero height. */
    public static boolean hasNavigationBar(Context context) {
        int navigationBarHeight = getNavigationBarHeight(context);
        if (navigationBarHeight == 0) {
            return false;
        }
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics real = new DisplayMetrics();
        display.getRealMetrics(real);
        DisplayMetrics shown = new DisplayMetrics();
        display.getMetrics(shown);
        // Gesture navigation on some devices reports shown height + bar height above the real
        // height; that counts as no navigation bar.
        if (shown.heightPixels + navigationBarHeight > real.heightPixels) {
            return false;
        }
        return real.widthPixels - shown.widthPixels > 0 || real.heightPixels - shown.heightPixels > 0;
    }
}
