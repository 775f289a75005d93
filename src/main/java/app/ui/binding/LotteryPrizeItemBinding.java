/*
 * Gives typed access to the views of the lottery prize list item layout. inflate builds the layout
 * detached, adds it to the parent if asked, and passes it to bind, which looks up eight views by
 * ID in a fixed order. bind returns a binding only when every lookup succeeds; otherwise it throws
 * a NullPointerException naming the first missing ID. The fields are final and set once by the
 * private constructor, so a binding keeps the views found at bind time.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysatec.bolley.R;
import com.cysatec.pictureservice.view.FCImageView;

public final class LotteryPrizeItemBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final ConstraintLayout lotteryPrizeItemFreeCall;

  public final ConstraintLayout lotteryPrizeItemFreeCallContentLayout;

  public final TextView lotteryPrizeItemFreeCallContentText;

  public final FCImageView lotteryPrizeItemFreeCallImage;

  public final FCImageView lotteryPrizeItemImage;

  public final TextView lotteryPrizeItemName;

  public final ConstraintLayout lotteryPrizeItemRoot;

  /**
   * Several parameters are stored under longer field names: the Lay parameter goes to the Layout
   * field and each Img parameter goes to the matching Image field.
   */
  private LotteryPrizeItemBinding(ConstraintLayout root,
      ConstraintLayout lotteryPrizeItemFreeCall,
      ImageView lotteryPrizeItemFreeCallContentImg,
      ConstraintLayout lotteryPrizeItemFreeCallContentLay,
      TextView lotteryPrizeItemFreeCallContentText, FCImageView lotteryPrizeItemFreeCallImg,
      FCImageView lotteryPrizeItemImg, TextView lotteryPrizeItemName,
      ConstraintLayout lotteryPrizeItemRoot) {
    this.root = root;
    this.lotteryPrizeItemFreeCall = lotteryPrizeItemFreeCall;
    this.lotteryPrizeItemFreeCallContentLayout = lotteryPrizeItemFreeCallContentLay;
    this.lotteryPrizeItemFreeCallContentText = lotteryPrizeItemFreeCallContentText;
    this.lotteryPrizeItemFreeCallImage = lotteryPrizeItemFreeCallImg;
    this.lotteryPrizeItemImage = lotteryPrizeItemImg;
    this.lotteryPrizeItemName = lotteryPrizeItemName;
    this.lotteryPrizeItemRoot = lotteryPrizeItemRoot;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static LotteryPrizeItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating detached means the returned view is the item's own root, not the parent, so bind
    // searches the right tree.
    View root = inflater.inflate(R.layout.bolley_layout_list_item_lottery_prize, parent, false);
    if (attachToParent) {
      // parent must be non-null here; a null parent with attachToParent true throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  public static LotteryPrizeItemBinding bind(View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the error.
    int id;
    // Lookups run in this order, so when several IDs are missing the error names the one listed
    // first. id always holds the ID of the view just searched for.
    missingId: {
      id = R.id.lottery_prize_item_free_call;
      ConstraintLayout lotteryPrizeItemFreeCall = ViewBindings.findChildViewById(rootView, id);
      if (lotteryPrizeItemFreeCall == null) {
        break missingId;
      }

      id = R.id.lottery_prize_item_free_call_content_img;
      ImageView lotteryPrizeItemFreeCallContentImg = ViewBindings.findChildViewById(rootView, id);
      if (lotteryPrizeItemFreeCallContentImg == null) {
        break missingId;
      }

      id = R.id.lottery_prize_item_free_call_content_lay;
      ConstraintLayout lotteryPrizeItemFreeCallContentLay = ViewBindings.findChildViewById(rootView, id);
      if (lotteryPrizeItemFreeCallContentLay == null) {
        break missingId;
      }

      id = R.id.lottery_prize_item_free_call_content_text;
      TextView lotteryPrizeItemFreeCallContentText = ViewBindings.findChildViewById(rootView, id);
      if (lotteryPrizeItemFreeCallContentText == null) {
        break missingId;
      }

      id = R.id.lottery_prize_item_free_call_img;
      FCImageView lotteryPrizeItemFreeCallImg = ViewBindings.findChildViewById(rootView, id);
      if (lotteryPrizeItemFreeCallImg == null) {
        break missingId;
      }

      id = R.id.lottery_prize_item_img;
      FCImageView lotteryPrizeItemImg = ViewBindings.findChildViewById(rootView, id);
      if (lotteryPrizeItemImg == null) {
        break missingId;
      }

      id = R.id.lottery_prize_item_name;
      TextView lotteryPrizeItemName = ViewBindings.findChildViewById(rootView, id);
      if (lotteryPrizeItemName == null) {
        break missingId;
      }

      // findChildViewById skips rootView itself, so this ID must belong to a nested view. If only
      // the layout's root element carried this ID, bind would fail here.
      id = R.id.lottery_prize_item_root;
      ConstraintLayout lotteryPrizeItemRoot = ViewBindings.findChildViewById(rootView, id);
      if (lotteryPrizeItemRoot == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; otherwise a
      // ClassCastException is thrown instead of the missing-view error.
      return new LotteryPrizeItemBinding((ConstraintLayout) rootView, lotteryPrizeItemFreeCall,
          lotteryPrizeItemFreeCallContentImg, lotteryPrizeItemFreeCallContentLay,
          lotteryPrizeItemFreeCallContentText, lotteryPrizeItemFreeCallImg, lotteryPrizeItemImg,
          lotteryPrizeItemName, lotteryPrizeItemRoot);
    }
    // getResourceName returns the full package:type/name form, so the message names the view as
    // package:id/ followed by the ID name, for example lottery_prize_item_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
