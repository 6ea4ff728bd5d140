/*
 * Runs a three-page onboarding pager. In showLoadingAnimation it hides the header, starts the view
 * model's image-update check, builds the pages and routes every control to onClick. The pager's
 * page-change callback stores the selected page in the shared currentPage and swaps the controls:
 * Next and Skip show on the first two pages, and Start and Login show on the last. onClick reads
 * currentPage to advance the pager. The language switch goes through the view model, and once
 * switchLanguageResult turns true this screen relaunches itself.
 */
package com.cymero.mobile.presentation.onboarding

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.button.MaterialButton
import com.eldeno.common.ui.banner.BannerViewPagerV2
import com.cymero.mobile.R
import com.cymero.mobile.extension.getContextColor
import com.cymero.mobile.extension.openHome
import com.cymero.mobile.extension.putOpenFrom
import com.cymero.mobile.presentation.common.base.NonNullObserver
import com.cymero.mobile.presentation.login.LoginActivity
import com.cymero.mobile.utils.AnalyticsTracker
import com.cymero.mobile.utils.dpToPx
import app.ids.ViewIds
import app.dialog.model.DialogContent

class OnBoardingActivity : HiltOnBoardingActivity<OnBoardingActivityViewModel>() {

    /**
     * setOnClickListener(this) compiles only because the activity is a View.OnClickListener, so
     * all five controls end up in the single onClick below.
     */
    private fun setupClickListeners() {
        findViewById<AppCompatTextView>(ViewIds.tvOnboardingSkip).setOnClickListener(this)
        findViewById<MaterialButton>(ViewIds.btnOnboardingStart).setOnClickListener(this)
        findViewById<MaterialButton>(ViewIds.btnOnboardingLogin).setOnClickListener(this)
        findViewById<LinearLayout>(ViewIds.llSwitchLanguage).setOnClickListener(this)
        findViewById<AppCompatTextView>(ViewIds.tvNext).setOnClickListener(this)
    }

    /**
     * Each page pairs the drawable, heading and body at the same index. The three lists must stay
     * the same length, because a shorter titles or message list would throw
     * IndexOutOfBoundsException inside forEachIndexed.
     */
    private fun setupBanner() {
        val adapter = OnBoardingAdapter()
        val images = arrayListOf(
            R.drawable.ic_onboarding_one,
            R.drawable.ic_onboarding_two,
            R.drawable.ic_onboarding_three
        )
        val titles = arrayListOf(
            getString(R.string.onboarding_welcome_welcomemessage1_heading),
            getString(R.string.onboarding_welcome_welcomemessage2_heading),
            getString(R.string.onboarding_welcome_welcomemessage3_heading)
        )
        val message = arrayListOf(
            getString(R.string.onboarding_welcome_welcomemessage1_body),
            getString(R.string.onboarding_welcome_welcomemessage2_body),
            getString(R.string.onboarding_welcome_welcomemessage3_body)
        )
        val itemSection = ArrayList<DialogContent>()
        images.forEachIndexed { index, onBoardingImages ->
            itemSection.add(DialogContent(titles[index], message[index], onBoardingImages))
        }
        // The pager does not auto-advance or wrap from the last page back to the first, so paging
        // is driven only by swipes and tvNext. create(itemSection) comes last and hands over the
        // page data after the callback and adapter are registered.
        findViewById<BannerViewPagerV2>(ViewIds.vpOnBoarding).setAutoPlay(false).setCanLoop(false).setIndicatorGravity(0)
            .setIndicatorSliderRadius(resources.getDimensionPixelSize(R.dimen.space_3)).setIndicatorSliderColor(
                getContextColor(R.color.gray_b6b6b6),
                getContextColor(R.color.red_e4002b)
            ).setIndicatorMargin(0, 0, 0, dpToPx(46)).setIndicatorSliderGap(dpToPx(8)).registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                // Index 2 is the last of the three pages. There the indicator, Next and Skip are
                // hidden. On pages 0 and 1 the reverse applies.
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // tvNext computes its target from this value, so it has to be updated on every
                    // page change, including swipes.
                    currentPage = position
                    // the start and login buttons only show on the last page
                    findViewById<MaterialButton>(ViewIds.btnOnboardingStart).visibility =
                        if (currentPage == 2) View.VISIBLE else View.GONE
                    findViewById<MaterialButton>(ViewIds.btnOnboardingLogin).visibility =
                        if (currentPage == 2) View.VISIBLE else View.GONE
                    findViewById<BannerViewPagerV2>(ViewIds.vpOnBoarding).setIndicatorVisibility(if (currentPage == 2) View.GONE else View.VISIBLE)
                    findViewById<AppCompatTextView>(ViewIds.tvNext).visibility =
                        if (currentPage == 2) View.GONE else View.VISIBLE
                    findViewById<AppCompatTextView>(ViewIds.tvOnboardingSkip).visibility =
                        if (currentPage == 2) View.GONE else View.VISIBLE
                }
            }).setAdapter(adapter).create(itemSection)
    }

    /**
     * Setup runs in this hook, so the banner and listeners are built here and not in onCreate.
     */
    override fun showLoadingAnimation() {
        super.showLoadingAnimation()
        findViewById<FrameLayout>(ViewIds.flHeaderNav).visibility = View.GONE
        viewModel.observeImageUpdates()
        setupBanner()
        setupClickListeners()
        // These lines set the first-page state directly, matching what onPageSelected gives for
        // pages 0 and 1.
        findViewById<MaterialButton>(ViewIds.btnOnboardingStart).visibility = View.GONE
        findViewById<MaterialButton>(ViewIds.btnOnboardingLogin).visibility = View.GONE
        findViewById<AppCompatTextView>(ViewIds.tvNext).visibility = View.VISIBLE
        findViewById<AppCompatTextView>(ViewIds.tvOnboardingSkip).visibility = View.VISIBLE
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.switchLanguageResult.observe(this, NonNullObserver<Boolean> {
            // restart the screen so the new language is applied
            if (it) {
                // The launch intent is reused and retargeted to this class, so its data and extras
                // carry into the new instance. finish() then drops the old one, and the fade
                // replaces the default transition.
                intent.setClass(this, OnBoardingActivity::class.java)
                startActivity(intent)
                finish()
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
            }
        })
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.tvOnboardingSkip -> {
                AnalyticsTracker().logEvent("clickonboarding", "onboarding", "click skip button")

                // Skip and Start both pass the launch intent on only when it carries a data URI;
                // otherwise they pass null.
                openHome(if (intent.data != null) intent else null)
            }
            R.id.btnOnboardingLogin -> {
                AnalyticsTracker().logEvent("clickonboarding", "onboarding", "click start using KFCKU button")
                // The same launch intent is retargeted to LoginActivity and marked as opened from
                // onboarding. This activity is not finished, so it stays underneath the login
                // screen.
                intent.setClass(this, LoginActivity::class.java)
                intent.putOpenFrom("OPEN_FROM_ONBOARDING")
                startActivity(intent)
            }
            R.id.btnOnboardingStart -> {
                openHome(if (intent.data != null) intent else null)
            }
            R.id.tvNext -> {
                AnalyticsTracker().logEvent("clickonboarding", "onboarding", "click next button")
                // For example, on page 0 this moves to page 1. tvNext is hidden on page 2, so it
                // cannot ask for a fourth page.
                findViewById<BannerViewPagerV2>(ViewIds.vpOnBoarding).setCurrentItem(currentPage + 1)
            }
            R.id.llSwitchLanguage -> {
                // The screen is restarted later, by the switchLanguageResult observer, once the
                // use case emits.
                viewModel.switchLanguage()
            }
        }
    }

    override fun createViewModel(): OnBoardingActivityViewModel {
        // viewModels() is a lazy delegate, so the view model is only obtained from the activity's
        // ViewModelStore when it is read on return.
        val model: OnBoardingActivityViewModel by viewModels()
        return model
    }

    override fun getLayoutId(): Int = R.layout.activity_onboarding

    companion object {
        /**
         * This lives in the companion object, so it is shared by every instance of this activity
         * rather than stored per instance.
         */
        private var currentPage = 0
    }
}
