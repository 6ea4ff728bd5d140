/*
 * Holds the language chosen in a selection dialog as observable state that callers write directly.
 */
package com.cymero.mobile.presentation.common.bottomdialog

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import util.codec.Language

class SelectLanguageViewModel : ViewModel() {

    val language = MutableLiveData<Language>()

}
