/*
 * Binds the row layout R.layout.item_bank_account_information. inflate builds the tree, and bind
 * finds a LinearLayout container, a divider, a logo image and two text views under a
 * ConstraintLayout root. Lookups run in that order and the first absent one stops bind with an
 * exception naming its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cymero.mobile.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemBankAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Cast to LinearLayout in bind, so another container type under R.id.action_copy throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout actionCopy;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imageViewLogo;

  @NonNull
  public final TextView textAccountNumber;

  @NonNull
  public final TextView textName;

  private ItemBankAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionCopy, @NonNull View divider, @NonNull ImageView imageViewLogo,
      @NonNull TextView textAccountNumber, @NonNull TextView textName) {
    this.rootView = rootView;
    this.actionCopy = actionCopy;
    this.divider = divider;
    this.imageViewLogo = imageViewLogo;
    this.textAccountNumber = textAccountNumber;
    this.textName = textName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBankAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false keeps the returned view the row's root; the parent, if given, only supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.item_bank_account_information, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBankAccountBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.action_copy;
      LinearLayout actionCopy = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (actionCopy == null) {
        break missingId;
      }

      id = R.id.divider;
      // No cast, so any widget type can carry R.id.divider.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.image_view_logo;
      ImageView imageViewLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewLogo == null) {
        break missingId;
      }

      id = R.id.text_view_account_number;
      TextView textAccountNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textAccountNumber == null) {
        break missingId;
      }

      id = R.id.text_view_name;
      TextView textName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ItemBankAccountBinding((ConstraintLayout) rootView, actionCopy, divider,
          imageViewLogo, textAccountNumber, textName);
    }
    // For a row missing only the account number, id is R.id.text_view_account_number when the
    // block is left, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
