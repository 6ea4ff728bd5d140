/*
 * Supplies the fully qualified ReviewOrderViewModel class name as a constant string.
 */
package com.cymero.mobile.presentation.order.review;

public final class ReviewOrderViewModelClassName {
  public static String viewModelClassName() {
    return "com.cymero.mobile.presentation.order.review.ReviewOrderViewModel";
  }
}
