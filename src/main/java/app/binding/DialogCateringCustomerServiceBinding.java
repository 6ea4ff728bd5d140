/*
 * Gives typed access to the thirteen named child views of the customer-service dialog layout and
 * to its ConstraintLayout root. Both inflate overloads end in bind, and bind can also be called
 * directly on a view inflated elsewhere. bind resolves every child in a fixed order and throws a
 * NullPointerException naming the first id it cannot find, so a binding exists only when every
 * reference is non-null. The fields are final, so a binding points at the same views for its whole
 * lifetime.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cymero.mobile.R;

public final class DialogCateringCustomerServiceBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object that was passed to bind,
   * cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actionCall;

  @NonNull
  public final TextView actionEmail;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final View dividerCall;

  @NonNull
  public final View dividerEmail;

  /**
   * A ConstraintLayout Group applies its own visibility to the views it references, so changing
   * this one view's visibility can show or hide several views together; which views it references
   * is set in the layout resource.
   */
  @NonNull
  public final Group groupCall;

  @NonNull
  public final Group groupEmail;

  /**
   * Guidelines are invisible positioning helpers, but they are bound like any other view, and a
   * missing one aborts bind just as a missing text view would.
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
  public final TextView textViewDescription;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; the constructor
   * itself checks nothing.
   */
  private DialogCateringCustomerServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actionCall, @NonNull TextView actionEmail, @NonNull View dividerBottom,
      @NonNull View dividerCall, @NonNull View dividerEmail, @NonNull Group groupCall,
      @NonNull Group groupEmail, @NonNull Guideline guidelineBottom, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull Guideline guidelineTop,
      @NonNull TextView textViewDescription, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.actionCall = actionCall;
    this.actionEmail = actionEmail;
    this.dividerBottom = dividerBottom;
    this.dividerCall = dividerCall;
    this.dividerEmail = dividerEmail;
    this.groupCall = groupCall;
    this.groupEmail = groupEmail;
    this.guidelineBottom = guidelineBottom;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.textViewDescription = textViewDescription;
    this.textViewTitle = textViewTitle;
  }

  /**
   * Returns the layout's own root, never the parent given to inflate; with attachToParent true
   * that root is already a child of the parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false); with no parent the inflater cannot build layout
   * parameters for the root, so the root's own layout attributes take effect only once it is added
   * to a container.
   */
  @NonNull
  public static DialogCateringCustomerServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCateringCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout root rather than the parent,
    // which is what bind needs; passing parent still lets the inflater build matching layout
    // parameters. Example: with a FrameLayout parent and attachToParent true, this returns the
    // ConstraintLayout, addView appends it to the FrameLayout, and bind receives the
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.dialog_catering_customer_service, parent, false);
    // parent is @Nullable, yet this branch dereferences it, so attachToParent true requires a
    // non-null parent or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCateringCustomerServiceBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view is reported by name.
    int id;
    // Each null result breaks out of the labeled block, skipping the remaining lookups and the
    // return, and falls through to the throw. The type of each target variable fixes the type the
    // lookup returns, so a view of another class under the same id throws ClassCastException at
    // the assignment instead.
    missingId: {
      id = R.id.action_call;
      TextView actionCall = ViewBindings.findChildViewById(rootView, id);
      if (actionCall == null) {
        break missingId;
      }

      id = R.id.action_email;
      TextView actionEmail = ViewBindings.findChildViewById(rootView, id);
      if (actionEmail == null) {
        break missingId;
      }

      id = R.id.divider_bottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.divider_call;
      View dividerCall = ViewBindings.findChildViewById(rootView, id);
      if (dividerCall == null) {
        break missingId;
      }

      id = R.id.divider_email;
      View dividerEmail = ViewBindings.findChildViewById(rootView, id);
      if (dividerEmail == null) {
        break missingId;
      }

      id = R.id.group_call;
      Group groupCall = ViewBindings.findChildViewById(rootView, id);
      if (groupCall == null) {
        break missingId;
      }

      id = R.id.group_email;
      Group groupEmail = ViewBindings.findChildViewById(rootView, id);
      if (groupEmail == null) {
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

      // The root is cast only after all children are found, so a root that is not a
      // ConstraintLayout throws ClassCastException rather than the missing-view error.
      return new DialogCateringCustomerServiceBinding((ConstraintLayout) rootView, actionCall,
          actionEmail, dividerBottom, dividerCall, dividerEmail, groupCall, groupEmail,
          guidelineBottom, guidelineEnd, guidelineStart, guidelineTop, textViewDescription,
          textViewTitle);
    }
    // Example: if action_call resolves and action_email does not, id still holds
    // R.id.action_email, the later eleven lookups never run, and getResourceName gives a name of
    // the form package:id/action_email for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
