/*
 * Binds a chat list item layout whose root is a RelativeLayout and exposes its date and message
 * TextViews. inflate builds the view tree and hands it to bind. bind looks up each required child
 * by id in a fixed order, then either constructs the binding or throws an exception naming the
 * first id it could not find. The head image view must be present for bind to succeed, although
 * only the two text views are kept in fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysatec.bolley.R;
import com.cysatec.pictureservice.view.FCHeadImageView;

public final class ChatWeakMsgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView chatWeakDate;

  @NonNull
  public final TextView chatWeakMsg;

  private ChatWeakMsgBinding(@NonNull RelativeLayout rootView, @NonNull TextView chatWeakDate,
      @NonNull FCHeadImageView chatWeakHead, @NonNull TextView chatWeakMsg) {
    this.rootView = rootView;
    this.chatWeakDate = chatWeakDate;
    this.chatWeakMsg = chatWeakMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatWeakMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout parameters and is told not to attach, so bind
    // receives the layout's own root. When attachToParent is true, parent must not be null, or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.bolley_layout_list_item_chat_content_weak_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatWeakMsgBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.chat_weak_date;
      TextView chatWeakDate = ViewBindings.findChildViewById(rootView, id);
      if (chatWeakDate == null) {
        break missingId;
      }

      id = R.id.chat_weak_head;
      FCHeadImageView chatWeakHead = ViewBindings.findChildViewById(rootView, id);
      if (chatWeakHead == null) {
        break missingId;
      }

      id = R.id.chat_weak_msg;
      TextView chatWeakMsg = ViewBindings.findChildViewById(rootView, id);
      if (chatWeakMsg == null) {
        break missingId;
      }

      return new ChatWeakMsgBinding((RelativeLayout) rootView, chatWeakDate, chatWeakHead,
          chatWeakMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
