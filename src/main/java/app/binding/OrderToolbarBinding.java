/*
 * Gives typed access to a toolbar section whose ConstraintLayout root holds a MaterialButton and a
 * TextView. bind is the only factory, so the view must already exist. OrderSectionsBinding builds
 * one of these from its layout_section_order child.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.cymero.mobile.R;

public final class OrderToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonToolbarOrder;

  /**
   * Bound from id tvToolbarOrder, not from an id spelled like the field, so searching the layout
   * for the field name will not find it.
   */
  @NonNull
  public final TextView textViewToolbarOrder;

  private OrderToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonToolbarOrder, @NonNull TextView textViewToolbarOrder) {
    this.rootView = rootView;
    this.buttonToolbarOrder = buttonToolbarOrder;
    this.textViewToolbarOrder = textViewToolbarOrder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderToolbarBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.buttonToolbarOrder;
      MaterialButton buttonToolbarOrder = ViewBindings.findChildViewById(rootView, id);
      if (buttonToolbarOrder == null) {
        break missingId;
      }

      id = R.id.tvToolbarOrder;
      TextView textViewToolbarOrder = ViewBindings.findChildViewById(rootView, id);
      if (textViewToolbarOrder == null) {
        break missingId;
      }

      // The cast requires the passed root to be a ConstraintLayout; any other type throws
      // ClassCastException, after both lookups have succeeded.
      return new OrderToolbarBinding((ConstraintLayout) rootView, buttonToolbarOrder,
          textViewToolbarOrder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
