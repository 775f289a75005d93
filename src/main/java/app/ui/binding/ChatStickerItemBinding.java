/*
 * Wraps the chat sticker list item, whose layout is a single image view that is both the root and
 * the only exposed view. inflate creates it and bind casts the root, so rootView and image refer
 * to the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.cysatec.bolley.R;
import com.cysatec.pictureservice.view.FCImageView;

import java.util.Objects;

public final class ChatStickerItemBinding implements ViewBinding {
    private final FCImageView rootView;

    public final FCImageView image;

    private ChatStickerItemBinding(FCImageView rootView,
                                   FCImageView image) {
        this.rootView = rootView;
        this.image = image;
    }

    public static ChatStickerItemBinding bind(View view) {
        // There is no child search here. A null view fails at this check with the message
        // rootView, and a root that is not an FCImageView fails on the cast.
        Objects.requireNonNull(view, "rootView");
        FCImageView root = (FCImageView) view;
        return new ChatStickerItemBinding(root, root);
    }

    public static ChatStickerItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bolley_layout_list_item_chat_content_sticker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public FCImageView getRoot() {
        return this.rootView;
    }
}
