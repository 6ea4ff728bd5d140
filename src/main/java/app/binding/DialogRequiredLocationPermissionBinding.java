/*
 * Holds the location permission dialog's LinearLayout root and its single enable location button.
 * Inflate builds the tree and bind looks up the button by id. If the button is absent, bind throws
 * a NullPointerException naming that id instead of returning a holder.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.cymero.mobile.R;

/** View binding for R.layout.dialog_required_location_permission */
public final class DialogRequiredLocationPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton enableLocationButton;

  private DialogRequiredLocationPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton enableLocationButton) {
    this.rootView = rootView;
    this.enableLocationButton = enableLocationButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRequiredLocationPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the LinearLayout root rather than the parent. When
    // attachToParent is true the root is attached below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_required_location_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRequiredLocationPermissionBinding bind(@NonNull View rootView) {
    // The lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.button_enable_location;
      MaterialButton enableLocationButton = ViewBindings.findChildViewById(rootView, id);
      if (enableLocationButton == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout.
      return new DialogRequiredLocationPermissionBinding((LinearLayout) rootView,
          enableLocationButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
