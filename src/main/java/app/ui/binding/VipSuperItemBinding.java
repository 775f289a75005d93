/*
 * Binds the VIP list item layout under a ConstraintLayout root. bind requires main layout, main
 * view, price text and icon children in that order and keeps the main view and price. inflate
 * creates the layout and passes its root to bind, and a missing child stops binding with a
 * NullPointerException naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysatec.bolley.R;

public final class VipSuperItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Typed as plain View, so any view class with id main_view is accepted without a
     * ClassCastException.
     */
    public final View mainView;

    public final TextView price;

    private VipSuperItemBinding(ConstraintLayout rootView,
                                ConstraintLayout mainLayout,
                                View mainView,
                                TextView price,
                                ImageView superIcon) {
        this.rootView = rootView;
        this.mainView = mainView;
        this.price = price;
    }

    public static VipSuperItemBinding bind(View view) {
        // With all four views present the method returns at the innermost check. Otherwise id
        // holds the last id tried, for example R.id.super_icon when only the icon is missing.
        int id = R.id.main_layout;
        ConstraintLayout mainLayout = ViewBindings.findChildViewById(view, id);
        if (mainLayout != null) {
            id = R.id.main_view;
            View mainView = ViewBindings.findChildViewById(view, id);
            if (mainView != null) {
                id = R.id.price;
                TextView price = ViewBindings.findChildViewById(view, id);
                if (price != null) {
                    id = R.id.super_icon;
                    ImageView superIcon = ViewBindings.findChildViewById(view, id);
                    if (superIcon != null) {
                        return new VipSuperItemBinding((ConstraintLayout) view, mainLayout, mainView, price, superIcon);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * attachToParent true needs a non-null parent, since the view is added through
     * parent.addView.
     */
    public static VipSuperItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bolley_layout_list_item_vip_super, parent, false);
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
