/*
 * Binds the rating panel, whose root is a LinearLayout rather than a ConstraintLayout, so
 * getRoot() is typed LinearLayout. bind requires seven children in a fixed order and throws naming
 * the first missing ID. The root itself is also passed to the constructor as rootLayout. Callers
 * get the cancel and commit TextViews, the RatingBar, the ratingDesc text and the ChipGroup
 * tagLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;
import com.cysatec.bolley.R;

/**
 * Binding for the bolley_layout_panel_rating layout.
 */
public final class RatingPanelBinding implements ViewBinding {
    private final LinearLayout root;

    public final TextView cancel;
    public final TextView commit;
    public final RatingBar ratingBar;
    public final TextView ratingDesc;
    public final ChipGroup tagLayout;

    private RatingPanelBinding(LinearLayout root, LinearLayout bottomBtnLayout, TextView cancel,
                               TextView commit, RatingBar ratingBar, TextView ratingDesc,
                               LinearLayout rootLayout, ChipGroup tagLayout, TextView textView ) {
        this.root = root;

        this.cancel = cancel;
        this.commit = commit;
        this.ratingBar = ratingBar;
        this.ratingDesc = ratingDesc;
        this.tagLayout = tagLayout;
    }

    @NonNull
    public static RatingPanelBinding bind(@NonNull View view) {
        LinearLayout bottomBtnLayout;
        // bottom_btn_layout is checked first. If it is missing, id is still R.id.bottom_btn_layout
        // at the throw and no other lookup runs.
        int id = R.id.bottom_btn_layout;
        bottomBtnLayout = ViewBindings.findChildViewById(view, id);
        if (null != bottomBtnLayout) {
            TextView cancel;
            id = R.id.cancel;
            cancel = ViewBindings.findChildViewById(view, id);
            if (null != cancel) {
                TextView commit;
                id = R.id.commit;
                commit = ViewBindings.findChildViewById(view, id);
                if (null != commit) {
                    RatingBar ratingBar;
                    // ratingBar and ratingDesc use camelCase resource names, unlike the snake_case
                    // IDs around them. Their R constants must match exactly.
                    id = R.id.ratingBar;
                    ratingBar = ViewBindings.findChildViewById(view, id);
                    if (null != ratingBar) {
                        TextView ratingDesc;
                        id = R.id.ratingDesc;
                        ratingDesc = ViewBindings.findChildViewById(view, id);
                        if (null != ratingDesc) {
                            // The cast sits after ratingDesc is found. A root of another class
                            // throws ClassCastException only once the first five lookups succeed.
                            LinearLayout linearLayout = (LinearLayout) view;
                            ChipGroup tagLayout;
                            id = R.id.tag_layout;
                            tagLayout = ViewBindings.findChildViewById(view, id);
                            if (null != tagLayout) {
                                TextView textView;
                                // textView is the final requirement, so binding fails without it
                                // even though it has no public field.
                                id = R.id.textView;
                                textView = ViewBindings.findChildViewById(view, id);
                                if (null != textView) {
                                    // linearLayout is passed twice: once as root and once as
                                    // rootLayout.
                                    return new RatingPanelBinding(linearLayout, bottomBtnLayout, cancel, commit, ratingBar, ratingDesc, linearLayout, tagLayout, textView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only on a failed lookup. The message carries the full resource name of the one
        // ID that was missing.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static RatingPanelBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout_ attributes produce no LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RatingPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The false flag makes inflate return the panel's own root rather than parent.
        // attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.bolley_layout_panel_rating, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return RatingPanelBinding.bind(root);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
