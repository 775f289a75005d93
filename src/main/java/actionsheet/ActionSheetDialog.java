/*
 * Builds a bottom sheet entirely in code, with no layout resource. A vertical root holds a rounded
 * white group: optional title and message labels, then one row per entry of items and then of
 * others. Below the group sits an optional cancel row with its own rounded background. The
 * constructor gives each row the position it reports, and row attaches a click handler that closes
 * the dialog and then calls the listener. The window is made transparent, full width and
 * bottom-aligned, so only the rounded shapes and the root's padding show.
 */
package actionsheet;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A sheet of choices at the bottom of the screen: optional title and message, the items, then a
 * separate cancel row. A tap closes the sheet and reports (this dialog, position): items count
 * from 0, then the other items, and cancel is -1.
 */
public class ActionSheetDialog extends Dialog {

    public enum ActionSheetStyle {
        ActionSheet
    }

    public interface OnItemClickListener {
        void onItemClick(Object dialog, int position);
    }

    /**
     * May be null; a tap then only dismisses the dialog.
     */
    private final OnItemClickListener listener;

    public ActionSheetDialog(String title, String message, String cancel, String[] items, String[] others,
                             Context context, ActionSheetStyle style, OnItemClickListener listener) {
        super(context);
        this.listener = listener;
        // Android requires window features to be requested before content is set, so this call
        // must stay ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // The sides and bottom get 10dp and the top gets none, so the group starts at the sheet's
        // upper edge.
        root.setPadding(dp(10), 0, dp(10), dp(10));

        LinearLayout group = new LinearLayout(context);
        group.setOrientation(LinearLayout.VERTICAL);
        group.setBackground(rounded());
        if (title != null) {
            // Title and message pass -2, which row treats as a plain label with no click handler.
            group.addView(row(title, Color.parseColor("#999999"), 14, -2));
        }
        if (message != null) {
            group.addView(row(message, Color.parseColor("#999999"), 13, -2));
        }
        // The counter runs across both arrays, so items {"A","B"} and others {"C"} report 0, 1 and
        // 2. A null array is skipped without using up any positions.
        int position = 0;
        for (String[] list : new String[][]{items, others}) {
            if (list == null) {
                continue;
            }
            for (String item : list) {
                group.addView(row(item, Color.parseColor("#333333"), 17, position++));
            }
        }
        root.addView(group);

        if (cancel != null) {
            // Cancel reports -1, a value the counter above never produces because it starts at 0
            // and only counts up.
            TextView cancelRow = row(cancel, Color.parseColor("#5A5ADA"), 17, -1);
            cancelRow.setBackground(rounded());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // This top margin shows as an 8dp gap between the item group and the cancel row.
            params.topMargin = dp(8);
            root.addView(cancelRow, params);
        }
        setContentView(root);

        Window window = getWindow();
        // getWindow can return null, and the window settings are then skipped rather than failing.
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }
    }

    /** A row; position -2 is a label that does not react. */
    private TextView row(String text, int color, int sizeSp, int position) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        view.setGravity(Gravity.CENTER);
        view.setMinHeight(dp(52));
        view.setPadding(dp(12), dp(8), dp(12), dp(8));
        // Every position other than -2, including cancel's -1, gets a click handler.
        if (position != -2) {
            view.setOnClickListener(v -> {
                // Dismissing first means any tap closes the sheet, whether or not a listener was
                // given.
                dismiss();
                if (listener != null) {
                    // Inside the lambda, this is the dialog and not the clicked view, so the
                    // listener receives the dialog as its first argument.
                    listener.onItemClick(this, position);
                }
            });
        }
        return view;
    }

    /**
     * Each call creates a new drawable, so the group and the cancel row never share one background
     * instance.
     */
    private GradientDrawable rounded() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.WHITE);
        drawable.setCornerRadius(dp(12));
        return drawable;
    }

    /**
     * Converts dp to whole pixels using the current display metrics; at density 2.0, dp(12) gives
     * 24 and dp(10) gives 20.
     */
    private int dp(float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getContext().getResources().getDisplayMetrics()));
    }
}
