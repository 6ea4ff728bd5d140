/*
 * Holds typed references to the ten child views of the dialog_call_driver layout and to its
 * ConstraintLayout root. inflate builds that layout and passes the result to bind, and callers can
 * also call bind on a view tree they already have. bind looks up each child by id in a fixed
 * order. It returns a binding only when all ten are found, so a binding never holds a null view;
 * otherwise it throws, naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.cymero.mobile.R;

public final class CallDriverDialogBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as ConstraintLayout because bind casts
   * the supplied root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView callCard;

  @NonNull
  public final MaterialCardView whatsappCard;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView callIcon;

  @NonNull
  public final ImageView whatsappIcon;

  @NonNull
  public final View sliderView;

  @NonNull
  public final TextView callTitleText;

  @NonNull
  public final TextView whatsappTitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Private, so bind is the only way to create an instance, and bind has already checked that
   * every argument is non-null.
   */
  private CallDriverDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView callCard, @NonNull MaterialCardView whatsappCard,
      @NonNull View divider, @NonNull ImageView callIcon, @NonNull ImageView whatsappIcon,
      @NonNull View sliderView, @NonNull TextView callTitleText,
      @NonNull TextView whatsappTitleText, @NonNull TextView titleText,
      @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.callCard = callCard;
    this.whatsappCard = whatsappCard;
    this.divider = divider;
    this.callIcon = callIcon;
    this.whatsappIcon = whatsappIcon;
    this.sliderView = sliderView;
    this.callTitleText = callTitleText;
    this.whatsappTitleText = whatsappTitleText;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CallDriverDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but forcing attachToRoot to false lets the inflater take layout params from
    // parent without adding the view; the add, if requested, happens on the next lines.
    View root = inflater.inflate(R.layout.dialog_call_driver, parent, false);
    if (attachToParent) {
      // parent is nullable, so attachToParent true only works with a non-null parent; with a null
      // parent this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallDriverDialogBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // If several views are absent, the error names the one checked first; with both card_whatsapp
    // and slider missing, the message names card_whatsapp.
    missingId: {
      id = R.id.card_call;
      MaterialCardView callCard = ViewBindings.findChildViewById(rootView, id);
      if (callCard == null) {
        break missingId;
      }

      id = R.id.card_whatsapp;
      MaterialCardView whatsappCard = ViewBindings.findChildViewById(rootView, id);
      if (whatsappCard == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.image_icon_call;
      ImageView callIcon = ViewBindings.findChildViewById(rootView, id);
      if (callIcon == null) {
        break missingId;
      }

      id = R.id.image_icon_whatsapp;
      ImageView whatsappIcon = ViewBindings.findChildViewById(rootView, id);
      if (whatsappIcon == null) {
        break missingId;
      }

      id = R.id.slider;
      View sliderView = ViewBindings.findChildViewById(rootView, id);
      if (sliderView == null) {
        break missingId;
      }

      id = R.id.text_title_call;
      TextView callTitleText = ViewBindings.findChildViewById(rootView, id);
      if (callTitleText == null) {
        break missingId;
      }

      id = R.id.text_title_whatsapp;
      TextView whatsappTitleText = ViewBindings.findChildViewById(rootView, id);
      if (whatsappTitleText == null) {
        break missingId;
      }

      id = R.id.text_view_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.text_view_title_subtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // Even after all ten children are found, this cast throws ClassCastException if rootView is
      // not a ConstraintLayout.
      return new CallDriverDialogBinding((ConstraintLayout) rootView, callCard, whatsappCard,
          divider, callIcon, whatsappIcon, sliderView, callTitleText, whatsappTitleText, titleText,
          subtitleText);
    }
    // This line is reached only through a break, so id still holds the failed lookup;
    // getResourceName turns it into the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
