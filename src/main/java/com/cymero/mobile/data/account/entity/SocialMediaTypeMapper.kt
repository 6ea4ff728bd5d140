/*
 * Maps an auth provider ID such as "google.com" to "GOOGLE"; unmatched IDs yield an empty string.
 */
package com.cymero.mobile.data.account.entity

class SocialMediaTypeMapper(private val providerId: String) {
    fun get(): String {
        return when (providerId) {
            "google.com" -> "GOOGLE"
            "facebook.com" -> "FACEBOOK"
            else -> ""
        }
    }
}
