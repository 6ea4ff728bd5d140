/*
 * Gives typed access to the three TextViews of the item_review_order_menu_detail layout under a
 * ConstraintLayout root. inflate builds the tree and defers to bind, which looks up description,
 * name and price in that order. It constructs the binding only if all three exist, and otherwise
 * throws naming the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cymero.mobile.R;

public final class ItemReviewOrderMenuDetailBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView textViewMenuDescription;

  public final TextView textViewMenuName;

  public final TextView textViewMenuPrice;

  private ItemReviewOrderMenuDetailBinding(ConstraintLayout rootView,
      TextView textViewMenuDescription, TextView textViewMenuName,
      TextView textViewMenuPrice) {
    this.rootView = rootView;
    this.textViewMenuDescription = textViewMenuDescription;
    this.textViewMenuName = textViewMenuName;
    this.textViewMenuPrice = textViewMenuPrice;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemReviewOrderMenuDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout's own root, which is what bind casts; the optional
    // addView attaches it afterwards.
    View root = inflater.inflate(R.layout.item_review_order_menu_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemReviewOrderMenuDetailBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.text_view_menu_description;
      TextView textViewMenuDescription = ViewBindings.findChildViewById(rootView, id);
      // If the description view is missing, name and price are never searched, so the error
      // mentions only text_view_menu_description.
      if (textViewMenuDescription == null) {
        break missingId;
      }

      id = R.id.text_view_menu_name;
      TextView textViewMenuName = ViewBindings.findChildViewById(rootView, id);
      if (textViewMenuName == null) {
        break missingId;
      }

      id = R.id.text_view_menu_price;
      TextView textViewMenuPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewMenuPrice == null) {
        break missingId;
      }

      // All three views share the TextView type, so argument order alone decides which field
      // receives which view.
      return new ItemReviewOrderMenuDetailBinding((ConstraintLayout) rootView,
          textViewMenuDescription, textViewMenuName, textViewMenuPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
