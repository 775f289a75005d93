/*
 * Binds the first-charge panel. bind requires one FirstChargeView child below a ConstraintLayout
 * root and returns it alongside the root, while inflate creates the layout and hands its root to
 * bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysatec.bolley.R;
import com.cysatec.bolley.ui.lottery.FirstChargeView;

public final class FirstChargePanelBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ConstraintLayout contentLayout;

    public final FirstChargeView firstChargeView;

    private FirstChargePanelBinding(ConstraintLayout rootView,
                                    FirstChargeView firstChargeView,
                                    ConstraintLayout contentLayout) {
        this.rootView = rootView;
        this.firstChargeView = firstChargeView;
        this.contentLayout = contentLayout;
    }

    public static FirstChargePanelBinding bind(View view) {
        // With a single lookup there is no id variable, so the id is repeated in the throw to make
        // the message name first_charge_view.
        FirstChargeView firstChargeView = ViewBindings.findChildViewById(view, R.id.first_charge_view);
        if (firstChargeView != null) {
            ConstraintLayout root = (ConstraintLayout) view;
            // The root is passed twice, so contentLayout and getRoot return the same
            // ConstraintLayout, and contentLayout is not looked up separately.
            return new FirstChargePanelBinding(root, firstChargeView, root);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.first_charge_view)));
    }

    /**
     * attachToParent true requires a non-null parent.
     */
    public static FirstChargePanelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bolley_layout_panel_first_charge_ac_view, parent, false);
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
