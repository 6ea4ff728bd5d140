/*
 * Binds a LinearLayout root that contains two included sections and turns each section into its
 * own binding object. The view with id layout_section_last_order_outlet goes to
 * LastOrderBinding.bind, and the view with id layout_section_order goes to
 * OrderToolbarBinding.bind. No inflate method is offered, so callers must supply an already
 * inflated root.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cymero.mobile.R;

public final class OrderSectionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LastOrderBinding lastOrderOutletSection;

  @NonNull
  public final OrderToolbarBinding orderToolbar;

  private OrderSectionsBinding(@NonNull LinearLayout rootView,
      @NonNull LastOrderBinding lastOrderOutletSection, @NonNull OrderToolbarBinding orderToolbar) {
    this.rootView = rootView;
    this.lastOrderOutletSection = lastOrderOutletSection;
    this.orderToolbar = orderToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderSectionsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.layout_section_last_order_outlet;
      View layoutSectionLastOrderOutlet = ViewBindings.findChildViewById(rootView, id);
      if (layoutSectionLastOrderOutlet == null) {
        break missingId;
      }
      // The nested bind runs before the second section is looked up, so an exception from
      // LastOrderBinding.bind surfaces even when layout_section_order is also missing.
      LastOrderBinding binding_lastOrderOutletSection = LastOrderBinding.bind(layoutSectionLastOrderOutlet);

      id = R.id.layout_section_order;
      View layoutSectionOrder = ViewBindings.findChildViewById(rootView, id);
      if (layoutSectionOrder == null) {
        break missingId;
      }
      // OrderToolbarBinding.bind casts this section to ConstraintLayout and needs views with ids
      // buttonToolbarOrder and tvToolbarOrder inside it, or it throws in turn.
      OrderToolbarBinding binding_orderToolbar = OrderToolbarBinding.bind(layoutSectionOrder);

      return new OrderSectionsBinding((LinearLayout) rootView, binding_lastOrderOutletSection,
          binding_orderToolbar
      );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
