/*
 * Binds R.layout.item_address_list. inflate builds the tree, and bind finds a divider, a
 * RecyclerView and a text label under a LinearLayout root, throwing with the id of the first one
 * absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.cymero.mobile.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemAddressListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  /**
   * Returned as found; bind sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerAddress;

  @NonNull
  public final AppCompatTextView textAddressType;

  private ItemAddressListBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull RecyclerView recyclerAddress, @NonNull AppCompatTextView textAddressType) {
    this.rootView = rootView;
    this.divider = divider;
    this.recyclerAddress = recyclerAddress;
    this.textAddressType = textAddressType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false keeps the LinearLayout root as the returned view for bind to cast.
    View root = inflater.inflate(R.layout.item_address_list, parent, false);
    if (attachToParent) {
      // A null parent here throws, since addView is called on it without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.divider;
      // Kept as plain View, so the divider may be any widget type.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.recycler_view_address;
      RecyclerView recyclerAddress = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerAddress == null) {
        break missingId;
      }

      id = R.id.text_view_address_type;
      AppCompatTextView textAddressType = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textAddressType == null) {
        break missingId;
      }

      // Casting assumes a LinearLayout root; any other root type throws ClassCastException.
      return new ItemAddressListBinding((LinearLayout) rootView, divider, recyclerAddress,
          textAddressType);
    }
    // The divider is checked first, so a layout missing every child reports R.id.divider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
