/*
 * Two levels of upgrade status: optional or mandatory.
 */
package com.cymero.mobile.presentation.common

enum class UpgradeStatus {
    OPTIONAL,
    MANDATORY
}
