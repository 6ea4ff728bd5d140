/*
 * Collects references to thirteen views of the dialog_select_menu_reward layout beneath a
 * ConstraintLayout root, including four guidelines and a RecyclerView. inflate creates the tree
 * detached, attaches it only when asked, and hands it to bind. bind resolves every id in a fixed
 * order and builds the holder only once all thirteen are found, so a caller never sees a partly
 * filled binding. Any gap ends in a NullPointerException naming the first missing id.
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

public final class SelectMenuRewardDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * An ImageButton, unlike the confirm control, which is a MaterialButton; the view under
   * button_close must match this class, or the assignment in bind fails.
   */
  @NonNull
  public final ImageButton buttonClose;

  @NonNull
  public final MaterialButton buttonConfirm;

  @NonNull
  public final View dividerList;

  @NonNull
  public final View dividerTitle;

  /**
   * The four Guideline fields are invisible layout anchors inside the ConstraintLayout, yet they
   * are still required, so deleting one from the layout breaks bind even though it draws nothing.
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
  public final RecyclerView recyclerViewMenuReward;

  /**
   * Typed as plain View, like both dividers, so only View methods are available and any widget
   * class carrying the id is accepted.
   */
  @NonNull
  public final View slider;

  @NonNull
  public final TextView textViewSubtitleMenuReward;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final TextView textViewTitleMenuReward;

  private SelectMenuRewardDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton buttonClose, @NonNull MaterialButton buttonConfirm,
      @NonNull View dividerList, @NonNull View dividerTitle, @NonNull Guideline guidelineBottom,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull Guideline guidelineTop, @NonNull RecyclerView recyclerViewMenuReward,
      @NonNull View slider, @NonNull TextView textViewSubtitleMenuReward,
      @NonNull TextView textViewTitle, @NonNull TextView textViewTitleMenuReward) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.buttonConfirm = buttonConfirm;
    this.dividerList = dividerList;
    this.dividerTitle = dividerTitle;
    this.guidelineBottom = guidelineBottom;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.recyclerViewMenuReward = recyclerViewMenuReward;
    this.slider = slider;
    this.textViewSubtitleMenuReward = textViewSubtitleMenuReward;
    this.textViewTitle = textViewTitle;
    this.textViewTitleMenuReward = textViewTitleMenuReward;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectMenuRewardDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // bind casts this root to ConstraintLayout, so the layout file's top element must stay of that
    // type; attachToParent true also needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_select_menu_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectMenuRewardDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // The thirteen lookups run in the order of the constructor's parameters; with several ids
    // missing, only the earliest is named, for example divider_list ahead of slider.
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

      // This class only finds the list; it sets no adapter or layout manager on it.
      id = R.id.recycler_view_menu_reward;
      RecyclerView recyclerViewMenuReward = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMenuReward == null) {
        break missingId;
      }

      id = R.id.slider;
      View slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.text_view_subtitle_menu_reward;
      TextView textViewSubtitleMenuReward = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubtitleMenuReward == null) {
        break missingId;
      }

      // text_view_title and text_view_title_menu_reward are separate ids feeding separate fields,
      // so renaming one in the layout breaks only its own lookup.
      id = R.id.text_view_title;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means every field is non-null, as the
      // @NonNull annotations promise.
      id = R.id.text_view_title_menu_reward;
      TextView textViewTitleMenuReward = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleMenuReward == null) {
        break missingId;
      }

      return new SelectMenuRewardDialogBinding((ConstraintLayout) rootView, buttonClose,
          buttonConfirm, dividerList, dividerTitle, guidelineBottom, guidelineEnd, guidelineStart,
          guidelineTop, recyclerViewMenuReward, slider, textViewSubtitleMenuReward, textViewTitle,
          textViewTitleMenuReward);
    }
    // Runs only after a break, with id still holding the value assigned just before the failed
    // lookup, for example text_view_title when that view alone is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
