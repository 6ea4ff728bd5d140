/*
 * Tags network log entries as outgoing request, incoming response or error.
 */
package com.cymero.mobile.data.common

enum class LogStatus { REQUEST, RESPONSE, ERROR }
