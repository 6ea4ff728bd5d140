package com.cymero.mobile.utils

/**
 * The address form a field must match to count as an email: local part, "@", then a domain with
 * at least one dot.
 */
object EmailPatterns {

    private val EMAIL = Regex(
        "[a-zA-Z0-9+._%\\-]{1,256}@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+"
    )

    fun emailRegex(): Regex = EMAIL

    fun emailPattern(): Regex = EMAIL
}
