/*
 * Extension functions that configure an EditText's input behaviour. They cover two-way text
 * binding with a MutableLiveData, keyboard done actions that either hide the keyboard or run a
 * callback, and limits on accepted characters and length.
 */
package com.cymero.mobile.extension

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

fun EditText.bindToLiveData(owner: LifecycleOwner, liveData: MutableLiveData<String>) {
    addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(str: Editable?) {}

        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {
        }

        override fun onTextChanged(
            str: CharSequence?,
            p1: Int,
            p2: Int,
            p3: Int
        ) {
            liveData.value = str.toString()
        }
    })
    // Only replace the text when it differs, so the watcher above does not loop
    val setter: (String?) -> Unit = {
        if (it != text.toString()) {
            setText(it)
        }
    }
    // The observer is active only while owner is at least started. Its setText triggers
    // onTextChanged, which writes the same string back, and the equality check in setter stops
    // that from repeating.
    liveData.observe(owner, { setter(it) })
}

fun EditText.setupDoneAction() {
    // Posted to the message queue, so these settings are applied after the calling code returns.
    post { allowMultiLine() }
    setOnEditorActionListener { _, i, _ ->
        val handled = i == EditorInfo.IME_ACTION_DONE || i == EditorInfo.IME_ACTION_UNSPECIFIED
        if (handled) {
            hideKeyboard()
        }
        // Returning true consumes the action, while any other action falls through to default
        // handling.
        handled
    }
}

private fun EditText.allowMultiLine() {
    clearFocus()
    setHorizontallyScrolling(false)
    maxLines = Integer.MAX_VALUE
}

fun EditText.moveCursorToEnd() {
    setSelection(text.length)
}

fun EditText.setOnDoneAction(callback: () -> Unit) {
    imeOptions = EditorInfo.IME_ACTION_DONE
    maxLines = 1
    setOnEditorActionListener { _, i, _ ->
        val handled = i == EditorInfo.IME_ACTION_DONE
        if (handled) {
            callback.invoke()
        }
        handled
    }
}

fun EditText.setDigitsAndInputType(digits: String, inputType: Int) {
    keyListener = DigitsKeyListener.getInstance(digits)
    // setRawInputType changes the keyboard type without replacing the DigitsKeyListener set above.
    setRawInputType(inputType)
}

fun EditText.setAcceptedDigits(digits: String) {
    keyListener = DigitsKeyListener.getInstance(digits)
}

fun EditText.setMaxLength(length: Int) {
    // Replaces every existing filter on the view with this single length limit.
    filters = arrayOf<InputFilter>(InputFilter.LengthFilter(length))
}
