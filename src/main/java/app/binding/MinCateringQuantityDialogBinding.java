/*
 * Binds a dialog layout with one button, four guidelines, an image and two texts. inflate builds
 * the view tree and passes its root to bind. bind returns an instance only after all eight child
 * views are found, so every public field is non-null. A missing view stops the lookups and throws
 * an exception that names it.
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

import com.google.android.material.button.MaterialButton;
import com.cymero.mobile.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MinCateringQuantityDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton addMoreButton;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final ImageView vectorImage;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  private MinCateringQuantityDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton addMoreButton, @NonNull Guideline guidelineBottom,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull Guideline guidelineTop, @NonNull ImageView vectorImage,
      @NonNull TextView subtitleText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.addMoreButton = addMoreButton;
    this.guidelineBottom = guidelineBottom;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.vectorImage = vectorImage;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MinCateringQuantityDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root that bind needs; a true attachToParent then
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_min_catering_quantity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MinCateringQuantityDialogBinding bind(@NonNull View rootView) {
    // Tracks the current lookup, so the error path can name whichever view was missing.
    int id;
    // Each break skips the rest of the lookups and jumps to the exception below. Example: if
    // guideline_top is missing, id ends as R.id.guideline_top, and the image and both text lookups
    // are skipped.
    missingId: {
      id = R.id.button_add_more_menu;
      // Only children of rootView are searched, so the root view itself can never match this id.
      MaterialButton addMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (addMoreButton == null) {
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

      id = R.id.image_view_vector;
      // The result is cast to ImageView when it is assigned, so a view of a different class under
      // this id fails with ClassCastException.
      ImageView vectorImage = ViewBindings.findChildViewById(rootView, id);
      if (vectorImage == null) {
        break missingId;
      }

      id = R.id.text_view_subtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.text_view_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The cast requires a ConstraintLayout root.
      return new MinCateringQuantityDialogBinding((ConstraintLayout) rootView, addMoreButton,
          guidelineBottom, guidelineEnd, guidelineStart, guidelineTop, vectorImage, subtitleText,
          titleText);
    }
    // The thrown message names the resource entry rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
