// Stand-in for androidx.core.widget.ContentLoadingProgressBar (androidx.core:core): a ProgressBar
// whose show() and hide() take effect at once (the real one delays them to avoid flashing).
package androidx.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class ContentLoadingProgressBar extends ProgressBar {
    public ContentLoadingProgressBar(Context context) {
        super(context);
    }

    public ContentLoadingProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The view appears at once, with no 500 ms wait as in the library's show().
     */
    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
