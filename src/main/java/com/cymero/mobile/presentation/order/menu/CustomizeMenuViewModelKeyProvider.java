package com.cymero.mobile.presentation.order.menu;

import factory.Factory;

import preconditions.Preconditions;

public final class CustomizeMenuViewModelKeyProvider implements Factory {
  /**
   * The argument is a string literal, so it is never null here.
   */
  public static String viewModelKey() {
    return Preconditions.checkNotNullFromProvides(CustomizeMenuViewModelClassName.viewModelClassName());}
}
