/*
 * Holds the payment alert dialog's ConstraintLayout root and its six child views as final fields,
 * one of them a plain View bound to the divider id. Both inflate entry points end in bind. Bind
 * looks each view up by id in a fixed order and constructs the holder only when all six are found.
 * Otherwise the first missing id is named in a NullPointerException.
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

import com.cymero.mobile.R;

/** View binding for R.layout.dialog_payment_alert */
public final class DialogPaymentAlertBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dismissText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView orderNoText;

  @NonNull
  public final TextView seeDetailsText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View dividerView;

  private DialogPaymentAlertBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dismissText, @NonNull TextView messageText, @NonNull TextView orderNoText,
      @NonNull TextView seeDetailsText, @NonNull TextView titleText, @NonNull View dividerView) {
    this.rootView = rootView;
    this.dismissText = dismissText;
    this.messageText = messageText;
    this.orderNoText = orderNoText;
    this.seeDetailsText = seeDetailsText;
    this.titleText = titleText;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaymentAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes from the XML get no parent to apply to
    // and are dropped. Use inflateWithGroup when the container is known.
    return inflateWithGroup(inflater, null, false);
  }

  @NonNull
  public static DialogPaymentAlertBinding inflateWithGroup(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the dialog root rather than the parent.
    // When attachToParent is true the root is added below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_payment_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaymentAlertBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A missing view breaks out here with id on the failed lookup. So if tvDismiss and tvMessage
    // exist but tvOrderNo does not, the message names tvOrderNo and the remaining three ids go
    // unchecked.
    missingId: {
      id = R.id.tvDismiss;
      TextView dismissText = ViewBindings.findChildViewById(rootView, id);
      if (dismissText == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.tvOrderNo;
      TextView orderNoText = ViewBindings.findChildViewById(rootView, id);
      if (orderNoText == null) {
        break missingId;
      }

      id = R.id.tvSeeDetails;
      TextView seeDetailsText = ViewBindings.findChildViewById(rootView, id);
      if (seeDetailsText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.viewDDivider;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout.
      return new DialogPaymentAlertBinding((ConstraintLayout) rootView, dismissText, messageText,
          orderNoText, seeDetailsText, titleText, dividerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
