/*
 * Binds the gift player screen. bind requires one SVGAImageView child below a ConstraintLayout
 * root, and inflate creates the layout and passes its root to bind. getRoot and giftAnimation give
 * callers the root and the animation view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysatec.bolley.R;
import com.opensource.svgaplayer.SVGAImageView;

public final class GiftPlayerActivityBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final SVGAImageView giftAnimation;

    private GiftPlayerActivityBinding(ConstraintLayout rootView,
                                      SVGAImageView giftAnimation) {
        this.rootView = rootView;
        this.giftAnimation = giftAnimation;
    }

    public static GiftPlayerActivityBinding bind(View view) {
        // With a single lookup the id is written directly here and again in the throw, and both
        // must name the same resource.
        SVGAImageView giftAnimation = ViewBindings.findChildViewById(view, R.id.gift_animation);
        if (giftAnimation != null) {
            return new GiftPlayerActivityBinding((ConstraintLayout) view, giftAnimation);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.gift_animation)));
    }

    public static GiftPlayerActivityBinding inflate(LayoutInflater inflater) {
        // Calls the three-argument form with no parent and no attach, giving a detached root
        // without parent layout params.
        return inflate(inflater, null, false);
    }

    /**
     * Inflation passes false so the view is attached only here, and only when attachToParent is
     * true. That requires a non-null parent.
     */
    public static GiftPlayerActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bolley_layout_activity_gift_player, parent, false);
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
