/*
 * Binds a row layout with an image, a text and a plain View. inflate creates a new row and hands
 * its root to bind; bind can also wrap an existing row view. An instance exists only when all
 * three children are found.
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

import com.cymero.mobile.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StampRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView stampsImage;

  @NonNull
  public final TextView stampsText;

  /**
   * Typed as a plain View, so any view class under view_dash is accepted without a cast failure.
   */
  @NonNull
  public final View dashView;

  private StampRowBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView stampsImage,
      @NonNull TextView stampsText, @NonNull View dashView) {
    this.rootView = rootView;
    this.stampsImage = stampsImage;
    this.stampsText = stampsText;
    this.dashView = dashView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StampRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false makes inflate return the row's root, which bind needs. When attachToParent is true,
    // parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.row_customer_transaction_stamp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StampRowBinding bind(@NonNull View rootView) {
    int id;
    // Image, text and dash are looked up in that order. If view_dash alone is missing, id ends as
    // R.id.view_dash and the exception names it.
    missingId: {
      id = R.id.image_view_stamps;
      ImageView stampsImage = ViewBindings.findChildViewById(rootView, id);
      if (stampsImage == null) {
        break missingId;
      }

      id = R.id.text_view_stamps;
      TextView stampsText = ViewBindings.findChildViewById(rootView, id);
      if (stampsText == null) {
        break missingId;
      }

      id = R.id.view_dash;
      View dashView = ViewBindings.findChildViewById(rootView, id);
      if (dashView == null) {
        break missingId;
      }

      // The row's root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new StampRowBinding((ConstraintLayout) rootView, stampsImage, stampsText, dashView);
    }
    // The resource name of the missing child goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
