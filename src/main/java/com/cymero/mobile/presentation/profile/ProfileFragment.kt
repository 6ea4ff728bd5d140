/*
 * Shows the customer's profile screen. It has a header with name, phone, registration date and
 * referral code, a stamp-card progress section, and menus for profile editing, legal pages,
 * language, linked account and logout. onViewCreated wires the click handlers and then subscribes
 * to the view model's LiveData. onResume asks the view model to refresh login state, the local
 * user and the customer transaction, and those results come back through the observers into the
 * views. Loading and retry signals go to the host context through LoadingListener, which is held
 * only between onAttach and onDetach.
 */
package com.cymero.mobile.presentation.profile

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.cymero.mobile.R
import com.cymero.mobile.domain.account.entity.CustomerTransactionEntity
import com.cymero.mobile.extension.DialogHelper
import com.cymero.mobile.extension.getFragmentColor
import com.cymero.mobile.extension.loadTypeface
import com.cymero.mobile.extension.loadUri
import com.cymero.mobile.extension.openHome
import com.cymero.mobile.extension.openTermsPrivacy
import com.cymero.mobile.extension.putOpenFrom
import com.cymero.mobile.extension.requireAppCompatActivity
import com.cymero.mobile.extension.showFragmentToastRes
import com.cymero.mobile.extension.showInfoDialog
import com.cymero.mobile.extension.showLanguageBottomSheet
import com.cymero.mobile.extension.stripCurrencyPrefix
import com.cymero.mobile.extension.verticalLayoutManager
import com.cymero.mobile.presentation.common.LoadingListener
import com.cymero.mobile.presentation.common.base.NonNullObserver
import com.cymero.mobile.utils.AnalyticsTracker
import com.cymero.mobile.utils.DateUtils
import com.cymero.mobile.utils.TermsPrivacyPromoType
import com.cymero.mobile.utils.TimeUtils
import com.cymero.mobile.utils.CustomTypefaceSpan
import dagger.hilt.android.AndroidEntryPoint
import app.binding.ProfileBinding
import javax.inject.Inject

/**
 * Hilt injects the tracker field; the fragment's own view model comes from the viewModels()
 * delegate.
 */
@AndroidEntryPoint
class ProfileFragment : ProfileHiltFragmentBase<ProfileBinding>() {
    /**
     * Used only by trackClick, so every profile click event goes through one category and screen
     * name.
     */
    @Inject lateinit var trackUtils: AnalyticsTracker

    /**
     * Registered as a field initializer so it exists before the fragment starts, as the Activity
     * Result API requires. A grant of READ_PHONE_STATE opens the link-account screen, and a denial
     * only shows a toast.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) {
            startActivity(Intent(requireContext(), ProfileLinkAccountActivity::class.java))
        } else {
            showFragmentToastRes(R.string.message_permission_phone_denied)
        }
    }

    /**
     * Stays null if the host does not implement LoadingListener, so every call goes through a safe
     * call and is skipped.
     */
    private var listener: LoadingListener? = null
    /**
     * Lazy, so one adapter lives as long as the fragment and survives view recreation;
     * onDestroyView unhooks it from the old RecyclerView.
     */
    private val adapter by lazy { StampAdapter() }

    private val viewModel: ProfileFragmentViewModel by viewModels()
    /**
     * A null, empty or whitespace-only value hides the whole referral frame, though the text is
     * still written into the hidden view.
     */
    private fun showReferralCode(value: String?) {
        binding.referralCodeSection.also { section ->
            binding.referralCodeFrame.isVisible = !value.isNullOrBlank()
            section.referralCodeText.text = value
        }
    }

    /**
     * Renders the stamp card. For currentStamp 3 and maximumStamp 10 the progress reads as the
     * label, then " 3 ", then "/ 10" in Roboto at the smaller font_size_10 size.
     */
    private fun showStampCard(model: CustomerTransactionEntity) {
        binding.customerTransactionSection.also { section ->
            section.textViewProgress.text = buildSpannedString {
                append(getString(R.string.customer_transaction_profile_your_transaction))
                append(" ${model.currentStamp} ")
                inSpans(CustomTypefaceSpan(requireContext().loadTypeface(R.font.roboto))) {
                    inSpans(AbsoluteSizeSpan(resources.getDimensionPixelSize(R.dimen.font_size_10))) {
                        append("/ ${model.maximumStamp}")
                    }
                }
            }

            // Fills the template with the remaining stamp count and the cycle end date, then
            // appends the "more details" text in bold with a colour span.
            section.textViewDescription.text = buildSpannedString {
                append(getString(
                    R.string.customer_transaction_profile_description,
                    model.remainingStamp,
                    TimeUtils.formatTimestamp(model.endDateCycle, "dd/MM/yyyy")))
                append(" ")
                inSpans(
                    ForegroundColorSpan(getFragmentColor(R.color.red_e4002b)),
                    CustomTypefaceSpan(requireContext().loadTypeface(R.font.roboto_bold))) {
                    append(getString(R.string.customer_transaction_profile_description_more_details))
                }
            }

            // Populated before the visibility checks, so the grid is filled even when the frame
            // ends up hidden.
            adapter.populateStamps(model.currentStamp, model.maximumStamp)
            // Only these three statuses show the card; any other value, including an unknown one,
            // hides the whole frame.
            binding.customerTransactionFrame.isVisible =
                model.stampStatus == "NO_VOUCHERS" ||
                    model.stampStatus == "VOUCHERS_AVAILABLE" ||
                    model.stampStatus == "VOUCHERS_AVAILABLE_AND_RESET_CYCLE"
            // NO_VOUCHERS shows only the top order button and VOUCHERS_AVAILABLE only the top
            // voucher button. VOUCHERS_AVAILABLE_AND_RESET_CYCLE shows both bottom buttons.
            section.buttonOrderNowStamps.isVisible = model.stampStatus == "NO_VOUCHERS"
            section.buttonSeeVoucherStamps.isVisible = model.stampStatus == "VOUCHERS_AVAILABLE"
            section.buttonOrderNowBottom.isVisible = model.stampStatus == "VOUCHERS_AVAILABLE_AND_RESET_CYCLE"
            section.buttonSeeVoucherBottom.isVisible = model.stampStatus == "VOUCHERS_AVAILABLE_AND_RESET_CYCLE"

            // For VOUCHERS_AVAILABLE this replaces the spanned description built above with a
            // plain string and swaps the card background.
            if (model.stampStatus == "VOUCHERS_AVAILABLE") {
                section.root.setBackgroundResource(R.drawable.bg_ffeaeb_border_red_rounded_4)
                section.textViewDescription.setText(R.string.customer_transaction_description_voucher_available)
            }
        }
    }

    /**
     * Every observer is bound to viewLifecycleOwner, so it is removed when the view is destroyed
     * and registered fresh on each onViewCreated.
     */
    private fun observeViewModel() {
        viewModel.localUser.observe(viewLifecycleOwner, NonNullObserver { localUser ->
            binding.headerSection.also { section ->
                section.nameText.text = localUser.name
                section.phoneNumberText.text = localUser.phone.stripCurrencyPrefix(true)
                // The registration date is formatted with a day, full month name and four-digit
                // year pattern and then inserted into the template.
                section.registeredSinceText.text = getString(R.string.template_registered_since,
                    DateUtils.formatTimestamp(
                        localUser.registeredDate,
                        "dd MMMM yyyy"))
                showReferralCode(localUser.campaignName)
            }
        })

        // Uses a plain observer rather than NonNullObserver, so a null value also reaches loadUri.
        viewModel.photoUri.observe(viewLifecycleOwner) { uri ->
            val imageView = binding.headerSection.avatarImage
            imageView.loadUri(uri)
        }

        viewModel.loggedInData.observe(viewLifecycleOwner, NonNullObserver {
        })

        // Forwards the view model's blocking flag to the host so the host can show or hide its
        // loading state.
        viewModel.blocking.observe(viewLifecycleOwner, NonNullObserver {
            listener?.onLoadingChanged(it)
        })

        viewModel.loyaltyData.observe(viewLifecycleOwner, NonNullObserver { userLoyalty ->
        })
        viewModel.counterData.observe(viewLifecycleOwner, NonNullObserver { counter ->
        })
        viewModel.loyaltyData2.observe(viewLifecycleOwner, NonNullObserver { secondCounter ->
        })

        // Fires after a successful push-token removal started from the logout dialog. It clears
        // the session first and then sends the user to home.
        viewModel.pushSuccessData.observe(viewLifecycleOwner, NonNullObserver { success ->
            if (success) {
                viewModel.logout()
                activity?.openHome()
            }
        })

        // A confirmed language change asks the host to retry, which lets it reload its content.
        viewModel.languageChangedData.observe(viewLifecycleOwner, NonNullObserver { changed ->
            if (changed) listener?.onRetry()
        })

        // Each transaction update re-renders the whole stamp card.
        viewModel.transactionData.observe(viewLifecycleOwner, NonNullObserver { transaction ->
            showStampCard(transaction)
        })
    }

    /**
     * Runs once per view creation, before observeViewModel attaches any observers.
     */
    private fun setupViews() {
        setupCustomerTransactionSection()
        setupProfileActions()
        setupLegalSection()
        setupAccountSection()
    }

    private fun setupCustomerTransactionSection() {
        binding.customerTransactionSection.also { section ->
            section.recyclerViewStamps.also { recycler ->
                recycler.layoutManager = recycler.verticalLayoutManager()
                recycler.adapter = adapter
            }

            // Each listener ignores clicks that come within one second of the previous one
            section.textViewDescription.setOnClickListener(object : View.OnClickListener {
                // Kept per listener instance, so each button throttles on its own. Starting at 0
                // lets the first click through.
                private var lastClickTime: Long = 0

                override fun onClick(view: View) {
                    if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                        return
                    }
                    // A tap opens the info dialog for every status except VOUCHERS_AVAILABLE. It
                    // does nothing when no transaction has loaded yet.
                    viewModel.transactionData.value?.let { transaction ->
                        if (transaction.stampStatus != "VOUCHERS_AVAILABLE") {
                            activity?.showInfoDialog(
                                childFragmentManager,
                                transaction.title,
                                transaction.description)
                        }
                    }
                    // Set after the handling, so even a tap that showed nothing starts a new
                    // one-second window.
                    lastClickTime = SystemClock.elapsedRealtime()
                }
            })

            section.buttonOrderNowStamps.setOnClickListener(object : View.OnClickListener {
                private var lastClickTime: Long = 0

                override fun onClick(_v: View) {
                    if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                        return
                    }
                    activity?.openHome()
                    lastClickTime = SystemClock.elapsedRealtime()
                }
            })

            section.buttonOrderNowBottom.setOnClickListener(object : View.OnClickListener {
                private var lastClickTime: Long = 0

                override fun onClick(view: View) {
                    if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                        return
                    }
                    activity?.openHome()
                    lastClickTime = SystemClock.elapsedRealtime()
                }
            })

            section.buttonSeeVoucherStamps.setOnClickListener(object : View.OnClickListener {
                private var lastClickTime: Long = 0

                override fun onClick(view: View) {
                    if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                        return
                    }
                    // Tags the activity's own intent first and then hands that same intent to
                    // openHome, so home receives the voucher marker. Swapping the two calls would
                    // send the intent without the tag.
                    this@ProfileFragment.activity?.intent?.putOpenFrom("OPEN_FROM_VOUCHER")
                    activity?.openHome(activity?.intent)
                    lastClickTime = SystemClock.elapsedRealtime()
                }
            })

            section.buttonSeeVoucherBottom.setOnClickListener(object : View.OnClickListener {
                private var lastClickTime: Long = 0

                override fun onClick(_v: View) {
                    if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                        return
                    }
                    this@ProfileFragment.activity?.intent?.putOpenFrom("OPEN_FROM_VOUCHER")
                    activity?.openHome(activity?.intent)
                    lastClickTime = SystemClock.elapsedRealtime()
                }
            })
        }
    }

    /**
     * The linked-account entry asks for the phone permission first; the launcher callback decides
     * whether the screen opens.
     */
    private fun setupAccountSection() {
        binding.deviceSection.also { section ->
            section.menuLinkedAccount.setOnClickListener {
                trackClick("click linked account")
                requestPhonePermission()
            }
            section.menuLogout.setOnClickListener {
                trackClick("click logout button")
                // Only shows a confirmation here; the session ends later in the pushSuccessData
                // observer.
                logout()
            }
            section.textVersion.text =
                getString(R.string.local_version, "3.1.1")
        }
    }

    /**
     * Language selection is not tracked. The other three entries log a click before navigating.
     */
    private fun setupLegalSection() {
        binding.generalSection.also { section ->
            section.menuLanguage.setOnClickListener { openLanguagePicker() }
            section.menuTermsAndConditions.setOnClickListener {
                trackClick("click Term and Conditions")
                requireActivity().openTermsPrivacy(TermsPrivacyPromoType.TERMS_AND_CONDITION)
            }
            section.menuPrivacyPolicy.setOnClickListener {
                trackClick("click Privacy policy")
                requireActivity().openTermsPrivacy(TermsPrivacyPromoType.PRIVACY_POLICY)
            }
            section.menuCustomerService.setOnClickListener {
                trackClick("click customer service")
                openCustomerService()
            }
        }
    }

    private fun setupProfileActions() {
        binding.personalInformationSection.also { section ->
            section.editProfileMenu.setOnClickListener {
                trackClick("click edit profile")
                openEditProfile()
            }
            section.changePasswordMenu.setOnClickListener { openChangePassword() }
        }
    }

    /**
     * Every event shares the "clickprofile" category and the "Profile" screen name; only the id
     * tells them apart.
     */
    private fun trackClick(id: String) {
        trackUtils.logClickEvent("clickprofile", "Profile", id)
    }

    private fun openChangePassword() {
        startActivity(Intent(requireContext(), ChangePasswordActivity::class.java))
    }

    private fun openCustomerService() {
        startActivity(Intent(requireContext(), CustomerServiceActivity::class.java))
    }

    private fun openEditProfile() {
        startActivity(Intent(requireContext(), EditProfileActivity::class.java))
    }

    private fun requestPhonePermission() {
        permissionLauncher.launch(Manifest.permission.READ_PHONE_STATE)
    }

    /**
     * A confirmation triggers push-token removal. The logout and the navigation to home happen
     * only when pushSuccessData reports success.
     */
    private fun logout() {
        DialogHelper.showLogoutConfirmation(requireActivity()) {
            trackClick("click logout button")
            viewModel.removePushToken()
        }
    }

    /**
     * Preselects the current language. The chosen language goes to changeLanguage, and its outcome
     * returns through languageChangedData.
     */
    private fun openLanguagePicker() {
        requireAppCompatActivity().showLanguageBottomSheet(
            viewModel.getLanguage()) { language -> viewModel.changeLanguage(language) }
    }

    /**
     * A safe cast, so a host that does not implement LoadingListener leaves the listener null
     * instead of crashing.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = (context as? LoadingListener)
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    /**
     * Reloads on every resume, so changes made in screens opened from here, such as edit profile,
     * show up on return.
     */
    override fun onResume() {
        super.onResume()
        viewModel.updateLoggedIn()
        viewModel.loadLocalUser()
        viewModel.loadCustomerTransaction()
    }

    /**
     * Views are wired before the observers attach, so handlers and the stamp adapter are in place
     * when the first LiveData values arrive.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        observeViewModel()
    }

    /**
     * Clears the adapter before super so the destroyed RecyclerView does not keep a reference to
     * the lazy adapter, which outlives the view.
     */
    override fun onDestroyView() {
        binding.customerTransactionSection.recyclerViewStamps.adapter = null
        super.onDestroyView()
    }

    /**
     * Passes attachToParent as false because the fragment framework adds the returned root to the
     * container itself.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ProfileBinding {
        return ProfileBinding.inflate(inflater, container, false)
    }
}
