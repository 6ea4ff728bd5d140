/*
 * Holds typed references to the eleven child views of the item_order_detail_menu layout: a
 * divider, four Guidelines, an ImageView, a nested RecyclerView and four TextViews, all under a
 * ConstraintLayout root. inflate builds the layout from R.layout.item_order_detail_menu and
 * forwards it to bind. bind checks each child in declaration order and constructs the binding only
 * when all of them exist. If any child is absent, bind throws a NullPointerException that carries
 * that child's resource name.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cymero.mobile.R;

public final class OrderDetailMenuItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final ImageView thumbnailImage;

  /**
   * This RecyclerView sits inside the item layout, so each bound row carries its own inner list
   * view, separate from any outer list.
   */
  @NonNull
  public final RecyclerView menuRecyclerView;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView showDetailText;

  /**
   * Called only from bind, after every view passed in has been found non-null.
   */
  private OrderDetailMenuItemBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull Guideline bottomGuideline, @NonNull Guideline endGuideline,
      @NonNull Guideline startGuideline, @NonNull Guideline topGuideline,
      @NonNull ImageView thumbnailImage, @NonNull RecyclerView menuRecyclerView,
      @NonNull TextView descriptionText, @NonNull TextView nameText, @NonNull TextView priceText,
      @NonNull TextView showDetailText) {
    this.rootView = rootView;
    this.divider = divider;
    this.bottomGuideline = bottomGuideline;
    this.endGuideline = endGuideline;
    this.startGuideline = startGuideline;
    this.topGuideline = topGuideline;
    this.thumbnailImage = thumbnailImage;
    this.menuRecyclerView = menuRecyclerView;
    this.descriptionText = descriptionText;
    this.nameText = nameText;
    this.priceText = priceText;
    this.showDetailText = showDetailText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that parent, if any, only supplies layout params; the attach decision
    // is left to attachToParent on the next line.
    View root = inflater.inflate(R.layout.item_order_detail_menu, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; otherwise this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailMenuItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // Lookups run in field order, so if both divider and text_view_menu_price are absent, the
    // error names divider.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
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

      id = R.id.image_view_thumbnail;
      ImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImage == null) {
        break missingId;
      }

      id = R.id.recycler_view_menu_detail;
      RecyclerView menuRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (menuRecyclerView == null) {
        break missingId;
      }

      id = R.id.text_view_menu_description;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.text_view_menu_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.text_view_menu_price;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.text_view_show_detail;
      TextView showDetailText = ViewBindings.findChildViewById(rootView, id);
      if (showDetailText == null) {
        break missingId;
      }

      // Requires the root view to be a ConstraintLayout; any other type throws ClassCastException
      // at this cast.
      return new OrderDetailMenuItemBinding((ConstraintLayout) rootView, divider, bottomGuideline,
          endGuideline, startGuideline, topGuideline, thumbnailImage, menuRecyclerView,
          descriptionText, nameText, priceText, showDetailText);
    }
    // id holds the value from the step that broke out, for example image_view_thumbnail if the
    // first five lookups succeeded; getResourceName converts it into the name shown in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
