/*
 * Holds an order type list item's ConstraintLayout root as final fields, with an inner
 * LinearLayout container, an icon, a coming soon ribbon image and a name text. Inflate builds the
 * tree and bind searches four ids, which mix camelCase and snake_case names as the layout declares
 * them. Bind constructs the holder only if all four exist; otherwise the first absent id is named
 * in a NullPointerException.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cymero.mobile.R;

/** View binding for R.layout.layout_component_list_item_order_type */
public final class LayoutComponentListItemOrderTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout orderTypeContainer;

  @NonNull
  public final ImageView orderTypeIcon;

  @NonNull
  public final ImageView ribbonComingSoonImage;

  @NonNull
  public final TextView orderTypeNameText;

  private LayoutComponentListItemOrderTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout orderTypeContainer, @NonNull ImageView orderTypeIcon,
      @NonNull ImageView ribbonComingSoonImage, @NonNull TextView orderTypeNameText) {
    this.rootView = rootView;
    this.orderTypeContainer = orderTypeContainer;
    this.orderTypeIcon = orderTypeIcon;
    this.ribbonComingSoonImage = ribbonComingSoonImage;
    this.orderTypeNameText = orderTypeNameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutComponentListItemOrderTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the item root rather than the parent. When
    // attachToParent is true the root is attached by hand below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_component_list_item_order_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutComponentListItemOrderTypeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any missing view jumps to the throw with id still on the failed lookup. For example, if
    // containerOrderType is found but imageViewOrderTypeIcon is not, the exception names
    // imageViewOrderTypeIcon and the ribbon and name ids go unchecked.
    missingId: {
      id = R.id.containerOrderType;
      LinearLayout orderTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (orderTypeContainer == null) {
        break missingId;
      }

      id = R.id.imageViewOrderTypeIcon;
      ImageView orderTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (orderTypeIcon == null) {
        break missingId;
      }

      id = R.id.image_view_ribbon_coming_soon;
      ImageView ribbonComingSoonImage = ViewBindings.findChildViewById(rootView, id);
      if (ribbonComingSoonImage == null) {
        break missingId;
      }

      id = R.id.textViewOrderTypeName;
      TextView orderTypeNameText = ViewBindings.findChildViewById(rootView, id);
      if (orderTypeNameText == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast requires the root given to bind to be
      // a ConstraintLayout.
      return new LayoutComponentListItemOrderTypeBinding((ConstraintLayout) rootView,
          orderTypeContainer, orderTypeIcon, ribbonComingSoonImage, orderTypeNameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
