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
 * Uses the same child ids as the free video card dialog, minus the stamp image. desc, guideline
 * and imageView are required but not stored.
 */
public final class GreenDialogBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final TextView okBtn;

    public final TextView title;

    /**
     * okBtn takes textView2, the view with id ok, and title takes textView3.
     */
    private GreenDialogBinding(FrameLayout frameLayout,
                               TextView textView,
                               Guideline guideline,
                               ImageView imageView,
                               TextView textView2,
                               TextView textView3) {
        this.rootView = frameLayout;
        this.okBtn = textView2;
        this.title = textView3;
    }

    /**
     * Lookups stop at the first null, and id then names that view in the exception. The
     * FrameLayout cast happens only after all five are found.
     */
    public static GreenDialogBinding bind(View view) {
        int id = R.id.desc;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            id = R.id.guideline;
            Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, id);
            if (guideline != null) {
                id = R.id.imageView;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
                if (imageView != null) {
                    id = R.id.ok;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textView2 != null) {
                        // This id comes from a library R class rather than the app's R.
                        id = net.aihelp.R.id.title;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                        if (textView3 != null) {
                            return new GreenDialogBinding((FrameLayout) view, textView, guideline, imageView, textView2, textView3);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static GreenDialogBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * attachToParent true with a null viewGroup throws when the view is added.
     */
    public static GreenDialogBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.bolley_layout_dialog_green, viewGroup, false);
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
