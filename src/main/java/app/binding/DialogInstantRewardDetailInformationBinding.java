/*
 * Gives typed access to the ten required views of the dialog_instant_reward_detail_information
 * layout. inflate creates the tree under a ConstraintLayout root and always ends in bind, and bind
 * can also be called alone on a tree built elsewhere. bind fetches each view by id in a fixed
 * order and passes them with the root to the private constructor only once all are found, so a
 * binding exists only for a complete layout. Otherwise it throws NullPointerException naming the
 * first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.cymero.mobile.R;

public final class DialogInstantRewardDetailInformationBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * No public view field can be null, because bind constructs the object only after every lookup
   * has returned a view.
   */
  public final MaterialButton buttonOk;

  public final View divider;

  public final View dividerButton;

  public final Guideline guidelineBottom;

  public final Guideline guidelineEnd;

  public final Guideline guidelineStart;

  public final Guideline guidelineTop;

  public final View slider;

  public final TextView textViewContent;

  public final TextView textViewTitle;

  private DialogInstantRewardDetailInformationBinding(ConstraintLayout rootView,
      MaterialButton buttonOk, View divider, View dividerButton,
      Guideline guidelineBottom, Guideline guidelineEnd,
      Guideline guidelineStart, Guideline guidelineTop, View slider,
      TextView textViewContent, TextView textViewTitle) {
    this.rootView = rootView;
    this.buttonOk = buttonOk;
    this.divider = divider;
    this.dividerButton = dividerButton;
    this.guidelineBottom = guidelineBottom;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.slider = slider;
    this.textViewContent = textViewContent;
    this.textViewTitle = textViewTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogInstantRewardDetailInformationBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, which bind
    // needs for its ConstraintLayout cast; attaching is then done by the explicit addView.
    View root = inflater.inflate(R.layout.dialog_instant_reward_detail_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogInstantRewardDetailInformationBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // findChildViewById searches the descendants of rootView, not rootView itself, and the
      // checks run top to bottom; if both divider and slider were absent, bind stops at divider
      // and reports only that id.
      id = R.id.button_ok;
      MaterialButton buttonOk = ViewBindings.findChildViewById(rootView, id);
      if (buttonOk == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider_button;
      View dividerButton = ViewBindings.findChildViewById(rootView, id);
      if (dividerButton == null) {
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

      // The cast is reached only after all ten lookups, so a root of another type shows up as
      // ClassCastException, not as a missing-view error.
      return new DialogInstantRewardDetailInformationBinding((ConstraintLayout) rootView, buttonOk,
          divider, dividerButton, guidelineBottom, guidelineEnd, guidelineStart, guidelineTop, slider,
          textViewContent, textViewTitle);
    }
    // getResourceName turns the int id back into package:type/entry text, so the message ends in
    // something like id/button_ok rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
