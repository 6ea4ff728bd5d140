/*
 * Holds typed references to five child views of the dialog_claim_voucher_result layout under a
 * ConstraintLayout root. inflate creates the tree detached, adds it to the parent only when asked,
 * and then delegates to bind. bind fetches each child by id in a fixed order. It either returns a
 * fully populated holder or throws, naming the first id it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.cymero.mobile.R;

public final class DorlaZaResultDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonOk;

  @NonNull
  public final ImageView imageViewVector;

  /**
   * Typed as plain View, so callers get only View methods on slider, and the lookup accepts
   * whatever widget carries that id.
   */
  @NonNull
  public final View slider;

  @NonNull
  public final TextView textViewDescription;

  @NonNull
  public final TextView textViewTitle;

  private DorlaZaResultDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonOk, @NonNull ImageView imageViewVector, @NonNull View slider,
      @NonNull TextView textViewDescription, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.buttonOk = buttonOk;
    this.imageViewVector = imageViewVector;
    this.slider = slider;
    this.textViewDescription = textViewDescription;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DorlaZaResultDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root must stay a ConstraintLayout, because bind casts it to that type and would
    // otherwise throw ClassCastException.
    View root = inflater.inflate(R.layout.dialog_claim_voucher_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DorlaZaResultDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // Lookups run button_ok, image_view_vector, slider, text_view_description, text_view_title; if
    // both slider and text_view_title were absent, only slider would be reported.
    missingId: {
      id = R.id.button_ok;
      MaterialButton buttonOk = ViewBindings.findChildViewById(rootView, id);
      if (buttonOk == null) {
        break missingId;
      }

      id = R.id.image_view_vector;
      ImageView imageViewVector = ViewBindings.findChildViewById(rootView, id);
      if (imageViewVector == null) {
        break missingId;
      }

      id = R.id.slider;
      View slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.text_view_description;
      TextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.text_view_title;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      return new DorlaZaResultDialogBinding((ConstraintLayout) rootView, buttonOk,
          imageViewVector, slider, textViewDescription, textViewTitle);
    }
    // getResourceName turns the numeric id into package:type/entry text, so a missing slider
    // yields a message ending in id/slider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
