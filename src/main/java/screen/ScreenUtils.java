/*
 * Reads the screen width in pixels from the application's display metrics.
 */
package screen;

import com.cysatec.base.BaseApplication;

/** Screen size in pixels. */
public class ScreenUtils {
    public static int screenWidth() {
        return BaseApplication.getContext().getResources().getDisplayMetrics().widthPixels;
    }
}
