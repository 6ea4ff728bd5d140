/*
 * Holds typed references to the account menu's two ProfileMenu entries and its version label, all
 * found under an existing LinearLayout. There is no inflate method, only bind, so the caller must
 * already have the view tree, for example from an enclosing layout. bind checks each id in turn
 * and builds the holder only when all three are present.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cymero.mobile.R;
import com.cymero.mobile.presentation.component.ProfileMenu;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AccountMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ProfileMenu menuLinkedAccount;

  @NonNull
  public final ProfileMenu menuLogout;

  @NonNull
  public final TextView textVersion;

  private AccountMenuBinding(@NonNull LinearLayout root, @NonNull ProfileMenu menuLinkedAccount,
      @NonNull ProfileMenu menuLogout, @NonNull TextView textVersion) {
    this.root = root;
    this.menuLinkedAccount = menuLinkedAccount;
    this.menuLogout = menuLogout;
    this.textVersion = textVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static AccountMenuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each id is stored just before its lookup, so a break leaves id naming the view that was not
    // found. The order of the checks decides which id is reported when several are missing.
    missingId: {
      id = R.id.menu_linked_account;
      ProfileMenu menuLinkedAccount = (ProfileMenu) ViewBindings.findChildViewById(rootView, id);
      if (menuLinkedAccount == null) {
        break missingId;
      }

      id = R.id.menu_logout;
      ProfileMenu menuLogout = (ProfileMenu) ViewBindings.findChildViewById(rootView, id);
      if (menuLogout == null) {
        break missingId;
      }

      id = R.id.text_view_version;
      TextView textVersion = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textVersion == null) {
        break missingId;
      }

      // rootView is cast without a check, so a root that is not a LinearLayout throws
      // ClassCastException here instead of the missing-view error.
      return new AccountMenuBinding((LinearLayout) rootView, menuLinkedAccount, menuLogout,
          textVersion);
    }
    // getResourceName turns the int id into its full resource name, so the message names the entry
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
