/*
 * Shows a bottom sheet for choosing Male or Female and reports the result through callbacks passed
 * to the constructor. The current choice lives in viewModel.gender. Taps write to it, and an
 * observer mirrors it into the two checkmarks. onViewCreated binds the listeners, starts observing
 * and then seeds the value from selectedGender. Save and Cancel both dismiss the sheet before
 * calling their callback.
 */
package com.cymero.mobile.presentation.common.bottomdialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import app.binding.DialogSelectGenderBinding
import util.codec.Gender

@AndroidEntryPoint
class SelectGenderDialog (
    private val selectedGender: Gender? = null,
    private val onSave: (Gender) -> Unit = {},
    private val onCancel: () -> Unit = {}
) : HiltBottomDialogFragmentE<DialogSelectGenderBinding>() {

    private val viewModel by viewModels<SelectGenderViewModel>()

    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
    ): DialogSelectGenderBinding = DialogSelectGenderBinding.inflate(inflater, parent, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onSave and onCancel are not kept in the state, so a sheet that the system recreates closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindClickListeners()
        observeSelectedGender()
        // This runs on every view creation and replaces whatever the view model held with the
        // constructor's selectedGender.
        setInitialGender()
    }

    private fun setInitialGender() {
        viewModel.gender.value = selectedGender
    }

    private fun bindClickListeners() = with(binding) {
        itemSelectionMale.setOnClickListener { onMaleClicked(it) }
        itemSelectionFemale.setOnClickListener { onFemaleClicked(it) }
        buttonSave.setOnClickListener { onSaveClicked(it) }
        buttonCancel.setOnClickListener { onCancelClicked(it) }
    }

    private fun onSaveClicked(view: View) {
        dismiss()
        // If nothing was chosen (a null start and no tap), neither onSave nor onCancel is called.
        viewModel.gender.value?.also { onSave(it) }
    }

    private fun onCancelClicked(view: View) {
        dismiss()
        onCancel()
    }

    private fun observeSelectedGender() {
        // The fragment itself is the lifecycle owner here, so checkmark updates follow the
        // fragment's lifecycle rather than the view's.
        viewModel.gender.observe(this) {
            // Male checks the male item and Female the female one. A null value clears both.
            binding.itemSelectionMale.showCheckmark(it is Gender.Male)
            binding.itemSelectionFemale.showCheckmark(it is Gender.Female)
        }
    }

    // Tapping the item that is already selected writes the same value again. No tap clears the
    // selection back to null.
    private fun onMaleClicked(view: View) { viewModel.gender.value = Gender.Male }
    private fun onFemaleClicked(view: View) { viewModel.gender.value = Gender.Female }

}
