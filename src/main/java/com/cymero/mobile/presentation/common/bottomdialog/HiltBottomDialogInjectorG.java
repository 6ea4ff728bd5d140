package com.cymero.mobile.presentation.common.bottomdialog;

/**
 * generatedComponent() in HiltBottomDialogFragmentG is cast to this type, so the returned object must implement it.
 */
public interface HiltBottomDialogInjectorG {
  void injectDialog(SelectLanguageDialog injectedDialog);
}
