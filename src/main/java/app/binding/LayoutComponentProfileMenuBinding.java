/*
 * Holds a profile menu row's LinearLayout root with a chevron image, an icon image and a TextView
 * as final fields. Inflate builds the tree and bind looks up the three ids in order. Bind builds
 * the holder only when all three exist and otherwise names the first missing id in a
 * NullPointerException. It shares image_view_icon and text_view_text with the item selection
 * binding, but each class searches only below the root it is given.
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

/** View binding for R.layout.layout_component_profile_menu */
public final class LayoutComponentProfileMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView chevronImage;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView textView;

  private LayoutComponentProfileMenuBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView chevronImage, @NonNull ImageView iconImage, @NonNull TextView textView) {
    this.rootView = rootView;
    this.chevronImage = chevronImage;
    this.iconImage = iconImage;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutComponentProfileMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the row root rather than the parent. When
    // attachToParent is true the root is added below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_component_profile_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutComponentProfileMenuBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.image_view_chevron;
      ImageView chevronImage = ViewBindings.findChildViewById(rootView, id);
      if (chevronImage == null) {
        break missingId;
      }

      id = R.id.image_view_icon;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.text_view_text;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; a missing image_view_chevron, for example, is
      // reported before the other two ids are searched. The cast requires a LinearLayout root.
      return new LayoutComponentProfileMenuBinding((LinearLayout) rootView, chevronImage, iconImage,
          textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
