/*
 * Holds ten child views of the dialog_select_payment_method layout under a ConstraintLayout root,
 * including cancel and save buttons, a progress container and a RecyclerView. Creation goes from
 * inflate to bind, or through bind alone for an existing view. inflate builds the tree without
 * attaching it and adds it to the parent on request. bind resolves every id in order and returns a
 * holder only when all are found; otherwise it throws with the name of the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.cymero.mobile.R;

public final class SelectPaymentMethodDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonCancel;

  @NonNull
  public final MaterialButton buttonSave;

  /**
   * A FrameLayout, so callers get ViewGroup methods on it, and bind fails if the view under
   * container_progress is of another class.
   */
  @NonNull
  public final FrameLayout containerProgress;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineTop;

  /**
   * Only located here; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerViewPaymentMethod;

  /**
   * Typed as plain View, so any widget with id slider satisfies the lookup.
   */
  @NonNull
  public final View slider;

  @NonNull
  public final TextView textViewTitle;

  private SelectPaymentMethodDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonCancel, @NonNull MaterialButton buttonSave,
      @NonNull FrameLayout containerProgress, @NonNull Guideline guidelineBottom,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull Guideline guidelineTop, @NonNull RecyclerView recyclerViewPaymentMethod,
      @NonNull View slider, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonSave = buttonSave;
    this.containerProgress = containerProgress;
    this.guidelineBottom = guidelineBottom;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.recyclerViewPaymentMethod = recyclerViewPaymentMethod;
    this.slider = slider;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectPaymentMethodDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach set to false lets the inflater derive layout parameters
    // from parent; the addView below then attaches the root once and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_select_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectPaymentMethodDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // The order is button_cancel, button_save, container_progress, the four guidelines,
    // recycler_view_payment_method, slider, text_view_title; if container_progress and slider were
    // both missing, only container_progress would be named.
    missingId: {
      id = R.id.button_cancel;
      MaterialButton buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.button_save;
      MaterialButton buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.container_progress;
      FrameLayout containerProgress = ViewBindings.findChildViewById(rootView, id);
      if (containerProgress == null) {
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

      id = R.id.recycler_view_payment_method;
      RecyclerView recyclerViewPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPaymentMethod == null) {
        break missingId;
      }

      id = R.id.slider;
      View slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.text_view_title;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The cast makes a root that is not a ConstraintLayout throw ClassCastException, but only
      // after all ten lookups succeed.
      return new SelectPaymentMethodDialogBinding((ConstraintLayout) rootView, buttonCancel,
          buttonSave, containerProgress, guidelineBottom, guidelineEnd, guidelineStart,
          guidelineTop, recyclerViewPaymentMethod, slider, textViewTitle);
    }
    // getResourceName yields package:type/entry text, so a missing save button produces a message
    // ending in id/button_save.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
