/*
 * Binds fourteen child views of the dialog_select_time layout under a ConstraintLayout root, among
 * them a TimePicker, a warning Group with an icon and text, and four guidelines. inflate creates
 * the tree detached, optionally adds it to the parent, and calls bind. bind walks the ids in a
 * fixed order and builds the holder only after all are found; otherwise it throws a
 * NullPointerException naming the first absent id. Callers that already have the view can skip
 * inflate and call bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.cymero.mobile.R;

public final class SelectTimeDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonCancel;

  @NonNull
  public final MaterialButton buttonConfirm;

  @NonNull
  public final View dividerButton;

  @NonNull
  public final View dividerTitle;

  /**
   * A ConstraintLayout Group sets the visibility of the views it references together; which views
   * it references is defined in the layout, not in this class.
   */
  @NonNull
  public final Group groupWarning;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final ImageView imageViewWarning;

  @NonNull
  public final View slider;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final TextView textViewWarning;

  /**
   * The platform TimePicker; this class only looks it up and neither reads nor sets a time.
   */
  @NonNull
  public final TimePicker timePicker;

  private SelectTimeDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonCancel, @NonNull MaterialButton buttonConfirm,
      @NonNull View dividerButton, @NonNull View dividerTitle, @NonNull Group groupWarning,
      @NonNull Guideline guidelineBottom, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull Guideline guidelineTop,
      @NonNull ImageView imageViewWarning, @NonNull View slider, @NonNull TextView textViewTitle,
      @NonNull TextView textViewWarning, @NonNull TimePicker timePicker) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonConfirm = buttonConfirm;
    this.dividerButton = dividerButton;
    this.dividerTitle = dividerTitle;
    this.groupWarning = groupWarning;
    this.guidelineBottom = guidelineBottom;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.imageViewWarning = imageViewWarning;
    this.slider = slider;
    this.textViewTitle = textViewTitle;
    this.textViewWarning = textViewWarning;
    this.timePicker = timePicker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectTimeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root must stay a ConstraintLayout, since bind casts to it; attachToParent true also
    // requires a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.dialog_select_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectTimeDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // There are fourteen lookups, running from button_cancel to time_picker as listed below; a
    // layout lacking both group_warning and time_picker reports group_warning, because it is
    // reached first.
    missingId: {
      id = R.id.button_cancel;
      MaterialButton buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.button_confirm;
      MaterialButton buttonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirm == null) {
        break missingId;
      }

      id = R.id.divider_button;
      View dividerButton = ViewBindings.findChildViewById(rootView, id);
      if (dividerButton == null) {
        break missingId;
      }

      id = R.id.divider_title;
      View dividerTitle = ViewBindings.findChildViewById(rootView, id);
      if (dividerTitle == null) {
        break missingId;
      }

      // Group is a View subclass, so the same child lookup finds it, but the field type means the
      // id must belong to a Group or the assignment fails.
      id = R.id.group_warning;
      Group groupWarning = ViewBindings.findChildViewById(rootView, id);
      if (groupWarning == null) {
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

      id = R.id.image_view_warning;
      ImageView imageViewWarning = ViewBindings.findChildViewById(rootView, id);
      if (imageViewWarning == null) {
        break missingId;
      }

      // Other dialog bindings also look up R.id.slider, but each resolves it only under the root
      // it was given, so the fields never share a view across dialogs.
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

      id = R.id.text_view_warning;
      TextView textViewWarning = ViewBindings.findChildViewById(rootView, id);
      if (textViewWarning == null) {
        break missingId;
      }

      // This is the last lookup; passing it guarantees that every @NonNull field gets a real view.
      id = R.id.time_picker;
      TimePicker timePicker = ViewBindings.findChildViewById(rootView, id);
      if (timePicker == null) {
        break missingId;
      }

      // The cast runs after all fourteen lookups, so a root of the wrong type throws
      // ClassCastException only once every child has been found.
      return new SelectTimeDialogBinding((ConstraintLayout) rootView, buttonCancel, buttonConfirm,
          dividerButton, dividerTitle, groupWarning, guidelineBottom, guidelineEnd, guidelineStart,
          guidelineTop, imageViewWarning, slider, textViewTitle, textViewWarning, timePicker);
    }
    // Reached only by a break, with id still set to the failed lookup; getResourceName turns it
    // into package:type/entry text, for example one ending in id/time_picker.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
