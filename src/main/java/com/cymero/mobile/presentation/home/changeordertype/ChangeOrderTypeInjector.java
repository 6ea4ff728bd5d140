/*
 * Declares the injection call ChangeOrderTypeBottomSheetBase uses, taking the
 * ChangeOrderTypeFragment it casts itself to.
 */
package com.cymero.mobile.presentation.home.changeordertype;

public interface ChangeOrderTypeInjector {
  void injectChangeOrderTypeBottomSheet(ChangeOrderTypeFragment changeOrderTypeFragment);
}
