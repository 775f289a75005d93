/*
 * Connects the account-transaction list item layout to typed view references. inflate builds the
 * layout root without attaching it, adds it to the parent only when asked, and then hands the root
 * to bind. bind looks up five child views in a fixed order. It returns a binding holding all five,
 * or throws naming the first id it could not find. The constructor is private and called only from
 * bind after every lookup returned a view, so the final fields are set once and never null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cysatec.bolley.R;
import com.cysatec.pictureservice.view.FCHeadImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AccountTransItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FCHeadImageView giftIcon;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView transTimeText;

  @NonNull
  public final TextView videoTimeText;

  private AccountTransItemBinding(@NonNull RelativeLayout rootView,
      @NonNull FCHeadImageView giftIcon, @NonNull TextView priceText, @NonNull TextView title,
      @NonNull TextView transTime, @NonNull TextView videoTime) {
    this.rootView = rootView;
    this.giftIcon = giftIcon;
    this.priceText = priceText;
    // titleText is the only view here whose id comes from another package's R class rather than
    // this app's, so it depends on that resource keeping its name.
    this.titleText = title;
    this.transTimeText = transTime;
    this.videoTimeText = videoTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountTransItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply the root's layout params, and
    // attaching is done by hand below. When attachToParent is true, parent must not be null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.bolley_layout_list_item_account_trans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountTransItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.gift_icon;
      FCHeadImageView giftIcon = ViewBindings.findChildViewById(rootView, id);
      if (giftIcon == null) {
        break missingId;
      }

      id = R.id.price;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = net.aihelp.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.trans_time;
      TextView transTime = ViewBindings.findChildViewById(rootView, id);
      if (transTime == null) {
        break missingId;
      }

      id = R.id.video_time;
      TextView videoTime = ViewBindings.findChildViewById(rootView, id);
      if (videoTime == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RelativeLayout. Another root type fails here
      // with ClassCastException, but only after all five lookups have passed.
      return new AccountTransItemBinding((RelativeLayout) rootView, giftIcon, priceText, title,
          transTime, videoTime);
    }
    // Reached only through a break. For example, if gift_icon is found and price is not, id is
    // still R.id.price, and its resource name is put into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
