/*
 * Binds the gender selection dialog under a ConstraintLayout root. bind checks six child views in
 * a fixed order and keeps the cancel and ok buttons, while inflate creates the layout and passes
 * it to bind. Any missing view stops binding with a NullPointerException naming that view's
 * resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysatec.bolley.R;

public final class GenderSelectDialogBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final TextView cancelBtn;

    public final TextView okBtn;

    /**
     * Parameters follow bind's lookup order. content, desc, linearLayout and title are checked but
     * not stored.
     */
    private GenderSelectDialogBinding(ConstraintLayout rootView,
                                      TextView cancelBtn,
                                      TextView content,
                                      TextView desc,
                                      LinearLayout linearLayout,
                                      TextView okBtn,
                                      TextView title) {
        this.rootView = rootView;
        this.cancelBtn = cancelBtn;
        this.okBtn = okBtn;
    }

    public static GenderSelectDialogBinding bind(View view) {
        // Tracing a layout that lacks the desc view: cancel_btn and content are found, id is set
        // to R.id.desc, the lookup returns null, and the throw below reports the desc resource
        // name.
        int id = R.id.cancel_btn;
        TextView cancelBtn = ViewBindings.findChildViewById(view, id);
        if (cancelBtn != null) {
            // content and title use ids from a different R class than the other lookups, so the
            // layout's ids must resolve to those same resource values.
            id = net.aihelp.R.id.content;
            TextView content = ViewBindings.findChildViewById(view, id);
            if (content != null) {
                id = R.id.desc;
                TextView desc = ViewBindings.findChildViewById(view, id);
                if (desc != null) {
                    id = R.id.linearLayout;
                    LinearLayout linearLayout = ViewBindings.findChildViewById(view, id);
                    if (linearLayout != null) {
                        id = R.id.ok_btn;
                        TextView okBtn = ViewBindings.findChildViewById(view, id);
                        if (okBtn != null) {
                            id = net.aihelp.R.id.title;
                            TextView title = ViewBindings.findChildViewById(view, id);
                            if (title != null) {
                                // The cast assumes the dialog layout's top view is a
                                // ConstraintLayout.
                                return new GenderSelectDialogBinding((ConstraintLayout) view, cancelBtn, content, desc, linearLayout, okBtn, title);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static GenderSelectDialogBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the returned root is detached and carries no parent layout
        // params.
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent.
     */
    public static GenderSelectDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bolley_layout_dialog_gender_seleted, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
