/*
 * Gives typed access to the twelve required views of the dialog_terms_and_conditions layout, held
 * under a ConstraintLayout root. inflate produces the view tree and delegates to bind, and bind
 * alone serves a tree that already exists. bind looks each id up in the listed order and builds
 * the binding only when every one is present. Otherwise it converts the first unresolved id to its
 * resource name and throws. The instance only holds the found views and returns the root through
 * getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.cymero.mobile.R;

public final class DialogTermsAndConditionsBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Each public field is assigned once in the private constructor and is non-null, since bind
   * never calls the constructor with a missing view.
   */
  public final MaterialButton buttonOk;

  public final FrameLayout containerContent;

  public final View dividerContent;

  public final View dividerTitle;

  public final Guideline guidelineBottom;

  public final Guideline guidelineEnd;

  public final Guideline guidelineStart;

  public final Guideline guidelineTop;

  public final TextView skeletonTextViewContent;

  public final View slider;

  public final TextView textViewContent;

  public final TextView textViewTitle;

  private DialogTermsAndConditionsBinding(ConstraintLayout rootView,
      MaterialButton buttonOk, FrameLayout containerContent,
      View dividerContent, View dividerTitle, Guideline guidelineBottom,
      Guideline guidelineEnd, Guideline guidelineStart,
      Guideline guidelineTop, TextView skeletonTextViewContent,
      View slider, TextView textViewContent, TextView textViewTitle) {
    this.rootView = rootView;
    this.buttonOk = buttonOk;
    this.containerContent = containerContent;
    this.dividerContent = dividerContent;
    this.dividerTitle = dividerTitle;
    this.guidelineBottom = guidelineBottom;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.skeletonTextViewContent = skeletonTextViewContent;
    this.slider = slider;
    this.textViewContent = textViewContent;
    this.textViewTitle = textViewTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogTermsAndConditionsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's own root; true would return the parent
    // instead, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.dialog_terms_and_conditions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogTermsAndConditionsBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Only the first absent view is reported: with divider_title and slider both missing, the
      // break at divider_title ends the block, so slider is never looked up.
      id = R.id.button_ok;
      MaterialButton buttonOk = ViewBindings.findChildViewById(rootView, id);
      if (buttonOk == null) {
        break missingId;
      }

      id = R.id.container_content;
      // The generic lookup takes its type from this declaration; a view with this id that is not a
      // FrameLayout throws ClassCastException on assignment instead of reaching the null check.
      FrameLayout containerContent = ViewBindings.findChildViewById(rootView, id);
      if (containerContent == null) {
        break missingId;
      }

      id = R.id.divider_content;
      View dividerContent = ViewBindings.findChildViewById(rootView, id);
      if (dividerContent == null) {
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

      id = R.id.skeleton_text_view_content;
      TextView skeletonTextViewContent = ViewBindings.findChildViewById(rootView, id);
      if (skeletonTextViewContent == null) {
        break missingId;
      }

      id = R.id.slider;
      View slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.text_view_content;
      TextView textViewContent = ViewBindings.findChildViewById(rootView, id);
      if (textViewContent == null) {
        break missingId;
      }

      id = R.id.text_view_title;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; several neighbours share a type,
      // so swapping guidelineEnd and guidelineStart, for example, would still compile.
      return new DialogTermsAndConditionsBinding((ConstraintLayout) rootView, buttonOk,
          containerContent, dividerContent, dividerTitle, guidelineBottom, guidelineEnd,
          guidelineStart, guidelineTop, skeletonTextViewContent, slider, textViewContent,
          textViewTitle);
    }
    // getResourceName returns the package:type/entry form, so the message ends like
    // id/container_content; an id that Resources cannot resolve would throw
    // Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
