/*
 * Whole-string regex match that treats a null receiver as false.
 */
package com.cymero.mobile.extension

fun String?.matchesRegex(regex: Regex): Boolean {
    return this?.matches(regex) ?: false
}
