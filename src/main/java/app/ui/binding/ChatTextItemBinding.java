package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysatec.bolley.R;

public final class ChatTextItemBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final ImageView errorImage;

    public final TextView text;

    /**
     * Parameter order is text then error image, the reverse of field declaration order. bind
     * passes them in lookup order.
     */
    private ChatTextItemBinding(RelativeLayout rootView,
                                TextView chatText,
                                ImageView chatTextErrorImage) {
        this.rootView = rootView;
        this.text = chatText;
        this.errorImage = chatTextErrorImage;
    }

    /**
     * Both the text and the error image must exist, even when no error is shown. A root that is
     * not a RelativeLayout throws ClassCastException after both lookups succeed.
     */
    public static ChatTextItemBinding bind(View view) {
        int id = R.id.chat_text;
        TextView chatText = ViewBindings.findChildViewById(view, id);
        if (chatText != null) {
            id = R.id.chat_text_error_image;
            ImageView chatTextErrorImage = ViewBindings.findChildViewById(view, id);
            if (chatTextErrorImage != null) {
                return new ChatTextItemBinding((RelativeLayout) view, chatText, chatTextErrorImage);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Only the explicit attach step adds the view to parent, which must then be non-null.
     */
    public static ChatTextItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bolley_layout_list_item_chat_content_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
