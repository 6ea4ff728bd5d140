/*
 * Holds typed references to the views of the required-plate-number checkout dialog: an OK button,
 * a slider view, a title and a subtitle. inflate creates the tree from the layout and delegates to
 * bind. bind resolves the four children under the given root and builds the binding only when
 * every one exists; otherwise it throws with the name of the first missing id. getRoot returns the
 * root so the caller can place it in a dialog.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.cymero.mobile.R;

public final class DialogCheckoutRequiredPlateNumberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonOk;

  @NonNull
  public final View slider;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * bind passes the views positionally, and two of them are TextViews, so the order here and at
   * that call must stay in step.
   */
  private DialogCheckoutRequiredPlateNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonOk, @NonNull View slider, @NonNull TextView subtitleText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.buttonOk = buttonOk;
    this.slider = slider;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCheckoutRequiredPlateNumberBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation; attaching happens only below, and only when
    // asked, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_checkout_required_plate_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCheckoutRequiredPlateNumberBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // The lookups run in field order, and the first null leaves this block with id still set to
    // that view's id. With tvTitle missing, the three earlier lookups succeed and the message
    // names tvTitle.
    missingId: {
      id = R.id.button_ok;
      MaterialButton buttonOk = ViewBindings.findChildViewById(rootView, id);
      if (buttonOk == null) {
        break missingId;
      }

      id = R.id.slider;
      View slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null. The root must be a ConstraintLayout
      // or the cast throws.
      return new DialogCheckoutRequiredPlateNumberBinding((ConstraintLayout) rootView, buttonOk,
          slider, subtitleText, titleText);
    }
    // The numeric id is converted to its full resource name so the exception identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
