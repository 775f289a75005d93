/*
 * Gives typed access to the banner layout. inflate builds the view tree and hands its root to
 * bind. bind requires the image child and casts the root to ConstraintLayout. The root also serves
 * as contentLayout, so getRoot() and contentLayout return the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysatec.bolley.R;
import com.cysatec.pictureservice.view.FCImageView;

/**
 * Binding for the bolley_layout_view_banner_layout layout.
 */
public final class BannerLayoutBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final FCImageView imageView;
    public final ConstraintLayout contentLayout;

    private BannerLayoutBinding(ConstraintLayout root, FCImageView imageView, ConstraintLayout contentLayout) {
        this.root = root;

        this.imageView = imageView;
        this.contentLayout = contentLayout;
    }

    @NonNull
    public static BannerLayoutBinding bind(@NonNull View view) {
        FCImageView imageView;
        int id = R.id.image_view;
        // findChildViewById searches the root's children and their descendants for the ID; null
        // means the inflated layout has no such view.
        imageView = ViewBindings.findChildViewById(view, id);
        if (null != imageView) {
            ConstraintLayout constraintLayout = (ConstraintLayout) view;
            return new BannerLayoutBinding(constraintLayout, imageView, constraintLayout);
        }
        // getResourceName turns the numeric ID into its full package:type/entry name, so the
        // exception message names the missing view.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static BannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout_ attributes produce no LayoutParams, because there
        // is no parent to generate them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BannerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the return value as the inflated root; with true, LayoutInflater
        // returns parent, and bind would search the wrong view. attachToParent may be true only
        // when parent is non-null.
        View root = inflater.inflate(R.layout.bolley_layout_view_banner_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return BannerLayoutBinding.bind(root);
    }


    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
