package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.cysatec.bolley.R;
import com.cysatec.pictureservice.view.FCImageView;

import java.util.Objects;

/**
 * The layout is a single FCImageView, so the root and image fields refer to the same object.
 */
public final class ChatStickerItemBinding implements ViewBinding {
    private final FCImageView rootView;

    public final FCImageView image;

    private ChatStickerItemBinding(FCImageView fCImageView,
                                   FCImageView fCImageView2) {
        this.rootView = fCImageView;
        this.image = fCImageView2;
    }

    public static ChatStickerItemBinding bind(View view) {
        // There is no child lookup here to fail first. A null view throws NullPointerException
        // with message "rootView", and a root that is not an FCImageView throws
        // ClassCastException.
        Objects.requireNonNull(view, "rootView");
        FCImageView fCImageView = (FCImageView) view;
        return new ChatStickerItemBinding(fCImageView, fCImageView);
    }

    public static ChatStickerItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.bolley_layout_list_item_chat_content_sticker, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public FCImageView getRoot() {
        return this.rootView;
    }
}
