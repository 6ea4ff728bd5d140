/*
 * Appends one numbered item carrying an OrderedListSpan.
 */
package com.cymero.mobile.extension

import android.text.SpannableStringBuilder
import android.text.Spanned
import com.cymero.mobile.utils.OrderedListSpan

/**
 * The number is zero-based, so 0 renders as "1.". A newline follows every item except the last.
 */
fun SpannableStringBuilder.appendNumberedLine(number: Int, value: String, lastLine: Boolean): SpannableStringBuilder {
    return append(
            value + if (lastLine) "" else "\n",
            OrderedListSpan("${number + 1}."),
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
}
