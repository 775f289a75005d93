package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysatec.bolley.R;

/**
 * Binding for the coin charge panel. bind requires charge_title but does not keep it.
 */
public final class ChargeCoinPanelBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final TextView chargeBtn;

    public final RecyclerView chargeList;

    public final TextView balance;

    /**
     * textView3 (charge_title) is accepted so the lookup stays mandatory, but it is not assigned
     * to any field.
     */
    private ChargeCoinPanelBinding(ConstraintLayout constraintLayout,
                                   TextView textView,
                                   RecyclerView recyclerView,
                                   TextView textView2,
                                   TextView textView3) {
        this.rootView = constraintLayout;
        this.chargeBtn = textView;
        this.chargeList = recyclerView;
        this.balance = textView2;
    }

    /**
     * All four children must exist. id is reassigned before each lookup so the exception names the
     * first missing one. The ConstraintLayout cast happens only after all four are found.
     */
    public static ChargeCoinPanelBinding bind(View view) {
        int id = R.id.charge_btn;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            id = R.id.charge_list;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (recyclerView != null) {
                id = R.id.charge_panel_yue;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView2 != null) {
                    id = R.id.charge_title;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textView3 != null) {
                        return new ChargeCoinPanelBinding((ConstraintLayout) view, textView, recyclerView, textView2, textView3);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ChargeCoinPanelBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The view is added to viewGroup only when attachToParent is true, and a null viewGroup then
     * throws.
     */
    public static ChargeCoinPanelBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.bolley_layout_panel_chage_coin, viewGroup, false);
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
