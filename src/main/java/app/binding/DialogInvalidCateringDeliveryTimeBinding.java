/*
 * Wraps the invalid catering delivery time dialog layout in an object with one final field for
 * each required child: an OK button, four guidelines, an image and two text views. inflate builds
 * the view tree from the layout and hands its root to bind. bind looks up each child by id in a
 * fixed order and either returns the filled holder or throws, naming the first id it could not
 * find. getRoot gives back the ConstraintLayout that all the other fields sit under.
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

/**
 * Viewbinding for dialog_invalid_catering_delivery_time
 * */

public final class DialogInvalidCateringDeliveryTimeBinding implements ViewBinding {
  /**
   * Returned by getRoot with its concrete ConstraintLayout type, so callers need no cast when
   * using it as a layout.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final MaterialButton buttonOk;

  /**
   * Each guideline field is required: if the layout loses any of these ids, bind throws rather
   * than leaving the field null.
   */
  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final ImageView imageVector;

  @NonNull
  public final TextView textSubtitle;

  @NonNull
  public final TextView textTitle;

  private DialogInvalidCateringDeliveryTimeBinding(@NonNull ConstraintLayout root,
      @NonNull MaterialButton buttonOk, @NonNull Guideline guidelineBottom,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull Guideline guidelineTop, @NonNull ImageView imageVector,
      @NonNull TextView textSubtitle, @NonNull TextView textTitle) {
    this.root = root;
    this.buttonOk = buttonOk;
    this.guidelineBottom = guidelineBottom;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.imageVector = imageVector;
    this.textSubtitle = textSubtitle;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogInvalidCateringDeliveryTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so parent only supplies layout parameters. Attaching is
    // done by the addView below, which means parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_invalid_catering_delivery_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing child throws after the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static DialogInvalidCateringDeliveryTimeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The labeled block lets every failed lookup jump to the single error path below, with id
    // still holding the id that was being searched for.
    missingId: {
      // Lookups run from button_ok to text_view_title. If both guideline_top and text_view_title
      // are missing, the error names guideline_top because it is checked first.
      id = R.id.button_ok;
      MaterialButton buttonOk = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonOk == null) {
        break missingId;
      }

      id = R.id.guideline_bottom;
      Guideline guidelineBottom = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = R.id.guideline_end;
      Guideline guidelineEnd = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.guideline_top;
      Guideline guidelineTop = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.image_view_vector;
      ImageView imageVector = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageVector == null) {
        break missingId;
      }

      id = R.id.text_view_subtitle;
      TextView textSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textSubtitle == null) {
        break missingId;
      }

      id = R.id.text_view_title;
      TextView textTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // rootView itself is cast to ConstraintLayout rather than searched for, so passing a view of
      // another type throws ClassCastException.
      return new DialogInvalidCateringDeliveryTimeBinding((ConstraintLayout) rootView, buttonOk,
          guidelineBottom, guidelineEnd, guidelineStart, guidelineTop, imageVector, textSubtitle,
          textTitle);
    }
    // Reached only after a break. getResourceName yields the full package:type/name form of the id
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
