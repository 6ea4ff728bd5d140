/*
 * Holds a customize menu item's LinearLayout root as final fields, along with a nested
 * RecyclerView for dropdown entries and an order number text. Inflate builds the tree and bind
 * requires both children by id, in that order, before constructing the holder. The first missing
 * id is named in a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cymero.mobile.R;

/** View binding for R.layout.item_customize_menu */
public final class ItemCustomizeMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView dropdownItemsList;

  @NonNull
  public final TextView orderNumberText;

  private ItemCustomizeMenuBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView dropdownItemsList, @NonNull TextView orderNumberText) {
    this.rootView = rootView;
    this.dropdownItemsList = dropdownItemsList;
    this.orderNumberText = orderNumberText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomizeMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the item root, not the parent. When
    // attachToParent is true the addView below attaches it, and the parent must then be non-null.
    View root = inflater.inflate(R.layout.item_customize_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomizeMenuBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // If the RecyclerView is missing, the message names its id and the text view is never
    // searched. Bind sets neither an adapter nor a layout manager on the list, so callers must
    // supply them.
    missingId: {
      id = R.id.recycler_view_dropdown_menu_set_items;
      RecyclerView dropdownItemsList = ViewBindings.findChildViewById(rootView, id);
      if (dropdownItemsList == null) {
        break missingId;
      }

      id = R.id.text_view_order_number;
      TextView orderNumberText = ViewBindings.findChildViewById(rootView, id);
      if (orderNumberText == null) {
        break missingId;
      }

      return new ItemCustomizeMenuBinding((LinearLayout) rootView, dropdownItemsList,
          orderNumberText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
