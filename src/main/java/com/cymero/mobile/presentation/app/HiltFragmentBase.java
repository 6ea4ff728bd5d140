/*
 * Abstract fragment-level component type that gathers the injector interfaces of the fragments and
 * bottom sheets, plus Hilt's fragment component and view model factory entry point, into one type.
 * Because it implements all of them, a component built from this type can be cast to any injector
 * in its implements list. To make a new fragment injectable, add its injector interface to that
 * list; otherwise casting the component to that injector throws ClassCastException at runtime.
 */
package com.cymero.mobile.presentation.app;

import com.cymero.mobile.presentation.common.bottomdialog.HiltBottomDialogInjectorG;
import com.cymero.mobile.presentation.common.bottomdialog.HiltBottomDialogInjectorF;
import com.cymero.mobile.presentation.common.bottomdialog.DialogEntryInjector;
import com.cymero.mobile.presentation.common.bottomdialog.DialogFieldInjector;
import com.cymero.mobile.presentation.common.bottomdialog.DialogMemberInjector;
import com.cymero.mobile.presentation.common.bottomdialog.DialogRouteInjector;
import com.cymero.mobile.presentation.common.bottomdialog.SheetArgsInjector;
import com.cymero.mobile.presentation.common.bottomdialog.SheetEventInjector;
import com.cymero.mobile.presentation.common.bottomdialog.UploadProofPaymentFragmentInjector;
import com.cymero.mobile.presentation.common.bottomdialog.TermsAndConditionsDialogInjector;
import com.cymero.mobile.presentation.common.bottomdialog.SheetStateInjector;
import com.cymero.mobile.presentation.home.HomeFragmentInjector;
import com.cymero.mobile.presentation.home.changeordertype.ChangeOrderTypeInjector;
import com.cymero.mobile.presentation.order.deliverydatetime.SelectDeliveryDateTimeFragmentInjector;
import com.cymero.mobile.presentation.order.deliverymethod.SelectDeliveryMethodFragmentInjector;
import com.cymero.mobile.presentation.order.finddriver.DriverNotFoundSheetInjector;
import com.cymero.mobile.presentation.order.history.MyOrderFragmentInjector;
import com.cymero.mobile.presentation.profile.ProfileFragmentInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Every injector listed here must exist as an interface, since a class can only implement
 * interfaces.
 */
public abstract class HiltFragmentBase implements DialogEntryInjector, DialogMemberInjector, SheetArgsInjector, SheetStateInjector, TermsAndConditionsDialogInjector, DialogRouteInjector, SheetEventInjector, UploadProofPaymentFragmentInjector, DialogFieldInjector, HiltBottomDialogInjectorF, HiltBottomDialogInjectorG, HomeFragmentInjector, ChangeOrderTypeInjector, SelectDeliveryDateTimeFragmentInjector, SelectDeliveryMethodFragmentInjector, DriverNotFoundSheetInjector, MyOrderFragmentInjector, ProfileFragmentInjector, dagger.hilt.android.components.FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, dagger.hilt.internal.GeneratedComponent {}
