/*
 * Adds extension functions on Activity and AppCompatActivity that open the app's bottom-sheet
 * dialogs, control the soft keyboard, and launch other screens or apps through Intents. Each
 * helper that builds a dialog fragment applies STYLE_NORMAL with BaseBottomSheetDialogTheme, shows
 * it on supportFragmentManager with a class simple name as tag, and passes the caller's arguments
 * and callbacks through to the dialog. The Intent helpers either catch ActivityNotFoundException
 * or check for a handler first, then fall back to dialing, a browser or a toast. Several helpers
 * chain: showRequiredPermissionMessage leads to openAppSettings, sendWhatsAppMessage uses
 * isWhatsAppInstalled and openLinkInBrowser, and openWhatsAppOrDial uses dialPhone.
 */
package com.cymero.mobile.extension

import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.View
import android.view.Window
import android.view.WindowManager.LayoutParams
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.Toast
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import app.dorlaza.DorlaZaDialogFragment
import app.dorlaza.DorlaZaResult
import util.codec.Language
import util.codec.Gender
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.cymero.mobile.R
import com.cymero.mobile.domain.common.entity.FilterEntity
import com.cymero.mobile.domain.order.entity.OrderDetailEntity
import com.cymero.mobile.presentation.common.bottomdialog.AddMoreMenuBottomDialog
import com.cymero.mobile.presentation.common.bottomdialog.BankAccountInformationFragment
import com.cymero.mobile.presentation.common.bottomdialog.CallCsBottomSheet
import com.cymero.mobile.presentation.common.bottomdialog.ConfirmDeleteDialog
import com.cymero.mobile.presentation.common.bottomdialog.ConfirmDialog
import com.cymero.mobile.presentation.common.bottomdialog.DatePickerDialog
import com.cymero.mobile.presentation.common.bottomdialog.DatePickerDialogFragment
import com.cymero.mobile.presentation.common.bottomdialog.DeliveryTimeDialog
import com.cymero.mobile.presentation.common.bottomdialog.FilterDialog
import com.cymero.mobile.presentation.common.bottomdialog.InfoDialog
import com.cymero.mobile.presentation.common.bottomdialog.LocationPermissionDialog
import com.cymero.mobile.presentation.common.bottomdialog.MaxQuantityDialog
import com.cymero.mobile.presentation.common.bottomdialog.OrderStatusDialog
import com.cymero.mobile.presentation.common.bottomdialog.ReasonPickerDialog
import com.cymero.mobile.presentation.common.bottomdialog.SelectGenderDialog
import com.cymero.mobile.presentation.common.bottomdialog.SelectLanguageDialog
import com.cymero.mobile.presentation.common.bottomdialog.TermsAndConditionsDialog
import com.cymero.mobile.presentation.common.bottomdialog.UploadProofPaymentFragment
import com.cymero.mobile.presentation.forgotpassword.OTPVerificationActivity
import com.cymero.mobile.presentation.order.deliverydatetime.SelectDeliveryDateTimeFragment
import com.cymero.mobile.presentation.register.CompleteRegisterDataActivity
import java.io.Serializable
import java.util.Date

/**
 * Sets the window to request a visible keyboard, then asks the input method to show it for the
 * focused view; with no focused view, only the soft-input mode changes.
 */
fun AppCompatActivity.showKeyboard() {
    window.setSoftInputMode(LayoutParams.SOFT_INPUT_STATE_VISIBLE)
    currentFocus?.let {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(it, InputMethodManager.SHOW_IMPLICIT)
    }
}

fun AppCompatActivity.showInfoBottomSheet() {
    val dialog = MaxQuantityDialog.createInstance()
    // setStyle has to run before show, because a DialogFragment reads its style when it builds its
    // dialog; every bottom-sheet helper below keeps this order.
    dialog.setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.BaseBottomSheetDialogTheme)
    // The simple class name is the fragment tag, so the sheet can be found later through
    // findFragmentByTag under that name.
    dialog.show(supportFragmentManager, MaxQuantityDialog::class.java.simpleName)
}

fun AppCompatActivity.showOptionsBottomSheet() {
    val dialog = AddMoreMenuBottomDialog.create()
    dialog.setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.BaseBottomSheetDialogTheme)
    dialog.show(supportFragmentManager, AddMoreMenuBottomDialog::class.java.simpleName)
}

/**
 * Title, message, icon, cancel flag and the optional confirm callback go straight to InfoDialog;
 * the tag uses the runtime class of the created dialog.
 */
fun AppCompatActivity.showAlertBottomSheet(title: String, message: String, @DrawableRes iconSrcId: Int, isCancelable: Boolean = true, onConfirm: (() -> Unit)? = null) {
    val dialog = InfoDialog.newInstance(title, message, iconSrcId, isCancelable, onConfirm)
    dialog.setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.BaseBottomSheetDialogTheme)
    dialog.show(supportFragmentManager, dialog::class.java.simpleName)
}

fun AppCompatActivity.showEmptyBottomSheet() {
    val dialog = LocationPermissionDialog()
    dialog.setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.BaseBottomSheetDialogTheme)
    dialog.show(supportFragmentManager, LocationPermissionDialog::class.java.simpleName)
}

/**
 * Shows a non-cancelable confirmation whose right button opens this app's settings page, where a
 * denied permission can be granted, and whose left button runs onCancel; message is a string
 * resource id resolved here.
 */
fun AppCompatActivity.showRequiredPermissionMessage(@StringRes message: Int, onCancel: () -> Unit) {
    showConfirmationDialog(
        title = getString(R.string.generic_dialognopermission_header),
        message = getString(message),
        leftButtonText = getString(R.string.generic_dialogbutton_cancel),
        rightButtonText = getString(R.string.generic_dialogbutton_settings),
        onLeft = onCancel,
        onRight = { openAppSettings() },
        cancelable = false)
}

fun AppCompatActivity.showConfirmBottomSheet(onConfirm: () -> Unit) {
    val dialog = ConfirmDeleteDialog.create(onConfirm)
    dialog.setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.BaseBottomSheetDialogTheme)
    dialog.show(supportFragmentManager, ConfirmDeleteDialog::class.java.simpleName)
}

/**
 * Every argument is optional and forwarded unchanged, so null bounds or a null callback reach the
 * picker as null.
 */
fun AppCompatActivity.showDateRangeBottomSheet(title: String? = null, minDate: Date? = null, maxDate: Date? = null, selectedDate: Date? = null, onDateSelected: ((Date) -> Unit)? = null) {
    val dialog = DatePickerDialogFragment.newInstance(title, minDate, maxDate, selectedDate, onDateSelected)
    dialog.setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.BaseBottomSheetDialogTheme)
    dialog.show(supportFragmentManager, DatePickerDialogFragment::class.java.simpleName)
}

/**
 * This callback receives the picked date as a String, while the other date helpers hand back Date
 * values.
 */
fun AppCompatActivity.showDateSelectionBottomSheet(date: Date?, onDateSelected: (dateString: String) -> Unit) {
    val dialog = DatePickerDialog(date, onDateSelected)
    dialog.setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.BaseBottomSheetDialogTheme)
    dialog.show(supportFragmentManager, DatePickerDialog::class.java.simpleName)
}

fun AppCompatActivity.showDeliveryDateTimeBottomSheet(selectedDate: Date?, minDate: Date?, onDateSelected: (Date) -> Unit) {
    val dialog = SelectDeliveryDateTimeFragment.newInstance(selectedDate, minDate, onDateSelected)
    dialog.setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.BaseBottomSheetDialogTheme)
    dialog.show(supportFragmentManager, SelectDeliveryDateTimeFragment::class.java.simpleName)
}

/**
 * Generic over the filter payload type E, which must be Serializable; the clicked FilterEntity
 * comes back with the same E.
 */
fun <E> AppCompatActivity.showFilterBottomSheet(filters:List<FilterEntity<E>>,onFilterClick:(filterEntity:FilterEntity<E>) -> Unit) where E: Serializable {
    val dialog = FilterDialog.newInstance(filters, onFilterClick)
    dialog.setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.BaseBottomSheetDialogTheme)
    dialog.show(supportFragmentManager, FilterDialog::class.java.simpleName)
}

/**
 * Every parameter has a default, so this can be called with no arguments: no preselected Gender
 * and no-op save and cancel callbacks.
 */
fun AppCompatActivity.showEditBottomSheet(selectedStatus: Gender? = null, onSave: (status:Gender) -> Unit = {}, onCancel: () -> Unit = {}) {
    val dialog = SelectGenderDialog(selectedStatus, onSave, onCancel)
    dialog.setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.BaseBottomSheetDialogTheme)
    dialog.show(supportFragmentManager, SelectGenderDialog::class.java.simpleName)
}

fun AppCompatActivity.showLanguageBottomSheet(selectedLanguage: Language, onSave: (language:Language) -> Unit){
    val dialog = SelectLanguageDialog(selectedLanguage, onSave)
    dialog.setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.BaseBottomSheetDialogTheme)
    dialog.show(supportFragmentManager, SelectLanguageDialog::class.java.simpleName)
}

fun AppCompatActivity.showDateFilterBottomSheet(title: String? = null, selectedDate: Date? = null, minDate: Date? = null, onDateSelected: ((Date) -> Unit)? = null) {
    val dialog = DeliveryTimeDialog.newInstance(title, selectedDate, minDate, onDateSelected)
    dialog.setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.BaseBottomSheetDialogTheme)
    dialog.show(supportFragmentManager, DeliveryTimeDialog::class.java.simpleName)
}

/**
 * Tagged with dialog.javaClass.simpleName, the runtime class of the created instance.
 */
fun AppCompatActivity.showTypeBottomSheet(type: TermsAndConditionsDialog.DialogType){
    val dialog = TermsAndConditionsDialog.create(type)
    dialog.setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.BaseBottomSheetDialogTheme)
    dialog.show(supportFragmentManager,dialog.javaClass.simpleName)
}

fun AppCompatActivity.showOrderDetailBottomSheet(orderId: String){
    val dialog = UploadProofPaymentFragment.newInstance(orderId)
    dialog.setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.BaseBottomSheetDialogTheme)
    dialog.show(supportFragmentManager,dialog.javaClass.simpleName)
}

/**
 * Opens a chat through the api.whatsapp.com send URL pinned to the com.whatsapp package;
 * phoneNumber and message are inserted into the query string as given.
 */
fun Activity.openWhatsAppOrDial(phoneNumber:String, message: String) {
    try {
        startActivity(Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://api.whatsapp.com/send?phone=${phoneNumber}&text=${message}")
        ).setPackage("com.whatsapp"))
    } catch (e: ActivityNotFoundException) {
        // When no activity accepts that Intent, this dials the number from
        // R.string.constant_customer_service_call, not phoneNumber.
        dialPhone(getString(R.string.constant_customer_service_call))
    }
}

/**
 * Runtime permissions start at API 23 (M); below it they are granted at install, so the check
 * short-circuits to true there.
 */
fun AppCompatActivity.isPermissionGranted(permission: String) = Build.VERSION.SDK_INT < Build.VERSION_CODES.M || checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED


fun Activity.sendEmail(email: String, subject: String = "", body: String = "") {
    try {
        val intent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:") // only email apps should handle this
            putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
            putExtra(Intent.EXTRA_SUBJECT, subject)
            putExtra(Intent.EXTRA_TEXT, body)
        }
        // With no email app, startActivity throws ActivityNotFoundException, caught below to show
        // a long toast.
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        Toast.makeText(this, "Email app could not be found", Toast.LENGTH_LONG).show()
    }
}

/**
 * Sets the window to keep the keyboard hidden and, 128 ms later on the UI thread, hides it using
 * the focused view's window token.
 */
fun AppCompatActivity.hideKeyboardDelayed() {
    window.setSoftInputMode(LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
    val inputMethodManager =
            getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    currentFocus?.let {
        it.postDelayed(
                { inputMethodManager.hideSoftInputFromWindow(it.windowToken, 0) },
                128
        )
    } ?: run {
        // This branch runs only when currentFocus is null: the let block returns postDelayed's
        // Boolean, which is never null, so the elvis never fires otherwise; the decor view's token
        // is used instead.
        val focusView = window.decorView
        focusView.postDelayed(
                { inputMethodManager.hideSoftInputFromWindow(focusView.windowToken, 0) },
                128
        )
    }
}

/**
 * If nothing has focus, nothing is posted and only the soft-input mode changes.
 */
fun AppCompatActivity.showKeyboardDelayed() {
    window.setSoftInputMode(LayoutParams.SOFT_INPUT_STATE_VISIBLE)
    val inputMethodManager =
            getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // currentFocus is read again inside the runnable after 128 ms, so by then it may be a
    // different view, or none, than the one that posted it.
    currentFocus?.postDelayed(
            { inputMethodManager.showSoftInput(currentFocus, InputMethodManager.SHOW_IMPLICIT) },
            128
    )
}

/**
 * Immediate counterpart of hideKeyboardDelayed; unlike it, this does nothing beyond the mode
 * change when no view has focus.
 */
fun AppCompatActivity.hideKeyboard() {
    window.setSoftInputMode(LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
    currentFocus?.let {
        val inputMethodManager =
                getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(it.windowToken, 0)
    }
}

/**
 * Returns true when getPackageInfo finds the package and false when it throws
 * NameNotFoundException; GET_ACTIVITIES only adds activity data to the result, which is discarded.
 */
fun AppCompatActivity.isPackageInstalled(packageName: String) =
  try {
      packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
      true
  } catch (e: PackageManager.NameNotFoundException) {
      false
  }


fun AppCompatActivity.isWhatsAppInstalled() = isPackageInstalled("com.whatsapp")

fun AppCompatActivity.openAppSettings() {
    val intent = Intent().also {
        it.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        // Builds a package: URI from this app's own package name, e.g. a package a.b gives
        // package:a.b, so the settings screen opens on this app's details page.
        it.data = Uri.fromParts("package", packageName, null)
    }
    startActivity(intent)
}

/**
 * Checks for the com.whatsapp package first instead of catching an exception; without it, the same
 * send URL opens in a browser. The default empty message yields a URL ending in text=.
 */
fun AppCompatActivity.sendWhatsAppMessage(phoneNumber: String, message: String = "") {
    val urlWhatsApp = "https://api.whatsapp.com/send?phone=$phoneNumber&text=$message"
    if (isWhatsAppInstalled()) {
        startActivity(
          Intent(Intent.ACTION_VIEW, Uri.parse(urlWhatsApp)).setPackage("com.whatsapp")
        )
    } else {
        openLinkInBrowser(urlWhatsApp)
    }
}

fun AppCompatActivity.openLinkInBrowser(link: String) {
    val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
    // resolveActivity returns null when no app handles the link, so the toast is shown instead of
    // calling startActivity with nothing to receive it.
    if (browserIntent.resolveActivity(packageManager) != null) {
        startActivity(browserIntent)
    } else {
        showShortToast(R.string.msg_not_installed_browser)
    }
}

fun AppCompatActivity.openNotificationSettings() {
    val intent = Intent()
    // From API 26 (O) the target package goes in Settings.EXTRA_APP_PACKAGE; older versions get
    // the app_package and app_uid extras instead.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
        intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
    } else {
        intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
        intent.putExtra("app_package", packageName)
        intent.putExtra("app_uid", applicationInfo.uid)
    }
    // Launches the settings screen in a new task.
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    startActivity(intent)
}

/**
 * ACTION_DIAL only opens the dialer with tel:phoneNumber filled in and places no call; without a
 * dialer, the number is shown in a long toast.
 */
fun Activity.dialPhone(phoneNumber: String) {
    try {
        startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber")))
    } catch (e: ActivityNotFoundException) {
        Toast.makeText(this, phoneNumber, Toast.LENGTH_LONG).show()
    }
}

/**
 * Reuses the caller's Intent when given, keeping its extras, and adds the phone number; setClass
 * then retargets it to CompleteRegisterDataActivity, whatever component it named before.
 */
fun AppCompatActivity.openCompleteRegister(mobileNumber: String, intent: Intent? = null) {
    (intent ?: Intent()).apply {
        putPhoneNumber(mobileNumber)
        // this@openCompleteRegister names the activity as the Context, because inside apply plain
        // this is the Intent; the startActivity below is the activity's method, given that Intent.
        setClass(this@openCompleteRegister, CompleteRegisterDataActivity::class.java)
        startActivity(this)
    }
}

/**
 * Same reuse as openCompleteRegister, adding the OTP source (empty by default), the phone number
 * and the social-media-linking flag before targeting OTPVerificationActivity.
 */
fun AppCompatActivity.openOtpVerification(mobileNumber: String, intent: Intent? = null, otpSource: String = "", isRequestLinkingSocialMedia: Boolean = false) {
    (intent ?: Intent()).apply {
        putOtpSource(otpSource)
        putPhoneNumber(mobileNumber)
        putIsRequestLinkingSocialMedia(isRequestLinkingSocialMedia)
        setClass(this@openOtpVerification, OTPVerificationActivity::class.java)
        startActivity(this)
    }
}

fun AppCompatActivity.showPromptBottomSheet() {
    val dialog = BankAccountInformationFragment.newInstance()
    dialog.setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.BaseBottomSheetDialogTheme)
    dialog.show(supportFragmentManager, BankAccountInformationFragment::class.java.simpleName)
}

fun AppCompatActivity.showReasonBottomSheet(listReason: List<String>,onReasonSelected:(reason:String) -> Unit){
    val dialog = ReasonPickerDialog.newInstance(listReason,onReasonSelected)
    dialog.setStyle(BottomSheetDialogFragment.STYLE_NORMAL,R.style.BaseBottomSheetDialogTheme)
    dialog.show(supportFragmentManager,ReasonPickerDialog::class.java.simpleName)
}

fun AppCompatActivity.showConfirmationBottomSheet(){
    val dialog = CallCsBottomSheet.newInstance()
    dialog.setStyle(BottomSheetDialogFragment.STYLE_NORMAL,R.style.BaseBottomSheetDialogTheme)
    dialog.show(supportFragmentManager,CallCsBottomSheet::class.java.simpleName)
}

/**
 * As in showAlertBottomSheet, the tag comes from the runtime class of the created dialog.
 */
fun AppCompatActivity.showResultBottomSheet(result: DorlaZaResult) {
    val dialog = DorlaZaDialogFragment.newInstance(result)
    dialog.setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.BaseBottomSheetDialogTheme)
    dialog.show(supportFragmentManager, dialog::class.java.simpleName)
}

/**
 * The status history list is passed unchanged to OrderStatusDialog.
 */
fun AppCompatActivity.showOrderStatusBottomSheet(history: List<OrderDetailEntity.OrderStatusHistory>) {
    val dialog = OrderStatusDialog.newInstance(history)
    dialog.setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.BaseBottomSheetDialogTheme)
    dialog.show(supportFragmentManager, OrderStatusDialog::class.java.simpleName)
}

/**
 * Shows the image at url in a full-screen Dialog; a tap anywhere on the inflated layout dismisses
 * it, and back also cancels it.
 */
fun AppCompatActivity.showFullScreenImage(url: String) {
    val view: View = layoutInflater.inflate(R.layout.dialog_fullscreen_img, null)
    val dialogFullscreenImage = Dialog(
            this, R.style.FullScreenDialogStyle
    )
    // requestWindowFeature must come before setContentView, or the platform throws once content is
    // added.
    dialogFullscreenImage.requestWindowFeature(Window.FEATURE_NO_TITLE)
    dialogFullscreenImage.setContentView(view)
    dialogFullscreenImage.setCancelable(true)
    // Sets the window to MATCH_PARENT in both directions so the dialog fills the screen.
    dialogFullscreenImage.window?.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    // The cast fails at runtime if the layout has no ImageView with id ivImage.
    val imageView = view.findViewById<View>(R.id.ivImage) as ImageView
    imageView.loadThumbnailRounded(url, R.drawable.ic_placeholder)
    view.setOnClickListener { dialogFullscreenImage.dismiss() }
    dialogFullscreenImage.show()
}

fun AppCompatActivity.showNoticeBottomSheet() {
    val dialog = ConfirmDialog.newInstance()
    dialog.setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.BaseBottomSheetDialogTheme)
    dialog.show(supportFragmentManager, ConfirmDialog::class.java.simpleName)
}
