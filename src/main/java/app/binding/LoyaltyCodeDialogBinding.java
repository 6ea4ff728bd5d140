/*
 * Wraps the dialog layout that shows a single image. inflate builds the view tree and passes its
 * root to bind, which finds the image view and keeps it beside the root in final fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.flexbox.FlexboxLayout;
import com.cymero.mobile.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LoyaltyCodeDialogBinding implements ViewBinding {
  @NonNull
  private final FlexboxLayout rootView;

  @NonNull
  public final ImageView qrImage;

  private LoyaltyCodeDialogBinding(@NonNull FlexboxLayout rootView, @NonNull ImageView qrImage) {
    this.rootView = rootView;
    this.qrImage = qrImage;
  }

  @Override
  @NonNull
  public FlexboxLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoyaltyCodeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent nothing is attached, so the caller must add getRoot() to a container or
    // dialog itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoyaltyCodeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes LayoutInflater return the layout's own root rather than the parent,
    // which bind needs. The root is added by hand below, so a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_my_loyalty_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoyaltyCodeDialogBinding bind(@NonNull View rootView) {
    int id = R.id.image_view_qr;
    ImageView qrImage = ViewBindings.findChildViewById(rootView, id);
    // The error names the resource of the missing view rather than its bare numeric id.
    if (qrImage == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new LoyaltyCodeDialogBinding((FlexboxLayout) rootView, qrImage);
  }
}
