/*
 * Wraps the dialog_delivery_outlet layout, whose root is a LinearLayout holding one RecyclerView.
 * inflate builds the view tree without attaching it, adds it to the parent only when asked, and
 * then hands it to bind. bind looks up the RecyclerView by id and stores it with the root in final
 * fields. Callers that already have the inflated view can call bind directly, and both paths give
 * the same holder.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cymero.mobile.R;

public final class DeliveryOutletDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewOutlet;

  private DeliveryOutletDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewOutlet) {
    this.rootView = rootView;
    this.recyclerViewOutlet = recyclerViewOutlet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeliveryOutletDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater size the root from the parent's
    // layout parameters, while the addView below does the attaching; a true attachToParent
    // therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_delivery_outlet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeliveryOutletDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.recycler_view_outlet;
      RecyclerView recyclerViewOutlet = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewOutlet == null) {
        break missingId;
      }

      // The cast requires the passed root to be a LinearLayout; any other root type throws
      // ClassCastException here, after the lookup has succeeded.
      return new DeliveryOutletDialogBinding((LinearLayout) rootView, recyclerViewOutlet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
