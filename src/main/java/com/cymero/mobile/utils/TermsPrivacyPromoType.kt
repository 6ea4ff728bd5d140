/*
 * Module-internal choice among terms, privacy policy and promo content. @Keep keeps the names.
 */
package com.cymero.mobile.utils

import androidx.annotation.Keep

@Keep
internal enum class TermsPrivacyPromoType {
    TERMS_AND_CONDITION,
    PRIVACY_POLICY,
    PROMO
}
