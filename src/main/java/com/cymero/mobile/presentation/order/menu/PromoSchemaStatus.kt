/*
 * Two plain values, ELIGIBLE and NOT_ELIGIBLE, with no members or logic.
 */
package com.cymero.mobile.presentation.order.menu

enum class PromoSchemaStatus {
  ELIGIBLE,
  NOT_ELIGIBLE
}
