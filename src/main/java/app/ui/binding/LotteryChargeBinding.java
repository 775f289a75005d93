/*
 * Binds the lottery charge panel, a ConstraintLayout holding chance and coin images with their
 * texts and a confirm TextView. inflate creates the tree under an optional parent and then calls
 * bind. bind requires six children by id, plus the root, before it builds the binding. Only the
 * three text views and the root, under a second name, are exposed; the three image views must
 * exist for bind to succeed but are not kept.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysatec.bolley.R;

public final class LotteryChargeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView chanceText;

  @NonNull
  public final TextView coinChargeText;

  @NonNull
  public final TextView lotteryChargeOk;

  @NonNull
  public final ConstraintLayout lotteryChargeRoot;

  private LotteryChargeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView chance,
      @NonNull TextView chanceText, @NonNull ImageView chargePlus,
      @NonNull ImageView coinCharge, @NonNull TextView coinChargeText,
      @NonNull TextView lotteryChargeOk, @NonNull ConstraintLayout lotteryChargeRoot) {
    this.rootView = rootView;
    this.chanceText = chanceText;
    this.coinChargeText = coinChargeText;
    this.lotteryChargeOk = lotteryChargeOk;
    this.lotteryChargeRoot = lotteryChargeRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LotteryChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bolley_layout_panel_lottery_charge, parent, false);
    // Attaching happens here rather than in the inflater, so bind always receives the new root
    // itself. A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LotteryChargeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.chance;
      ImageView chance = ViewBindings.findChildViewById(rootView, id);
      if (chance == null) {
        break missingId;
      }

      id = R.id.chance_text;
      TextView chanceText = ViewBindings.findChildViewById(rootView, id);
      if (chanceText == null) {
        break missingId;
      }

      id = R.id.charge_plus;
      ImageView chargePlus = ViewBindings.findChildViewById(rootView, id);
      if (chargePlus == null) {
        break missingId;
      }

      id = R.id.coin_charge;
      ImageView coinCharge = ViewBindings.findChildViewById(rootView, id);
      if (coinCharge == null) {
        break missingId;
      }

      id = R.id.coin_charge_text;
      TextView coinChargeText = ViewBindings.findChildViewById(rootView, id);
      if (coinChargeText == null) {
        break missingId;
      }

      id = R.id.lottery_charge_ok;
      TextView lotteryChargeOk = ViewBindings.findChildViewById(rootView, id);
      if (lotteryChargeOk == null) {
        break missingId;
      }

      // lotteryChargeRoot and rootView are the same object, cast twice. findChildViewById never
      // returns the view it searches from, so the root cannot be looked up by id.
      ConstraintLayout lotteryChargeRoot = (ConstraintLayout) rootView;

      return new LotteryChargeBinding((ConstraintLayout) rootView, chance, chanceText, chargePlus,
          coinCharge, coinChargeText, lotteryChargeOk, lotteryChargeRoot);
    }
    // getResourceName turns the numeric id into a readable name. A missing coin_charge, for
    // instance, is reported by its entry name rather than by its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
