/*
 * Holds the settings menu's four ProfileMenu entries, found under an existing LinearLayout:
 * customer service, language, privacy policy, and terms and conditions. There is no inflate
 * method, only bind, so the view tree must come from elsewhere, for example an enclosing layout.
 * bind resolves each id in turn and builds the holder only when all four exist.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.cymero.mobile.R;
import com.cymero.mobile.presentation.component.ProfileMenu;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SettingsMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * All four entries share the ProfileMenu type, and each lookup casts to it. A view of another
   * type under any of these ids throws ClassCastException.
   */
  @NonNull
  public final ProfileMenu menuCustomerService;

  @NonNull
  public final ProfileMenu menuLanguage;

  @NonNull
  public final ProfileMenu menuPrivacyPolicy;

  @NonNull
  public final ProfileMenu menuTermsAndConditions;

  private SettingsMenuBinding(@NonNull LinearLayout root,
      @NonNull ProfileMenu menuCustomerService, @NonNull ProfileMenu menuLanguage,
      @NonNull ProfileMenu menuPrivacyPolicy, @NonNull ProfileMenu menuTermsAndConditions) {
    this.root = root;
    this.menuCustomerService = menuCustomerService;
    this.menuLanguage = menuLanguage;
    this.menuPrivacyPolicy = menuPrivacyPolicy;
    this.menuTermsAndConditions = menuTermsAndConditions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static SettingsMenuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is reassigned before each lookup, so after a break it still names the failed one. For
    // example, a layout lacking only menu_privacy_policy stops at the third check and reports that
    // id.
    missingId: {
      id = R.id.menu_customer_service;
      ProfileMenu menuCustomerService = (ProfileMenu) ViewBindings.findChildViewById(rootView, id);
      if (menuCustomerService == null) {
        break missingId;
      }

      id = R.id.menu_language;
      ProfileMenu menuLanguage = (ProfileMenu) ViewBindings.findChildViewById(rootView, id);
      if (menuLanguage == null) {
        break missingId;
      }

      id = R.id.menu_privacy_policy;
      ProfileMenu menuPrivacyPolicy = (ProfileMenu) ViewBindings.findChildViewById(rootView, id);
      if (menuPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.menu_terms_and_conditions;
      ProfileMenu menuTermsAndConditions = (ProfileMenu) ViewBindings.findChildViewById(rootView, id);
      if (menuTermsAndConditions == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check, so a root of any other type fails here.
      return new SettingsMenuBinding((LinearLayout) rootView, menuCustomerService, menuLanguage,
          menuPrivacyPolicy, menuTermsAndConditions);
    }
    // getResourceName gives the readable resource name for the missing id, which is put into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
