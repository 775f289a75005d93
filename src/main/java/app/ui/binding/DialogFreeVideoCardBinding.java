/*
 * Binds the free video card dialog layout under a FrameLayout root. bind requires six child views
 * in this order: description, stamp image, guideline, image, ok button and title. It keeps four of
 * them in public fields. inflate creates the layout, optionally adds it to a parent, then binds
 * it. A missing view at any step ends the chain with a NullPointerException whose message is built
 * from the id reached last.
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

public final class DialogFreeVideoCardBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final TextView desc;

    public final ImageView experienceCardStamp;

    public final TextView ok;

    public final TextView title;

    /**
     * guideline and imageView are passed in so the constructor call stays in bind's lookup order,
     * but only desc, experienceCardStamp, ok and title are assigned.
     */
    private DialogFreeVideoCardBinding(FrameLayout rootView,
                                       TextView desc,
                                       ImageView experienceCardStamp,
                                       Guideline guideline,
                                       ImageView imageView,
                                       TextView ok,
                                       TextView title) {
        this.rootView = rootView;
        this.desc = desc;
        this.experienceCardStamp = experienceCardStamp;
        this.ok = ok;
        this.title = title;
    }

    public static DialogFreeVideoCardBinding bind(View view) {
        int id = R.id.desc;
        TextView desc = ViewBindings.findChildViewById(view, id);
        if (desc != null) {
            id = R.id.experience_card_stamp;
            ImageView experienceCardStamp = ViewBindings.findChildViewById(view, id);
            if (experienceCardStamp != null) {
                id = R.id.guideline;
                Guideline guideline = ViewBindings.findChildViewById(view, id);
                if (guideline != null) {
                    id = R.id.imageView;
                    ImageView imageView = ViewBindings.findChildViewById(view, id);
                    if (imageView != null) {
                        id = R.id.ok;
                        TextView ok = ViewBindings.findChildViewById(view, id);
                        if (ok != null) {
                            // The title id comes from a different R class than the other ids, so
                            // the layout's title view must carry that resource's id for the lookup
                            // to succeed.
                            id = net.aihelp.R.id.title;
                            TextView title = ViewBindings.findChildViewById(view, id);
                            if (title != null) {
                                // Casting to FrameLayout means this binding only accepts a layout
                                // whose top view is a FrameLayout.
                                return new DialogFreeVideoCardBinding((FrameLayout) view, desc, experienceCardStamp, guideline, imageView, ok, title);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static DialogFreeVideoCardBinding inflate(LayoutInflater inflater) {
        // Passing a null parent with false gives a detached root with no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    /**
     * Inflating against parent gives the view that parent's layout params, but attaching is
     * done by hand. attachToParent true with a null parent throws.
     */
    public static DialogFreeVideoCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bolley_layout_dialog_free_video_card, parent, false);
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
