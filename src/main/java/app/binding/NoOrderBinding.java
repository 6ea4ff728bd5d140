/*
 * Binds an included layout with one button and one text. It has only bind, so an enclosing binding
 * such as MyOrderBinding finds the included view and calls bind with it. bind creates an instance
 * only when both children are found.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;
import com.cymero.mobile.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NoOrderBinding implements ViewBinding {
  @NonNull
  private final FlexboxLayout rootView;

  @NonNull
  public final MaterialButton orderNowButton;

  @NonNull
  public final TextView subtitleText;

  private NoOrderBinding(@NonNull FlexboxLayout rootView, @NonNull MaterialButton orderNowButton,
      @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.orderNowButton = orderNowButton;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public FlexboxLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoOrderBinding bind(@NonNull View rootView) {
    int id;
    // A missing button skips the text lookup and jumps straight to the exception naming the
    // button's id.
    missingId: {
      id = R.id.button_order_now;
      MaterialButton orderNowButton = ViewBindings.findChildViewById(rootView, id);
      if (orderNowButton == null) {
        break missingId;
      }

      id = R.id.text_view_subtitle_no_order_found;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The included root must be a FlexboxLayout, or the cast throws ClassCastException.
      return new NoOrderBinding((FlexboxLayout) rootView, orderNowButton, subtitleText);
    }
    // The message names the resource of the first missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
