/*
 * Two steps that setImmersive combines. init makes the status bar transparent and lets the layout
 * extend under it; setStatusBarMode flips only the light-status-bar bit to choose the icon color.
 * Both read the decor view's current flags and OR into them, so system UI flags set elsewhere are
 * kept.
 */
package com.cysatec.util;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/** Transparent status bar drawn over the content, with light or dark icons. */
public class StatusBarUtil {

    public static void init(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // This flag is what lets setStatusBarColor take effect. The translucent flag, cleared
        // above, would otherwise lay the system's own shade over the bar.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /** init, then dark (true) or light (false) status bar icons. */
    public static void setImmersive(Activity activity, boolean darkIcons) {
        init(activity);
        setStatusBarMode(activity, darkIcons);
    }

    /** Dark (true) or light (false) status bar icons. */
    public static void setStatusBarMode(Activity activity, boolean darkIcons) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (darkIcons) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }
}
