package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysatec.bolley.R;

/**
 * Binding for the get-VIP screen. bind requires twelve children, but only five of them plus the
 * root are exposed.
 */
public final class GetVipActivityBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final TextView agreement;

    public final ImageView back;

    public final ConstraintLayout root;

    public final TextView title;

    public final Toolbar toolbar;

    public final RecyclerView vipList;

    /**
     * Parameter order must match the call in bind. constraintLayout3 receives the root view
     * itself, so root and rootView are the same object. The top_layout view arrives as
     * constraintLayout4 and is not kept.
     */
    private GetVipActivityBinding(ConstraintLayout constraintLayout,
                                  TextView textView,
                                  ImageView imageView,
                                  ConstraintLayout constraintLayout2,
                                  ConstraintLayout constraintLayout3,
                                  LinearLayout linearLayout,
                                  TextView textView2,
                                  Toolbar toolbar,
                                  ConstraintLayout constraintLayout4,
                                  LinearLayout linearLayout2,
                                  LinearLayout linearLayout3,
                                  RecyclerView recyclerView,
                                  LinearLayout linearLayout4,
                                  LinearLayout linearLayout5) {
        this.rootView = constraintLayout;
        this.agreement = textView;
        this.back = imageView;
        this.root = constraintLayout3;
        this.title = textView2;
        this.toolbar = toolbar;
        this.vipList = recyclerView;
    }

    /**
     * Eleven ids are checked in order, each nested in the previous success. None may be absent,
     * even ones not kept after binding. The exception always names the first missing one.
     */
    public static GetVipActivityBinding bind(View view) {
        int id = R.id.agreement;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            id = R.id.back;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageView != null) {
                id = R.id.gift_panel_user_list_lay;
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                if (constraintLayout != null) {
                    // The root is cast here, before terms_layout and the later ids are checked. A
                    // non-ConstraintLayout root therefore throws ClassCastException before any of
                    // those lookups run.
                    ConstraintLayout constraintLayout2 = (ConstraintLayout) view;
                    id = R.id.terms_layout;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                    if (linearLayout != null) {
                        // The title id comes from a library R class, not the app's R.
                        id = net.aihelp.R.id.title;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                        if (textView2 != null) {
                            id = R.id.toolbar;
                            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, id);
                            if (toolbar != null) {
                                id = R.id.top_layout;
                                ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                if (constraintLayout3 != null) {
                                    id = R.id.vip_bottom_end_lay;
                                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                    if (linearLayout2 != null) {
                                        id = R.id.vip_bottom_start_lay;
                                        LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                        if (linearLayout3 != null) {
                                            id = R.id.vip_layout;
                                            // The vipList field is bound from the vip_layout id,
                                            // not from an id matching the field name.
                                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
                                            if (recyclerView != null) {
                                                id = R.id.vip_top_end_lay;
                                                LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                if (linearLayout4 != null) {
                                                    id = R.id.vip_top_start_lay;
                                                    LinearLayout linearLayout5 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                    if (linearLayout5 != null) {
                                                        return new GetVipActivityBinding((ConstraintLayout) view, textView, imageView, constraintLayout, constraintLayout2, linearLayout, textView2, toolbar, constraintLayout3, linearLayout2, linearLayout3, recyclerView, linearLayout4, linearLayout5);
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
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Inflates with no parent, so the root gets no parent-generated layout params and is not
     * attached.
     */
    public static GetVipActivityBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The view is never attached by the inflater itself. attachToParent true with a null viewGroup
     * throws.
     */
    public static GetVipActivityBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.bolley_layout_activity_get_vip, viewGroup, false);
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
