/*
 * Builds and shows the app's modal dialogs as extension functions on Activity, plus a DialogHelper
 * object that forwards activity-taking calls to them. Most helpers fill in fixed string resources
 * and hand off to one of two builders: showAlertDialog for one button and showConfirmationDialog
 * for two. The rest build their own Dialog from a dedicated layout. The builders follow one setup
 * order: drop the title bar, set the content view, stretch the window to match the parent, narrow
 * most of them by the space_84 dimension, then set cancelability and a transparent background. A
 * button that carries a callback runs it before dismissing.
 */
package com.cymero.mobile.extension

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import app.binding.AccountSuccessCreatedBinding
import app.binding.DialogPaymentAlertBinding

import com.google.android.material.button.MaterialButton
import com.cymero.mobile.R
import com.cymero.mobile.presentation.app.App
import com.cymero.mobile.utils.isNonBlank

import com.bumptech.glide.Glide

/**
 * Builds a one-button dialog from dialog_alert and returns it already showing, so a caller can
 * keep it and dismiss it later. With cancelable false, back presses and outside taps are ignored
 * and the button is the only way to close it.
 */
fun Activity.showAlertDialog(
    title: String? = "",
    message: String? = "",
    positiveText: String? = resources.getString(R.string.generic_dialogbutton_ok),
    onPositive: (() -> Unit)? = null,
    cancelable: Boolean = true,
    allCaps: Boolean = false
): Dialog {
    val dialog = Dialog(this).apply {
        // Window features must be requested before any content is set, so this has to come before
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val view = this@showAlertDialog.layoutInflater.inflate(R.layout.dialog_alert, null)
        setContentView(view)
        // setLayout first makes the window match the parent's width, and the next lines replace
        // that width. Example: if getScreenWidth() gives 1080 and space_84 resolves to 231.5 px,
        // toInt truncates it to 231 and the width becomes 849.
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        val lp = window!!.attributes
        lp.width =
            this@showAlertDialog.getScreenWidth() - this@showAlertDialog.resources.getDimension(R.dimen.space_84).toInt()
        // Editing lp alone does not resize the window; writing the attributes back applies the new
        // width.
        window?.attributes = lp
        setCancelable(cancelable)
        // The transparent window background leaves only the inflated layout's own drawing visible.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val tvTitle = view.findViewById<TextView>(R.id.tvTitle)
        val tvMessage = view.findViewById<TextView>(R.id.tvMessage)
        val tvPositive = view.findViewById<TextView>(R.id.tvPositive)
        tvPositive.isAllCaps = allCaps

        tvTitle.text = title
        tvMessage.text = message
        // The safe call yields null for a null title, and null == true is false, so a null title
        // is hidden just like one that isNonBlank rejects.
        if (title?.isNonBlank() == true) {
            tvTitle.visibility = View.VISIBLE
        } else {
            tvTitle.visibility = View.GONE
        }

        if (message?.isNonBlank() == true) {
            tvMessage.visibility = View.VISIBLE
        } else {
            tvMessage.visibility = View.GONE
        }

        // isNonBlank is called on the nullable positiveText, so a null label is allowed here; when
        // it is rejected, the button keeps whatever text the layout declares.
        if (positiveText.isNonBlank()) {
            tvPositive.text = positiveText
        }

        // onPositive runs while the dialog is still showing, and the dismiss happens afterwards.
        tvPositive.setOnClickListener {
            onPositive?.invoke()
            dismiss()
        }

        // The dialog was created just above, so this check passes and show runs on every call.
        if (!isShowing) {
            show()
        }
    }
    return dialog
}

/**
 * Left OK runs onAccepted and right Cancel runs onCancelled, and each button then dismisses.
 * Wrapping them in lambdas lets either callback be null. Closing with back or an outside tap calls
 * neither.
 */
fun Activity.showErrorDialog(
    onAccepted: (() -> Unit)?,
    onCancelled: (() -> Unit)?
) {
    apply {
        showConfirmationDialog(
            title = getString(R.string.generic_dialogerrorstyle1_header),
            leftButtonText =  getString(R.string.generic_dialogbutton_ok),
            rightButtonText =  getString(R.string.generic_dialogbutton_cancel),
            message = getString(R.string.generic_dialogerrorstyle1_goingback_body),
            onLeft = { onAccepted?.invoke() },
            onRight = { onCancelled?.invoke() }
        )
    }
}

/**
 * The left Yes button runs onAccepted. onRight is null, so the right No button only dismisses.
 */
fun Activity.showCancelOrderDialog(
    onAccepted: (() -> Unit)?
) {
    showConfirmationDialog(
        title = resources.getString(R.string.generic_dialogcancelorder_header),
        message = resources.getString(R.string.generic_dialogcancelorder_body),
        leftButtonText = resources.getString(R.string.generic_dialogbutton_yes),
        rightButtonText = resources.getString(R.string.generic_dialogbutton_no),
        onLeft = { onAccepted?.invoke() },
        onRight = null,
        cancelable = true
    )
}

/**
 * The accepted and cancelled callbacks are non-null and are passed straight through as the left
 * Yes and right No actions.
 */
fun Activity.showPaymentCloseDialog(
    accepted: () -> Unit,
    cancelled: () -> Unit
) {
    apply {
        showConfirmationDialog(
            title = getString(R.string.ottopay_payment_close_dialog_title),
            message = getString(R.string.ottopay_payment_close_dialog_description),
            leftButtonText = getString(R.string.generic_dialogbutton_yes),
            rightButtonText = getString(R.string.generic_dialogbutton_no),
            onLeft = accepted,
            onRight = cancelled,
            cancelable = true
        )
    }
}

/**
 * Shows message under the generic error header with a single button. When message is null or
 * isNonBlank rejects it, no dialog appears and onPositive is never called, so a caller that waits
 * on the callback gets nothing.
 */
fun Activity.showMessageAlert(
    message: String?,
    onPositive: (() -> Unit)? = null,
    cancelable: Boolean = true,
    positiveText: String = getString(R.string.generic_dialogbutton_ok)
) {
    // The null check comes first so that message is smart-cast to String for the isNonBlank call
    // and the call below.
    if (message != null && message.isNonBlank()) {
        showAlertDialog(
            title = resources.getString(R.string.generic_dialogerrorstyle1_header),
            positiveText = positiveText,
            message = message,
            onPositive = onPositive,
            cancelable = cancelable,
        )
    }
}

/**
 * Works the same way as showMessageAlert, but uses the style-2 header and a fixed OK label. A
 * blank or null message shows nothing.
 */
fun Activity.showErrorStyle2Alert(
    message: String?,
    accepted: (() -> Unit)? = null,
    cancelable: Boolean = true
) {
    if (message != null && message.isNonBlank()) {
        showAlertDialog(
            title = resources.getString(R.string.generic_dialogerrorstyle2_header),
            positiveText = resources.getString(R.string.generic_dialogbutton_ok),
            message = message,
            onPositive = { accepted?.invoke() },
            cancelable = cancelable,
        )
    }
}

/**
 * Shows the dialog_profile_account_have_been_used layout as a non-cancelable dialog.
 * btnLoginDialog is the only exit: it runs accepted and then dismisses. Nothing is returned, so
 * the caller cannot close the dialog itself.
 */
fun Activity.showAccountUsedDialog(
    accepted: (() -> Unit)? = null
) {
    // On a finishing activity the function returns without building a dialog, and accepted is
    // never called.
    if (isFinishing) return

    val dialog = Dialog(this).apply {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val view = this@showAccountUsedDialog.layoutInflater.inflate(R.layout.dialog_profile_account_have_been_used, null).also {
            setContentView(it)
        }

        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // Inside this apply, window resolves to the Dialog's window, and assigning this back
        // applies the width. The rule is the same screen width minus space_84 used in
        // showAlertDialog.
        window!!.attributes.apply {
            width =
                this@showAccountUsedDialog.getScreenWidth() - this@showAccountUsedDialog.resources.getDimension(R.dimen.space_84).toInt()
            window?.attributes = this
        }
        setCancelable(false)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val btnLoginDialog = view.findViewById<MaterialButton>(R.id.btnLoginDialog)
        btnLoginDialog.setOnClickListener {
            accepted?.invoke()
            dismiss()
        }

    }

    dialog.show()
}

/**
 * Shows a style-2 alert with fixed text and no callback. It is cancelable, which is
 * showErrorStyle2Alert's default.
 */
fun Activity.showFavLimitDialog() {
    apply {
        showErrorStyle2Alert(getString(R.string.generic_dialogerrorstyle2_fav_limit_body))
    }
}

/**
 * Positional arguments fill title and message. The button keeps showAlertDialog's default OK
 * label.
 */
fun Activity.showNoConnectionDialog(
    accepted: (() -> Unit)? = null,
    cancelable: Boolean = true
) {
    showAlertDialog(
        resources.getString(R.string.generic_noconnection_header),
        resources.getString(R.string.generic_noconnection_body),
        onPositive = { accepted?.invoke() },
        cancelable = cancelable,
        allCaps = false
    )
}

/**
 * No title is passed, so showAlertDialog's default title applies. The dialog is not cancelable, so
 * the button is its only exit.
 */
fun Activity.showStoreUnavailableDialog(
    accepted: (() -> Unit)? = null,
) {
    showAlertDialog(
        message = resources.getString(R.string.store_not_available_by_searching_address),
        onPositive = { accepted?.invoke() },
        cancelable = false
    )
}

/**
 * Shows the DialogPaymentAlertBinding layout with a title, a message, an optional orderNoText and
 * two actions. seeDetailsText runs onPositive and then dismisses, while dismissText only
 * dismisses. When clearMessage is true, App.getApp().resetMessage() runs before anything is
 * inflated.
 */
fun Activity.showPermissionDialog(
    title: String,
    message: String,
    positiveText: String? = null,
    onPositive: (() -> Unit)? = null,
    clearMessage: Boolean = false
) {
    if (clearMessage) App.getApp().resetMessage()
    val bind = DialogPaymentAlertBinding.inflate(LayoutInflater.from(this))
    val dialog = Dialog(this).apply {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(bind.root)
        setCancelable(true)
        window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        // Every access here uses a safe call, so a null window skips the sizing. Assigning the
        // edited attributes back to the window is what applies the width.
        window?.let { window ->
            window.attributes = window.attributes.also {
                it?.width =
                    this@showPermissionDialog.getScreenWidth() - this@showPermissionDialog.resources.getDimension(R.dimen.space_84)
                        .toInt()
            }
        }
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    bind.apply {
        titleText.text = title
        messageText.text = message
        // When positiveText is null or rejected, orderNoText is removed with makeGone instead of
        // being left with stale text.
        if (positiveText.isNonBlank()) {
            orderNoText.text = positiveText
        } else {
            orderNoText.makeGone()
        }
        seeDetailsText.setOnClickListener {
            onPositive?.invoke()
            dialog.dismiss()
        }
        dismissText.setOnClickListener { dialog.dismiss() }
    }

    dialog.show()
}

/**
 * A non-cancelable one-button dialog: the button runs accepted and then dismisses.
 */
fun Activity.showOttoPayCancelDialog(
    accepted: (() -> Unit)?,
) {
    showAlertDialog(
        title = getString(R.string.ottopay_payment_cancel_dialog_title),
        message = getString(R.string.ottopay_payment_cancel_dialog_description),
        positiveText = getString(R.string.ok),
        onPositive = { accepted?.invoke() },
        cancelable = false
    )
}

/**
 * Shows a promo image in a non-cancelable dialog that keeps the full-width setLayout and is not
 * narrowed by space_84. Tapping the close icon reports false and tapping the image reports true,
 * and both then dismiss. With a null onResult, a tap only dismisses.
 */
fun Activity.showPromoDialog(
    imagePopupUrl: String,
    redirectUrl: String,
    onResult: ((redirect: Boolean) -> Unit)?
) {
    if (isFinishing) return

    val dialog = Dialog(this).apply {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(this@showPromoDialog.layoutInflater.inflate(R.layout.dialog_promo_highlight, null))

        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        setCancelable(false)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val btnDialogClose = findViewById<ImageView>(R.id.btnDialogClose)
        val btnPromoImage = findViewById<ImageView>(R.id.btnPromoImage)

        btnDialogClose.setOnClickListener {
            onResult?.invoke(false)
            dismiss()
        }

        // Glide.with(activity) ties the image request to the activity's lifecycle.
        // DiskCacheStrategy.ALL caches both the downloaded source and the decoded result, so a
        // later showing can load from disk.
        Glide.with(this@showPromoDialog).load(imagePopupUrl).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).into(btnPromoImage)
        btnPromoImage.setOnClickListener {
            onResult?.invoke(true)
            dismiss()
        }

    }

    dialog.show()

}

/**
 * A non-cancelable one-button dialog: the non-null accepted callback is passed straight through
 * and runs on the button before dismissal.
 */
fun Activity.showEmailRequiredDialog(accepted: (() -> Unit)) {
    showAlertDialog(
        title = getString(R.string.title_attention),
        message = getString(R.string.subtitle_required_email_dialog),
        positiveText = getString(R.string.action_okay),
        onPositive = accepted,
        cancelable = false
    )
}

/**
 * Shows AccountSuccessCreatedBinding in a non-cancelable, narrowed dialog, and nothing is created
 * if the activity is finishing. buttonLogin runs accepted and then dismisses.
 */
fun Activity.showAccountCreatedDialog(accepted: (() -> Unit)?) {
    if (isFinishing) return

    val dialog = Dialog(this).apply {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val binding = AccountSuccessCreatedBinding.inflate(this@showAccountCreatedDialog.layoutInflater).apply {
            // Inside the binding's apply, root is the binding's root view and setContentView
            // resolves to the Dialog.
            setContentView(root)
        }

        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        window!!.attributes.apply {
            width =
                this@showAccountCreatedDialog.getScreenWidth() - this@showAccountCreatedDialog.resources.getDimension(R.dimen.space_84).toInt()
            window?.attributes = this
        }
        setCancelable(false)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        binding.buttonLogin.setOnClickListener {
            accepted?.invoke()
            dismiss()
        }
    }

    dialog.show()
}

/**
 * Uses the same non-cancelable pattern as showAccountUsedDialog with the
 * dialog_profile_success_updated layout, which also exposes a btnLoginDialog button.
 */
fun Activity.showProfileUpdatedDialog(accepted: (() -> Unit)?) {
    if (isFinishing) return

    val dialog = Dialog(this).apply {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val view = this@showProfileUpdatedDialog.layoutInflater.inflate(R.layout.dialog_profile_success_updated, null).also {
            setContentView(it)
        }

        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        window!!.attributes.apply {
            width =
                this@showProfileUpdatedDialog.getScreenWidth() - this@showProfileUpdatedDialog.resources.getDimension(R.dimen.space_84).toInt()
            window?.attributes = this
        }
        setCancelable(false)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val btnLoginDialog = view.findViewById<MaterialButton>(R.id.btnLoginDialog)
        btnLoginDialog.setOnClickListener {
            accepted?.invoke()
            dismiss()
        }

    }

    dialog.show()
}

/**
 * itemName is passed as a format argument to getString. The resulting text goes through
 * showMessageAlert, so it appears under the generic error header with a Continue label and cannot
 * be cancelled.
 */
fun Activity.showRebuyMenuUnavailableDialog(
    itemName: String?,
    accepted: (() -> Unit)?
) {
    showMessageAlert(
        getString(R.string.template_message_rebuy_menu_unavailable, itemName),
        accepted,
        cancelable = false,
        positiveText = getString(R.string.action_continue)
    )
}

/**
 * Uses the same dialog_alert layout as showAlertDialog, with defaults taken from the
 * instant-reward strings. It differs in four ways: it returns nothing, it is not cancelable by
 * default, it skips a finishing activity, and it never hides the message row.
 */
fun Activity.showCustomAlertDialog(
    title: String? = resources.getString(R.string.dialog_got_instant_reward_title),
    message: String = resources.getString(R.string.dialog_got_instant_reward_message),
    positiveText: String = resources.getString(R.string.dialog_got_instant_reward_action),
    onPositive: (() -> Unit)? = null,
    cancelable: Boolean = false,
    allCaps: Boolean = false
) {
    if (isFinishing) return

    val dialog = Dialog(this).apply {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val view = this@showCustomAlertDialog.layoutInflater.inflate(R.layout.dialog_alert, null).also {
            setContentView(it)
        }

        window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        window!!.attributes.apply {
            width =
                this@showCustomAlertDialog.getScreenWidth() - this@showCustomAlertDialog.resources.getDimension(R.dimen.space_84).toInt()
            window?.attributes = this
        }
        setCancelable(cancelable)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val tvTitle = view.findViewById<TextView>(R.id.tvTitle)
        val tvMessage = view.findViewById<TextView>(R.id.tvMessage)
        val tvPositive = view.findViewById<TextView>(R.id.tvPositive)
        tvPositive.isAllCaps = allCaps

        tvTitle.text = title
        // The title row is hidden when the title is null or rejected, but the message row has no
        // such check.
        tvMessage.text = message
        if (title?.isNonBlank() == true) {
            tvTitle.visibility = View.VISIBLE
        } else {
            tvTitle.visibility = View.GONE
        }

        if (positiveText.isNonBlank()) {
            tvPositive.text = positiveText
        }

        tvPositive.setOnClickListener {
            onPositive?.invoke()
            dismiss()
        }

    }

    dialog.show()
}

/**
 * Two-button builder that returns the dialog already showing. leftButtonText is placed on tvOk and
 * triggers onLeft, while rightButtonText is placed on tvCancel and triggers onRight, so the view
 * ids do not show which callback runs. Each button dismisses after its callback, and a null
 * callback only dismisses.
 */
fun Activity.showConfirmationDialog(
    title: String? = null,
    message: String,
    leftButtonText: String = resources.getString(R.string.generic_dialogbutton_no),
    rightButtonText: String = resources.getString(R.string.generic_dialogbutton_yes),
    onLeft: (() -> Unit)? = null,
    onRight: (() -> Unit)? = null,
    cancelable: Boolean = true,
    allCaps: Boolean = false
): Dialog {
    val dialog = Dialog(this).apply {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val view = this@showConfirmationDialog.layoutInflater.inflate(R.layout.dialog_confirmation, null)
        setContentView(view)
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        val lp = window!!.attributes
        lp.width =
        this@showConfirmationDialog.getScreenWidth() - this@showConfirmationDialog.resources.getDimension(R.dimen.space_84).toInt()
        window?.attributes = lp
        setCancelable(cancelable)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val tvTitle = view.findViewById<TextView>(R.id.tvTitle)
        val tvMessage = view.findViewById<TextView>(R.id.tvMessage)
        val tvCancel = view.findViewById<TextView>(R.id.tvCancel)
        val tvOk = view.findViewById<TextView>(R.id.tvOk)
        tvCancel.isAllCaps = allCaps
        tvOk.isAllCaps = allCaps

        tvTitle.text = title
        tvMessage.text = message
        // title defaults to null, and isNonBlank is called on it directly. A null or rejected
        // title hides the row.
        if (title.isNonBlank()) {
            tvTitle.visibility = View.VISIBLE
        } else {
            tvTitle.visibility = View.GONE
        }
        tvOk.text = leftButtonText
        tvCancel.text = rightButtonText

        tvOk.setOnClickListener {
            onLeft?.invoke()
            dismiss()
        }
        tvCancel.setOnClickListener {
            onRight?.invoke()
            dismiss()
        }
        // Called inside the apply with no isShowing or isFinishing check, so the dialog is shown
        // on every call.
        show()
    }

    return dialog
}

/**
 * The left Cancel button gets a null callback and only dismisses. Only the right Yes button runs
 * accepted, and closing with back or an outside tap never calls it.
 */
fun Activity.showIdleLogoutDialog(accepted: (() -> Unit)) {
    apply {
        showConfirmationDialog(
            title = getString(R.string.general_profile_idle_logout),
            message = getString(R.string.general_profile_idle_logout_body),
            leftButtonText = getString(R.string.general_profile_idle_logout_cancel_button),
            rightButtonText = getString(R.string.general_profile_idle_logout_yes_button),
            onLeft = null,
            onRight = { accepted() },
            cancelable = true
        )
    }
}

/**
 * The left Cancel button runs onCancelled and the right Proceed button runs onProceed. Closing
 * with back or an outside tap calls neither.
 */
fun Activity.showCautionDialog(onProceed: (() -> Unit)? = null, onCancelled: (() -> Unit)? = null) {
    apply {
        showConfirmationDialog(
            title = getString(R.string.generic_dialogcaution_header),
            message = getString(R.string.generic_dialogcaution_body),
            leftButtonText = getString(R.string.generic_dialogbutton_cancel),
            rightButtonText = getString(R.string.generic_dialogbutton_proceed),
            onLeft = { onCancelled?.invoke() },
            onRight = { onProceed?.invoke() },
            cancelable = true
        )
    }
}

/**
 * When message is null or rejected, nothing is shown. A null leftText falls back to Cancel and a
 * null rightText falls back to Settings.
 */
fun Activity.showPermissionDeniedDialog(
    message: String?,
    leftText: String? = null,
    rightText: String? = null,
    onLeft: (() -> Unit)? = null,
    onRight: (() -> Unit)? = null
) {
    if (message != null && message.isNonBlank()) {
        showConfirmationDialog(
            title = getString(R.string.generic_dialognopermission_header),
            leftButtonText = leftText ?: getString(R.string.generic_dialogbutton_cancel),
            rightButtonText = rightText ?: getString(R.string.generic_dialogbutton_settings),
            message = message,
            onLeft = { onLeft?.invoke() },
            onRight = { onRight?.invoke() },
            cancelable = true
        )
    }
}

fun Activity.showRemoveFavDialog(onAccepted: (() -> Unit)? = null, onCancelled: (() -> Unit)? = null) {
    apply {
        // The left (cancel) button runs onCancelled. Only the right (yes) button runs onAccepted.
        showConfirmationDialog(
            title = getString(R.string.generic_dialogremovefav_header),
            message = getString(R.string.generic_dialogremovefav_body),
            leftButtonText = getString(R.string.generic_dialogbutton_cancel),
            rightButtonText = getString(R.string.generic_dialogbutton_yes),
            onLeft = { onCancelled?.invoke() },
            onRight = { onAccepted?.invoke() },
            cancelable = true
        )
    }
}

/**
 * Shows the dialog_warning_account_already_linked layout, non-cancelable, with a masked email.
 * tvOk runs onAccepted and then dismisses, and nothing is created if the activity is finishing.
 */
fun Activity.showAccountLinkedDialog(
    email: String,
    onAccepted: (() -> Unit)?
) {
    if (isFinishing) return

    val dialog = Dialog(this).apply {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val view = this@showAccountLinkedDialog.layoutInflater.inflate(R.layout.dialog_warning_account_already_linked, null).also {
            setContentView(it)
        }

        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        window!!.attributes.apply {
            width =
                this@showAccountLinkedDialog.getScreenWidth() - this@showAccountLinkedDialog.resources.getDimension(R.dimen.space_84).toInt()
            window?.attributes = this
        }
        setCancelable(false)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val tvEmail = view.findViewById<TextView>(R.id.tvEmail)
        val tvOk = view.findViewById<TextView>(R.id.tvOk)

        // masks every character of the local part after the first three
        val regex = Regex("(?<=.{3}).(?=.*@)")
        val maskedCharacter = "*"

        // Example: a local part of abcdefg becomes abc****. The @ and the domain stay as they are,
        // because no @ follows them. A local part of three characters or fewer is left unchanged.
        tvEmail.text = email.replace(regex, maskedCharacter)

        tvOk.setOnClickListener {
            onAccepted?.invoke()
            dismiss()
        }

    }

    dialog.show()
}

/**
 * Entry points for callers that pass the activity in; each shows one of the dialogs above.
 */
object DialogHelper {

    /**
     * Passes through to showMessageAlert, so a null or blank message shows no dialog and
     * onPositive never runs.
     */
    fun showErrorDialog(activity: Activity, message: String?, onPositive: (() -> Unit)? = null) {
        activity.showMessageAlert(message, onPositive)
    }

    fun showNoConnectionDialog(activity: Activity, accepted: (() -> Unit)? = null) {
        activity.showNoConnectionDialog(accepted)
    }

    /**
     * cancelable and allCaps are left at showCustomAlertDialog's defaults, so this dialog cannot
     * be cancelled.
     */
    fun showCustomErrorDialog(
        activity: Activity,
        title: String?,
        message: String,
        positiveText: String,
        onPositive: (() -> Unit)? = null
    ) {
        activity.showCustomAlertDialog(title, message, positiveText, onPositive)
    }

    /**
     * Passes through to showErrorStyle2Alert, so a null or blank message shows nothing.
     */
    fun showSecondaryErrorDialog(activity: Activity, message: String?, accepted: (() -> Unit)? = null) {
        activity.showErrorStyle2Alert(message, accepted)
    }

    /**
     * Shows the cancel-order confirmation, where accepted runs on the left Yes button.
     */
    fun showRetryDialog(activity: Activity, accepted: () -> Unit) {
        activity.showCancelOrderDialog(accepted)
    }

    /**
     * Only the title is passed, so the message and the OK label keep showAlertDialog's defaults.
     */
    fun showDialog(
        context: Activity,
        title: String?,
        isCancelable: Boolean = true,
        actionListener: (() -> Unit)? = null
    ) {
        context.showAlertDialog(title = title, onPositive = actionListener, cancelable = isCancelable)
    }

    /**
     * Shows the payment-close dialog: accepted runs on Yes and cancelled runs on No.
     */
    fun showConfirmationDialog(activity: Activity, accepted: () -> Unit, cancelled: () -> Unit) {
        activity.showPaymentCloseDialog(accepted, cancelled)
    }

    /**
     * Shows the idle-logout dialog, where accepted runs only on the right Yes button.
     */
    fun showLogoutConfirmation(activity: Activity, accepted: () -> Unit) {
        activity.showIdleLogoutDialog(accepted)
    }
}
