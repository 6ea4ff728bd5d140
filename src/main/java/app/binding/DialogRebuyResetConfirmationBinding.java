/*
 * Holds the rebuy reset confirmation dialog's ConstraintLayout root as final fields, together with
 * its button, image, two texts and four Guideline helpers. Inflate produces the view tree and
 * passes it to bind. Bind must find all eight children by id, in order, before the private
 * constructor runs; otherwise the first absent id is named in a NullPointerException. The
 * guidelines are bound like any other view, so the layout must keep all four for binding to
 * succeed.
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

import com.google.android.material.button.MaterialButton;
import com.cymero.mobile.R;

/** View binding for R.layout.dialog_rebuy_reset_confirmation */
public final class DialogRebuyResetConfirmationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton okButton;

  /**
   * The four guidelines are ConstraintLayout positioning helpers that draw nothing. They are still
   * exposed as fields and, like the visible views, each one is required by bind.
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
  public final ImageView vectorImage;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView titleText;

  private DialogRebuyResetConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton okButton, @NonNull Guideline bottomGuideline,
      @NonNull Guideline endGuideline, @NonNull Guideline startGuideline,
      @NonNull Guideline topGuideline, @NonNull ImageView vectorImage,
      @NonNull TextView messageText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.okButton = okButton;
    this.bottomGuideline = bottomGuideline;
    this.endGuideline = endGuideline;
    this.startGuideline = startGuideline;
    this.topGuideline = topGuideline;
    this.vectorImage = vectorImage;
    this.messageText = messageText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRebuyResetConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. With attachToRoot false, inflate returns
    // the dialog root, which bind needs, instead of the parent. An attachToParent value of true
    // then adds the root by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_rebuy_reset_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRebuyResetConfirmationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup jumps past the return to the throw, with id left on that lookup. For
    // example, if button_ok and guideline_bottom are found but guideline_end is not, the exception
    // names guideline_end and the five later ids are never searched.
    missingId: {
      id = R.id.button_ok;
      MaterialButton okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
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

      id = R.id.image_view_vector;
      ImageView vectorImage = ViewBindings.findChildViewById(rootView, id);
      if (vectorImage == null) {
        break missingId;
      }

      id = R.id.text_view_message;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.text_view_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all eight views exist; the cast requires the root passed to bind to be a
      // ConstraintLayout.
      return new DialogRebuyResetConfirmationBinding((ConstraintLayout) rootView, okButton,
          bottomGuideline, endGuideline, startGuideline, topGuideline, vectorImage, messageText,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
