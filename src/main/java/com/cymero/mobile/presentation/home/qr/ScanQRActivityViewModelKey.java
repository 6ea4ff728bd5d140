/*
 * Returns ScanQRActivityViewModelName's class name as the key, with Dagger's check that it is
 * non-null.
 */
package com.cymero.mobile.presentation.home.qr;


import dagger.internal.Preconditions;

public final class ScanQRActivityViewModelKey {
  public static String getKey() {
    return Preconditions.checkNotNullFromProvides(ScanQRActivityViewModelName.getClassName());
  }
}
