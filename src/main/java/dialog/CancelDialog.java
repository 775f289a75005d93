/*
 * Builds a message dialog in code on the panel from panel(): a centred message above a row holding
 * the cancel and confirm buttons. The constructor wires the cancel button to a field that is read
 * at click time, so setOnCancelClick works whether it is called before or after the dialog is
 * shown. The setters change texts and listeners on the already built views. build returns the
 * dialog itself so calls can be chained.
 */
package dialog;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cysatec.base.dlg.FcCommonDlg;

/**
 * A message with Cancel and Confirm buttons (or Confirm only, setSingleButton). Confirm runs the
 * confirm listener and leaves closing to it; Cancel runs the cancel-click listener if set, else
 * cancels the dialog.
 */
public class CancelDialog extends FcCommonDlg {
    private final TextView messageView;
    private final TextView cancelButton;
    private final TextView confirmButton;
    private View.OnClickListener cancelClick;

    public CancelDialog(Context context) {
        super(context);
        LinearLayout panel = panel();
        messageView = new TextView(context);
        // The platform message, button1 and button2 ids let callers find these views by standard
        // id, for example android.R.id.button1 for confirm.
        messageView.setId(android.R.id.message);
        messageView.setTextColor(Color.parseColor("#333333"));
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        messageView.setGravity(Gravity.CENTER);
        panel.addView(messageView);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // A 20 dp gap, converted to pixels by dp, separates the button row from the message.
        rowParams.topMargin = dp(20);
        // button2 is the platform's negative-button id and button1 the positive one. The labels
        // start as the platform's Cancel and OK strings, and setConfirmText can change confirm.
        cancelButton = button(android.R.id.button2, context.getString(android.R.string.cancel), Color.parseColor("#999999"));
        confirmButton = button(android.R.id.button1, context.getString(android.R.string.ok), Color.parseColor("#5A5ADA"));
        buttons.addView(cancelButton);
        buttons.addView(confirmButton);
        panel.addView(buttons, rowParams);

        // The listener is read when the button is clicked, not when it is set, so a later
        // setOnCancelClick still takes effect. Without a listener the dialog is cancelled.
        cancelButton.setOnClickListener(v -> {
            if (cancelClick != null) {
                cancelClick.onClick(v);
            } else {
                cancel();
            }
        });
        setContentView(panel);
        setupWindow();
    }

    public void setMessage(String message) {
        messageView.setText(message);
    }

    public void setConfirmText(String text) {
        confirmButton.setText(text);
    }

    /** Confirm only; the dialog must then be answered (back does not close it). */
    public void setSingleButton() {
        cancelButton.setVisibility(View.GONE);
        setCancelable(false);
    }

    /**
     * Replaces any earlier confirm listener. With none set, confirm does nothing and the dialog
     * stays open.
     */
    public void setOnConfirmListener(View.OnClickListener listener) {
        confirmButton.setOnClickListener(listener);
    }

    public void setOnCancelClick(View.OnClickListener listener) {
        cancelClick = listener;
    }

    @Override
    public CancelDialog build() {
        // Runs the parent's build step and returns the dialog typed as CancelDialog, so calls can
        // be chained.
        super.build();
        return this;
    }
}
