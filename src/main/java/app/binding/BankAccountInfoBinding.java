/*
 * Binds the dialog_bank_account_information layout to a holder that exposes its OK button and bank
 * RecyclerView. inflate creates the tree and passes the root to bind. bind looks up both children
 * by id and fails with a NullPointerException naming the first id it cannot find, so a returned
 * holder never has null fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.cymero.mobile.R;

public final class BankAccountInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonOk;

  @NonNull
  public final RecyclerView recyclerViewBank;

  private BankAccountInfoBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonOk, @NonNull RecyclerView recyclerViewBank) {
    this.rootView = rootView;
    this.buttonOk = buttonOk;
    this.recyclerViewBank = recyclerViewBank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BankAccountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the layout's own root, which bind needs.
    // Attaching, if requested, happens on the next line instead.
    View root = inflater.inflate(R.layout.dialog_bank_account_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BankAccountInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn and reports the first one that is missing.
    int id;
    missingId: {
      // The button is checked before the list, so when both are missing only button_ok is
      // reported.
      id = R.id.button_ok;
      MaterialButton buttonOk = ViewBindings.findChildViewById(rootView, id);
      if (buttonOk == null) {
        break missingId;
      }

      id = R.id.recycler_view_bank;
      RecyclerView recyclerViewBank = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewBank == null) {
        break missingId;
      }

      // The root must be a LinearLayout, and any other root type fails this cast with
      // ClassCastException.
      return new BankAccountInfoBinding((LinearLayout) rootView, buttonOk, recyclerViewBank);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
