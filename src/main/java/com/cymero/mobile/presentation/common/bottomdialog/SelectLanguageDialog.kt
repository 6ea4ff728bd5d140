/*
 * Shows a bottom sheet for choosing between English and Indonesian, with a checkmark on the
 * current choice. The choice lives in the view model's language value. onViewCreated observes that
 * value and then seeds it with the language passed in. Each row click replaces the value, and the
 * observer redraws both checkmarks. Save closes the sheet and hands the current value to the
 * callback.
 */
package com.cymero.mobile.presentation.common.bottomdialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.binding.DialogSelectLanguageBinding
import util.codec.Language

class SelectLanguageDialog(
    private val selectedLanguage: Language? = null,
    private val onSave: (Language) -> Unit = {}
) : HiltBottomDialogFragmentG<DialogSelectLanguageBinding>() {

    private val viewModel by viewModels<SelectLanguageViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onSave is not kept in the state, so a sheet that the system recreates closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindClickListeners()
        observeLanguage()
        // A null selectedLanguage sets the value to null, which hides both checkmarks.
        publishSelectedLanguage()
    }

    private fun bindClickListeners() = binding.apply {
        languageEnglish.setOnClickListener { selectFirstLanguage() }
        languageIndonesia.setOnClickListener { selectSecondLanguage() }
        buttonSave.setOnClickListener { handleSave() }
    }

    private fun selectFirstLanguage() {
        viewModel.language.value = Language.English
    }

    private fun selectSecondLanguage() {
        viewModel.language.value = Language.Indonesian
    }

    private fun handleSave() {
        dismiss()
        // If no language was passed in and none was tapped, the value is null and the sheet closes
        // without calling onSave.
        viewModel.language.value?.let { onSave(it) }
    }

    private fun publishSelectedLanguage() {
        viewModel.language.value = selectedLanguage
    }

    private fun observeLanguage() {
        viewModel.language.observe(this) {
            binding.apply {
                // Both rows are updated on every change, so exactly one checkmark shows for a set
                // language.
                languageEnglish.showCheckmark(it is Language.English)
                languageIndonesia.showCheckmark(it is Language.Indonesian)
            }
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = DialogSelectLanguageBinding.inflate(inflater, container, false)
}
