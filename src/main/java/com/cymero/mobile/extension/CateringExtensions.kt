/*
 * Builds three dialogs: a full-screen, non-cancelable loading dialog whose frame animation runs
 * only while it is showing, a customer-service dialog whose call and email rows follow flags on
 * the service data, and a two-item chooser for a photo source. Taps in the service dialog go
 * through the private helpers at the end, which pass the stored contact value to dialPhone or
 * sendEmail.
 */
package com.cymero.mobile.extension

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.app.AlertDialog
import com.cymero.mobile.R
import com.cymero.mobile.data.register.entity.CateringCustomerService
import app.binding.DialogCateringCustomerServiceBinding
import app.binding.DialogLoadingAnimationBinding

/**
 * Non-cancelable, so back presses and outside taps cannot close it and the caller must dismiss it.
 * The match-parent layout and transparent background let the animation layout fill the screen.
 */
fun Activity.createLoadingDialog(): Dialog {
    val progressDialog = Dialog(this)
    progressDialog.setCancelable(false)
    progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

    val binding = DialogLoadingAnimationBinding.inflate(LayoutInflater.from(this))

    progressDialog.window?.apply {
        setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        setWindowAnimations(-1)
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
    progressDialog.setContentView(binding.root)
    // The animation is tied to visibility: it starts on show and stops on dismiss, so a dialog
    // shown again restarts it.
    progressDialog.setOnShowListener { startLoadingAnimation(binding, it) }
    progressDialog.setOnDismissListener { stopLoadingAnimation(binding, it) }
    return progressDialog
}

fun Activity.showCateringCustomerServiceDialog(service: CateringCustomerService) {
    val alertDialog = AlertDialog.Builder(this)
    val binding = DialogCateringCustomerServiceBinding.inflate(this.layoutInflater)
    alertDialog.setView(binding.root)

    binding.apply {
        groupCall.visibility = if (service.callCenter.status) View.VISIBLE else View.GONE
        groupEmail.visibility = if (service.email.status) View.VISIBLE else View.GONE
        // The divider shows when at least one contact row is visible. With both flags false the
        // dialog has no rows and no divider.
        dividerBottom.visibility = if (service.callCenter.status || service.email.status) View.VISIBLE else View.GONE

        actionCall.setOnClickListener { onCallCenterClick(this@showCateringCustomerServiceDialog, service, it) }
        actionEmail.setOnClickListener { onEmailClick(this@showCateringCustomerServiceDialog, service, it) }
    }

    alertDialog.create().show()
}

/**
 * Items map to callbacks by position: 0 takes a picture and 1 picks an image, so the order of
 * dialog_choose_image must match. Any other index does nothing.
 */
fun Activity.showPhotoPickerDialog(onTakePicture: () -> Unit, onPickImage: () -> Unit) {

    val alertDialog = AlertDialog.Builder(this)
    alertDialog.setTitle(R.string.general_profile_editprofile_promptuploadphoto_headernav)
    alertDialog.setItems(
        resources.getStringArray(R.array.dialog_choose_image),
        DialogInterface.OnClickListener { dialog, which ->
            when (which) {
                0 -> onTakePicture.invoke()
                1 -> onPickImage.invoke()
            }
        })

    alertDialog.show()
}


private fun startLoadingAnimation(binding: DialogLoadingAnimationBinding, dialogInterface: DialogInterface) {
    // The as? cast gives null when the image's drawable is not an AnimationDrawable, and then
    // nothing starts.
    val animationDrawable = binding.imageView.drawable as? AnimationDrawable
    animationDrawable?.start()
}

private fun stopLoadingAnimation(binding: DialogLoadingAnimationBinding, dialogInterface: DialogInterface) {
    val animationDrawable = binding.imageView.drawable as? AnimationDrawable
    animationDrawable?.stop()
}

private fun onCallCenterClick(activity: Activity, cateringCustomerService: CateringCustomerService, view: View) {
    activity.dialPhone(cateringCustomerService.callCenter.value)
}

private fun onEmailClick(activity: Activity, cateringCustomerService: CateringCustomerService, view: View) {
    activity.sendEmail(cateringCustomerService.email.value)
}
