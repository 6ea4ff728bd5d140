/*
 * Holds the views of the item_promotion layout: a card, an image and a title inside a
 * ConstraintLayout root. inflate creates the item detached, attaches it only on request, and then
 * delegates to bind. bind resolves each view by its short id and either returns a complete holder
 * or throws, naming the first missing id. The fields are final, so a holder keeps the same views
 * for its whole life.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.cymero.mobile.R;

public final class PromotionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardPromotion;

  @NonNull
  public final ImageView imagePromotion;

  /**
   * Typed as AppCompatTextView, so the view under tvPromotionTitle must be that class or a
   * subclass; a plain TextView there would fail the assignment in bind with ClassCastException.
   */
  @NonNull
  public final AppCompatTextView textViewPromotionTitle;

  private PromotionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardPromotion, @NonNull ImageView imagePromotion,
      @NonNull AppCompatTextView textViewPromotionTitle) {
    this.rootView = rootView;
    this.cardPromotion = cardPromotion;
    this.imagePromotion = imagePromotion;
    this.textViewPromotionTitle = textViewPromotionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromotionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false supplies the parent's layout parameters
    // without adding the view; attachToParent true then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_promotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromotionItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // Field names are longer than the ids they come from: cvPromotion feeds cardPromotion,
    // ivPromotion feeds imagePromotion, and tvPromotionTitle feeds textViewPromotionTitle.
    missingId: {
      id = R.id.cvPromotion;
      MaterialCardView cardPromotion = ViewBindings.findChildViewById(rootView, id);
      if (cardPromotion == null) {
        break missingId;
      }

      id = R.id.ivPromotion;
      ImageView imagePromotion = ViewBindings.findChildViewById(rootView, id);
      if (imagePromotion == null) {
        break missingId;
      }

      id = R.id.tvPromotionTitle;
      AppCompatTextView textViewPromotionTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewPromotionTitle == null) {
        break missingId;
      }

      return new PromotionItemBinding((ConstraintLayout) rootView, cardPromotion, imagePromotion,
          textViewPromotionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
