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

/**
 * Binding for the gender selection dialog. Six children are required, but only the cancel and ok
 * buttons are exposed.
 */
public final class GenderSelectDialogBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final TextView cancelBtn;

    public final TextView okBtn;

    /**
     * Parameters follow bind's lookup order. okBtn takes textView4, the ok_btn view. content,
     * desc, linearLayout and title are checked but not stored.
     */
    private GenderSelectDialogBinding(ConstraintLayout constraintLayout,
                                      TextView textView,
                                      TextView textView2,
                                      TextView textView3,
                                      LinearLayout linearLayout,
                                      TextView textView4,
                                      TextView textView5) {
        this.rootView = constraintLayout;
        this.cancelBtn = textView;
        this.okBtn = textView4;
    }

    /**
     * A null at any step skips the remaining lookups and throws with the id last assigned, which
     * is the first missing view.
     */
    public static GenderSelectDialogBinding bind(View view) {
        int id = R.id.cancel_btn;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            // The content and title ids are read from a library R class, so the lookup matches
            // whichever child uses those id values.
            id = net.aihelp.R.id.content;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView2 != null) {
                id = R.id.desc;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView3 != null) {
                    id = R.id.linearLayout;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                    if (linearLayout != null) {
                        id = R.id.ok_btn;
                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, id);
                        if (textView4 != null) {
                            id = net.aihelp.R.id.title;
                            TextView textView5 = (TextView) ViewBindings.findChildViewById(view, id);
                            if (textView5 != null) {
                                return new GenderSelectDialogBinding((ConstraintLayout) view, textView, textView2, textView3, linearLayout, textView4, textView5);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static GenderSelectDialogBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * attachToParent true requires a non-null viewGroup.
     */
    public static GenderSelectDialogBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.bolley_layout_dialog_gender_seleted, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
