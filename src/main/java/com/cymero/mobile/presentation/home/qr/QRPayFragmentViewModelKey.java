package com.cymero.mobile.presentation.home.qr;

import sf.a_2;

import ue.b_2;

public final class QRPayFragmentViewModelKey implements a_2 {
  /**
   * The key is recomputed from the name string on every call.
   */
  public static String getKey() {
    return b_2.d(QRPayFragmentViewModelName.getClassName());
  }
}
