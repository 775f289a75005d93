package com.cysatec.bolley.ui.profile.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cysatec.base.dlg.FcCommonDlg;

/**
 * Asks to confirm the gender chosen on the profile step, which cannot be changed later. The
 * caller's listeners close it.
 */
public class ConfirmDialog extends FcCommonDlg {
    private final TextView cancelButton;
    private final TextView confirmButton;

    public ConfirmDialog(Activity activity) {
        super(activity);
        LinearLayout panel = panel();
        TextView message = new TextView(activity);
        message.setId(android.R.id.message);
        message.setText("Your gender cannot be changed once confirmed. Continue?");
        message.setTextColor(Color.parseColor("#333333"));
        message.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        message.setGravity(Gravity.CENTER);
        panel.addView(message);

        LinearLayout buttons = new LinearLayout(activity);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        rowParams.topMargin = dp(20);
        cancelButton = button(android.R.id.button2, activity.getString(android.R.string.cancel), Color.parseColor("#999999"));
        confirmButton = button(android.R.id.button1, activity.getString(android.R.string.ok), Color.parseColor("#5A5ADA"));
        buttons.addView(cancelButton);
        buttons.addView(confirmButton);
        panel.addView(buttons, rowParams);
        setContentView(panel);
        setupWindow();
    }

    public void setOnConfirmClick(android.view.View.OnClickListener listener) {
        confirmButton.setOnClickListener(listener);
    }

    public void setOnCancelClick(android.view.View.OnClickListener listener) {
        cancelButton.setOnClickListener(listener);
    }
}
