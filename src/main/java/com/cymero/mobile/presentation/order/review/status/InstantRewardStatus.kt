/*
 * Lists instant reward states: whether it is eligible and whether it is selected.
 */
package com.cymero.mobile.presentation.order.review.status

enum class InstantRewardStatus {
    ELIGIBLE,
    NOT_ELIGIBLE,
    SELECTED,
    NOT_SELECTED,
}
