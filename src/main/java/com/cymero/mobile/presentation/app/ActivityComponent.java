package com.cymero.mobile.presentation.app;

import com.cymero.mobile.presentation.address.DeliveryAddressActivityInjector;
import com.cymero.mobile.presentation.address.SaveAddressActivityInjector;
import com.cymero.mobile.presentation.address.SearchAddressActivityInjector;
import com.cymero.mobile.presentation.common.MaintenanceActivityInjector;
import com.cymero.mobile.presentation.common.ottopay.OttoPayPaymentResultEntryPoint;
import com.cymero.mobile.presentation.forgotpassword.CreateNewPasswordActivityEntryPoint;
import com.cymero.mobile.presentation.forgotpassword.CreatePasswordSuccessActivityEntryPoint;
import com.cymero.mobile.presentation.forgotpassword.ForgotPasswordActivityEntryPoint;
import com.cymero.mobile.presentation.forgotpassword.OTPVerificationActivityEntryPoint;
import com.cymero.mobile.presentation.getpoints.HowToGetPointsEntryPoint;
import com.cymero.mobile.presentation.home.HomeActivityInjector;
import com.cymero.mobile.presentation.home.qr.ScanQRActivityInjector;
import com.cymero.mobile.presentation.login.LoginActivityInjector;
import com.cymero.mobile.presentation.login.TermsPrivacyActivityInjector;
import com.cymero.mobile.presentation.onboarding.OnBoardingActivityInjector;
import com.cymero.mobile.presentation.order.chooserewardmenu.ChooseRewardMenuActivityInjector;
import com.cymero.mobile.presentation.order.detail.OrderDetailsActivityInjector;
import com.cymero.mobile.presentation.order.finddriver.FindingDriverActivityInjector;
import com.cymero.mobile.presentation.order.finddriver.OrderCancelledActivityInjector;
import com.cymero.mobile.presentation.order.finddriver.TrackingDriverActivityInjector;
import com.cymero.mobile.presentation.order.menu.CustomizeMenuActivityInjector;
import com.cymero.mobile.presentation.order.menu.OrderActivityInjector;
import com.cymero.mobile.presentation.order.review.ReviewOrderActivityInjector;
import com.cymero.mobile.presentation.order.webview.GoPayWebViewActivityInjector;
import com.cymero.mobile.presentation.order.webview.OttoPayWebViewActivityInjector;
import com.cymero.mobile.presentation.ordertype.SelectOrderTypeActivityInjector;
import com.cymero.mobile.presentation.payment.PaymentQrisMidtransActivityInjector;
import com.cymero.mobile.presentation.paypick.NearbyOutletActivityInjector;
import com.cymero.mobile.presentation.pointshistory.PointsHistoryActivityInjector;
import com.cymero.mobile.presentation.profile.ChangePasswordActivityInjector;
import com.cymero.mobile.presentation.profile.CustomerServiceActivityInjector;
import com.cymero.mobile.presentation.profile.EditProfileActivityInjector;
import com.cymero.mobile.presentation.profile.ProfileLinkAccountActivityInjector;
import com.cymero.mobile.presentation.profile.SuccessPageChangePasswordActivityInjector;
import com.cymero.mobile.presentation.promotion.PromotionActivityInjector;
import com.cymero.mobile.presentation.promotion.PromotionDetailActivityInjector;
import com.cymero.mobile.presentation.register.CompleteRegisterDataActivityInjector;
import com.cymero.mobile.presentation.register.PhoneNumberCheckActivityInjector;
import com.cymero.mobile.presentation.register.RegisterActivityInjector;
import com.cymero.mobile.presentation.splash.SplashActivityInjector;
import com.cymero.mobile.presentation.voucher.SelectVoucherActivityInjector;
import com.cymero.mobile.presentation.voucher.VoucherDetailActivityInjector;
import com.cymero.mobile.presentation.voucher.success.RedeemSuccessActivityInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * Abstract and empty: it only gathers these interfaces, so a concrete subclass must implement
 * every method they declare. An activity that casts its component to an injector type needs that
 * interface listed here, or the cast fails at run time.
 */
public abstract class ActivityComponent implements DeliveryAddressActivityInjector, SaveAddressActivityInjector, SearchAddressActivityInjector, MaintenanceActivityInjector, OttoPayPaymentResultEntryPoint, CreateNewPasswordActivityEntryPoint, CreatePasswordSuccessActivityEntryPoint, ForgotPasswordActivityEntryPoint, OTPVerificationActivityEntryPoint, HowToGetPointsEntryPoint, HomeActivityInjector, ScanQRActivityInjector, LoginActivityInjector, TermsPrivacyActivityInjector, OnBoardingActivityInjector, ChooseRewardMenuActivityInjector, OrderDetailsActivityInjector, FindingDriverActivityInjector, OrderCancelledActivityInjector, TrackingDriverActivityInjector, CustomizeMenuActivityInjector, OrderActivityInjector, ReviewOrderActivityInjector, GoPayWebViewActivityInjector, OttoPayWebViewActivityInjector, SelectOrderTypeActivityInjector, PaymentQrisMidtransActivityInjector, NearbyOutletActivityInjector, PointsHistoryActivityInjector, ChangePasswordActivityInjector, CustomerServiceActivityInjector, EditProfileActivityInjector, ProfileLinkAccountActivityInjector, SuccessPageChangePasswordActivityInjector, PromotionActivityInjector, PromotionDetailActivityInjector, CompleteRegisterDataActivityInjector, PhoneNumberCheckActivityInjector, RegisterActivityInjector, SplashActivityInjector, SelectVoucherActivityInjector, VoucherDetailActivityInjector, RedeemSuccessActivityInjector, dagger.hilt.android.components.ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent {}
