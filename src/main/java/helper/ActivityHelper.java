/*
 * Status bar helpers for screens. setup hands the activity to StatusBarUtil, and setupRootView
 * then pushes a view's content down by the status bar height.
 */
package helper;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.cysatec.util.StatusBarUtil;

/** Screens that draw under the status bar: the window setup and the padding that clears it. */
public class ActivityHelper {

    public static void setup(Activity activity) {
        StatusBarUtil.init(activity);
    }

    /** Moves the view's content below the status bar by adding its height to the top padding. */
    public static void setupRootView(Context context, View view) {
        // The height comes from the framework's status_bar_height dimension. Where that dimension
        // does not exist the id is 0 and no padding is added. The height is added to the current
        // top padding, so each call adds it again.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int height = id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + height, view.getPaddingRight(), view.getPaddingBottom());
    }
}
