/*
 * Binds a promos-and-rewards section, whose root is a ConstraintLayout, to typed fields: a
 * view-all text, an empty-state container with image and text, a stripes image, a list, and a
 * title and subtitle. Unlike the dialog bindings, there is no inflate here: bind takes an existing
 * root, checks eight children by id, and throws naming the first one absent. The root is exposed
 * twice, through getRoot and through rootLayout.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cymero.mobile.R;

public final class PromosAndRewardsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a TextView although named as a button, so code that uses it sets click handling on a
   * TextView.
   */
  @NonNull
  public final TextView buttonViewAllPromosAndRewards;

  @NonNull
  public final ConstraintLayout containerEmptyPromotionsAndReward;

  /**
   * The same object as rootView, obtained by a cast with no lookup, so it can never be the missing
   * view.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView imageViewEmptyPromotionsAndReward;

  @NonNull
  public final ImageView imageViewStripes;

  @NonNull
  public final RecyclerView recyclerViewPromosAndRewards;

  @NonNull
  public final TextView textViewEmptyPromotionsAndReward;

  @NonNull
  public final TextView textViewSubtitlePromosAndRewards;

  @NonNull
  public final TextView textViewTitlePromosAndRewards;

  /**
   * Two ConstraintLayouts, two ImageViews and four TextViews appear here, so argument order must
   * match the call in bind; rootLayout's position is fourth, after the empty-state container.
   */
  private PromosAndRewardsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buttonViewAllPromosAndRewards,
      @NonNull ConstraintLayout containerEmptyPromotionsAndReward,
      @NonNull ConstraintLayout rootLayout,
      @NonNull ImageView imageViewEmptyPromotionsAndReward, @NonNull ImageView imageViewStripes,
      @NonNull RecyclerView recyclerViewPromosAndRewards,
      @NonNull TextView textViewEmptyPromotionsAndReward,
      @NonNull TextView textViewSubtitlePromosAndRewards,
      @NonNull TextView textViewTitlePromosAndRewards) {
    this.rootView = rootView;
    this.buttonViewAllPromosAndRewards = buttonViewAllPromosAndRewards;
    this.containerEmptyPromotionsAndReward = containerEmptyPromotionsAndReward;
    this.rootLayout = rootLayout;
    this.imageViewEmptyPromotionsAndReward = imageViewEmptyPromotionsAndReward;
    this.imageViewStripes = imageViewStripes;
    this.recyclerViewPromosAndRewards = recyclerViewPromosAndRewards;
    this.textViewEmptyPromotionsAndReward = textViewEmptyPromotionsAndReward;
    this.textViewSubtitlePromosAndRewards = textViewSubtitlePromosAndRewards;
    this.textViewTitlePromosAndRewards = textViewTitlePromosAndRewards;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromosAndRewardsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // Lookups run in field order, and each sets id first, so a break reports the first absent
    // view. If only recyclerViewPromosAndRewards is missing, the three text views after it are
    // never searched.
    missingId: {
      id = R.id.buttonViewAllPromosAndRewards;
      TextView buttonViewAllPromosAndRewards = ViewBindings.findChildViewById(rootView, id);
      if (buttonViewAllPromosAndRewards == null) {
        break missingId;
      }

      id = R.id.containerEmptyPromotionsAndReward;
      ConstraintLayout containerEmptyPromotionsAndReward = ViewBindings.findChildViewById(rootView, id);
      if (containerEmptyPromotionsAndReward == null) {
        break missingId;
      }

      // The root is cast after the first two lookups. A root that is not a ConstraintLayout throws
      // ClassCastException here once those two views are found, before the image and text lookups
      // run.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.imageViewEmptyPromotionsAndReward;
      ImageView imageViewEmptyPromotionsAndReward = ViewBindings.findChildViewById(rootView, id);
      if (imageViewEmptyPromotionsAndReward == null) {
        break missingId;
      }

      id = R.id.imageViewStripes;
      ImageView imageViewStripes = ViewBindings.findChildViewById(rootView, id);
      if (imageViewStripes == null) {
        break missingId;
      }

      id = R.id.recyclerViewPromosAndRewards;
      RecyclerView recyclerViewPromosAndRewards = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPromosAndRewards == null) {
        break missingId;
      }

      id = R.id.textViewEmptyPromotionsAndReward;
      TextView textViewEmptyPromotionsAndReward = ViewBindings.findChildViewById(rootView, id);
      if (textViewEmptyPromotionsAndReward == null) {
        break missingId;
      }

      id = R.id.textViewSubtitlePromosAndRewards;
      TextView textViewSubtitlePromosAndRewards = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubtitlePromosAndRewards == null) {
        break missingId;
      }

      id = R.id.textViewTitlePromosAndRewards;
      TextView textViewTitlePromosAndRewards = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitlePromosAndRewards == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the root is cast a second time here, to the
      // same object as rootLayout.
      return new PromosAndRewardsBinding((ConstraintLayout) rootView, buttonViewAllPromosAndRewards,
          containerEmptyPromotionsAndReward, rootLayout, imageViewEmptyPromotionsAndReward,
          imageViewStripes, recyclerViewPromosAndRewards, textViewEmptyPromotionsAndReward,
          textViewSubtitlePromosAndRewards, textViewTitlePromosAndRewards);
    }
    // Turns the failing id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
