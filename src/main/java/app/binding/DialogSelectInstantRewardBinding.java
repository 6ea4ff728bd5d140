/*
 * Binds the instant-reward selection dialog layout to typed fields: close and confirm buttons, two
 * dividers, four guidelines, a reward list, a slider view and three text views. inflate creates
 * the view tree and hands it to bind. bind checks the thirteen children in alphabetical id order
 * and returns a binding only when all are present. If one is absent, bind throws with the resource
 * name of the first id that failed, so a layout edit that drops or renames any of these ids fails
 * at bind time rather than later at first use.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.cymero.mobile.R;

public final class DialogSelectInstantRewardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton buttonClose;

  @NonNull
  public final MaterialButton buttonConfirm;

  @NonNull
  public final View dividerList;

  @NonNull
  public final View dividerTitle;

  /**
   * The four guidelines are bound like any other child, so the layout must keep all of them even
   * if code never touches them, or bind fails.
   */
  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineTop;

  /**
   * The list that shows the rewards; its adapter and layout manager are not set here and are left
   * to the code that uses this binding.
   */
  @NonNull
  public final RecyclerView recyclerViewInstantReward;

  @NonNull
  public final View slider;

  @NonNull
  public final TextView textViewSubtitleInstantReward;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final TextView textViewTitleInstantReward;

  /**
   * Several parameters share a type: View for both dividers and the slider, Guideline for all four
   * guidelines, and TextView for all three texts. A reordering that disagrees with the call in
   * bind would compile but would swap views between fields.
   */
  private DialogSelectInstantRewardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton buttonClose, @NonNull MaterialButton buttonConfirm,
      @NonNull View dividerList, @NonNull View dividerTitle, @NonNull Guideline guidelineBottom,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull Guideline guidelineTop, @NonNull RecyclerView recyclerViewInstantReward,
      @NonNull View slider, @NonNull TextView textViewSubtitleInstantReward,
      @NonNull TextView textViewTitle, @NonNull TextView textViewTitleInstantReward) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.buttonConfirm = buttonConfirm;
    this.dividerList = dividerList;
    this.dividerTitle = dividerTitle;
    this.guidelineBottom = guidelineBottom;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.recyclerViewInstantReward = recyclerViewInstantReward;
    this.slider = slider;
    this.textViewSubtitleInstantReward = textViewSubtitleInstantReward;
    this.textViewTitle = textViewTitle;
    this.textViewTitleInstantReward = textViewTitleInstantReward;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectInstantRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true, the root is added to parent
    // afterwards, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_select_instant_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectInstantRewardBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // id is reassigned before each search, so after a break it identifies the failing view. For
    // example, if every view up to guideline_top is found but recycler_view_instant_reward is not,
    // the message names that list, and the last four ids are never searched.
    missingId: {
      id = R.id.button_close;
      ImageButton buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.button_confirm;
      MaterialButton buttonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirm == null) {
        break missingId;
      }

      id = R.id.divider_list;
      View dividerList = ViewBindings.findChildViewById(rootView, id);
      if (dividerList == null) {
        break missingId;
      }

      id = R.id.divider_title;
      View dividerTitle = ViewBindings.findChildViewById(rootView, id);
      if (dividerTitle == null) {
        break missingId;
      }

      // The guidelines are searched bottom, end, start, top; with two of them missing, only the
      // first in this order is reported.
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

      id = R.id.recycler_view_instant_reward;
      RecyclerView recyclerViewInstantReward = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewInstantReward == null) {
        break missingId;
      }

      id = R.id.slider;
      View slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.text_view_subtitle_instant_reward;
      TextView textViewSubtitleInstantReward = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubtitleInstantReward == null) {
        break missingId;
      }

      id = R.id.text_view_title;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.text_view_title_instant_reward;
      TextView textViewTitleInstantReward = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleInstantReward == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed. The root must be a ConstraintLayout or
      // the cast throws ClassCastException instead of the missing-view error.
      return new DialogSelectInstantRewardBinding((ConstraintLayout) rootView, buttonClose,
          buttonConfirm, dividerList, dividerTitle, guidelineBottom, guidelineEnd, guidelineStart,
          guidelineTop, recyclerViewInstantReward, slider, textViewSubtitleInstantReward,
          textViewTitle, textViewTitleInstantReward);
    }
    // getResourceName gives the package:type/entry form of the id, which is what the message
    // shows.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
