/*
 * Binds the get-VIP screen layout under a ConstraintLayout root. bind finds twelve child views in
 * a fixed order and keeps the agreement text, back image, title, toolbar and VIP list, plus the
 * root itself. inflate builds the layout, optionally adds it to a parent and then binds it. A
 * missing child at any step stops binding with a NullPointerException naming that child's
 * resource, so each id listed in bind must exist in the layout.
 */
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

public final class GetVipActivityBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final TextView agreement;

    public final ImageView back;

    /**
     * Holds the same ConstraintLayout as rootView, so it is the screen's top view and not a child
     * found by id.
     */
    public final ConstraintLayout root;

    public final TextView title;

    public final Toolbar toolbar;

    /**
     * Filled from the RecyclerView with id vip_layout, which reaches the constructor as vipLayout.
     */
    public final RecyclerView vipList;

    /**
     * Parameter order must match the call in bind. root receives the root view itself, so root
     * and rootView are the same object. The top_layout view arrives as topLayout and is not kept.
     */
    private GetVipActivityBinding(ConstraintLayout rootView,
                                  TextView agreement,
                                  ImageView back,
                                  ConstraintLayout giftPanelUserListLay,
                                  ConstraintLayout root,
                                  LinearLayout termsLayout,
                                  TextView title,
                                  Toolbar toolbar,
                                  ConstraintLayout topLayout,
                                  LinearLayout vipBottomEndLay,
                                  LinearLayout vipBottomStartLay,
                                  RecyclerView vipLayout,
                                  LinearLayout vipTopEndLay,
                                  LinearLayout vipTopStartLay) {
        this.rootView = rootView;
        this.agreement = agreement;
        this.back = back;
        this.root = root;
        this.title = title;
        this.toolbar = toolbar;
        // vipList is the only stored field whose name differs from its source parameter.
        this.vipList = vipLayout;
    }

    public static GetVipActivityBinding bind(View view) {
        int id = R.id.agreement;
        TextView agreement = ViewBindings.findChildViewById(view, id);
        if (agreement != null) {
            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(view, id);
            if (back != null) {
                id = R.id.gift_panel_user_list_lay;
                ConstraintLayout giftPanelUserListLay = ViewBindings.findChildViewById(view, id);
                if (giftPanelUserListLay != null) {
                    // The root is cast here, between lookups, rather than found by id. A root that
                    // is not a ConstraintLayout throws ClassCastException before terms_layout is
                    // checked, and the same cast is repeated in the constructor call.
                    ConstraintLayout root = (ConstraintLayout) view;
                    id = R.id.terms_layout;
                    LinearLayout termsLayout = ViewBindings.findChildViewById(view, id);
                    if (termsLayout != null) {
                        // The title id comes from a different R class than the other ids here.
                        id = net.aihelp.R.id.title;
                        TextView title = ViewBindings.findChildViewById(view, id);
                        if (title != null) {
                            id = R.id.toolbar;
                            Toolbar toolbar = ViewBindings.findChildViewById(view, id);
                            if (toolbar != null) {
                                id = R.id.top_layout;
                                ConstraintLayout topLayout = ViewBindings.findChildViewById(view, id);
                                if (topLayout != null) {
                                    id = R.id.vip_bottom_end_lay;
                                    LinearLayout vipBottomEndLay = ViewBindings.findChildViewById(view, id);
                                    if (vipBottomEndLay != null) {
                                        id = R.id.vip_bottom_start_lay;
                                        LinearLayout vipBottomStartLay = ViewBindings.findChildViewById(view, id);
                                        if (vipBottomStartLay != null) {
                                            id = R.id.vip_layout;
                                            // If every view up to vip_bottom_start_lay exists but
                                            // vip_layout does not, id equals R.id.vip_layout when
                                            // the chain falls through, so the exception names that
                                            // resource.
                                            RecyclerView vipLayout = ViewBindings.findChildViewById(view, id);
                                            if (vipLayout != null) {
                                                id = R.id.vip_top_end_lay;
                                                LinearLayout vipTopEndLay = ViewBindings.findChildViewById(view, id);
                                                if (vipTopEndLay != null) {
                                                    id = R.id.vip_top_start_lay;
                                                    LinearLayout vipTopStartLay = ViewBindings.findChildViewById(view, id);
                                                    if (vipTopStartLay != null) {
                                                        // Arguments follow the constructor's parameter
                                                        // order, which is the lookup order with root
                                                        // inserted after giftPanelUserListLay. Swapping two
                                                        // views of the same type would still compile but
                                                        // would bind the wrong views.
                                                        return new GetVipActivityBinding((ConstraintLayout) view, agreement, back, giftPanelUserListLay, root, termsLayout, title, toolbar, topLayout, vipBottomEndLay, vipBottomStartLay, vipLayout, vipTopEndLay, vipTopStartLay);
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

    public static GetVipActivityBinding inflate(LayoutInflater inflater) {
        // Convenience form with no parent, which returns the root detached.
        return inflate(inflater, null, false);
    }

    /**
     * The view is never attached by the inflater itself. attachToParent true with a null parent
     * throws.
     */
    public static GetVipActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bolley_layout_activity_get_vip, parent, false);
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
