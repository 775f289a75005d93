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

/**
 * Typed view references for the free video card dialog layout. The root is the FrameLayout that
 * was bound.
 */
public final class DialogFreeVideoCardBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final TextView desc;

    public final ImageView experienceCardStamp;

    public final TextView ok;

    public final TextView title;

    /**
     * bind requires the guideline and the second image view, but this constructor does not store
     * them. Only four children are exposed.
     */
    private DialogFreeVideoCardBinding(FrameLayout frameLayout,
                                       TextView textView,
                                       ImageView imageView,
                                       Guideline guideline,
                                       ImageView imageView2,
                                       TextView textView2,
                                       TextView textView3) {
        this.rootView = frameLayout;
        this.desc = textView;
        this.experienceCardStamp = imageView;
        this.ok = textView2;
        this.title = textView3;
    }

    /**
     * Each required child is looked up in turn, and id is reassigned before every lookup, so the
     * exception names the first missing view. A root that is not a FrameLayout throws
     * ClassCastException, but only after every lookup has succeeded.
     */
    public static DialogFreeVideoCardBinding bind(View view) {
        int id = R.id.desc;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            id = R.id.experience_card_stamp;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageView != null) {
                id = R.id.guideline;
                Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, id);
                if (guideline != null) {
                    id = R.id.imageView;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (imageView2 != null) {
                        id = R.id.ok;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                        if (textView2 != null) {
                            // This id is read from a library R class rather than the app's own, so
                            // the title view must carry that id value.
                            id = net.aihelp.R.id.title;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                            if (textView3 != null) {
                                return new DialogFreeVideoCardBinding((FrameLayout) view, textView, imageView, guideline, imageView2, textView2, textView3);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static DialogFreeVideoCardBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflating against viewGroup gives the view that parent's layout params, but attaching is
     * done by hand. attachToParent true with a null viewGroup throws.
     */
    public static DialogFreeVideoCardBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.bolley_layout_dialog_free_video_card, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
