package com.cymero.mobile.utils

/**
 * True when the text is neither null nor blank.
 */
fun String?.isNonBlank(): Boolean = !isNullOrBlank()

@JvmName("isNonBlankText")
fun isNonBlank(text: String?): Boolean = text.isNonBlank()

fun isNotNullOrBlank(text: String?): Boolean = text.isNonBlank()

object NonBlankChecker {
    fun isNonBlank(text: String?): Boolean = text.isNonBlank()
}
