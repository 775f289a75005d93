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

    private ChatPhoneCallRatingItemBinding(LinearLayout linearLayout,
                                           MaterialRatingBar materialRatingBar,
                                           TextView textView,
                                           TextView textView2,
                                           TextView textView3,
                                           TextView textView4,
                                           AutoNextLineLinearLayout autoNextLineLinearLayout) {
        this.rootView = linearLayout;
        this.ratingBar = materialRatingBar;
        this.ratingBtn = textView;
        this.consume = textView2;
        this.duration = textView3;
        this.title = textView4;
        this.tags = autoNextLineLinearLayout;
    }

    /**
     * Lookups run in field order and stop at the first null. Because id is reassigned before each
     * lookup, the thrown message names that missing child. findChildViewById searches only below
     * view, so a root that is not a ViewGroup fails at the rating bar.
     */
    public static ChatPhoneCallRatingItemBinding bind(View view) {
        int id = R.id.chat_phone_call_rating_bar;
        MaterialRatingBar materialRatingBar = (MaterialRatingBar) ViewBindings.findChildViewById(view, id);
        if (materialRatingBar != null) {
            id = R.id.chat_phone_call_rating_btn;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                id = R.id.chat_phone_call_rating_consume;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView2 != null) {
                    id = R.id.chat_phone_call_rating_duration;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textView3 != null) {
                        id = R.id.chat_phone_call_rating_title;
                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, id);
                        if (textView4 != null) {
                            id = R.id.chat_phone_call_tags;
                            AutoNextLineLinearLayout autoNextLineLinearLayout = (AutoNextLineLinearLayout) ViewBindings.findChildViewById(view, id);
                            if (autoNextLineLinearLayout != null) {
                                // The root must be a LinearLayout. Any other type throws
                                // ClassCastException here instead of the missing-view exception.
                                return new ChatPhoneCallRatingItemBinding((LinearLayout) view, materialRatingBar, textView, textView2, textView3, textView4, autoNextLineLinearLayout);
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
     * viewGroup only supplies layout params; the view is added separately, and only when
     * attachToParent is true.
     */
    public static ChatPhoneCallRatingItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.bolley_layout_list_item_chat_content_phone_call_rating, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
