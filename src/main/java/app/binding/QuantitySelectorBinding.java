/*
 * Wraps the layout_component_quantity_selector layout, exposing decrease and increase image
 * buttons and the quantity EditText. inflate builds the tree and calls bind. bind finds the three
 * children by id and throws a NullPointerException naming the first absent one, or otherwise
 * builds the holder around a LinearLayout root. Nothing here reads or changes the quantity;
 * callers act on the fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cymero.mobile.R;

public final class QuantitySelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton buttonDecrease;

  @NonNull
  public final ImageButton buttonIncrease;

  @NonNull
  public final EditText inputQuantity;

  /**
   * buttonDecrease and buttonIncrease share a type and sit next to each other, so only their
   * position in the bind call keeps them apart.
   */
  private QuantitySelectorBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton buttonDecrease, @NonNull ImageButton buttonIncrease,
      @NonNull EditText inputQuantity) {
    this.rootView = rootView;
    this.buttonDecrease = buttonDecrease;
    this.buttonIncrease = buttonIncrease;
    this.inputQuantity = inputQuantity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuantitySelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that bind receives its own root, and adding it to the
    // parent is left to the next step.
    View root = inflater.inflate(R.layout.layout_component_quantity_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuantitySelectorBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn and reports the first one that is missing.
    int id;
    missingId: {
      // The checks run in the order decrease, increase, input, and the first absent id is the one
      // reported.
      id = R.id.button_decrease;
      ImageButton buttonDecrease = ViewBindings.findChildViewById(rootView, id);
      if (buttonDecrease == null) {
        break missingId;
      }

      id = R.id.button_increase;
      ImageButton buttonIncrease = ViewBindings.findChildViewById(rootView, id);
      if (buttonIncrease == null) {
        break missingId;
      }

      id = R.id.input_quantity;
      EditText inputQuantity = ViewBindings.findChildViewById(rootView, id);
      if (inputQuantity == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new QuantitySelectorBinding((LinearLayout) rootView, buttonDecrease, buttonIncrease,
          inputQuantity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
