/*
 * Builds JSON request header maps that pass the token as is, under Authorization or AuthToken.
 */
package com.cymero.mobile.extension

fun authHeaders(token: String): Map<String, String> = mapOf(
    "Authorization" to token,
    "Content-Type" to "application/json"
)

fun authTokenHeaders(token: String): Map<String, String> = mapOf(
    "AuthToken" to token,
    "Content-Type" to "application/json"
)
