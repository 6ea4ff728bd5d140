package com.cymero.mobile.utils

import androidx.annotation.Keep as k_2

/**
 * Declared internal, so it is visible only within this module.
 */
@k_2
internal enum class TermsPrivacyPromoType {
    TERMS_AND_CONDITION,
    PRIVACY_POLICY,
    PROMO
}
