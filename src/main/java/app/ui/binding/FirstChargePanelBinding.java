package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysatec.bolley.R;
import com.cysatec.bolley.ui.lottery.FirstChargeView;

/**
 * contentLayout and rootView hold the same ConstraintLayout, the inflated root.
 */
public final class FirstChargePanelBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ConstraintLayout contentLayout;

    public final FirstChargeView firstChargeView;

    private FirstChargePanelBinding(ConstraintLayout constraintLayout,
                                    FirstChargeView firstChargeView,
                                    ConstraintLayout constraintLayout2) {
        this.rootView = constraintLayout;
        this.firstChargeView = firstChargeView;
        this.contentLayout = constraintLayout2;
    }

    /**
     * Only first_charge_view is looked up. Its absence, or a root that is not a ViewGroup, throws
     * with that id's name.
     */
    public static FirstChargePanelBinding bind(View view) {
        FirstChargeView firstChargeView = (FirstChargeView) ViewBindings.findChildViewById(view, R.id.first_charge_view);
        if (firstChargeView != null) {
            // The root is cast once and passed twice, which is why both fields refer to it.
            ConstraintLayout constraintLayout = (ConstraintLayout) view;
            return new FirstChargePanelBinding(constraintLayout, firstChargeView, constraintLayout);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.first_charge_view)));
    }

    /**
     * attachToParent true requires a non-null viewGroup.
     */
    public static FirstChargePanelBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.bolley_layout_panel_first_charge_ac_view, viewGroup, false);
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
