/*
 * Binds the dialog_select_action layout to a holder with a title text view, two action text views
 * and a slider view. inflate builds the tree unattached, optionally adds it to the parent, and
 * calls bind. bind looks up four ids in sequence and throws a NullPointerException naming the
 * first one absent, or otherwise returns the holder around a ConstraintLayout root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cymero.mobile.R;

public final class SelectActionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView textViewSelectActionTitle;

  @NonNull
  public final AppCompatTextView textViewTopUpBalance;

  @NonNull
  public final AppCompatTextView textViewUnlinkAccount;

  @NonNull
  public final View bottomSheetSlider;

  /**
   * The three AppCompatTextView parameters are adjacent and of one type, so only their position
   * keeps the title and the two actions apart.
   */
  private SelectActionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView textViewSelectActionTitle,
      @NonNull AppCompatTextView textViewTopUpBalance,
      @NonNull AppCompatTextView textViewUnlinkAccount, @NonNull View bottomSheetSlider) {
    this.rootView = rootView;
    this.textViewSelectActionTitle = textViewSelectActionTitle;
    this.textViewTopUpBalance = textViewTopUpBalance;
    this.textViewUnlinkAccount = textViewUnlinkAccount;
    this.bottomSheetSlider = bottomSheetSlider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here, because the root is returned before
    // any attaching.
    View root = inflater.inflate(R.layout.dialog_select_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectActionBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn and reports the first one that is missing.
    int id;
    missingId: {
      // The field names differ from the ids (tvSelectActionTitle becomes
      // textViewSelectActionTitle, and viewBottomSheetSlider becomes bottomSheetSlider), so match
      // by id when editing the layout.
      id = R.id.tvSelectActionTitle;
      AppCompatTextView textViewSelectActionTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewSelectActionTitle == null) {
        break missingId;
      }

      id = R.id.tvTopUpBalance;
      AppCompatTextView textViewTopUpBalance = ViewBindings.findChildViewById(rootView, id);
      if (textViewTopUpBalance == null) {
        break missingId;
      }

      id = R.id.tvUnlinkAccount;
      AppCompatTextView textViewUnlinkAccount = ViewBindings.findChildViewById(rootView, id);
      if (textViewUnlinkAccount == null) {
        break missingId;
      }

      // The slider is typed as a plain View, so any view type under this id is accepted.
      id = R.id.viewBottomSheetSlider;
      View bottomSheetSlider = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetSlider == null) {
        break missingId;
      }

      // All four children have been found by this point, but the cast still requires the root to
      // be a ConstraintLayout.
      return new SelectActionBinding((ConstraintLayout) rootView, textViewSelectActionTitle,
          textViewTopUpBalance, textViewUnlinkAccount, bottomSheetSlider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
