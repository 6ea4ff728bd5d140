/*
 * Gives typed access to the twelve named child views of one instant-reward menu item and to its
 * ConstraintLayout root. inflate creates the view tree and passes it to bind, or bind is called
 * directly on a view inflated elsewhere. bind looks up each child in a fixed order and throws a
 * NullPointerException naming the first id it cannot find, so every reference in a returned
 * binding is non-null. Among the children is a view of the app's own QuantitySelector class, bound
 * by id like the standard widgets.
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

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;
import com.cymero.mobile.R;
import com.cymero.mobile.presentation.component.QuantitySelector;

public final class ItemOrderInstantRewardBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the view passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nothing here attaches a click listener; the holder of the binding wires what the button does.
   */
  @NonNull
  public final MaterialButton buttonAdd;

  /**
   * A FlexboxLayout moves children to a new line when the current one is full, so whatever it
   * holds can wrap onto more than one row.
   */
  @NonNull
  public final FlexboxLayout containerPrice;

  @NonNull
  public final View dividerMenuBottom;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final ImageView imageViewThumbnail;

  /**
   * The lookup's result is assigned to QuantitySelector, so the view under this id must be of that
   * class; any other view class throws ClassCastException at the assignment.
   */
  @NonNull
  public final QuantitySelector quantitySelector;

  @NonNull
  public final TextView textViewMenuDescription;

  @NonNull
  public final TextView textViewMenuName;

  @NonNull
  public final TextView textViewMenuPrice;

  /**
   * Private, so instances come only from bind, after all twelve lookups have returned non-null
   * views.
   */
  private ItemOrderInstantRewardBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonAdd, @NonNull FlexboxLayout containerPrice,
      @NonNull View dividerMenuBottom, @NonNull Guideline guidelineBottom,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull Guideline guidelineTop, @NonNull ImageView imageViewThumbnail,
      @NonNull QuantitySelector quantitySelector, @NonNull TextView textViewMenuDescription,
      @NonNull TextView textViewMenuName, @NonNull TextView textViewMenuPrice) {
    this.rootView = rootView;
    this.buttonAdd = buttonAdd;
    this.containerPrice = containerPrice;
    this.dividerMenuBottom = dividerMenuBottom;
    this.guidelineBottom = guidelineBottom;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.imageViewThumbnail = imageViewThumbnail;
    this.quantitySelector = quantitySelector;
    this.textViewMenuDescription = textViewMenuDescription;
    this.textViewMenuName = textViewMenuName;
    this.textViewMenuPrice = textViewMenuPrice;
  }

  /**
   * Returns the layout root, never the parent given to inflate.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This class has only this overload; a caller with no parent passes null with attachToParent
   * false.
   */
  @NonNull
  public static ItemOrderInstantRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the item root that bind casts, not the
    // parent; the parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.item_order_instant_reward, parent, false);
    // parent is @Nullable, yet this branch dereferences it, so attachToParent true with a null
    // parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderInstantRewardBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view is reported by name.
    int id;
    // A null lookup breaks out of the labeled block, skipping the remaining lookups and the
    // return, and falls through to the throw.
    missingId: {
      id = R.id.button_add;
      MaterialButton buttonAdd = ViewBindings.findChildViewById(rootView, id);
      if (buttonAdd == null) {
        break missingId;
      }

      id = R.id.container_price;
      FlexboxLayout containerPrice = ViewBindings.findChildViewById(rootView, id);
      if (containerPrice == null) {
        break missingId;
      }

      id = R.id.divider_menu_bottom;
      View dividerMenuBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerMenuBottom == null) {
        break missingId;
      }

      id = R.id.guideline_bottom;
      Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = R.id.guideline_end;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.guideline_top;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.image_view_thumbnail;
      ImageView imageViewThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (imageViewThumbnail == null) {
        break missingId;
      }

      id = R.id.quantity_selector;
      QuantitySelector quantitySelector = ViewBindings.findChildViewById(rootView, id);
      if (quantitySelector == null) {
        break missingId;
      }

      id = R.id.text_view_menu_description;
      TextView textViewMenuDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewMenuDescription == null) {
        break missingId;
      }

      id = R.id.text_view_menu_name;
      TextView textViewMenuName = ViewBindings.findChildViewById(rootView, id);
      if (textViewMenuName == null) {
        break missingId;
      }

      id = R.id.text_view_menu_price;
      TextView textViewMenuPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewMenuPrice == null) {
        break missingId;
      }

      // The root is cast last, so a root of another layout class fails with ClassCastException
      // only after every child has been found.
      return new ItemOrderInstantRewardBinding((ConstraintLayout) rootView, buttonAdd,
          containerPrice, dividerMenuBottom, guidelineBottom, guidelineEnd, guidelineStart,
          guidelineTop, imageViewThumbnail, quantitySelector, textViewMenuDescription,
          textViewMenuName, textViewMenuPrice);
    }
    // Example: if the first eight ids resolve but quantity_selector does not, id holds
    // R.id.quantity_selector and the three text-view lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
