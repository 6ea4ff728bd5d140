/*
 * Gives typed access to the three text views of one order-detail menu row, whose root is a
 * FlexboxLayout. inflate creates the view tree and passes it to bind, or bind is called directly
 * on a row inflated elsewhere. bind throws a NullPointerException naming the first id it cannot
 * find, so a returned binding always has all three views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.cymero.mobile.R;

public final class ItemOrderDetailMenuDetailBinding implements ViewBinding {
  /**
   * The root is a FlexboxLayout, so getRoot returns that type, and bind throws ClassCastException
   * if the inflated root is anything else.
   */
  @NonNull
  private final FlexboxLayout rootView;

  @NonNull
  public final TextView textViewName;

  @NonNull
  public final TextView textViewPrice;

  @NonNull
  public final TextView textViewQuantity;

  private ItemOrderDetailMenuDetailBinding(@NonNull FlexboxLayout rootView,
      @NonNull TextView textViewName, @NonNull TextView textViewPrice,
      @NonNull TextView textViewQuantity) {
    this.rootView = rootView;
    this.textViewName = textViewName;
    this.textViewPrice = textViewPrice;
    this.textViewQuantity = textViewQuantity;
  }

  @Override
  @NonNull
  public FlexboxLayout getRoot() {
    return rootView;
  }

  /**
   * With attachToParent false the parent only supplies layout parameters, and the caller adds the
   * row itself; true with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static ItemOrderDetailMenuDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_order_detail_menu_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderDetailMenuDetailBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view is reported by name.
    int id;
    // Lookups run in the order name, price, quantity; the first null one breaks out of the labeled
    // block to the throw.
    missingId: {
      id = R.id.text_view_name;
      TextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      id = R.id.text_view_price;
      TextView textViewPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrice == null) {
        break missingId;
      }

      id = R.id.text_view_quantity;
      TextView textViewQuantity = ViewBindings.findChildViewById(rootView, id);
      if (textViewQuantity == null) {
        break missingId;
      }

      // The root cast happens only after all three children are found.
      return new ItemOrderDetailMenuDetailBinding((FlexboxLayout) rootView, textViewName,
          textViewPrice, textViewQuantity);
    }
    // Example: if text_view_name and text_view_price resolve but text_view_quantity does not, id
    // holds R.id.text_view_quantity and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
