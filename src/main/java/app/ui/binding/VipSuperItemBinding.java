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

    public final View mainView;

    public final TextView price;

    /**
     * bind checks main_layout and super_icon but they are dropped here. Only mainView and price
     * are kept.
     */
    private VipSuperItemBinding(ConstraintLayout constraintLayout,
                                ConstraintLayout constraintLayout2,
                                View view,
                                TextView textView,
                                ImageView imageView) {
        this.rootView = constraintLayout;
        this.mainView = view;
        this.price = textView;
    }

    /**
     * All four children are required. The exception names whichever id was being checked when the
     * first lookup returned null.
     */
    public static VipSuperItemBinding bind(View view) {
        int id = R.id.main_layout;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (constraintLayout != null) {
            id = R.id.main_view;
            // This is left as a plain View, so a view of any type under main_view is accepted.
            View mainView = ViewBindings.findChildViewById(view, id);
            if (mainView != null) {
                id = R.id.price;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView != null) {
                    id = R.id.super_icon;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (imageView != null) {
                        return new VipSuperItemBinding((ConstraintLayout) view, constraintLayout, mainView, textView, imageView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * attachToParent true needs a non-null viewGroup, since the view is added through
     * viewGroup.addView.
     */
    public static VipSuperItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.bolley_layout_list_item_vip_super, viewGroup, false);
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
