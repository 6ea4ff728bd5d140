package com.cymero.mobile.presentation.order.review;

import factory.Factory;

import preconditions.Preconditions;

public final class ReviewOrderViewModelKeyProvider implements Factory {
  /**
   * The argument is a string literal, so it is never null here.
   */
  public static String viewModelKey() {
    return Preconditions.checkNotNullFromProvides(ReviewOrderViewModelClassName.viewModelClassName());}
}
