/*
 * Holds typed references to the order-type card layout. inflate builds
 * R.layout.layout_component_card_order_type and passes the root to bind. bind finds the four
 * required children by id and stores them with the ConstraintLayout root. All fields are final and
 * set only in the private constructor, so a binding exists only after every child was found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cymero.mobile.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardOrderTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardOrderType;

  @NonNull
  public final ImageView imageViewOrderTypeIcon;

  @NonNull
  public final ImageView ribbonComingSoon;

  @NonNull
  public final TextView textOrderTypeName;

  private CardOrderTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardOrderType, @NonNull ImageView imageViewOrderTypeIcon,
      @NonNull ImageView ribbonComingSoon, @NonNull TextView textOrderTypeName) {
    this.rootView = rootView;
    this.cardOrderType = cardOrderType;
    this.imageViewOrderTypeIcon = imageViewOrderTypeIcon;
    this.ribbonComingSoon = ribbonComingSoon;
    this.textOrderTypeName = textOrderTypeName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardOrderTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater size the root from the parent's
    // layout parameters without adding it. The returned view is therefore always the inflated
    // root, never the parent, which is what bind expects.
    View root = inflater.inflate(R.layout.layout_component_card_order_type, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardOrderTypeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.card_view_order_type;
      // A view with this id but a different class makes the cast throw ClassCastException instead
      // of reaching the missing-id path.
      CardView cardOrderType = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardOrderType == null) {
        break missingId;
      }

      id = R.id.imageViewOrderTypeIcon;
      ImageView imageViewOrderTypeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewOrderTypeIcon == null) {
        break missingId;
      }

      id = R.id.image_view_ribbon_coming_soon;
      ImageView ribbonComingSoon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ribbonComingSoon == null) {
        break missingId;
      }

      id = R.id.textViewOrderTypeName;
      TextView textOrderTypeName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textOrderTypeName == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; binding any other root type throws
      // ClassCastException.
      return new CardOrderTypeBinding((ConstraintLayout) rootView, cardOrderType,
          imageViewOrderTypeIcon, ribbonComingSoon, textOrderTypeName);
    }
    // id still holds the failed lookup. A missing icon, for example, leaves
    // R.id.imageViewOrderTypeIcon, which getResourceName turns into a package:id/name string for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
