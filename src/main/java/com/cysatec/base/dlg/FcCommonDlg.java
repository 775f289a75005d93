/*
 * Builds the app's dialogs on a plain Dialog with no title bar, a transparent window and a width
 * tied to the screen. In the view-based path, setContent stores the callback and sets the view.
 * Build then sizes the window, lets the callback bind the content and hooks the dismiss.
 * setContent must come before build, since build reads the stored callback. Subclasses instead
 * assemble views with the panel, button and dp helpers.
 */
package com.cysatec.base.dlg;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The app's centered dialog. Either a subclass sets its own content and calls setupWindow(), or
 * a caller hands in a view: setContent(view, callback).build().show(); the callback binds the
 * view on build and hears the dismiss.
 */
public class FcCommonDlg extends Dialog {
    private Callback callback;

    public FcCommonDlg(Context context) {
        super(context);
        // Must run in the constructor, before any content is set, since the platform rejects
        // feature requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public FcCommonDlg setContent(View view, Callback callback) {
        this.callback = callback;
        setContentView(view);
        return this;
    }

    public FcCommonDlg build() {
        setupWindow();
        if (callback != null) {
            // Runs after setContentView, so the callback can find the content's views through the
            // dialog.
            callback.onBind(this);
            // Replaces any dismiss listener set earlier; a later setOnDismissListener call would
            // in turn drop this one.
            setOnDismissListener(dialog -> callback.onDismiss(this));
        }
        return this;
    }

    /** Transparent window background (the content draws its own), 85% of the screen wide. */
    public void setupWindow() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // A display 1080 px wide gives 918 px; the height follows the content.
        int width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.85f);
        window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
    }

    protected int dp(float dp) {
        // Converts by the display density and rounds: 12 dp is 36 px at density 3.0 and 18 px at
        // 1.5.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getContext().getResources().getDisplayMetrics()));
    }

    /** A white rounded vertical panel, for dialogs that build their views in code. */
    protected LinearLayout panel() {
        LinearLayout panel = new LinearLayout(getContext());
        panel.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(12));
        panel.setBackground(background);
        panel.setPadding(dp(24), dp(24), dp(24), dp(12));
        return panel;
    }

    /** A text button for the panel's button row. */
    protected TextView button(int id, CharSequence text, int color) {
        TextView button = new TextView(getContext());
        button.setId(id);
        button.setText(text);
        button.setTextColor(color);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setGravity(Gravity.CENTER);
        // Width 0 with weight 1 shares the row equally, so two buttons each take half.
        button.setLayoutParams(new LinearLayout.LayoutParams(0, dp(44), 1f));
        return button;
    }

    public interface Callback {
        void onBind(Dialog dialog);

        void onDismiss(Dialog dialog);
    }
}
