/*
 * Gives typed access to the proof-of-payment upload dialog: confirm and upload buttons, four
 * guidelines, a preview image, and helper, subtitle and title texts. inflate builds the tree from
 * its layout and calls bind, which resolves the ten child ids in a fixed sequence. The holder
 * exists only if every id resolves, so callers can use each public field without a null check. A
 * missing id ends bind with a NullPointerException whose message carries that id's resource name.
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
 * Viewbinding for dialog_upload_proof_payment
 * */

public final class DialogUploadProofPaymentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Both buttons are MaterialButton, and the lookups cast to that type, so a plain view of another
   * class under either id would throw ClassCastException in bind.
   */
  @NonNull
  public final MaterialButton buttonConfirm;

  @NonNull
  public final MaterialButton buttonUpload;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineTop;

  /**
   * Like every field here, imagePreview is final, so pointing it at a different view means binding
   * again rather than assigning.
   */
  @NonNull
  public final ImageView imagePreview;

  @NonNull
  public final TextView textHelper;

  @NonNull
  public final TextView textSubtitle;

  @NonNull
  public final TextView textTitle;

  private DialogUploadProofPaymentBinding(@NonNull ConstraintLayout root,
      @NonNull MaterialButton buttonConfirm, @NonNull MaterialButton buttonUpload,
      @NonNull Guideline guidelineBottom, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull Guideline guidelineTop,
      @NonNull ImageView imagePreview, @NonNull TextView textHelper, @NonNull TextView textSubtitle,
      @NonNull TextView textTitle) {
    this.root = root;
    this.buttonConfirm = buttonConfirm;
    this.buttonUpload = buttonUpload;
    this.guidelineBottom = guidelineBottom;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.imagePreview = imagePreview;
    this.textHelper = textHelper;
    this.textSubtitle = textSubtitle;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogUploadProofPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout parameters for the inflated root. It must be non-null when
    // attachToParent is true, because addView is called on it below.
    View root = inflater.inflate(R.layout.dialog_upload_proof_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the same root whether or not it was attached, so the returned holder does not
    // depend on the attach flag.
    return bind(root);
  }

  @NonNull
  public static DialogUploadProofPaymentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is overwritten before every lookup and read only after a break, so it names the lookup
    // that just failed.
    missingId: {
      // The order here fixes which id is reported. With both button_upload and text_view_helper
      // missing, the message names button_upload, the second check.
      id = R.id.button_confirm;
      MaterialButton buttonConfirm = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirm == null) {
        break missingId;
      }

      id = R.id.button_upload;
      MaterialButton buttonUpload = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonUpload == null) {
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

      id = R.id.image_view_preview;
      ImageView imagePreview = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imagePreview == null) {
        break missingId;
      }

      id = R.id.text_view_helper;
      TextView textHelper = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textHelper == null) {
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

      // All ten references reach the constructor together, so no partly filled holder is ever
      // returned.
      return new DialogUploadProofPaymentBinding((ConstraintLayout) rootView, buttonConfirm,
          buttonUpload, guidelineBottom, guidelineEnd, guidelineStart, guidelineTop, imagePreview,
          textHelper, textSubtitle, textTitle);
    }
    // Only breaks reach this line; a full pass returns above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
