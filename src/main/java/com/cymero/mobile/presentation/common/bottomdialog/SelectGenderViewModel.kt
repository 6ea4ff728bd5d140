/*
 * Holds the gender chosen in a selection dialog as observable state that callers write directly.
 */
package com.cymero.mobile.presentation.common.bottomdialog

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import util.codec.Gender

class SelectGenderViewModel : ViewModel() {

    val gender = MutableLiveData<Gender>()

}
