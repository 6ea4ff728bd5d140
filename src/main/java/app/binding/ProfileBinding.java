/*
 * Binds a screen whose CoordinatorLayout root holds two FrameLayouts and six included sections.
 * inflate builds the tree and hands its root to bind. bind finds each section's view and passes it
 * to that section's own binding class, so the result is a tree of bindings whose leaves are the
 * section widgets. Lookups run in a fixed order, and a missing view ends bind with an error that
 * names it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.cymero.mobile.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProfileBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Frame found under frame_section_customer_transaction, looked up separately from the section
   * layout bound below.
   */
  @NonNull
  public final FrameLayout customerTransactionFrame;

  @NonNull
  public final FrameLayout referralCodeFrame;

  /**
   * Nested binding for the view under layout_section_customer_transaction; the field, id and class
   * names differ, so match them by id.
   */
  @NonNull
  public final StampsBinding customerTransactionSection;

  /**
   * Nested binding for the view under layout_section_device.
   */
  @NonNull
  public final AccountMenuBinding deviceSection;

  /**
   * Nested binding for the view under layout_section_general.
   */
  @NonNull
  public final SettingsMenuBinding generalSection;

  @NonNull
  public final ProfileHeaderBinding headerSection;

  @NonNull
  public final PersonalInformationSectionBinding personalInformationSection;

  @NonNull
  public final ReferralCodeBinding referralCodeSection;

  private ProfileBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout customerTransactionFrame, @NonNull FrameLayout referralCodeFrame,
      @NonNull StampsBinding customerTransactionSection, @NonNull AccountMenuBinding deviceSection,
      @NonNull SettingsMenuBinding generalSection, @NonNull ProfileHeaderBinding headerSection,
      @NonNull PersonalInformationSectionBinding personalInformationSection,
      @NonNull ReferralCodeBinding referralCodeSection) {
    this.rootView = rootView;
    this.customerTransactionFrame = customerTransactionFrame;
    this.referralCodeFrame = referralCodeFrame;
    this.customerTransactionSection = customerTransactionSection;
    this.deviceSection = deviceSection;
    this.generalSection = generalSection;
    this.headerSection = headerSection;
    this.personalInformationSection = personalInformationSection;
    this.referralCodeSection = referralCodeSection;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false makes inflate return the layout's own CoordinatorLayout root; a true attachToParent
    // needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileBinding bind(@NonNull View rootView) {
    int id;
    // The frames are looked up first, then the sections. Example: if layout_section_general is
    // missing, the header, personal-information and referral lookups never run, while the frames
    // and the first two sections have already been bound and are discarded.
    missingId: {
      id = R.id.frame_section_customer_transaction;
      FrameLayout customerTransactionFrame = ViewBindings.findChildViewById(rootView, id);
      if (customerTransactionFrame == null) {
        break missingId;
      }

      id = R.id.frame_section_referral_code;
      FrameLayout referralCodeFrame = ViewBindings.findChildViewById(rootView, id);
      if (referralCodeFrame == null) {
        break missingId;
      }

      id = R.id.layout_section_customer_transaction;
      // The section is found as a plain View; its concrete type is checked only by the nested bind
      // it is passed to.
      View customerTransactionSection = ViewBindings.findChildViewById(rootView, id);
      if (customerTransactionSection == null) {
        break missingId;
      }
      // A child missing inside this section makes the nested bind fail on its own, so the error
      // names that child rather than a section id.
      StampsBinding binding_customerTransactionSection = StampsBinding.bind(customerTransactionSection);

      id = R.id.layout_section_device;
      View deviceSection = ViewBindings.findChildViewById(rootView, id);
      if (deviceSection == null) {
        break missingId;
      }
      // Each section is bound right after it is found, so a failure inside one section stops the
      // sections that follow.
      AccountMenuBinding binding_deviceSection = AccountMenuBinding.bind(deviceSection);

      id = R.id.layout_section_general;
      View generalSection = ViewBindings.findChildViewById(rootView, id);
      if (generalSection == null) {
        break missingId;
      }
      SettingsMenuBinding binding_generalSection = SettingsMenuBinding.bind(generalSection);

      id = R.id.layout_section_header;
      View headerSection = ViewBindings.findChildViewById(rootView, id);
      if (headerSection == null) {
        break missingId;
      }
      ProfileHeaderBinding binding_headerSection = ProfileHeaderBinding.bind(headerSection);

      id = R.id.layout_section_personal_information;
      View personalInformationSection = ViewBindings.findChildViewById(rootView, id);
      if (personalInformationSection == null) {
        break missingId;
      }
      // PersonalInformationSectionBinding.bind requires both menus of this section and a
      // LinearLayout root.
      PersonalInformationSectionBinding binding_personalInformationSection = PersonalInformationSectionBinding.bind(personalInformationSection);

      id = R.id.layout_section_referral_code;
      View referralCodeSection = ViewBindings.findChildViewById(rootView, id);
      if (referralCodeSection == null) {
        break missingId;
      }
      // The last nested binding. Only after it succeeds can the instance be built.
      ReferralCodeBinding binding_referralCodeSection = ReferralCodeBinding.bind(referralCodeSection);

      // The cast requires the screen's root to be a CoordinatorLayout.
      return new ProfileBinding((CoordinatorLayout) rootView, customerTransactionFrame,
          referralCodeFrame, binding_customerTransactionSection, binding_deviceSection,
          binding_generalSection, binding_headerSection, binding_personalInformationSection,
          binding_referralCodeSection);
    }
    // The error names the id of whichever frame or section view was missing from the profile root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
