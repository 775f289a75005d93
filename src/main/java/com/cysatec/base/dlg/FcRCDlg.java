/*
 * Lays out its whole view tree in code in the constructor: a panel with a title, a hidden
 * multi-line input and a row of two buttons. It then sets that panel as content and sizes the
 * window, so the dialog is ready without build or a callback. Callers set the title, enable the
 * input if needed, and set the positive text and listener. That listener reads getInput.
 */
package com.cysatec.base.dlg;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A titled dialog with an optional text input (setInputEnabled) and Cancel and positive buttons.
 * The positive listener decides whether to close; Cancel closes.
 */
public class FcRCDlg extends FcCommonDlg {
    private final TextView titleView;
    private final EditText inputView;
    private final TextView positiveButton;

    public FcRCDlg(Context context) {
        super(context);
        LinearLayout panel = panel();
        titleView = new TextView(context);
        // Uses the platform's title, input and button ids, so these views can also be found with
        // findViewById.
        titleView.setId(android.R.id.title);
        titleView.setTextColor(Color.parseColor("#333333"));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setGravity(Gravity.CENTER);
        panel.addView(titleView);

        inputView = new EditText(context);
        inputView.setId(android.R.id.input);
        inputView.setMinLines(3);
        inputView.setGravity(Gravity.TOP | Gravity.START);
        // GONE takes no space, so a dialog without input shows only the title and the buttons.
        inputView.setVisibility(View.GONE);
        LinearLayout.LayoutParams inputParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        inputParams.topMargin = dp(16);
        panel.addView(inputView, inputParams);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        rowParams.topMargin = dp(20);
        // Cancel is added first, so it sits on the left and the positive button on the right, each
        // half the row.
        TextView cancelButton = button(android.R.id.button2, context.getString(android.R.string.cancel), Color.parseColor("#999999"));
        positiveButton = button(android.R.id.button1, context.getString(android.R.string.ok), Color.parseColor("#5A5ADA"));
        buttons.addView(cancelButton);
        buttons.addView(positiveButton);
        panel.addView(buttons, rowParams);

        // cancel() also dismisses the dialog and fires any cancel listener.
        cancelButton.setOnClickListener(v -> cancel());
        setContentView(panel);
        setupWindow();
    }

    public void setTitleText(String title) {
        titleView.setText(title);
    }

    public void setInputEnabled(boolean enabled) {
        inputView.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    public void setPositiveButton(String text, View.OnClickListener listener) {
        positiveButton.setText(text);
        // Replaces the previous listener; the dialog stays open unless this listener dismisses it.
        positiveButton.setOnClickListener(listener);
    }

    /** The typed text, trimmed. */
    public String getInput() {
        // "  hello \n" gives "hello", and blank input gives an empty string. A hidden input still
        // returns whatever text it holds.
        return inputView.getText().toString().trim();
    }
}
