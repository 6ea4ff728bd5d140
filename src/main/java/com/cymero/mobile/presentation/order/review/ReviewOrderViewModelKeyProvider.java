/*
 * Returns that class name as the view-model key, passed through Dagger's not-null check for
 * provided values.
 */
package com.cymero.mobile.presentation.order.review;


import dagger.internal.Preconditions;

public final class ReviewOrderViewModelKeyProvider {
  public static String viewModelKey() {
    return Preconditions.checkNotNullFromProvides(ReviewOrderViewModelClassName.viewModelClassName());}
}
