/*
 * Converts dp to pixels with the display density of the given context.
 */
package utils;

import android.content.Context;

/** dp to pixels. */
public class DimenUtil {
    public static int dp2px(Context context, float dp) {
        // Rounds to the nearest pixel. For example, 1.5 dp at density 2.75 is 4.125, which gives
        // 4.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
