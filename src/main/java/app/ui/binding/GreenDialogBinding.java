/*
 * Binds the green dialog layout under a FrameLayout root. bind requires description, guideline,
 * image, ok and title views in that order and keeps only the ok button and title. inflate creates
 * the layout, optionally adds it to a parent and binds it, and the first missing view ends binding
 * with a NullPointerException naming its resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysatec.bolley.R;

public final class GreenDialogBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final TextView okBtn;

    public final TextView title;

    /**
     * The okBtn field takes the view with id ok.
     */
    private GreenDialogBinding(FrameLayout rootView,
                               TextView desc,
                               Guideline guideline,
                               ImageView imageView,
                               TextView ok,
                               TextView title) {
        this.rootView = rootView;
        this.okBtn = ok;
        this.title = title;
    }

    /**
     * This is the free video card dialog's lookup chain without the stamp image. For a layout
     * missing imageView, desc and guideline are found, id is set to R.id.imageView and the throw
     * reports that name.
     */
    public static GreenDialogBinding bind(View view) {
        int id = R.id.desc;
        TextView desc = ViewBindings.findChildViewById(view, id);
        if (desc != null) {
            id = R.id.guideline;
            Guideline guideline = ViewBindings.findChildViewById(view, id);
            if (guideline != null) {
                id = R.id.imageView;
                ImageView imageView = ViewBindings.findChildViewById(view, id);
                if (imageView != null) {
                    id = R.id.ok;
                    TextView ok = ViewBindings.findChildViewById(view, id);
                    if (ok != null) {
                        // title is looked up with an id from a different R class than the other
                        // four views.
                        id = net.aihelp.R.id.title;
                        TextView title = ViewBindings.findChildViewById(view, id);
                        if (title != null) {
                            return new GreenDialogBinding((FrameLayout) view, desc, guideline, imageView, ok, title);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static GreenDialogBinding inflate(LayoutInflater inflater) {
        // With no parent and no attach, the root comes back detached.
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true with a null parent throws when the view is added.
     */
    public static GreenDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bolley_layout_dialog_green, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
