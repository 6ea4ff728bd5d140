/*
 * Extension functions that build bottom-sheet dialog fragments, put their inputs into an arguments
 * Bundle or into factory and setter callbacks, apply BaseBottomSheetDialogTheme in STYLE_NORMAL,
 * and show them. The Activity variants take the FragmentManager as a parameter and return the
 * dialog they showed. The AppCompatActivity variants use supportFragmentManager and return
 * nothing. The two warning helpers first dismiss any WarningBottomSheet already under its tag, so
 * the new sheet replaces an earlier one instead of stacking on it.
 */
package com.cymero.mobile.extension

import android.app.Activity
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.cymero.mobile.R
import com.cymero.mobile.domain.deliveryMethod.entity.DeliveryMethodChannelEntity
import com.cymero.mobile.domain.deliveryMethod.entity.DeliveryPriceEntity
import com.cymero.mobile.domain.order.entity.RewardMenuEntity
import com.cymero.mobile.domain.store.entity.OutletEntity
import com.cymero.mobile.presentation.common.bottomdialog.ChangeVoucherDialog
import com.cymero.mobile.presentation.common.bottomdialog.InfoBottomDialog
import com.cymero.mobile.presentation.common.bottomdialog.OkConfirmDialog
import com.cymero.mobile.presentation.common.bottomdialog.OutletClosedDialog
import com.cymero.mobile.presentation.common.bottomdialog.PnpUnavailableDialog
import com.cymero.mobile.presentation.common.bottomdialog.RewardMenuDialog
import com.cymero.mobile.presentation.common.bottomdialog.SelectInstantRewardDialog
import com.cymero.mobile.presentation.common.bottomdialog.WarningBottomSheet
import com.cymero.mobile.presentation.delivery.OutletListFragment
import com.cymero.mobile.presentation.order.deliverymethod.SelectDeliveryMethodFragment
import com.cymero.mobile.type.DeliveryMethod

// Passes the fragment found under the tag to the callback, cast without a type check.
@Suppress("UNCHECKED_CAST")
fun <T> Activity.findFragment(
    fm: FragmentManager,
    tag: String,
    result: (T) -> Unit
) {
    val fragment = fm.findFragmentByTag(tag)
    // If no fragment has the tag, the callback is not invoked. Because the cast is unchecked under
    // erasure, a fragment of another type fails with ClassCastException only where the callback
    // uses it as T.
    if (fragment != null) result(fragment as T)
}

/**
 * Shows a warning sheet with the capacity icon and the max-items title and body; it differs from
 * showMaxPnpItemsDialog only in the body string.
 */
fun Activity.showMaxItemsDialog(fm: FragmentManager): WarningBottomSheet {
    val dialog = fm.findFragmentByTag(WarningBottomSheet.LOG_TAG) as? WarningBottomSheet
    // The safe cast yields null when the tag is unused or holds another fragment type, and in that
    // case nothing is dismissed.
    dialog?.dismiss()
    return WarningBottomSheet().apply {
        val params = Bundle()
        params.setWarningIcon(R.drawable.ic_delivery_capacity)
        params.setWarningTitle(R.string.generic_dialogerrorstyle1_maxitems_title)
        params.setWarningMessage(R.string.generic_dialogerrorstyle1_max30items_body)
        // Arguments are attached before show, while the fragment is not yet added, because
        // setArguments is refused once a fragment's state has been saved.
        arguments = params
        setStyle(
            DialogFragment.STYLE_NORMAL,
            R.style.BaseBottomSheetDialogTheme
        )
        show(fm, WarningBottomSheet.LOG_TAG)
    }
}

/**
 * Puts title and content into the Bundle through the instant-reward setters and shows the sheet
 * under OutletClosedDialog.TAG, so findFragmentByTag with that tag can return either an
 * InfoBottomDialog or an OutletClosedDialog.
 */
fun Activity.showTitledDialog(fm: FragmentManager, title: String, content: String): InfoBottomDialog {
    return InfoBottomDialog().apply {
        val params = Bundle()
        params.setInstantRewardTitle(title)
        params.setInstantRewardContent(content)
        arguments = params
        setStyle(
            DialogFragment.STYLE_NORMAL,
            R.style.BaseBottomSheetDialogTheme
        )
        show(fm, OutletClosedDialog.TAG)
    }
}

/**
 * No arguments Bundle is set; the only input is onDismissed, which is handed to setOnDismissAction
 * before show.
 */
fun Activity.showDismissableDialog(fm: FragmentManager, onDismissed: () -> Unit): OutletClosedDialog {
    return OutletClosedDialog().apply {
        setOnDismissAction(onDismissed)

        setStyle(DialogFragment.STYLE_NORMAL, R.style.BaseBottomSheetDialogTheme)
        show(fm, OutletClosedDialog.TAG)
    }
}

fun Activity.showMaxPnpItemsDialog(fm: FragmentManager): WarningBottomSheet {
    val dialog = fm.findFragmentByTag(WarningBottomSheet.LOG_TAG) as? WarningBottomSheet
    dialog?.dismiss()
    return WarningBottomSheet().apply {
        val params = Bundle()
        params.setWarningIcon(R.drawable.ic_delivery_capacity)
        params.setWarningTitle(R.string.generic_dialogerrorstyle1_maxitems_title)
        params.setWarningMessage(R.string.generic_dialogerrorstyle1_maxpnp100items_body)
        arguments = params
        setStyle(
            DialogFragment.STYLE_NORMAL,
            R.style.BaseBottomSheetDialogTheme
        )
        show(fm, WarningBottomSheet.LOG_TAG)
    }
}

/**
 * Shows a PnpUnavailableDialog with no arguments under its own TAG.
 */
fun Activity.showDefaultBottomDialog(fm: FragmentManager): PnpUnavailableDialog {
    return PnpUnavailableDialog().apply {
        setStyle(
            DialogFragment.STYLE_NORMAL,
            R.style.BaseBottomSheetDialogTheme
        )
        show(fm, PnpUnavailableDialog.TAG)
    }
}

/**
 * Gives the same result as showTitledDialog, with the Bundle filled inside an apply block.
 */
fun Activity.showInfoDialog(
    fm: FragmentManager,
    title: String,
    content: String
): InfoBottomDialog {
    return InfoBottomDialog().apply {
        val params = Bundle().apply {
            setInstantRewardTitle(title)
            setInstantRewardContent(content)
        }
        arguments = params
        setStyle(
            DialogFragment.STYLE_NORMAL,
            R.style.BaseBottomSheetDialogTheme
        )
        show(fm, OutletClosedDialog.TAG)
    }
}

fun AppCompatActivity.showConfirmDialog(
    combineVoucher: Boolean,
    onContinue: () -> Unit,
    onCancel: () -> Unit
) {
    // combineVoucher and both callbacks go through the factory; the null tag means the dialog
    // cannot be found again with findFragmentByTag.
    ChangeVoucherDialog.newInstance(combineVoucher, onContinue = onContinue, onCancel = onCancel)
        .apply {
            setStyle(
                DialogFragment.STYLE_NORMAL,
                R.style.BaseBottomSheetDialogTheme
            )
            show(supportFragmentManager, null)
        }
}

fun AppCompatActivity.showOutletPicker(
    outlet: List<OutletEntity>,
    onClick: (outlet: OutletEntity) -> Unit
) {
    OutletListFragment.newInstance(outlet, onClick).apply {
        setStyle(
            DialogFragment.STYLE_NORMAL,
            R.style.BaseBottomSheetDialogTheme
        )
        show(supportFragmentManager, null)
    }
}

fun AppCompatActivity.showOkDialog(
    onOkClick: () -> Unit
) {
    OkConfirmDialog.newInstance(onOkClick).apply {
        setStyle(
            DialogFragment.STYLE_NORMAL,
            R.style.BaseBottomSheetDialogTheme
        )
        // Inside apply, javaClass resolves on the OkConfirmDialog receiver, so the dialog's own
        // simple class name becomes the tag.
        show(
            supportFragmentManager, javaClass.simpleName
        )
    }
}

fun AppCompatActivity.showDeliveryMethodPicker(
    channels: List<DeliveryMethodChannelEntity>,
    method: DeliveryMethod?,
    onSelect: (channel: DeliveryMethodChannelEntity, priceDetail: DeliveryPriceEntity) -> Unit
) {
    // The nullable method is passed through unchanged, and onSelect receives the chosen channel
    // together with its price detail.
    SelectDeliveryMethodFragment.newInstance(channels, method, onSelect = onSelect).apply {
        setStyle(
            DialogFragment.STYLE_NORMAL,
            R.style.BaseBottomSheetDialogTheme
        )
        show(supportFragmentManager, null)
    }
}

fun AppCompatActivity.showRewardMenuDialog(
    rewardValue: Int,
    promotionId: Int,
    outletCode: String,
    subTotal: Double,
    selectedInstantReward: List<RewardMenuEntity>,
    selectedItemCodes: List<String>
) {
    SelectInstantRewardDialog().apply {
        // All six inputs, including the lists of already selected rewards and item codes, travel
        // in the Bundle rather than as constructor arguments.
        val params = Bundle().apply {
            setRewardValue(rewardValue)
            setPromotionId(promotionId)
            setOutletCode(outletCode)
            setSubTotal(subTotal)
            setSelectedInstantRewardMenu(selectedInstantReward)
            setSelectedItems(selectedItemCodes)
        }
        arguments = params
        setStyle(
            DialogFragment.STYLE_NORMAL,
            R.style.BaseBottomSheetDialogTheme
        )
        show(supportFragmentManager, null)
    }
}

fun AppCompatActivity.showSelectedRewardDialog(
    selected: List<RewardMenuEntity>,
    menuReward: List<RewardMenuEntity>
) {
    // Puts the selected and full reward menu lists into the Bundle and shows the dialog without a
    // tag.
    RewardMenuDialog().apply {
        val params = Bundle().apply {
            setSelectedVoucherRewardMenu(selected)
            setVoucherRewardMenu(menuReward)
        }
        setStyle(
            DialogFragment.STYLE_NORMAL,
            R.style.BaseBottomSheetDialogTheme
        )
        show(supportFragmentManager, null)
        arguments = params
    }
}
