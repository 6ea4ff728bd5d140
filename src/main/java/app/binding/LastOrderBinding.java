/*
 * Gives typed access to a ConstraintLayout root and its three named children: one button and two
 * text views. There is no inflate method, so callers pass bind a view that has already been
 * inflated. bind throws a NullPointerException naming the first id it cannot find, so a returned
 * binding has every reference set.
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

public final class LastOrderBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the view passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonChangeOutlet;

  @NonNull
  public final TextView textViewLastOrderOutletName;

  @NonNull
  public final TextView textViewLastOrderType;

  /**
   * Private, so instances come only from bind, after all three lookups have succeeded.
   */
  private LastOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonChangeOutlet,
      @NonNull TextView textViewLastOrderOutletName, @NonNull TextView textViewLastOrderType) {
    this.rootView = rootView;
    this.buttonChangeOutlet = buttonChangeOutlet;
    this.textViewLastOrderOutletName = textViewLastOrderOutletName;
    this.textViewLastOrderType = textViewLastOrderType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run in the order button, outlet name, order type; a null result breaks out of the
   * labeled block to the throw, and a view of the wrong class under an id throws
   * ClassCastException at its assignment.
   */
  @NonNull
  public static LastOrderBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.buttonChangeOutlet;
      MaterialButton buttonChangeOutlet = ViewBindings.findChildViewById(rootView, id);
      if (buttonChangeOutlet == null) {
        break missingId;
      }

      id = R.id.textViewLastOrderOutletName;
      TextView textViewLastOrderOutletName = ViewBindings.findChildViewById(rootView, id);
      if (textViewLastOrderOutletName == null) {
        break missingId;
      }

      id = R.id.textViewLastOrderType;
      TextView textViewLastOrderType = ViewBindings.findChildViewById(rootView, id);
      if (textViewLastOrderType == null) {
        break missingId;
      }

      // The root is cast after the children are found, so a root that is not a ConstraintLayout
      // throws ClassCastException only here.
      return new LastOrderBinding((ConstraintLayout) rootView, buttonChangeOutlet,
          textViewLastOrderOutletName, textViewLastOrderType);
    }
    // Example: if buttonChangeOutlet is absent, id stays at that first id and the two text-view
    // lookups are never made.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
