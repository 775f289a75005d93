/*
 * Binds the chat card list item. inflate builds the tree, and bind looks up nine child views by ID
 * in a fixed order, stopping at the first one missing. The root is cast to ConstraintLayout before
 * any lookup and is stored as both root and cardLayout. The info block, VIP icon and like icon
 * must also be present for bind to succeed, but callers reach only the seven public fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysatec.bolley.R;
import com.cysatec.bolley.base.view.IconTextBtn;
import com.cysatec.pictureservice.view.FCImageView;

/**
 * Binding for the bolley_layout_list_item_chat_oppize_card layout.
 */
public final class ChatOpposeCardBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final ConstraintLayout cardLayout;
    public final FCImageView cardHead;
    public final TextView name;
    public final IconTextBtn sexAgeBtn;
    public final TextView signature;
    public final ConstraintLayout likeLayout;
    public final TextView likeText;

    private ChatOpposeCardBinding(ConstraintLayout root, ConstraintLayout cardLayout, FCImageView cardHead,
                                  LinearLayout cardInfo, TextView name, IconTextBtn sexAgeBtn,
                                  TextView signature, ImageView vip, ImageView likeIcon,
                                  ConstraintLayout likeLayout, TextView likeText) {
        this.root = root;

        // cardLayout is the same object as root, because bind passes the cast root for both
        // arguments.
        this.cardLayout = cardLayout;
        this.cardHead = cardHead;
        this.name = name;
        this.sexAgeBtn = sexAgeBtn;
        this.signature = signature;
        this.likeLayout = likeLayout;
        this.likeText = likeText;
    }

    @NonNull
    public static ChatOpposeCardBinding bind(@NonNull View view) {
        // The cast comes first, so a root that is not a ConstraintLayout fails with
        // ClassCastException before any ID is checked.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        // id always holds the ID currently being searched. When a lookup returns null, the nested
        // ifs fall through with id still naming that view. Example: if the head and info are found
        // but chat_oppoze_card_name is not, id equals R.id.chat_oppoze_card_name at the throw, and
        // the message names it.
        int id = R.id.chat_oppoze_card_head;
        // The result is cast to the declared local type on assignment, so a view with the right ID
        // but another class throws ClassCastException instead of the missing-ID error.
        FCImageView cardHead = ViewBindings.findChildViewById(view, id);
        if (null != cardHead) {
            id = R.id.chat_oppoze_card_info;
            LinearLayout cardInfo = ViewBindings.findChildViewById(view, id);
            if (null != cardInfo) {
                id = R.id.chat_oppoze_card_name;
                TextView name = ViewBindings.findChildViewById(view, id);
                if (null != name) {
                    id = R.id.chat_oppoze_card_sex_age;
                    IconTextBtn sexAgeBtn = ViewBindings.findChildViewById(view, id);
                    if (null != sexAgeBtn) {
                        id = R.id.chat_oppoze_card_signature;
                        TextView signature = ViewBindings.findChildViewById(view, id);
                        if (null != signature) {
                            id = R.id.chat_oppoze_card_vip;
                            ImageView vip = ViewBindings.findChildViewById(view, id);
                            if (null != vip) {
                                // like_icon, like_layout and like_text carry no card prefix in
                                // their resource names, but they are resolved within this same
                                // root like the others.
                                id = R.id.like_icon;
                                ImageView likeIcon = ViewBindings.findChildViewById(view, id);
                                if (null != likeIcon) {
                                    id = R.id.like_layout;
                                    ConstraintLayout likeLayout = ViewBindings.findChildViewById(view, id);
                                    if (null != likeLayout) {
                                        id = R.id.like_text;
                                        TextView likeText = ViewBindings.findChildViewById(view, id);
                                        if (null != likeText) {
                                            return new ChatOpposeCardBinding(constraintLayout, constraintLayout, cardHead, cardInfo, name, sexAgeBtn, signature, vip, likeIcon, likeLayout, likeText);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only after a failed lookup, and it reports just the first missing view,
        // not all of them.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ChatOpposeCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the returned view is the layout root and parent only
        // supplies LayoutParams. attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.bolley_layout_list_item_chat_oppize_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return ChatOpposeCardBinding.bind(root);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
