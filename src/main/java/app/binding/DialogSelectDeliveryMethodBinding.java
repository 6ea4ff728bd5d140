/*
 * Gives typed access to the ten named child views of the delivery-method dialog layout and to its
 * ConstraintLayout root. inflate creates the view tree and passes it to bind, and bind can also be
 * called directly on a view inflated elsewhere. bind resolves the children in a fixed order and
 * throws a NullPointerException naming the first id it cannot find, so every reference in a
 * returned binding is non-null. The list container is returned without children of its own here;
 * rows are added by whoever holds the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.cymero.mobile.R;

public final class DialogSelectDeliveryMethodBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the view passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonCancel;

  @NonNull
  public final MaterialButton buttonSelect;

  /**
   * A LinearLayout stacks its children one after another along its orientation, so rows added here
   * appear in the order they are added.
   */
  @NonNull
  public final LinearLayout containerListDeliveryMethod;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineTop;

  /**
   * Typed as plain View, so only View methods are available without a cast, and any view class
   * under this id satisfies the lookup.
   */
  @NonNull
  public final View slider;

  @NonNull
  public final TextView textViewSendBy;

  @NonNull
  public final TextView textViewTitleSelectDeliveryMethod;

  /**
   * Private, so instances come only from bind, after all ten lookups have returned non-null views.
   */
  private DialogSelectDeliveryMethodBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonCancel, @NonNull MaterialButton buttonSelect,
      @NonNull LinearLayout containerListDeliveryMethod, @NonNull Guideline guidelineBottom,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull Guideline guidelineTop, @NonNull View slider, @NonNull TextView textViewSendBy,
      @NonNull TextView textViewTitleSelectDeliveryMethod) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonSelect = buttonSelect;
    this.containerListDeliveryMethod = containerListDeliveryMethod;
    this.guidelineBottom = guidelineBottom;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.slider = slider;
    this.textViewSendBy = textViewSendBy;
    this.textViewTitleSelectDeliveryMethod = textViewTitleSelectDeliveryMethod;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This class has only this overload; a caller with no parent passes null with attachToParent
   * false.
   */
  @NonNull
  public static DialogSelectDeliveryMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root that bind expects; the
    // parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.dialog_select_delivery_method, parent, false);
    // parent is @Nullable, yet this branch dereferences it, so attachToParent true with a null
    // parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectDeliveryMethodBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view is reported by name.
    int id;
    // A null lookup breaks out of the labeled block to the throw; a view of the wrong class under
    // an id throws ClassCastException at its assignment instead.
    missingId: {
      id = R.id.button_cancel;
      MaterialButton buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.button_select;
      MaterialButton buttonSelect = ViewBindings.findChildViewById(rootView, id);
      if (buttonSelect == null) {
        break missingId;
      }

      id = R.id.container_list_delivery_method;
      LinearLayout containerListDeliveryMethod = ViewBindings.findChildViewById(rootView, id);
      if (containerListDeliveryMethod == null) {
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

      id = R.id.slider;
      View slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.text_view_send_by;
      TextView textViewSendBy = ViewBindings.findChildViewById(rootView, id);
      if (textViewSendBy == null) {
        break missingId;
      }

      id = R.id.text_view_title_select_delivery_method;
      TextView textViewTitleSelectDeliveryMethod = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleSelectDeliveryMethod == null) {
        break missingId;
      }

      // The root is cast last, so a root that is not a ConstraintLayout fails with
      // ClassCastException only after all ten children were found.
      return new DialogSelectDeliveryMethodBinding((ConstraintLayout) rootView, buttonCancel,
          buttonSelect, containerListDeliveryMethod, guidelineBottom, guidelineEnd, guidelineStart,
          guidelineTop, slider, textViewSendBy, textViewTitleSelectDeliveryMethod);
    }
    // Example: if button_cancel resolves but button_select does not, id holds R.id.button_select,
    // so the message names that id and the other eight lookups are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
