/*
 * Lets the user name an address passed in through the intent and save it as a favourite, with the
 * logic in SaveAddressActivityViewModel. The intent's address goes to the view model, and its
 * selected-address LiveData fills the name and address fields. Pressing save sends the trimmed
 * name and notes back to the view model. Its save result either shows a success dialog that leaves
 * the screen on confirm, or marks the name field as empty until the field is focused again.
 */
package com.cymero.mobile.presentation.address

import android.view.View
import androidx.activity.viewModels
import com.cymero.mobile.R
import com.cymero.mobile.domain.address.entity.SearchAddressEntity
import com.cymero.mobile.domain.common.ExceptionStatus
import com.cymero.mobile.extension.applyTitleStyle
import com.cymero.mobile.extension.getAddressModel
import com.cymero.mobile.extension.showAlertDialog
import com.cymero.mobile.presentation.common.Status
import com.cymero.mobile.presentation.common.base.NonNullObserver
import kotlinx.android.synthetic.main.activity_save_address.*

class SaveAddressActivity : SaveAddressHiltActivity<SaveAddressActivityViewModel>() {

    override fun getLayoutId(): Int = R.layout.activity_save_address

    override fun createViewModel(): SaveAddressActivityViewModel {
        val model: SaveAddressActivityViewModel by viewModels()
        return model
    }

    override fun showLoadingAnimation() {
        super.showLoadingAnimation()
        setupViews()
        // The view model posts the address, so the fields are filled later by the selected-address
        // observer rather than right here.
        viewModel.setSelectedAddress(intent.getAddressModel())
        etAddressName.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus -> onNameFocusChanged(v, hasFocus) }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.getSelectedAddress().observe(this, NonNullObserver {
            it?.let { address: SearchAddressEntity ->
                etAddressName.setText(address.name)
                etAddress.setText(address.address)
            }
        })

        viewModel.getSaveResult().observe(this, NonNullObserver {
            when (it.status) {
                Status.SUCCESS -> {
                    // The dialog appears only when the result carries data, which on success is
                    // the saved entity. Because the dialog is not cancelable, the user must press
                    // the positive button, and that leaves the screen.
                    it.data?.apply {
                        this@SaveAddressActivity.showAlertDialog(
                                title = getString(R.string.generic_dialogsuccess_header),
                                message = getString(R.string.startorder_hmd_prompt_favaddresssaved_success_message),
                                onPositive = { onBackPressed() },
                                cancelable = false)
                    }
                }
                // This status arrives when the name is blank. Focus is dropped so that the next
                // focus on the field fires onNameFocusChanged, which hides tvEmptyName again.
                ExceptionStatus.DISPLAY_ERROR -> {
                    etAddressName.isSelected = true
                    etAddressName.clearFocus()
                    tvEmptyName.visibility = View.VISIBLE
                }
            }
        })
    }

    private fun setupViews() {
        tvHeaderNav.text = getString(R.string.startorder_hmd_favaddress_idle_headernav)
        tvHeaderNav.applyTitleStyle()
        btnSaveChanges.setOnClickListener(this)
        ivNavBack.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            // Because of the trim, a name made only of spaces reaches the view model as empty, and
            // surrounding spaces are never stored.
            R.id.btnSaveChanges -> viewModel.onSaveClicked(etAddressName.text.toString().trim(), etNotes.text.toString().trim())
            R.id.ivNavBack -> onBackPressed()
        }
    }

    // This undoes the empty-name state set for DISPLAY_ERROR once the user returns to the field.
    private fun onNameFocusChanged(view: View?, hasFocus: Boolean) {
        if (hasFocus) {
            tvEmptyName.visibility = View.GONE
            etAddressName.isSelected = false
        }
    }
}
