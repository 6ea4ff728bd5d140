/*
 * Declares one injectDialog method that receives a TermsAndConditionsDialog.
 */
package com.cymero.mobile.presentation.common.bottomdialog;

public interface TermsAndConditionsDialogInjector {
  void injectDialog(TermsAndConditionsDialog injectedDialog);
}
