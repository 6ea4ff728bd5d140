/*
 * Binds an included layout with an icon and two texts. There is no inflate method, so an instance
 * is built from a view that an enclosing binding has already found, as MyOrderBinding does. bind
 * returns only when all three children exist.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cymero.mobile.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NoConnectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView titleText;

  private NoConnectionBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconImage,
      @NonNull TextView messageText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.messageText = messageText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoConnectionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order icon, message, title, and the first one that returns null jumps to
    // the exception below.
    missingId: {
      id = R.id.ivIcon;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The included layout's root must be a LinearLayout, or this cast throws ClassCastException.
      return new NoConnectionBinding((LinearLayout) rootView, iconImage, messageText, titleText);
    }
    // The id left from the failed step is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
