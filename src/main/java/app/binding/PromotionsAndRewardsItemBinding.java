/*
 * Binds one promotion card from the item_promotions_and_rewards layout, whose root is itself a
 * MaterialCardView, to its two buttons, its image and its two text views. inflate builds the card
 * detached, adds it to the parent only on request, and passes it to bind. bind looks up the five
 * children in a fixed order. It either builds a holder with every field non-null or throws, naming
 * the first id that was absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.cymero.mobile.R;

public final class PromotionsAndRewardsItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton buttonStartOrder;

  @NonNull
  public final MaterialButton buttonViewDetails;

  /**
   * Has the same name as PromotionItemBinding's field but comes from id
   * image_view_promotion_image, not ivPromotion.
   */
  @NonNull
  public final ImageView imagePromotion;

  @NonNull
  public final TextView textViewPromotionDescription;

  @NonNull
  public final TextView textViewPromotionTitle;

  private PromotionsAndRewardsItemBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton buttonStartOrder, @NonNull MaterialButton buttonViewDetails,
      @NonNull ImageView imagePromotion, @NonNull TextView textViewPromotionDescription,
      @NonNull TextView textViewPromotionTitle) {
    this.rootView = rootView;
    this.buttonStartOrder = buttonStartOrder;
    this.buttonViewDetails = buttonViewDetails;
    this.imagePromotion = imagePromotion;
    this.textViewPromotionDescription = textViewPromotionDescription;
    this.textViewPromotionTitle = textViewPromotionTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PromotionsAndRewardsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false gives the card layout parameters suited to
    // that parent without adding it; a null parent works only while attachToParent is false.
    View root = inflater.inflate(R.layout.item_promotions_and_rewards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromotionsAndRewardsItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // The buttons are checked first, so a layout missing both button_view_details and
    // text_view_promotion_title reports button_view_details.
    missingId: {
      id = R.id.button_start_order;
      MaterialButton buttonStartOrder = ViewBindings.findChildViewById(rootView, id);
      if (buttonStartOrder == null) {
        break missingId;
      }

      id = R.id.button_view_details;
      MaterialButton buttonViewDetails = ViewBindings.findChildViewById(rootView, id);
      if (buttonViewDetails == null) {
        break missingId;
      }

      id = R.id.image_view_promotion_image;
      ImageView imagePromotion = ViewBindings.findChildViewById(rootView, id);
      if (imagePromotion == null) {
        break missingId;
      }

      id = R.id.text_view_promotion_description;
      TextView textViewPromotionDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewPromotionDescription == null) {
        break missingId;
      }

      id = R.id.text_view_promotion_title;
      TextView textViewPromotionTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewPromotionTitle == null) {
        break missingId;
      }

      return new PromotionsAndRewardsItemBinding((MaterialCardView) rootView, buttonStartOrder,
          buttonViewDetails, imagePromotion, textViewPromotionDescription, textViewPromotionTitle);
    }
    // getResourceName renders the failed id as package:type/entry text, so a missing start button
    // gives a message ending in id/button_start_order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
