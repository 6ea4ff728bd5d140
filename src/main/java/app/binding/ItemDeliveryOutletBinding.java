/*
 * Holds a delivery outlet list item's ConstraintLayout root and eleven children as final fields.
 * They are a divider View, four Guideline helpers, a store image, and five TextViews bound to the
 * outlet name, address, distance, open-at and closed ids. Inflate builds the tree and hands it to
 * bind, which searches the eleven ids in declaration order. Bind calls the private constructor
 * only when every id is found; otherwise it names the first absent id in a NullPointerException
 * and leaves later ids unchecked.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cymero.mobile.R;

/** View binding for R.layout.item_delivery_outlet */
public final class ItemDeliveryOutletBinding implements ViewBinding {
  /**
   * Private; callers reach it only through getRoot, and it is the same object that was passed to
   * bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dividerView;

  /**
   * The four guidelines are ConstraintLayout positioning helpers with no drawing of their own.
   * Bind still requires each of them, so removing one from the layout makes binding fail.
   */
  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final ImageView storeImage;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView closedText;

  @NonNull
  public final TextView distanceText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView openAtText;

  private ItemDeliveryOutletBinding(@NonNull ConstraintLayout rootView, @NonNull View dividerView,
      @NonNull Guideline bottomGuideline, @NonNull Guideline endGuideline,
      @NonNull Guideline startGuideline, @NonNull Guideline topGuideline,
      @NonNull ImageView storeImage, @NonNull TextView addressText, @NonNull TextView closedText,
      @NonNull TextView distanceText, @NonNull TextView nameText, @NonNull TextView openAtText) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.bottomGuideline = bottomGuideline;
    this.endGuideline = endGuideline;
    this.startGuideline = startGuideline;
    this.topGuideline = topGuideline;
    this.storeImage = storeImage;
    this.addressText = addressText;
    this.closedText = closedText;
    this.distanceText = distanceText;
    this.nameText = nameText;
    this.openAtText = openAtText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeliveryOutletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout parameters. With attachToRoot false,
    // inflate returns the item root that bind needs rather than the parent. Attaching happens
    // below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_delivery_outlet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeliveryOutletBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A missing view breaks out of this block with id on the failed lookup. For example, if the
    // divider and all four guidelines are found but image_view_store is not, the exception names
    // image_view_store and the five text ids are never searched.
    missingId: {
      id = R.id.divider;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.guideline_bottom;
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = R.id.guideline_end;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.guideline_top;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      id = R.id.image_view_store;
      ImageView storeImage = ViewBindings.findChildViewById(rootView, id);
      if (storeImage == null) {
        break missingId;
      }

      id = R.id.text_view_outlet_address;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.text_view_outlet_closed;
      TextView closedText = ViewBindings.findChildViewById(rootView, id);
      if (closedText == null) {
        break missingId;
      }

      id = R.id.text_view_outlet_distance;
      TextView distanceText = ViewBindings.findChildViewById(rootView, id);
      if (distanceText == null) {
        break missingId;
      }

      id = R.id.text_view_outlet_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.text_view_outlet_open_at;
      TextView openAtText = ViewBindings.findChildViewById(rootView, id);
      if (openAtText == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; the cast requires the bound root to be a
      // ConstraintLayout.
      return new ItemDeliveryOutletBinding((ConstraintLayout) rootView, dividerView,
          bottomGuideline, endGuideline, startGuideline, topGuideline, storeImage, addressText,
          closedText, distanceText, nameText, openAtText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
