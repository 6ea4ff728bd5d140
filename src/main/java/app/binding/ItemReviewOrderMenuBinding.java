/*
 * Gives typed access to the twelve required views of the item_review_order_menu layout under a
 * ConstraintLayout root, including a FlexboxLayout, a nested RecyclerView and a QuantitySelector
 * component. inflate creates the tree unattached, optionally attaches it to the parent, and hands
 * it to bind. bind resolves every id in a fixed sequence and constructs the binding only when all
 * are present. The first failure aborts with an exception naming that id. The resulting object
 * does nothing beyond exposing the views and getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;
import com.cymero.mobile.R;
import com.cymero.mobile.presentation.component.QuantitySelector;

public final class ItemReviewOrderMenuBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Every public view field is final and non-null once a binding exists, since construction
   * happens only after all lookups succeed.
   */
  public final MaterialButton buttonChange;

  public final MaterialButton buttonEdit;

  public final FlexboxLayout containerQuantity;

  public final View divider;

  public final Guideline guidelineBottom;

  public final Guideline guidelineEnd;

  public final Guideline guidelineStart;

  public final Guideline guidelineTop;

  public final ImageView imageViewThumbnail;

  public final QuantitySelector quantitySelector;

  public final RecyclerView recyclerViewMenuDetail;

  public final TextView textQuantityFree;

  private ItemReviewOrderMenuBinding(ConstraintLayout rootView,
      MaterialButton buttonChange, MaterialButton buttonEdit,
      FlexboxLayout containerQuantity, View divider,
      Guideline guidelineBottom, Guideline guidelineEnd,
      Guideline guidelineStart, Guideline guidelineTop,
      ImageView imageViewThumbnail, QuantitySelector quantitySelector,
      RecyclerView recyclerViewMenuDetail, TextView textQuantityFree) {
    this.rootView = rootView;
    this.buttonChange = buttonChange;
    this.buttonEdit = buttonEdit;
    this.containerQuantity = containerQuantity;
    this.divider = divider;
    this.guidelineBottom = guidelineBottom;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.imageViewThumbnail = imageViewThumbnail;
    this.quantitySelector = quantitySelector;
    this.recyclerViewMenuDetail = recyclerViewMenuDetail;
    this.textQuantityFree = textQuantityFree;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemReviewOrderMenuBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the item's own root, which bind requires; when
    // attachToParent is true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.item_review_order_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemReviewOrderMenuBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups follow the listed order; when button_edit and text_quantity_free are both missing,
      // only button_edit is reported because the first break ends the block.
      id = R.id.button_change;
      MaterialButton buttonChange = ViewBindings.findChildViewById(rootView, id);
      if (buttonChange == null) {
        break missingId;
      }

      id = R.id.button_edit;
      MaterialButton buttonEdit = ViewBindings.findChildViewById(rootView, id);
      if (buttonEdit == null) {
        break missingId;
      }

      id = R.id.container_quantity;
      FlexboxLayout containerQuantity = ViewBindings.findChildViewById(rootView, id);
      if (containerQuantity == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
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
      // QuantitySelector is resolved the same way as platform views; the generic lookup casts at
      // this assignment, so a view with this id of another class throws ClassCastException instead
      // of reaching the null check.
      QuantitySelector quantitySelector = ViewBindings.findChildViewById(rootView, id);
      if (quantitySelector == null) {
        break missingId;
      }

      id = R.id.recycler_view_menu_detail;
      // bind only locates this nested RecyclerView and sets no adapter or layout manager on it.
      RecyclerView recyclerViewMenuDetail = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMenuDetail == null) {
        break missingId;
      }

      id = R.id.text_quantity_free;
      TextView textQuantityFree = ViewBindings.findChildViewById(rootView, id);
      if (textQuantityFree == null) {
        break missingId;
      }

      // Several parameters of the same type sit in a row, so swapping the two buttons or two
      // guidelines here would compile unnoticed; the order must follow the parameter list.
      return new ItemReviewOrderMenuBinding((ConstraintLayout) rootView, buttonChange, buttonEdit,
          containerQuantity, divider, guidelineBottom, guidelineEnd, guidelineStart, guidelineTop,
          imageViewThumbnail, quantitySelector, recyclerViewMenuDetail, textQuantityFree);
    }
    // The int id is mapped back to its package:type/entry name, so the message reads like
    // id/quantity_selector instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
