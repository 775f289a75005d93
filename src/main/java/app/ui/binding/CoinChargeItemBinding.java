/*
 * Holds typed references to the coin charge list item's views. bind checks the coin, coin_lay,
 * extra and price children in that order and casts the root to ConstraintLayout along the way. It
 * throws naming the first missing ID. inflate builds the layout and delegates to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysatec.bolley.R;

// Binding for the bolley_layout_list_item_coin_charge layout.
public final class CoinChargeItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView coin;

    @NonNull
    public final LinearLayout coinLay;

    @NonNull
    public final TextView extra;

    @NonNull
    public final TextView price;

    /**
     * mainLay receives the same root object that bind casts for rootView.
     */
    private CoinChargeItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView coin,
                                  @NonNull LinearLayout coinLay, @NonNull TextView extra,
                                  ConstraintLayout mainLay, @NonNull TextView price) {
        this.rootView = rootView;

        this.coin = coin;
        this.coinLay = coinLay;
        this.extra = extra;
        this.price = price;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CoinChargeItemBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // The false flag makes inflate return the item's own root rather than parent, which bind
        // needs. attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.bolley_layout_list_item_coin_charge, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CoinChargeItemBinding bind(@NonNull View rootView) {
        // Declared outside the nested checks so the failure path can read the last ID tried.
        int id;
        id = R.id.coin;
        TextView coin = ViewBindings.findChildViewById(rootView, id);
        if (null != coin) {
            id = R.id.coin_lay;
            LinearLayout coinLay = ViewBindings.findChildViewById(rootView, id);
            if (null != coinLay) {
                id = R.id.extra;
                TextView extra = ViewBindings.findChildViewById(rootView, id);
                if (null != extra) {
                    // The cast sits between the extra and price lookups. A root of another class
                    // throws ClassCastException only after coin, coin_lay and extra are found. If
                    // one of those is missing, the missing-ID error comes first.
                    ConstraintLayout mainLay = (ConstraintLayout) rootView;
                    id = R.id.price;
                    TextView price = ViewBindings.findChildViewById(rootView, id);
                    if (null != price) {
                        return new CoinChargeItemBinding((ConstraintLayout) rootView, coin, coinLay, extra, mainLay, price);
                    }
                }
            }
        }

        // Reached only when a lookup returned null. id then names that view, for example
        // R.id.price if only price is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
