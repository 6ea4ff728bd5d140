/*
 * Lets the user set quantities of voucher reward menus and sends the resulting list back to the
 * calling activity. Menus arrive as intent extras, and a non-empty earlier selection takes
 * priority over the full menu list when the view model is first filled. Each adapter callback
 * stores the touched row in selectedIndex before asking the view model to change that menu. The
 * selectedMenu observer writes each emitted menu back at that index, and rewardMenus re-renders
 * the list. Confirming returns the current rewardMenus with RESULT_OK.
 */
package com.cymero.mobile.presentation.order.chooserewardmenu

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import androidx.activity.viewModels
import com.cymero.mobile.R
import com.cymero.mobile.domain.order.entity.RewardMenuEntity
import com.cymero.mobile.extension.applyTitleStyle
import com.cymero.mobile.extension.getSelectedVoucherRewardMenu
import com.cymero.mobile.extension.getVoucherRewardMenu
import com.cymero.mobile.extension.loadUrlWithPlaceholder
import com.cymero.mobile.extension.putSelectedVoucherRewardMenu
import com.cymero.mobile.extension.showCustomAlertDialog
import com.cymero.mobile.presentation.common.base.NonNullObserver
import com.cymero.mobile.presentation.order.menu.InstantRewardAdapter
import kotlinx.android.synthetic.main.activity_choose_reward_menu.*

class ChooseRewardMenuActivity: com.cymero.mobile.presentation.order.chooserewardmenu.HiltChooseRewardMenuActivity<ChooseRewardMenuViewModel>() {

    // Both lists are filled by readIntentExtras, and selectedMenus, when not empty, wins over
    // menuList as the starting data.
    private var selectedMenus: List<RewardMenuEntity> = ArrayList()
    private var menuList: List<RewardMenuEntity> = ArrayList()

    // Row of the most recent adapter callback. Each callback must assign it before calling the
    // view model, because replaceMenuAt in the selectedMenu observer reads it.
    private var selectedIndex: Int = 0

    private val adapter: InstantRewardAdapter by lazy {
        InstantRewardAdapter(deleteCallback = { menu, position ->
            selectedIndex = position
            viewModel.resetQuantity(menu)
        }, addCallback = { menu, position ->
            selectedIndex = position
            viewModel.increaseQuantity(menu)
        }, minusCallback = { menu, position ->
            selectedIndex = position
            viewModel.decreaseQuantity(menu)
        }, thumbnailCallback = { url ->
            showImageDialog(url)
        })
    }

    // Opens a full-screen, untitled, cancelable dialog for the thumbnail. Tapping anywhere on the
    // inflated view dismisses it, and a null URL leaves the image unloaded.
    private fun showImageDialog(url: String?) {
        val dialog = Dialog(this, R.style.FullScreenDialogStyle)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val v = layoutInflater.inflate(R.layout.dialog_fullscreen_img, null)
        dialog.setContentView(v)
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog.setCancelable(true)

        val ivImg = v.findViewById<View>(R.id.ivImage) as ImageView

        v.setOnClickListener { dialog.dismiss() }

        url?.let { ivImg.loadUrlWithPlaceholder(it, R.drawable.ic_placeholder) }

        dialog.show()
    }

    override fun getLayoutId(): Int = R.layout.activity_choose_reward_menu

    private fun readIntentExtras() {
        selectedMenus = intent.getSelectedVoucherRewardMenu()
        menuList = intent.getVoucherRewardMenu()
    }

    private fun confirmSelection() {
        // If the view model holds no menus yet, nothing is returned and the screen stays open.
        val menus = viewModel.rewardMenus.value ?: return
        val data = Intent().apply {
            putSelectedVoucherRewardMenu(menus)
        }
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    private fun setupHeader() {
        ivNavBack.setImageResource(R.drawable.ic_close_black)
        ivNavBack.setOnClickListener(this)
        tvHeaderNav.text = resources.getString(R.string.voucher_menu_reward_label)
        tvHeaderNav.applyTitleStyle()
    }

    override fun showLoadingAnimation() {
        super.showLoadingAnimation()
        // Screen setup lives inside this override, so it repeats every time showLoadingAnimation
        // is called.
        readIntentExtras()

        setupHeader()
        bindConfirmButton()
        bindMenuList()

        // menuList is passed on as a new mutable copy, while selectedMenus goes to
        // setInstantRewardMenus as it is.
        if(selectedMenus.isNotEmpty()) viewModel.setInstantRewardMenus(selectedMenus)
        else viewModel.setRewardMenus(menuList.toMutableList())
    }

    override fun createViewModel(): ChooseRewardMenuViewModel {
        val chooseRewardMenuViewModel: ChooseRewardMenuViewModel by viewModels()
        return chooseRewardMenuViewModel
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.rewardMenus.observe(this, NonNullObserver { rewardMenus ->
            adapter.submitList(rewardMenus)
            // Forces a full rebind of every row on top of submitList.
            adapter.notifyDataSetChanged()
        })

        viewModel.selectedMenu.observe(this, NonNullObserver { rewardMenu ->
            viewModel.replaceMenuAt(rewardMenu, selectedIndex)
        })

        viewModel.limitReached.observe(this, NonNullObserver { reached ->
            if(reached) {
                showCustomAlertDialog(
                    resources.getString(R.string.dialog_got_voucher_menu_reward_warning_title),
                    positiveText = resources.getString(R.string.dialog_got_voucher_menu_reward_warning_action)
                )
            }
        })
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        // ivNavBack leaves through onBackPressed without calling setResult here, and mcConfirm
        // sends the selection back.
        when (v?.id) {
            R.id.ivNavBack -> {
                onBackPressed()
            }
            R.id.mcConfirm -> {
                confirmSelection()
            }
        }
    }

    private fun bindConfirmButton() {
        mcConfirm.setOnClickListener(this)
    }

    private fun bindMenuList() {
        rvMenuContent.adapter = adapter
    }

    companion object
}
