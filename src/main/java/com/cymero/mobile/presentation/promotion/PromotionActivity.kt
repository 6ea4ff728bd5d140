/*
 * Shows promotions in a vertical list, with skeleton placeholder rows while they load. When the
 * loading animation starts and a connection exists, it sets up the header and list and asks
 * PromotionActivityViewModel to fetch. Without a connection it only reveals the no-connection
 * view. observeViewModel switches the skeleton on the loading flag and hands each emitted list to
 * the adapter. Tapping an item logs an analytics event and opens that promotion's detail.
 */
package com.cymero.mobile.presentation.promotion

import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.faltenreich.skeletonlayout.applySkeleton
import com.cymero.mobile.R
import com.cymero.mobile.domain.promotion.entity.PromotionByTypeEntity
import com.cymero.mobile.extension.addSpacingDecoration
import com.cymero.mobile.extension.applyTitleStyle
import com.cymero.mobile.extension.createSkeleton
import com.cymero.mobile.extension.exitApp
import com.cymero.mobile.extension.verticalLayoutManager
import com.cymero.mobile.extension.openPromotionDetail
import com.cymero.mobile.extension.showNoConnectionDialog
import com.cymero.mobile.presentation.common.base.NonNullObserver
import com.cymero.mobile.utils.AnalyticsTracker
import com.cymero.mobile.utils.NetworkUtils
import app.ids.ViewIds
import app.promotion3.PromotionAdapter

class PromotionActivity : Hilt_PromotionActivity<PromotionActivityViewModel>() {
    private lateinit var promotionAdapter: PromotionAdapter
    /**
     * Created on first read of the analytics getter, so a tracker is only built once a promotion
     * is opened.
     */
    private val analyticsLazy = lazy {
        AnalyticsTracker()
    }
    /**
     * Built on first access of skeletonScreen: wraps the rvPromotion list with three placeholder
     * rows of the skeleton item layout, and later reads reuse that same skeleton.
     */
    private val skeletonLazy = lazy {
        findViewById<RecyclerView>(ViewIds.rvPromotion).applySkeleton(
            R.layout.skeleton_list_item_promotions,
            3,
            createSkeleton()
        )
    }

    override fun createViewModel(): PromotionActivityViewModel {
        // viewModels() returns the ViewModel scoped to this activity, so the instance survives
        // configuration changes.
        val viewModel: PromotionActivityViewModel by viewModels()
        return viewModel
    }

    override fun getLayoutId(): Int = R.layout.activity_promotion

    override fun showLoadingAnimation() {
        super.showLoadingAnimation()
        // Offline, the header, list setup and fetch are all skipped, so promotionAdapter stays
        // unassigned and only the no-connection view shows.
        if (!NetworkUtils.isConnected()) {
            findViewById<View>(ViewIds.viewNoConnection).isVisible = true
        } else {
            setupHeader()
            setupRecyclerView()
            viewModel.fetchPromotions()
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // true shows the placeholder rows and false restores the real list; the first emission is
        // what builds the skeleton through skeletonLazy.
        viewModel.isLoadingLiveData.observe(this) { isLoading ->
            if (isLoading) {
                skeletonScreen.showSkeleton()
            } else {
                skeletonScreen.showOriginal()
            }
        }
        viewModel.promotionsLiveData.observe(
            this,
            NonNullObserver<List<PromotionByTypeEntity>> {
                // Each emitted list replaces the adapter's current contents through submitList.
                promotionAdapter.submitList(it)
            }
        )
    }

    override fun onClick(view: View?) {
        super.onClick(view)
        // Only the back arrow is handled here; any other click goes only to the base
        // implementation.
        if (view?.id == R.id.ivNavBack) {
            onBackPressed()
        }
    }

    private fun setupHeader() {
        findViewById<ImageView>(ViewIds.ivNavBack).setOnClickListener(this)
        findViewById<AppCompatTextView>(ViewIds.tvHeaderNav).apply {
            text = this@PromotionActivity.resources.getString(R.string.general_home_ongoingpromo_headernav)
            applyTitleStyle()
        }
    }

    private fun setupRecyclerView() {
        findViewById<RecyclerView>(ViewIds.rvPromotion).apply {
            // promotionAdapter is assigned only here, so the promotions observer relies on this
            // setup having run.
            promotionAdapter = PromotionAdapter { promotionEntity ->
                // Opening a promotion needs a connection; otherwise tell the user
                if (!NetworkUtils.isConnected()) {
                    showNoConnectionDialog()
                } else {
                    openPromotion(promotionEntity)
                }
            }
            layoutManager = verticalLayoutManager()
            adapter = promotionAdapter
            // Adds the space_16 dimension as the gap between list items.
            addSpacingDecoration(R.dimen.space_16)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed() // This will handle the back action when the Up button is pressed
                // Even after handling back, the base implementation's result is returned rather
                // than true.
                return super.onOptionsItemSelected(item)
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Reading this triggers skeletonLazy on its first use.
     */
    private val skeletonScreen
        get() = skeletonLazy.value

    private val analytics: AnalyticsTracker
        get() = analyticsLazy.value

    private fun openPromotion(promotionEntity: PromotionByTypeEntity) {
        // The event is logged before navigation, with the entity's id and name as its parameters.
        analytics.logFirebaseEvent(
            "view_promotion",
            bundleOf(
                "promotion_id" to promotionEntity.id,
                "promotion_name" to promotionEntity.name
            )
        )
        openPromotionDetail(promotionEntity.id)
    }

    override fun onBackPressed() {
        // When this is the only activity in its task, back exits the app through exitApp instead
        // of the default finish; otherwise normal back handling applies.
        if (isTaskRoot) {
            exitApp()
        } else {
            super.onBackPressed()
        }
    }
}
