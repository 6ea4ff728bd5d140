/*
 * Binds an included section with two ProfileMenu views. ProfileBinding finds the section view and
 * passes it to bind, which requires both menus to be present before it builds an instance.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.cymero.mobile.R;
import com.cymero.mobile.presentation.component.ProfileMenu;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PersonalInformationSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProfileMenu changePasswordMenu;

  @NonNull
  public final ProfileMenu editProfileMenu;

  private PersonalInformationSectionBinding(@NonNull LinearLayout rootView,
      @NonNull ProfileMenu changePasswordMenu, @NonNull ProfileMenu editProfileMenu) {
    this.rootView = rootView;
    this.changePasswordMenu = changePasswordMenu;
    this.editProfileMenu = editProfileMenu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalInformationSectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.menu_change_password;
      // The generic lookup is cast to ProfileMenu on assignment, so a view of another class under
      // this id throws ClassCastException rather than returning null.
      ProfileMenu changePasswordMenu = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordMenu == null) {
        break missingId;
      }

      id = R.id.menu_edit_profile;
      ProfileMenu editProfileMenu = ViewBindings.findChildViewById(rootView, id);
      if (editProfileMenu == null) {
        break missingId;
      }

      // Reached only with both menus found. The section's root must be a LinearLayout for this
      // cast.
      return new PersonalInformationSectionBinding((LinearLayout) rootView, changePasswordMenu,
          editProfileMenu);
    }
    // The name comes from the last id set, which is the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
