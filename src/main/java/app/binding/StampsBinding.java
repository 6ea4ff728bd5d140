/*
 * Gives typed access to fourteen required views under a ConstraintLayout root: a Barrier, four
 * MaterialButtons, four Guidelines, an ImageView, a RecyclerView and three text views. Only bind
 * is offered, so the caller supplies an already built tree containing every id. bind resolves the
 * ids one by one in a fixed order and passes them with the root to the private constructor only
 * after all succeed. The first unresolved id ends the search and is reported in a thrown
 * NullPointerException. getRoot returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.cymero.mobile.R;

public final class StampsBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * The Barrier and Guideline fields are ConstraintLayout helper views; bind requires them like
   * the others, so their ids must exist too.
   */
  public final Barrier barrierStampButtons;

  public final MaterialButton buttonOrderNowBottom;

  public final MaterialButton buttonOrderNowStamps;

  public final MaterialButton buttonSeeVoucherBottom;

  public final MaterialButton buttonSeeVoucherStamps;

  public final Guideline guidelineBottom;

  public final Guideline guidelineEnd;

  public final Guideline guidelineStart;

  public final Guideline guidelineTop;

  public final ImageView imageViewFreeStamps;

  public final RecyclerView recyclerViewStamps;

  public final TextView textViewDescription;

  /**
   * Typed as AppCompatTextView rather than TextView, so the layout must provide that class or a
   * subclass under text_view_free_stamps.
   */
  public final AppCompatTextView textViewFreeStamps;

  public final TextView textViewProgress;

  private StampsBinding(ConstraintLayout rootView,
      Barrier barrierStampButtons, MaterialButton buttonOrderNowBottom,
      MaterialButton buttonOrderNowStamps,
      MaterialButton buttonSeeVoucherBottom,
      MaterialButton buttonSeeVoucherStamps, Guideline guidelineBottom,
      Guideline guidelineEnd, Guideline guidelineStart,
      Guideline guidelineTop, ImageView imageViewFreeStamps,
      RecyclerView recyclerViewStamps, TextView textViewDescription,
      AppCompatTextView textViewFreeStamps, TextView textViewProgress) {
    this.rootView = rootView;
    this.barrierStampButtons = barrierStampButtons;
    this.buttonOrderNowBottom = buttonOrderNowBottom;
    this.buttonOrderNowStamps = buttonOrderNowStamps;
    this.buttonSeeVoucherBottom = buttonSeeVoucherBottom;
    this.buttonSeeVoucherStamps = buttonSeeVoucherStamps;
    this.guidelineBottom = guidelineBottom;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.imageViewFreeStamps = imageViewFreeStamps;
    this.recyclerViewStamps = recyclerViewStamps;
    this.textViewDescription = textViewDescription;
    this.textViewFreeStamps = textViewFreeStamps;
    this.textViewProgress = textViewProgress;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * There is no inflate here, so rootView comes from the caller and must be a ConstraintLayout;
   * the cast is attempted only after every lookup passes.
   */
  public static StampsBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups follow this order; if barrier_stamp_buttons is missing, none of the other thirteen
      // ids is searched and only the barrier is reported.
      id = R.id.barrier_stamp_buttons;
      Barrier barrierStampButtons = ViewBindings.findChildViewById(rootView, id);
      if (barrierStampButtons == null) {
        break missingId;
      }

      id = R.id.button_order_now_bottom;
      MaterialButton buttonOrderNowBottom = ViewBindings.findChildViewById(rootView, id);
      if (buttonOrderNowBottom == null) {
        break missingId;
      }

      id = R.id.button_order_now_stamps;
      MaterialButton buttonOrderNowStamps = ViewBindings.findChildViewById(rootView, id);
      if (buttonOrderNowStamps == null) {
        break missingId;
      }

      id = R.id.button_see_voucher_bottom;
      MaterialButton buttonSeeVoucherBottom = ViewBindings.findChildViewById(rootView, id);
      if (buttonSeeVoucherBottom == null) {
        break missingId;
      }

      id = R.id.button_see_voucher_stamps;
      MaterialButton buttonSeeVoucherStamps = ViewBindings.findChildViewById(rootView, id);
      if (buttonSeeVoucherStamps == null) {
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

      id = R.id.image_view_free_stamps;
      ImageView imageViewFreeStamps = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFreeStamps == null) {
        break missingId;
      }

      id = R.id.recycler_view_stamps;
      RecyclerView recyclerViewStamps = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewStamps == null) {
        break missingId;
      }

      id = R.id.text_view_description;
      TextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.text_view_free_stamps;
      // The generic lookup casts at this assignment, so a view under this id that is not an
      // AppCompatTextView throws ClassCastException instead of reaching the null check.
      AppCompatTextView textViewFreeStamps = ViewBindings.findChildViewById(rootView, id);
      if (textViewFreeStamps == null) {
        break missingId;
      }

      id = R.id.text_view_progress;
      TextView textViewProgress = ViewBindings.findChildViewById(rootView, id);
      if (textViewProgress == null) {
        break missingId;
      }

      // Four MaterialButton and four Guideline parameters sit side by side; a swapped pair would
      // still compile, so the order must match the constructor.
      return new StampsBinding((ConstraintLayout) rootView, barrierStampButtons,
          buttonOrderNowBottom, buttonOrderNowStamps, buttonSeeVoucherBottom, buttonSeeVoucherStamps,
          guidelineBottom, guidelineEnd, guidelineStart, guidelineTop, imageViewFreeStamps,
          recyclerViewStamps, textViewDescription, textViewFreeStamps, textViewProgress);
    }
    // The stored int id is turned into its package:type/entry name, so a missing progress text
    // would be reported as ending in id/text_view_progress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
