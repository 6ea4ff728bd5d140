/*
 * Gives typed access to a LinearLayout root and the one button inside it. There is no inflate
 * method, so bind must be given a view that has already been inflated. bind throws a
 * NullPointerException naming the button's id when it is absent.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.cymero.mobile.R;

public final class SignMeUpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonSignMeUp;

  /**
   * The same object as the root, not a separate child, so container and getRoot() return one view.
   */
  @NonNull
  public final LinearLayout container;

  private SignMeUpBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton buttonSignMeUp,
      @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.buttonSignMeUp = buttonSignMeUp;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Only the button is looked up; if it is absent, id still holds its id, and the message names
   * it.
   */
  @NonNull
  public static SignMeUpBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.buttonSignMeUp;
      MaterialButton buttonSignMeUp = ViewBindings.findChildViewById(rootView, id);
      if (buttonSignMeUp == null) {
        break missingId;
      }

      // The root is cast only after the button is found, so a root that is not a LinearLayout
      // throws ClassCastException here rather than the missing-view error.
      LinearLayout container = (LinearLayout) rootView;

      return new SignMeUpBinding((LinearLayout) rootView, buttonSignMeUp, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
