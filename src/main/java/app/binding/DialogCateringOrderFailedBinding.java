/*
 * Gives typed access to the nine named child views of the order-failed dialog layout and to its
 * ConstraintLayout root. inflate creates the view tree and hands it to bind, and bind can also be
 * called directly on a view inflated elsewhere. bind resolves the children in a fixed order, stops
 * at the first id it cannot find and throws a NullPointerException naming it, so a returned
 * binding never holds a null reference.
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

public final class DialogCateringOrderFailedBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the view passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nothing here attaches click listeners to either button; whoever holds the binding wires their
   * behaviour.
   */
  @NonNull
  public final MaterialButton buttonCallCs;

  @NonNull
  public final MaterialButton buttonOk;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final ImageView imageViewVector;

  @NonNull
  public final TextView textViewSubtitle;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Private, so instances come only from bind, after all nine lookups have returned non-null
   * views.
   */
  private DialogCateringOrderFailedBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonCallCs, @NonNull MaterialButton buttonOk,
      @NonNull Guideline guidelineBottom, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull Guideline guidelineTop,
      @NonNull ImageView imageViewVector, @NonNull TextView textViewSubtitle,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.buttonCallCs = buttonCallCs;
    this.buttonOk = buttonOk;
    this.guidelineBottom = guidelineBottom;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.imageViewVector = imageViewVector;
    this.textViewSubtitle = textViewSubtitle;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This class has only this overload, so a caller with no parent passes null with attachToParent
   * false; passing true with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static DialogCateringOrderFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root that bind expects, not
    // the parent; the parent only supplies layout parameters here.
    View root = inflater.inflate(R.layout.dialog_catering_order_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCateringOrderFailedBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view is reported by name.
    int id;
    // A null lookup breaks out of the labeled block and skips straight to the throw; a view of the
    // wrong class under an id throws ClassCastException at its assignment instead.
    missingId: {
      id = R.id.button_call_cs;
      MaterialButton buttonCallCs = ViewBindings.findChildViewById(rootView, id);
      if (buttonCallCs == null) {
        break missingId;
      }

      id = R.id.button_ok;
      MaterialButton buttonOk = ViewBindings.findChildViewById(rootView, id);
      if (buttonOk == null) {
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
      ImageView imageViewVector = ViewBindings.findChildViewById(rootView, id);
      if (imageViewVector == null) {
        break missingId;
      }

      id = R.id.text_view_subtitle;
      TextView textViewSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubtitle == null) {
        break missingId;
      }

      id = R.id.text_view_title;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The root is cast last, so a root that is not a ConstraintLayout fails with
      // ClassCastException only after every child has been found.
      return new DialogCateringOrderFailedBinding((ConstraintLayout) rootView, buttonCallCs,
          buttonOk, guidelineBottom, guidelineEnd, guidelineStart, guidelineTop, imageViewVector,
          textViewSubtitle, textViewTitle);
    }
    // Example: if button_call_cs is absent, the very first lookup fails, id stays
    // R.id.button_call_cs, and none of the other eight ids is checked before the throw.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
