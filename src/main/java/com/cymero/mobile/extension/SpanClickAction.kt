/*
 * A clickable text span that runs its callback on tap and keeps the default link drawing except
 * the underline.
 */
package com.cymero.mobile.extension

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class SpanClickAction(private val onClickCallback: () -> Unit) : ClickableSpan() {

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false //remove line below text
    }

    override fun onClick(widget: View) {
        onClickCallback()
    }

}
