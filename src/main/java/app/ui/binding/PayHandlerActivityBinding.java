/*
 * Binds the pay handler activity layout. bind looks up twelve IDs in nested order and throws
 * naming the first missing one. inflate either builds the tree standalone or generates
 * LayoutParams from a parent. main_lay and pay_lay are separate child lookups rather than the root
 * itself, and the root is cast to ConstraintLayout only when constructing the binding. One ID,
 * title, comes from another library's R class, yet it is searched for in this same root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysatec.bolley.R;

/**
 * Binding for the bolley_layout_activity_pay_handler layout.
 */
public final class PayHandlerActivityBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final TextView itemDesc;
    public final TextView itemExtra;
    public final ImageView itemIcon;
    public final TextView itemName;
    public final ImageView payBack;
    public final ConstraintLayout payLayout;
    public final RecyclerView rechargeRecycler;

    /**
     * mainLay, priceLay, rechargeTitle, title and toolbar are required but not stored.
     */
    private PayHandlerActivityBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull TextView itemDesc,
                                      @NonNull TextView itemExtra,
                                      @NonNull ImageView itemIcon,
                                      @NonNull TextView itemName, ConstraintLayout mainLay, @NonNull ImageView payBack,
                                      @NonNull ConstraintLayout payLay,
                                      @NonNull LinearLayout priceLay,
                                      @NonNull RecyclerView rechargeRecycler,
                                      @NonNull TextView rechargeTitle,
                                      @NonNull TextView title,
                                      @NonNull Toolbar toolbar) {
        this.root = rootView;

        this.itemDesc = itemDesc;
        this.itemExtra = itemExtra;
        this.itemIcon = itemIcon;
        this.itemName = itemName;
        this.payBack = payBack;
        this.payLayout = payLay;
        this.rechargeRecycler = rechargeRecycler;
    }

    @NonNull
    public static PayHandlerActivityBinding bind(@NonNull View view) {
        // id tracks the lookup in progress. Example: if item_desc through item_name are found but
        // main_lay is absent, the chain falls through with id = R.id.main_lay, and the message
        // names it.
        int id = R.id.item_desc;
        TextView itemDesc;
        // The result is cast to TextView on assignment, so a non-TextView with this ID throws
        // ClassCastException instead of the missing-ID error.
        itemDesc = ViewBindings.findChildViewById(view, id);
        if (null != itemDesc) {
            id = R.id.item_extra;
            TextView itemExtra;
            itemExtra = ViewBindings.findChildViewById(view, id);
            if (null != itemExtra) {
                id = R.id.item_icon;
                ImageView itemIcon;
                itemIcon = ViewBindings.findChildViewById(view, id);
                if (null != itemIcon) {
                    id = R.id.item_name;
                    TextView itemName;
                    itemName = ViewBindings.findChildViewById(view, id);
                    if (null != itemName) {
                        // main_lay is looked up but not stored. The payLayout field comes from
                        // pay_lay below.
                        id = R.id.main_lay;
                        ConstraintLayout mainLay;
                        mainLay = ViewBindings.findChildViewById(view, id);
                        if (null != mainLay) {
                            id = R.id.pay_back;
                            ImageView payBack;
                            payBack = ViewBindings.findChildViewById(view, id);
                            if (null != payBack) {
                                id = R.id.pay_lay;
                                ConstraintLayout payLay;
                                payLay = ViewBindings.findChildViewById(view, id);
                                if (null != payLay) {
                                    id = R.id.price_lay;
                                    LinearLayout priceLay;
                                    priceLay = ViewBindings.findChildViewById(view, id);
                                    if (null != priceLay) {
                                        // The resource is named recharge_recyclerview while the
                                        // field is rechargeRecycler, so edits to the layout must
                                        // use the resource name.
                                        id = R.id.recharge_recyclerview;
                                        RecyclerView rechargeRecycler;
                                        rechargeRecycler = ViewBindings.findChildViewById(view, id);
                                        if (null != rechargeRecycler) {
                                            id = R.id.recharge_title;
                                            TextView rechargeTitle;
                                            rechargeTitle = ViewBindings.findChildViewById(view, id);
                                            if (null != rechargeTitle) {
                                                // This ID is read from another library's R class
                                                // rather than the app's. The lookup still runs
                                                // against this layout's root, so the layout must
                                                // contain a TextView with that ID.
                                                id = net.aihelp.R.id.title;
                                                TextView title;
                                                title = ViewBindings.findChildViewById(view, id);
                                                if (null != title) {
                                                    id = R.id.toolbar;
                                                    Toolbar toolbar;
                                                    toolbar = ViewBindings.findChildViewById(view, id);
                                                    if (null != toolbar) {
                                                        // The root cast happens only here, after every
                                                        // lookup succeeds. A root of another class fails
                                                        // with ClassCastException rather than the missing-ID
                                                        // message.
                                                        return new PayHandlerActivityBinding((ConstraintLayout) view,
                                                                itemDesc, itemExtra, itemIcon, itemName, mainLay ,payBack, payLay, priceLay, rechargeRecycler, rechargeTitle, title, toolbar);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only the first missing view is named. A layout lacking both price_lay and toolbar
        // reports price_lay.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static PayHandlerActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means no LayoutParams are generated from the root's layout_ attributes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PayHandlerActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The false flag keeps the return value as the inflated root for bind. attachToParent true
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.bolley_layout_activity_pay_handler, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return PayHandlerActivityBinding.bind(root);
    }


    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

}
