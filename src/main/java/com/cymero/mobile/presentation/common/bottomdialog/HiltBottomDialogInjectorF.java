/*
 * Declares one injectDialog method that receives a BankAccountInformationFragment.
 */
package com.cymero.mobile.presentation.common.bottomdialog;

public interface HiltBottomDialogInjectorF {
  void injectDialog(BankAccountInformationFragment injectedDialog);
}
