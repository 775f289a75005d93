/*
 * Binds the charge-coin panel layout. bind looks up a button, a list, a balance text and a title
 * below a root ConstraintLayout and wraps them, while inflate creates the layout first and then
 * hands its root to bind. The lookups run one after another, and the first missing view ends the
 * chain with a NullPointerException naming that view's resource. Callers read the public view
 * fields and getRoot after construction, and the class holds no other state.
 */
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

public final class ChargeCoinPanelBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final TextView chargeBtn;

    public final RecyclerView chargeList;

    /**
     * Filled from the view with id charge_panel_yue, which reaches the constructor as
     * chargePanelYue.
     */
    public final TextView balance;

    /**
     * chargeTitle is accepted so the lookup stays mandatory, but it is not assigned to any field.
     */
    private ChargeCoinPanelBinding(ConstraintLayout rootView,
                                   TextView chargeBtn,
                                   RecyclerView chargeList,
                                   TextView chargePanelYue,
                                   TextView chargeTitle) {
        this.rootView = rootView;
        this.chargeBtn = chargeBtn;
        this.chargeList = chargeList;
        this.balance = chargePanelYue;
    }

    public static ChargeCoinPanelBinding bind(View view) {
        // id is reassigned before each lookup, so after a failed lookup it still holds the missing
        // view's id and the exception below names that view. For example, with no charge_list
        // child, id equals R.id.charge_list at the throw and the message ends with its resource
        // name.
        int id = R.id.charge_btn;
        TextView chargeBtn = ViewBindings.findChildViewById(view, id);
        if (chargeBtn != null) {
            id = R.id.charge_list;
            RecyclerView chargeList = ViewBindings.findChildViewById(view, id);
            if (chargeList != null) {
                id = R.id.charge_panel_yue;
                TextView chargePanelYue = ViewBindings.findChildViewById(view, id);
                if (chargePanelYue != null) {
                    id = R.id.charge_title;
                    TextView chargeTitle = ViewBindings.findChildViewById(view, id);
                    if (chargeTitle != null) {
                        return new ChargeCoinPanelBinding((ConstraintLayout) view, chargeBtn, chargeList, chargePanelYue, chargeTitle);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ChargeCoinPanelBinding inflate(LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no parent layout params and is not attached.
        return inflate(inflater, null, false);
    }

    /**
     * The view is added to parent only when attachToParent is true, and a null parent then
     * throws.
     */
    public static ChargeCoinPanelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bolley_layout_panel_chage_coin, parent, false);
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
