package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysatec.bolley.R;
import com.cysatec.bolley.base.view.AutoNextLineLinearLayout;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/**
 * Binding for the phone call rating chat item. Every field maps to a chat_phone_call_* child, and
 * all six children are required.
 */
public final class ChatPhoneCallRatingItemBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final MaterialRatingBar ratingBar;

    public final TextView ratingBtn;

    public final TextView consume;

    public final TextView duration;

    public final TextView title;

    public final AutoNextLineLinearLayout tags;

    private ChatPhoneCallRatingItemBinding(LinearLayout rootView,
                                           MaterialRatingBar chatPhoneCallRatingBar,
                                           TextView chatPhoneCallRatingBtn,
                                           TextView chatPhoneCallRatingConsume,
                                           TextView chatPhoneCallRatingDuration,
                                           TextView chatPhoneCallRatingTitle,
                                           AutoNextLineLinearLayout chatPhoneCallTags) {
        this.rootView = rootView;
        this.ratingBar = chatPhoneCallRatingBar;
        this.ratingBtn = chatPhoneCallRatingBtn;
        this.consume = chatPhoneCallRatingConsume;
        this.duration = chatPhoneCallRatingDuration;
        this.title = chatPhoneCallRatingTitle;
        this.tags = chatPhoneCallTags;
    }

    /**
     * Lookups run in field order and stop at the first null. Because id is reassigned before each
     * lookup, the thrown message names that missing child. findChildViewById searches only below
     * view, so a root that is not a ViewGroup fails at the rating bar.
     */
    public static ChatPhoneCallRatingItemBinding bind(View view) {
        int id = R.id.chat_phone_call_rating_bar;
        MaterialRatingBar chatPhoneCallRatingBar = ViewBindings.findChildViewById(view, id);
        if (chatPhoneCallRatingBar != null) {
            id = R.id.chat_phone_call_rating_btn;
            TextView chatPhoneCallRatingBtn = ViewBindings.findChildViewById(view, id);
            if (chatPhoneCallRatingBtn != null) {
                id = R.id.chat_phone_call_rating_consume;
                TextView chatPhoneCallRatingConsume = ViewBindings.findChildViewById(view, id);
                if (chatPhoneCallRatingConsume != null) {
                    id = R.id.chat_phone_call_rating_duration;
                    TextView chatPhoneCallRatingDuration = ViewBindings.findChildViewById(view, id);
                    if (chatPhoneCallRatingDuration != null) {
                        id = R.id.chat_phone_call_rating_title;
                        TextView chatPhoneCallRatingTitle = ViewBindings.findChildViewById(view, id);
                        if (chatPhoneCallRatingTitle != null) {
                            id = R.id.chat_phone_call_tags;
                            AutoNextLineLinearLayout chatPhoneCallTags = ViewBindings.findChildViewById(view, id);
                            if (chatPhoneCallTags != null) {
                                // The root must be a LinearLayout. Any other type throws
                                // ClassCastException here instead of the missing-view exception.
                                return new ChatPhoneCallRatingItemBinding((LinearLayout) view, chatPhoneCallRatingBar, chatPhoneCallRatingBtn, chatPhoneCallRatingConsume, chatPhoneCallRatingDuration, chatPhoneCallRatingTitle, chatPhoneCallTags);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * There is no parentless overload, so callers always pass a parent and an attach flag.
     * parent only supplies layout params; the view is added separately, and only when
     * attachToParent is true.
     */
    public static ChatPhoneCallRatingItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bolley_layout_list_item_chat_content_phone_call_rating, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
