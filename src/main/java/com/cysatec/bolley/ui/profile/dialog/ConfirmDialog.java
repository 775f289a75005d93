/*
 * A CancelDialog preset with the gender confirmation message. setOnConfirmClick only forwards its
 * listener to setOnConfirmListener, so callers use it like any CancelDialog.
 */
package com.cysatec.bolley.ui.profile.dialog;

import android.app.Activity;
import android.view.View;

import com.cysatec.bolley.R;

import dialog.CancelDialog;

/**
 * Asks to confirm the chosen gender, which cannot be changed later.
 */
public class ConfirmDialog extends CancelDialog {

    public ConfirmDialog(Activity activity) {
        super(activity);
        setMessage(activity.getString(R.string.bolley_string_gender_confirm));
    }

    public void setOnConfirmClick(View.OnClickListener listener) {
        setOnConfirmListener(listener);
    }
}
