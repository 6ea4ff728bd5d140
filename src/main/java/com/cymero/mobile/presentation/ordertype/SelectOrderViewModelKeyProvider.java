package com.cymero.mobile.presentation.ordertype;

import factory.Factory;

import preconditions.Preconditions;

public final class SelectOrderViewModelKeyProvider implements Factory {
  /**
   * The argument is a string literal, so it is never null here.
   */
  public static String viewModelKey() {
    return Preconditions.checkNotNullFromProvides(SelectOrderViewModelClassName.viewModelClassName());}
}
