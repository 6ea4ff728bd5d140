/*
 * Gives typed access to the eleven named child views of the delivery date and time dialog layout
 * and to its ConstraintLayout root. inflate creates the view tree and passes it to bind, and bind
 * can also be called directly on a view inflated elsewhere. bind looks up each child in a fixed
 * order and throws a NullPointerException naming the first id it cannot find, so every reference
 * in a returned binding is non-null. The two flexbox containers are handed out empty of any logic;
 * filling them is left to the holder of the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.cymero.mobile.R;

public final class DialogSelectDeliveryDateTimeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the view passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A FlexboxLayout moves children onto a new line when the current one is full, so children added
   * here at runtime flow across as many rows as they need; nothing in this class adds children.
   */
  @NonNull
  public final FlexboxLayout containerSelectDate;

  @NonNull
  public final FlexboxLayout containerSelectTime;

  @NonNull
  public final View dividerTitle;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineTop;

  /**
   * Typed as plain View, so only View methods are available without a cast, and a view of any
   * class under this id satisfies the lookup.
   */
  @NonNull
  public final View slider;

  /**
   * Nothing here sets its text; the holder of the binding is responsible for keeping it in step
   * with what is chosen in the containers.
   */
  @NonNull
  public final TextView textViewSelectedDate;

  @NonNull
  public final TextView textViewSelectedTime;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Private, so instances come only from bind, after all eleven lookups have returned non-null
   * views.
   */
  private DialogSelectDeliveryDateTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlexboxLayout containerSelectDate, @NonNull FlexboxLayout containerSelectTime,
      @NonNull View dividerTitle, @NonNull Guideline guidelineBottom,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull Guideline guidelineTop, @NonNull View slider,
      @NonNull TextView textViewSelectedDate, @NonNull TextView textViewSelectedTime,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.containerSelectDate = containerSelectDate;
    this.containerSelectTime = containerSelectTime;
    this.dividerTitle = dividerTitle;
    this.guidelineBottom = guidelineBottom;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.slider = slider;
    this.textViewSelectedDate = textViewSelectedDate;
    this.textViewSelectedTime = textViewSelectedTime;
    this.textViewTitle = textViewTitle;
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
  public static DialogSelectDeliveryDateTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root, which bind casts to
    // ConstraintLayout; the parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.dialog_select_delivery_date_time, parent, false);
    // parent is @Nullable, yet this branch dereferences it, so attachToParent true with a null
    // parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectDeliveryDateTimeBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view is reported by name.
    int id;
    // A null lookup breaks out of the labeled block, skipping the rest and the return; a view of
    // the wrong class under an id throws ClassCastException at the assignment instead.
    missingId: {
      id = R.id.container_select_date;
      FlexboxLayout containerSelectDate = ViewBindings.findChildViewById(rootView, id);
      if (containerSelectDate == null) {
        break missingId;
      }

      id = R.id.container_select_time;
      FlexboxLayout containerSelectTime = ViewBindings.findChildViewById(rootView, id);
      if (containerSelectTime == null) {
        break missingId;
      }

      id = R.id.divider_title;
      View dividerTitle = ViewBindings.findChildViewById(rootView, id);
      if (dividerTitle == null) {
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

      id = R.id.text_view_selected_date;
      TextView textViewSelectedDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewSelectedDate == null) {
        break missingId;
      }

      id = R.id.text_view_selected_time;
      TextView textViewSelectedTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewSelectedTime == null) {
        break missingId;
      }

      id = R.id.text_view_title;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The root is cast after the children are found, so a root of another layout class fails
      // with ClassCastException only at this point.
      return new DialogSelectDeliveryDateTimeBinding((ConstraintLayout) rootView,
          containerSelectDate, containerSelectTime, dividerTitle, guidelineBottom, guidelineEnd,
          guidelineStart, guidelineTop, slider, textViewSelectedDate, textViewSelectedTime,
          textViewTitle);
    }
    // Example: if the two containers and divider_title resolve but guideline_bottom does not, id
    // holds R.id.guideline_bottom, and the remaining seven lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
