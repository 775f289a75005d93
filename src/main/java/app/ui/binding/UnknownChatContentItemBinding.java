/*
 * Inflates or wraps a chat list item layout whose root is itself a single TextView, which getRoot
 * returns directly. No child lookups are made, so bind fails only on a null view or a root of
 * another class.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.cysatec.bolley.R;

public final class UnknownChatContentItemBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final TextView rootView;

  private UnknownChatContentItemBinding(@androidx.annotation.NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @androidx.annotation.NonNull
  public TextView getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static UnknownChatContentItemBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates detached; when attachToParent is true, a non-null parent is required for the
    // addView below.
    View root = inflater.inflate(R.layout.bolley_layout_list_item_chat_content_unknow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static UnknownChatContentItemBinding bind(@androidx.annotation.NonNull View rootView) {
    // An explicit null check, because there are no child lookups that would catch a null view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root element is not a TextView.
    return new UnknownChatContentItemBinding((TextView) rootView);
  }
}
