/*
 * Binds the password screen. bind walks nine child IDs in order inside a labeled block and leaves
 * the block with break on the first missing view, so one shared throw reports that ID. The root is
 * cast to ConstraintLayout and returned by getRoot. Seven views become public fields, and
 * content_lay and verify_title must also exist for binding to succeed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysatec.bolley.R;

public final class PasswordActivityBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView btnNewPassword;

    @NonNull
    public final ImageView btnNewPasswordAgain;

    @NonNull
    public final EditText editNewPassword;

    @NonNull
    public final EditText editNewPasswordAgain;

    @NonNull
    public final ImageView passwordBack;

    @NonNull
    public final TextView passwordBtnNext;

    @NonNull
    public final Toolbar verifyToolbar;

    private PasswordActivityBinding(@NonNull ConstraintLayout rootView,
                                    @NonNull ImageView btnNewPassword,
                                    @NonNull ImageView btnNewPasswordAgain,
                                    @NonNull LinearLayout contentLay,
                                    @NonNull EditText editNewPassword,
                                    @NonNull EditText editNewPasswordAgain,
                                    @NonNull ImageView passwordBack,
                                    @NonNull TextView passwordBtnNext, ConstraintLayout mainLay, TextView verifyTitle,
                                    @NonNull Toolbar verifyToolbar) {
        this.rootView = rootView;

        this.btnNewPassword = btnNewPassword;
        this.btnNewPasswordAgain = btnNewPasswordAgain;
        this.editNewPassword = editNewPassword;
        this.editNewPasswordAgain = editNewPasswordAgain;
        this.passwordBack = passwordBack;
        this.passwordBtnNext = passwordBtnNext;
        this.verifyToolbar = verifyToolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PasswordActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout_ attributes yield no LayoutParams, since no parent
        // generates them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PasswordActivityBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // The false flag makes inflate return the screen's own root, not parent, so bind searches
        // the right tree. attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.bolley_layout_activity_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PasswordActivityBinding bind(@NonNull View rootView) {
        // Assigned before every lookup, so the statement after the block can name whichever lookup
        // failed.
        int id;
        // break missingId jumps past the block to the throw. Falling off the end of the block also
        // reaches the throw, and the content_lay check depends on that.
        missingId:
        {
            id = R.id.btn_new_password;
            ImageView btnNewPassword = ViewBindings.findChildViewById(rootView, id);
            if (btnNewPassword == null) {
                break missingId;
            }

            id = R.id.btn_new_password_again;
            ImageView btnNewPasswordAgain = ViewBindings.findChildViewById(rootView, id);
            if (btnNewPasswordAgain == null) {
                break missingId;
            }
            id = R.id.content_lay;
            LinearLayout contentLay = ViewBindings.findChildViewById(rootView, id);
            // Unlike its neighbours, content_lay is tested with a positive if. When it is null the
            // if body is skipped and the block ends. Control reaches the throw with id still
            // R.id.content_lay, the same outcome as a break.
            if (null != contentLay) {
                id = R.id.edit_new_password;
                EditText editNewPassword = ViewBindings.findChildViewById(rootView, id);
                if (editNewPassword == null) {
                    break missingId;
                }

                id = R.id.edit_new_password_again;
                EditText editNewPasswordAgain = ViewBindings.findChildViewById(rootView, id);
                if (editNewPasswordAgain == null) {
                    break missingId;
                }

                id = R.id.password_back;
                ImageView passwordBack = ViewBindings.findChildViewById(rootView, id);
                if (passwordBack == null) {
                    break missingId;
                }

                id = R.id.password_btn_next;
                TextView passwordBtnNext = ViewBindings.findChildViewById(rootView, id);
                if (passwordBtnNext == null) {
                    break missingId;
                }
                // The cast is placed after password_btn_next is found. If the root is not a
                // ConstraintLayout, ClassCastException is thrown before verify_title is checked.
                ConstraintLayout mainLay = (ConstraintLayout) rootView;
                id = R.id.verify_title;
                TextView verifyTitle = ViewBindings.findChildViewById(rootView, id);
                if (null == verifyTitle) {
                    break missingId;
                }

                id = R.id.verify_toolbar;
                Toolbar verifyToolbar = ViewBindings.findChildViewById(rootView, id);
                if (verifyToolbar == null) {
                    break missingId;
                }

                // rootView is cast again for the root argument, and mainLay refers to the same
                // object.
                return new PasswordActivityBinding((ConstraintLayout) rootView, btnNewPassword, btnNewPasswordAgain, contentLay, editNewPassword, editNewPasswordAgain, passwordBack, passwordBtnNext, mainLay, verifyTitle, verifyToolbar);
            }
        }
        // Reached by any break or by the missing content_lay. For example, if only verify_toolbar
        // is absent, the message names verify_toolbar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
