/*
 * Holds a selection item's LinearLayout root with a checkmark image, an icon image and a text
 * label as final fields. Inflate builds the tree and bind looks up the three ids in that order.
 * Bind constructs the holder only when all three are found and otherwise names the first missing
 * id in a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cymero.mobile.R;

/** View binding for R.layout.layout_component_item_selection */
public final class LayoutComponentItemSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView checkmarkImage;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView textLabel;

  private LayoutComponentItemSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView checkmarkImage, @NonNull ImageView iconImage, @NonNull TextView textLabel) {
    this.rootView = rootView;
    this.checkmarkImage = checkmarkImage;
    this.iconImage = iconImage;
    this.textLabel = textLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutComponentItemSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the item root rather than the parent, which bind
    // requires. When attachToParent is true the root is added below, and the parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.layout_component_item_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutComponentItemSelectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id left on it. For example, if image_view_checkmark is found
    // but image_view_icon is not, the message names image_view_icon and text_view_text is not
    // searched.
    missingId: {
      id = R.id.image_view_checkmark;
      ImageView checkmarkImage = ViewBindings.findChildViewById(rootView, id);
      if (checkmarkImage == null) {
        break missingId;
      }

      id = R.id.image_view_icon;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.text_view_text;
      TextView textLabel = ViewBindings.findChildViewById(rootView, id);
      if (textLabel == null) {
        break missingId;
      }

      return new LayoutComponentItemSelectionBinding((LinearLayout) rootView, checkmarkImage,
          iconImage, textLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
