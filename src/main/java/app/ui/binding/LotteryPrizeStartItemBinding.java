/*
 * Connects the lottery-prize start item layout to typed references for its image, its inner
 * ConstraintLayout and its text. inflate creates the root detached, adds it to parent only when
 * attachToParent is true, and passes it to bind. bind finds the three children in order and builds
 * the binding, or throws naming the first one that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cysatec.bolley.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LotteryPrizeStartItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView startImage;

  @NonNull
  public final ConstraintLayout startRoot;

  @NonNull
  public final TextView startText;

  private LotteryPrizeStartItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView startImage, @NonNull ConstraintLayout startRoot,
      @NonNull TextView startText) {
    this.rootView = rootView;
    this.startImage = startImage;
    this.startRoot = startRoot;
    this.startText = startText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LotteryPrizeStartItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent is used only to give the root its layout params. When attachToParent is true it
    // must be non-null, or the addView call below fails.
    View root = inflater.inflate(R.layout.bolley_layout_list_item_lottery_prize_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LotteryPrizeStartItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.lottery_prize_start_img;
      ImageView startImage = ViewBindings.findChildViewById(rootView, id);
      if (startImage == null) {
        break missingId;
      }

      id = R.id.lottery_prize_start_root;
      ConstraintLayout startRoot = ViewBindings.findChildViewById(rootView, id);
      if (startRoot == null) {
        break missingId;
      }

      id = R.id.lottery_prize_start_text;
      TextView startText = ViewBindings.findChildViewById(rootView, id);
      if (startText == null) {
        break missingId;
      }

      // Reached only when all three lookups returned a view. The root must be a ConstraintLayout
      // for this cast to succeed.
      return new LotteryPrizeStartItemBinding((ConstraintLayout) rootView, startImage, startRoot,
          startText);
    }
    // id holds the last id tried. For example, if the image and the inner layout were found and
    // the text was not, id is R.id.lottery_prize_start_text, and its resource name forms the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
