/*
 * Assembles the app's object graph as a tree of scopes. Builder yields an application-wide
 * AppComponentImpl, which hands out builders for activity-retained, activity, fragment, service
 * and ViewModel scopes, and each child keeps references to its ancestors. The application scope
 * caches twenty lazily made objects, among them the Firebase clients, encrypted preferences, the
 * HTTP stack and the Room database, and one SwitchingProvider chooses among them by integer id.
 * Below that scope nothing is cached: repositories, data sources and use cases are rebuilt on
 * every call from those roots. ViewModels are made by id through a name-keyed map, and inject
 * methods write trackers, preferences or a repository into some activities, fragments and a
 * messaging service.
 */
package com.cymero.mobile.presentation.app;

import android.app.Activity;
import android.app.Service;
import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.security.crypto.MasterKey;

import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.common.collect.ImmutableSet;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.messaging.FirebaseMessaging;
import com.cymero.mobile.data.RoomDatabase;
import com.cymero.mobile.data.account.FirebaseAccountDataSource;
import com.cymero.mobile.data.order.OrderDaoFactory;
import com.cymero.mobile.data.order.FirebaseOrderDataSource;
import com.cymero.mobile.presentation.address.DeliveryAddressActivity;
import com.cymero.mobile.presentation.address.DeliveryAddressActivityViewModel;
import com.cymero.mobile.presentation.address.SaveAddressActivity;
import com.cymero.mobile.presentation.address.SaveAddressActivityViewModel;
import com.cymero.mobile.presentation.address.SearchAddressActivity;
import com.cymero.mobile.presentation.address.SearchAddressViewModel;
import com.cymero.mobile.presentation.common.MaintenanceActivity;
import com.cymero.mobile.presentation.common.bottomdialog.BankAccountInformationViewModel;
import com.cymero.mobile.presentation.common.bottomdialog.MaxQuantityDialog;
import com.cymero.mobile.presentation.common.bottomdialog.CancelOrderViewModel;
import com.cymero.mobile.presentation.common.bottomdialog.CallCsBottomSheet;
import com.cymero.mobile.presentation.common.bottomdialog.ChangeVoucherDialog;
import com.cymero.mobile.presentation.common.bottomdialog.ReasonPickerDialog;
import com.cymero.mobile.presentation.common.bottomdialog.RewardMenuDialog;
import com.cymero.mobile.presentation.common.bottomdialog.SelectGenderViewModel;
import com.cymero.mobile.presentation.common.bottomdialog.SelectGenderViewModelKeyProvider;
import com.cymero.mobile.presentation.common.bottomdialog.SelectInstantRewardViewModel;
import com.cymero.mobile.presentation.common.bottomdialog.ViewModelKeyResolver;
import com.cymero.mobile.presentation.common.bottomdialog.SelectLanguageViewModel;
import com.cymero.mobile.presentation.common.bottomdialog.BankAccountViewModelKeyAlias;
import com.cymero.mobile.presentation.common.bottomdialog.SelectMenuRewardViewModel;
import com.cymero.mobile.presentation.common.bottomdialog.SelectMenuRewardViewModelKeyProvider;
import com.cymero.mobile.presentation.common.bottomdialog.SelectGenderDialog;
import com.cymero.mobile.presentation.common.bottomdialog.SelectPaymentMethodViewModel;
import com.cymero.mobile.presentation.common.bottomdialog.SelectPaymentMethodViewModelKeyProvider;
import com.cymero.mobile.presentation.common.bottomdialog.SelectInstantRewardDialog;
import com.cymero.mobile.presentation.common.bottomdialog.SelectVoucherBottomDialogViewModel;
import com.cymero.mobile.presentation.common.bottomdialog.SelectVoucherBottomDialogViewModelKeyProvider;
import com.cymero.mobile.presentation.common.bottomdialog.TermsAndConditionsViewModel;
import com.cymero.mobile.presentation.common.bottomdialog.TermsAndConditionsViewModelKeyResolver;
import com.cymero.mobile.presentation.common.bottomdialog.UploadProofPaymentViewModel;
import com.cymero.mobile.presentation.common.bottomdialog.UploadProofPaymentViewModelKeyProvider;
import com.cymero.mobile.presentation.common.ottopay.OttoPayPaymentResultActivity;
import com.cymero.mobile.presentation.common.ottopay.OttoPayPaymentResultViewModel;
import com.cymero.mobile.presentation.dana.DanaPayViewModel;
import com.cymero.mobile.presentation.forgotpassword.CreateNewPasswordActivity;
import com.cymero.mobile.presentation.forgotpassword.CreateNewPasswordActivityViewModel;
import com.cymero.mobile.presentation.forgotpassword.CreatePasswordSuccessActivity;
import com.cymero.mobile.presentation.forgotpassword.CreatePasswordSuccessActivityViewModel;
import com.cymero.mobile.presentation.forgotpassword.ForgotPasswordActivity;
import com.cymero.mobile.presentation.forgotpassword.ForgotPasswordActivityViewModel;
import com.cymero.mobile.presentation.forgotpassword.OTPVerificationActivity;
import com.cymero.mobile.presentation.forgotpassword.OTPVerificationActivityViewModel;
import com.cymero.mobile.presentation.getpoints.HowToGetPointsActivity;
import com.cymero.mobile.presentation.getpoints.HowToGetPointsViewModel;
import com.cymero.mobile.presentation.home.HomeActivity;
import com.cymero.mobile.presentation.home.HomeActivityViewModel;
import com.cymero.mobile.presentation.home.HomeFragment;
import com.cymero.mobile.presentation.home.HomeFragmentViewModel;
import com.cymero.mobile.presentation.home.changeordertype.ChangeOrderTypeViewModel;
import com.cymero.mobile.presentation.home.qr.QRLoyaltyFragmentViewModel;
import com.cymero.mobile.presentation.home.qr.QRPayFragmentViewModel;
import com.cymero.mobile.presentation.home.qr.ScanQRActivity;
import com.cymero.mobile.presentation.home.qr.ScanQRActivityViewModel;
import com.cymero.mobile.presentation.login.HandleUserDataViewModel;
import com.cymero.mobile.presentation.login.LoginActivity;
import com.cymero.mobile.presentation.login.LoginViewModel;
import com.cymero.mobile.presentation.login.MaintenanceViewModel;
import com.cymero.mobile.presentation.login.TermsPrivacyActivity;
import com.cymero.mobile.presentation.login.TermsPrivacyViewModel;
import com.cymero.mobile.presentation.onboarding.OnBoardingActivity;
import com.cymero.mobile.presentation.onboarding.OnBoardingActivityViewModel;
import com.cymero.mobile.presentation.order.catering.CateringOrderViewModel;
import com.cymero.mobile.presentation.order.chooserewardmenu.ChooseRewardMenuActivity;
import com.cymero.mobile.presentation.order.chooserewardmenu.ChooseRewardMenuViewModel;
import com.cymero.mobile.presentation.order.deliverydatetime.SelectDeliveryDateTimeViewModel;
import com.cymero.mobile.presentation.order.deliverymethod.SelectDeliveryMethodViewModel;
import com.cymero.mobile.presentation.order.detail.OrderDetailsActivity;
import com.cymero.mobile.presentation.order.detail.OrderDetailsViewModel;
import com.cymero.mobile.presentation.order.finddriver.DriverNotFoundViewModel;
import com.cymero.mobile.presentation.order.finddriver.FindingDriverActivity;
import com.cymero.mobile.presentation.order.finddriver.FindingDriverActivityViewModel;
import com.cymero.mobile.presentation.order.finddriver.OrderCancelledActivity;
import com.cymero.mobile.presentation.order.finddriver.TrackingDriverActivity;
import com.cymero.mobile.presentation.order.finddriver.TrackingDriverActivityViewModel;
import com.cymero.mobile.presentation.order.history.MyOrderFragment;
import com.cymero.mobile.presentation.order.history.MyOrderViewModel;
import com.cymero.mobile.presentation.order.history.OrderHistoryListViewModel;
import com.cymero.mobile.presentation.order.history.OrderListenerViewModel;
import com.cymero.mobile.presentation.order.menu.CustomizeMenuActivity;
import com.cymero.mobile.presentation.order.menu.CustomizeMenuViewModel;
import com.cymero.mobile.presentation.order.menu.OrderActivity;
import com.cymero.mobile.presentation.order.menu.OrderActivityViewModel;
import com.cymero.mobile.presentation.order.menu.OrderActivityViewModelKeyProvider;
import com.cymero.mobile.presentation.order.menu.OrderActivityInjections;
import com.cymero.mobile.presentation.order.review.ReviewOrderActivity;
import com.cymero.mobile.presentation.order.review.ReviewOrderViewModel;
import com.cymero.mobile.presentation.order.review.ReviewOrderViewModelKeyProvider;
import com.cymero.mobile.presentation.order.webview.GoPayWebViewActivity;
import com.cymero.mobile.presentation.order.webview.GoPayWebViewModel;
import com.cymero.mobile.presentation.order.webview.OttoPayWebViewActivity;
import com.cymero.mobile.presentation.order.webview.OttoPayWebViewModel;
import com.cymero.mobile.presentation.ordertype.SelectOrderTypeActivity;
import com.cymero.mobile.presentation.ordertype.SelectOrderViewModel;
import com.cymero.mobile.presentation.payment.PaymentQrisMidtransActivity;
import com.cymero.mobile.presentation.payment.PaymentQrisMidtransViewModel;
import com.cymero.mobile.presentation.paypick.NearbyOutletActivity;
import com.cymero.mobile.presentation.paypick.NearbyOutletViewModel;
import com.cymero.mobile.presentation.pointshistory.PointsHistoryActivity;
import com.cymero.mobile.presentation.pointshistory.PointsHistoryViewModel;
import com.cymero.mobile.presentation.profile.ChangePasswordActivity;
import com.cymero.mobile.presentation.profile.ChangePasswordActivityViewModel;
import com.cymero.mobile.presentation.profile.CustomerServiceActivity;
import com.cymero.mobile.presentation.profile.CustomerServiceViewModel;
import com.cymero.mobile.presentation.profile.EditProfileActivity;
import com.cymero.mobile.presentation.profile.EditProfileActivityViewModel;
import com.cymero.mobile.presentation.profile.ProfileFragment;
import com.cymero.mobile.presentation.profile.ProfileFragmentViewModel;
import com.cymero.mobile.presentation.profile.ProfileFragmentViewModelKey;
import com.cymero.mobile.presentation.profile.ProfileFragmentFieldInjector;
import com.cymero.mobile.presentation.profile.ProfileLinkAccountActivity;
import com.cymero.mobile.presentation.profile.ProfileLinkAccountViewModel;
import com.cymero.mobile.presentation.profile.ProfileLinkAccountViewModelKey;
import com.cymero.mobile.presentation.profile.SuccessPageChangePasswordActivity;
import com.cymero.mobile.presentation.profile.SuccessPageChangePasswordActivityViewModel;
import com.cymero.mobile.presentation.profile.SuccessPageChangePasswordViewModelKey;
import com.cymero.mobile.presentation.promotion.PromotionActivity;
import com.cymero.mobile.presentation.promotion.PromotionActivityViewModel;
import com.cymero.mobile.presentation.promotion.PromotionDetailActivity;
import com.cymero.mobile.presentation.promotion.PromotionDetailActivityViewModel;
import com.cymero.mobile.presentation.register.CompleteRegisterDataActivity;
import com.cymero.mobile.presentation.register.CompleteRegisterDataActivityViewModel;
import com.cymero.mobile.presentation.register.PhoneNumberCheckActivity;
import com.cymero.mobile.presentation.register.PhoneNumberCheckActivityViewModel;
import com.cymero.mobile.presentation.register.RegisterActivity;
import com.cymero.mobile.presentation.register.RegisterViewModel;
import com.cymero.mobile.presentation.splash.SplashActivity;
import com.cymero.mobile.presentation.splash.SplashActivityViewModel;
import com.cymero.mobile.presentation.voucher.KFCVoucherFragmentViewModel;
import com.cymero.mobile.presentation.voucher.SelectVoucherActivity;
import com.cymero.mobile.presentation.voucher.SelectVoucherViewModel;
import com.cymero.mobile.presentation.voucher.VoucherDetailActivity;
import com.cymero.mobile.presentation.voucher.VoucherDetailActivityViewModel;
import com.cymero.mobile.presentation.voucher.success.RedeemSuccessActivity;
import com.cymero.mobile.presentation.voucher.success.RedeemSuccessActivityViewModel;
import com.cymero.mobile.service.MyFirebaseMessagingService;

import app.account.action.GetLocalUserUseCase;
import app.account.action.CheckEmailStatusUseCase;
import app.account.action.VerifyEmailUseCase;
import app.account.action.ValidateSessionUseCase;
import app.account.action.ClearSessionUseCase;
import app.account.action.LinkCredentialUseCase;
import app.account.action.ResendVerificationUseCase;
import app.account.action.UpdateProfileUseCase;

import app.provider.EncryptedPrefsProvider;
import app.provider.FirebaseProvider;
import app.provider.NetworkProvider;

import java.util.Map;
import java.util.Set;

import order.usecase.ClearCartUseCase;
import order.usecase.GetCateringTiersUseCase;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

/**
 * Only builder() is public. The graph exists once Builder.build() returns an AppComponentImpl,
 * which it exposes as a HiltReceiverBase, and every narrower scope is reached through that object.
 */
public final class AppComponent {

    /**
     * Returns a new Builder on each call. Two builders therefore produce two independent graphs,
     * and each graph has its own cached Room database, OkHttp client and TokenStore, because the
     * DoubleCheck wrappers live per AppComponentImpl.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Collects the one required input, the ApplicationContextModule. That module supplies the
     * Context used by analytics, the encrypted preferences, Chucker, the database, Glide and every
     * context-bound repository further down.
     */
    public static final class Builder {
        private dagger.hilt.android.internal.modules.ApplicationContextModule appModule;

        private Builder() {
        }

        /**
         * checkNotNull rejects a null module at once with a NullPointerException. A later build()
         * failure therefore can only mean this setter was never called. Calling it twice keeps the
         * last module.
         */
        public Builder appModule(dagger.hilt.android.internal.modules.ApplicationContextModule appModule) {
            this.appModule = dagger.internal.Preconditions.checkNotNull(appModule);
            return this;
        }

        /**
         * checkBuilderRequirement throws IllegalStateException when appModule was never set.
         * Otherwise a new AppComponentImpl is built, and its constructor wires all twenty
         * application providers before the object is returned, so callers never see a
         * half-initialised graph.
         */
        public HiltReceiverBase build() {
            dagger.internal.Preconditions.checkBuilderRequirement(appModule, dagger.hilt.android.internal.modules.ApplicationContextModule.class);
            return new AppComponentImpl(appModule);
        }
    }

    /**
     * Application-scoped root. Its twenty provider fields are filled once in initialize and hand
     * out cached instances. Every child scope holds a reference to this object and reads these
     * fields directly, so all of them must be assigned before any SwitchingProvider or child
     * component calls get().
     */
    private static final class AppComponentImpl extends HiltReceiverBase {
        private javax.inject.Provider<FirebaseAnalytics> firebaseAnalyticsProvider;
        private javax.inject.Provider<com.google.firebase.storage.FirebaseStorage> firebaseStorageProvider;
        private javax.inject.Provider<com.google.firebase.firestore.FirebaseFirestoreSettings> firestoreSettingsProvider;
        private javax.inject.Provider<FirebaseFirestore> firebaseFirestoreProvider;
        private javax.inject.Provider<FirebaseAuth> firebaseAuthProvider;
        private javax.inject.Provider<com.google.firebase.installations.FirebaseInstallations> firebaseInstallationsProvider;
        private javax.inject.Provider<FirebaseMessaging> firebaseMessagingProvider;
        private javax.inject.Provider<com.google.firebase.functions.FirebaseFunctions> firebaseFunctionsProvider;
        private javax.inject.Provider<MasterKey> masterKeyProvider;
        private javax.inject.Provider<SharedPreferences> sharedPreferencesProvider;
        /**
         * Despite the field name, this holds the TokenStore built in case 8 over the encrypted
         * SharedPreferences. Account, register, DanaPay, login, maintenance, order-details and
         * review-order code all receive this same TokenStore instance, so a token written through
         * one path is visible on the others.
         */
        private javax.inject.Provider<app.network.TokenStore> appSettingsProvider;
        /**
         * Yields the ErrorInterceptor from case 14. The OkHttp client is its only reader.
         */
        private javax.inject.Provider<app.network.ErrorInterceptor> headerInterceptorProvider;
        private javax.inject.Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;
        /**
         * Yields the ChuckerInterceptor from case 16. It is the third interceptor handed to
         * provideOkHttpClient.
         */
        private javax.inject.Provider<com.chuckerteam.chucker.api.ChuckerInterceptor> debugInterceptorProvider;
        private javax.inject.Provider<OkHttpClient> okHttpClientProvider;
        private javax.inject.Provider<Retrofit> retrofitProvider;
        /**
         * The single FunctionsApi made by Retrofit in case 11. Many repositories and remote data
         * sources below receive it, so they all share one Retrofit instance and one OkHttp client,
         * connection pool included.
         */
        private javax.inject.Provider<api.FunctionsApi> apiServiceProvider;
        /**
         * The one Room database, from case 17. Every OrderDao and every menu DAO built in the
         * ViewModel scope comes from it. Cart and menu tables are therefore shared state across
         * all ViewModels, even though the repositories around them are rebuilt each time.
         */
        private javax.inject.Provider<RoomDatabase> roomDatabaseProvider;
        private javax.inject.Provider<com.bumptech.glide.Glide> imageLoaderProvider;
        /**
         * Yields the FirebaseDynamicLinks instance from case 19. The only reader is the
         * ScanQRActivityViewModel factory, case 48 of the ViewModel switch.
         */
        private javax.inject.Provider<com.google.firebase.dynamiclinks.FirebaseDynamicLinks> codeScannerProvider;
        /**
         * Self-reference handed to every SwitchingProvider, so each switch branch can read sibling
         * provider fields and the context module.
         */
        private final AppComponentImpl appComponentImpl = this;
        /**
         * Source of the application Context. Context-bound branches call
         * ApplicationContextModule_ProvideContextFactory.provideContext on it at the moment they
         * build, instead of storing a Context field.
         */
        private final dagger.hilt.android.internal.modules.ApplicationContextModule applicationContextModule;

        /**
         * Wraps each SwitchingProvider in DoubleCheck, which runs the underlying get() at most
         * once under a lock and returns the stored value from then on. The assignment order here
         * does not follow the ids and does not need to, because nothing is built yet. Dependencies
         * are resolved only inside get(); for example, the Firestore branch (id 2) reads
         * firestoreSettingsProvider (id 3) at that time.
         */
        private void initialize(dagger.hilt.android.internal.modules.ApplicationContextModule applicationContextModuleParam) {
            firebaseAnalyticsProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 0));
            firebaseStorageProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 1));
            firestoreSettingsProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 3));
            firebaseFirestoreProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 2));
            firebaseAuthProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 4));
            firebaseInstallationsProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 5));
            firebaseMessagingProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 6));
            firebaseFunctionsProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 7));
            masterKeyProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 10));
            sharedPreferencesProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 9));
            // Encrypted-preferences chain: the first get() on the TokenStore (id 8) asks for the
            // SharedPreferences (id 9), which in turn asks for the MasterKey (id 10). The key is
            // therefore created first, then the preferences, then the TokenStore, and later calls
            // reuse all three.
            appSettingsProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 8));
            headerInterceptorProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 14));
            httpLoggingInterceptorProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 15));
            debugInterceptorProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 16));
            okHttpClientProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 13));
            retrofitProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 12));
            // Network chain: the FunctionsApi (11) needs Retrofit (12), which needs the OkHttp
            // client (13), which needs interceptors 14, 15 and 16. The first request for the API
            // therefore builds six objects, and every later request, from any scope, reuses those
            // six.
            apiServiceProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 11));
            roomDatabaseProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 17));
            imageLoaderProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 18));
            codeScannerProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 19));
        }

        /**
         * Stores the module before initialize runs, so the context branches can find it. Both
         * steps finish inside the constructor, before the component escapes to any caller.
         */
        private AppComponentImpl(dagger.hilt.android.internal.modules.ApplicationContextModule applicationContextModuleParam) {
            applicationContextModule = applicationContextModuleParam;
            initialize(applicationContextModuleParam);
        }

        /**
         * Builds a new GlideCacheRepository on every call, around the one cached Glide instance
         * (id 18). Its only caller is loadImageUseCase. As a result, the home, maintenance and
         * onboarding ViewModels each get their own wrapper over the same Glide.
         */
        private com.cymero.mobile.data.glide.repository.GlideCacheRepository glideRepository() {
            return new com.cymero.mobile.data.glide.repository.GlideCacheRepository(imageLoaderProvider.get());
        }

        /**
         * Returns a new builder on each call. The service scope it builds links only to this
         * application component, so a service can reach application singletons but nothing tied to
         * an activity.
         */
        @Override
        public dagger.hilt.android.internal.builders.ServiceComponentBuilder serviceComponentBuilder() {
            return new ServiceComponentBuilder(appComponentImpl);
        }

        @Override
        public void inject(App app) {
        }

        /**
         * Returns an empty ImmutableSet: no binding in this graph supplies an entry for this
         * setting.
         */
        @Override
        public Set<Boolean> getDisableFragmentGetContextFix() {
            return ImmutableSet.of();
        }

        /**
         * Each call returns a builder for a brand-new retained scope, with its own
         * ActivityRetainedLifecycle. Two calls give two retained scopes that share only this
         * application component.
         */
        @Override
        public dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder() {
            return new ActivityRetainedComponentBuilder(appComponentImpl);
        }

        /**
         * One class stands in for twenty factories: the id fixed in initialize selects a branch in
         * get(). It holds no cache of its own; the caching comes entirely from the DoubleCheck
         * wrapper around each instance.
         */
        private static final class SwitchingProvider<T> implements javax.inject.Provider<T> {
            private final AppComponentImpl appComponentImpl;
            private final int id;

            SwitchingProvider(AppComponentImpl appComponentImpl, int id) {
                this.appComponentImpl = appComponentImpl;
                this.id = id;
            }

            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                // Each id here must match the number its field was paired with in initialize. The
                // (T) casts hold only because of that pairing: renumbering one side without the
                // other gives the caller a ClassCastException at its first get(), not a failure
                // here.
                switch (id) {
                    case 0:
                        // Analytics needs the application Context, which is fetched from the
                        // module at build time.
                        return (T) FirebaseProvider.INSTANCE.provideAnalytics(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationContextModule));
                    case 1:
                        return (T) FirebaseProvider.INSTANCE.provideStorage();
                    // Reading the settings provider inside this branch makes the settings (id 3)
                    // exist before Firestore is created with them. The first Firestore request
                    // therefore builds both objects.
                    case 2:
                        return (T) FirebaseProvider.INSTANCE.provideFirestore(appComponentImpl.firestoreSettingsProvider.get());
                    case 3:
                        // Runs once, on the first Firestore request. The Firestore branch above is
                        // this provider's only reader.
                        return (T) FirebaseProvider.INSTANCE.createFirestoreSettings();
                    case 4:
                        return (T) FirebaseProvider.INSTANCE.provideAuth();
                    case 5:
                        return (T) FirebaseProvider.INSTANCE.provideFirebaseInstallations();
                    case 6:
                        return (T) FirebaseProvider.INSTANCE.provideMessaging();
                    case 7:
                        return (T) FirebaseProvider.INSTANCE.provideFunctions();
                    case 8:
                        // Built over the encrypted SharedPreferences of id 9. That makes this one
                        // TokenStore depend on the whole master-key chain.
                        return (T) EncryptedPrefsProvider.INSTANCE.providePreferencesStore(appComponentImpl.sharedPreferencesProvider.get());
                    case 9:
                        // Takes the Context and the cached MasterKey. The key is requested as an
                        // argument before the preferences are created, so a failure while making
                        // the key surfaces here, on the first preferences or TokenStore request.
                        return (T) EncryptedPrefsProvider.INSTANCE.createEncryptedPreferences(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationContextModule), appComponentImpl.masterKeyProvider.get());
                    case 10:
                        return (T) EncryptedPrefsProvider.INSTANCE.createMasterKey(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationContextModule));
                    case 11:
                        // Retrofit.create returns a dynamic implementation of the FunctionsApi
                        // interface. It runs over the cached Retrofit of id 12, so all callers
                        // share that Retrofit's configuration.
                        return (T) appComponentImpl.retrofitProvider.get().create(api.FunctionsApi.class);
                    case 12:
                        // Retrofit is built around the cached OkHttp client. Asking for it is what
                        // first triggers the client and its interceptors.
                        return (T) NetworkProvider.INSTANCE.provideRetrofit(appComponentImpl.okHttpClientProvider.get());
                    case 13:
                        // The three interceptors are fetched in argument order (ErrorInterceptor,
                        // logging, Chucker), and provideOkHttpClient decides how they are
                        // installed. Because this branch runs once, the client and its interceptor
                        // list are fixed for the life of the component.
                        return (T) NetworkProvider.INSTANCE.provideOkHttpClient(appComponentImpl.headerInterceptorProvider.get(), appComponentImpl.httpLoggingInterceptorProvider.get(), appComponentImpl.debugInterceptorProvider.get());
                    case 14:
                        return (T) NetworkProvider.INSTANCE.provideErrorInterceptor();
                    case 15:
                        return (T) NetworkProvider.INSTANCE.provideHttpLoggingInterceptor();
                    case 16:
                        // sensitiveHeaders() is evaluated inside this branch. DoubleCheck runs the
                        // branch only once, so its result is captured once for the whole
                        // component.
                        return (T) NetworkProvider.INSTANCE.provideChuckerInterceptor(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationContextModule), NetworkProvider.INSTANCE.sensitiveHeaders());
                    case 17:
                        // Built once per component. Every DAO in the ViewModel scope comes from
                        // this database.
                        return (T) app.provider.DatabaseProvider.INSTANCE.buildDatabase(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationContextModule));
                    case 18:
                        // Glide.get returns Glide's process-wide instance. This provider and any
                        // direct Glide.get call elsewhere in the app therefore share one image
                        // cache.
                        return (T) com.bumptech.glide.Glide.get(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationContextModule));
                    case 19:
                        // Takes no Context. getInstance returns the default FirebaseDynamicLinks
                        // instance.
                        return (T) com.google.firebase.dynamiclinks.FirebaseDynamicLinks.getInstance();
                    default:
                        // Reached only for an id that initialize never assigns. The AssertionError
                        // carries the bad id.
                        throw new AssertionError(id);
                }
            }
        }
    }

    /**
     * Scope meant to outlive single activity instances. It owns one cached
     * ActivityRetainedLifecycle and builds activity components that share that lifecycle and the
     * application component.
     */
    private static final class ActivityRetainedComponentImpl extends HiltActivityBase {
        private javax.inject.Provider<dagger.hilt.android.ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;
        private final ActivityRetainedComponentImpl activityRetainedComponentImpl = this;
        private final AppComponentImpl appComponentImpl;

        private ActivityRetainedComponentImpl(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
            initialize();
        }

        /**
         * DoubleCheck turns the lifecycle into a per-retained-scope singleton. Every activity
         * component and ViewModel builder made from this instance sees the same lifecycle object.
         */
        private void initialize() {
            provideActivityRetainedLifecycleProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, 0));
        }

        @Override
        public dagger.hilt.android.ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            return provideActivityRetainedLifecycleProvider.get();
        }

        /**
         * Passes both ancestors down. The returned builder still needs the Activity before build()
         * can succeed.
         */
        @Override
        public dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder() {
            return new ActivityComponentBuilder(appComponentImpl, activityRetainedComponentImpl);
        }

        /**
         * This level defines a single id, 0. Any other id fails fast with AssertionError before
         * the cast is attempted.
         */
        private static final class SwitchingProvider<T> implements javax.inject.Provider<T> {
            private final AppComponentImpl appComponentImpl;
            private final ActivityRetainedComponentImpl activityRetainedComponentImpl;
            private final int id;

            SwitchingProvider(AppComponentImpl appComponentImpl,
                    ActivityRetainedComponentImpl activityRetainedComponentImpl, int id) {
                this.appComponentImpl = appComponentImpl;
                this.activityRetainedComponentImpl = activityRetainedComponentImpl;
                this.id = id;
            }

            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                if (id != 0) {
                    throw new AssertionError(id);
                }
                // The lifecycle comes from the lifecycle module's factory, with no input from this
                // graph.
                return (T) dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
            }
        }
    }

    /**
     * Takes no inputs, so its build() cannot fail on a missing requirement. Each build() starts a
     * new retained scope.
     */
    private static final class ActivityRetainedComponentBuilder
            implements dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
        private final AppComponentImpl appComponentImpl;

        private ActivityRetainedComponentBuilder(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public HiltActivityBase build() {
            return new ActivityRetainedComponentImpl(appComponentImpl);
        }
    }

    /**
     * Holds both ancestors plus the Activity to be supplied. The Activity is the only field that
     * can be left unset.
     */
    private static final class ActivityComponentBuilder
            implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
        private final AppComponentImpl appComponentImpl;

        private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

        private Activity activity;

        private ActivityComponentBuilder(
                AppComponentImpl appComponentImpl,
                ActivityRetainedComponentImpl activityRetainedComponentImpl) {
            this.appComponentImpl = appComponentImpl;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        }

        /**
         * A null Activity is rejected here with NullPointerException. A second call replaces the
         * first value.
         */
        @Override
        public ActivityComponentBuilder activity(Activity activity) {
            this.activity = dagger.internal.Preconditions.checkNotNull(activity);
            return this;
        }

        @Override
        public ActivityComponent build() {
            // Throws IllegalStateException when activity() was never called, before any component
            // object is created.
            dagger.internal.Preconditions.checkBuilderRequirement(activity, Activity.class);
            return new ActivityComponentImpl(appComponentImpl, activityRetainedComponentImpl, activity);
        }
    }

    /**
     * Carries all three ancestors so the fragment scope can call the activity scope's private
     * preferenceHelper and provideAnalyticsHelper. Nested classes of one top-level class may call
     * each other's private members.
     */
    private static final class FragmentComponentBuilder
            implements dagger.hilt.android.internal.builders.FragmentComponentBuilder {
        private final AppComponentImpl appComponentImpl;

        private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

        private final ActivityComponentImpl activityComponentImpl;

        private Fragment fragment;

        private FragmentComponentBuilder(
                AppComponentImpl appComponentImpl,
                ActivityRetainedComponentImpl activityRetainedComponentImpl,
                ActivityComponentImpl activityComponentImpl) {
            this.appComponentImpl = appComponentImpl;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;
            this.activityComponentImpl = activityComponentImpl;
        }

        /**
         * A null fragment is rejected here with NullPointerException. A second call replaces the
         * first value.
         */
        @Override
        public FragmentComponentBuilder fragment(Fragment fragment) {
            this.fragment = dagger.internal.Preconditions.checkNotNull(fragment);
            return this;
        }

        @Override
        public HiltFragmentBase build() {
            // Throws IllegalStateException when fragment() was never called. Otherwise a fragment
            // scope is built under the activity scope that created this builder.
            dagger.internal.Preconditions.checkBuilderRequirement(fragment, Fragment.class);
            return new FragmentComponentImpl(
                    appComponentImpl,
                    activityRetainedComponentImpl,
                    activityComponentImpl,
                    fragment);
        }
    }

    /**
     * One of these is created per getHiltInternalFactoryFactory call. Both the SavedStateHandle
     * and the ViewModelLifecycle must be set before build().
     */
    private static final class ViewModelComponentBuilder
            implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
        private final AppComponentImpl appComponentImpl;

        private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

        private dagger.hilt.android.ViewModelLifecycle viewModelLifecycle;

        private androidx.lifecycle.SavedStateHandle savedStateHandle;

        private ViewModelComponentBuilder(
                AppComponentImpl appComponentImpl,
                ActivityRetainedComponentImpl activityRetainedComponentImpl) {
            this.appComponentImpl = appComponentImpl;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        }

        @Override
        public ViewModelComponentBuilder viewModelLifecycle(dagger.hilt.android.ViewModelLifecycle viewModelLifecycle) {
            // A null lifecycle is rejected with NullPointerException. The last value set wins.
            this.viewModelLifecycle = dagger.internal.Preconditions.checkNotNull(viewModelLifecycle);
            return this;
        }

        @Override
        public ViewModelComponentBuilder savedStateHandle(androidx.lifecycle.SavedStateHandle savedStateHandle) {
            // A null handle is rejected with NullPointerException. The last value set wins.
            this.savedStateHandle = dagger.internal.Preconditions.checkNotNull(savedStateHandle);
            return this;
        }

        /**
         * savedStateHandle is checked first. When both inputs are missing, the
         * IllegalStateException therefore names SavedStateHandle. A ViewModelComponentImpl is
         * built only when both are present.
         */
        @Override
        public HiltViewBase build() {
            dagger.internal.Preconditions.checkBuilderRequirement(savedStateHandle, androidx.lifecycle.SavedStateHandle.class);
            dagger.internal.Preconditions.checkBuilderRequirement(viewModelLifecycle, dagger.hilt.android.ViewModelLifecycle.class);
            return new ViewModelComponentImpl(
                    appComponentImpl,
                    activityRetainedComponentImpl,
                    savedStateHandle,
                    viewModelLifecycle);
        }
    }

    /**
     * Needs only the Service. The scope it builds links to the application component and to no
     * activity scope.
     */
    private static final class ServiceComponentBuilder
            implements dagger.hilt.android.internal.builders.ServiceComponentBuilder {
        private final AppComponentImpl appComponentImpl;

        private Service service;

        private ServiceComponentBuilder(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public ServiceComponentBuilder service(Service service) {
            // A null service is rejected with NullPointerException. The last value set wins.
            this.service = dagger.internal.Preconditions.checkNotNull(service);
            return this;
        }

        @Override
        public HiltServiceBase build() {
            // Throws IllegalStateException when service() was never called. Otherwise a new
            // ServiceComponentImpl is built for that service.
            dagger.internal.Preconditions.checkBuilderRequirement(service, Service.class);
            return new ServiceComponentImpl(appComponentImpl, service);
        }
    }

    /**
     * Scope built for each ViewModel creation that goes through the Hilt factory. It exposes 67
     * ViewModel providers, ids 0 to 66, through getHiltViewModelMap. Its private methods assemble
     * use cases, repositories and data sources from the application roots, and none of them cache:
     * two calls return two separate objects, even for the same repository type.
     */
    private static final class ViewModelComponentImpl
            extends HiltViewBase {
        private final AppComponentImpl appComponentImpl;

        private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

        /**
         * Self-reference captured by every SwitchingProvider, so switch branches can call the
         * private factory methods of this instance.
         */
        private final ViewModelComponentImpl viewModelComponentImpl = this;

        /**
         * One Provider per ViewModel class. These fields are plain SwitchingProviders, not
         * DoubleCheck-wrapped, so each get() on one of them runs the constructor chain again and
         * returns a new ViewModel.
         */
        private javax.inject.Provider<BankAccountInformationViewModel> bankAccountInformationViewModelProvider;

        private javax.inject.Provider<CancelOrderViewModel> cancelOrderViewModelProvider;

        private javax.inject.Provider<CateringOrderViewModel> cateringOrderViewModelProvider;

        private javax.inject.Provider<ChangeOrderTypeViewModel> changeOrderTypeViewModelProvider;

        private javax.inject.Provider<ChangePasswordActivityViewModel> changePasswordActivityViewModelProvider;

        private javax.inject.Provider<ChooseRewardMenuViewModel> chooseRewardMenuViewModelProvider;

        private javax.inject.Provider<CompleteRegisterDataActivityViewModel> completeRegisterDataActivityViewModelProvider;

        private javax.inject.Provider<CreateNewPasswordActivityViewModel> createNewPasswordActivityViewModelProvider;

        private javax.inject.Provider<CreatePasswordSuccessActivityViewModel> createPasswordSuccessActivityViewModelProvider;

        private javax.inject.Provider<CustomerServiceViewModel> customerServiceViewModelProvider;

        private javax.inject.Provider<CustomizeMenuViewModel> customizeMenuViewModelProvider;

        private javax.inject.Provider<DanaPayViewModel> danaPayViewModelProvider;

        private javax.inject.Provider<DeliveryAddressActivityViewModel> deliveryAddressActivityViewModelProvider;

        private javax.inject.Provider<DriverNotFoundViewModel> driverNotFoundViewModelProvider;

        private javax.inject.Provider<EditProfileActivityViewModel> editProfileActivityViewModelProvider;

        private javax.inject.Provider<FindingDriverActivityViewModel> findingDriverActivityViewModelProvider;

        private javax.inject.Provider<ForgotPasswordActivityViewModel> forgotPasswordActivityViewModelProvider;

        private javax.inject.Provider<GoPayWebViewModel> goPayWebViewModelProvider;

        private javax.inject.Provider<HandleUserDataViewModel> handleUserDataViewModelProvider;

        private javax.inject.Provider<HomeActivityViewModel> homeActivityViewModelProvider;

        private javax.inject.Provider<HomeFragmentViewModel> homeFragmentViewModelProvider;

        private javax.inject.Provider<HowToGetPointsViewModel> howToGetPointsViewModelProvider;

        private javax.inject.Provider<KFCVoucherFragmentViewModel> kFCVoucherFragmentViewModelProvider;

        private javax.inject.Provider<LoginViewModel> loginViewModelProvider;

        private javax.inject.Provider<MaintenanceViewModel> maintenanceViewModelProvider;

        private javax.inject.Provider<MyOrderViewModel> myOrderViewModelProvider;

        private javax.inject.Provider<NearbyOutletViewModel> nearbyOutletViewModelProvider;

        private javax.inject.Provider<OTPVerificationActivityViewModel> oTPVerificationActivityViewModelProvider;

        private javax.inject.Provider<OnBoardingActivityViewModel> onBoardingActivityViewModelProvider;

        private javax.inject.Provider<OrderActivityViewModel> orderActivityViewModelProvider;

        private javax.inject.Provider<OrderDetailsViewModel> orderDetailsViewModelProvider;

        private javax.inject.Provider<OrderHistoryListViewModel> orderHistoryListViewModelProvider;

        private javax.inject.Provider<OrderListenerViewModel> orderListenerViewModelProvider;

        private javax.inject.Provider<OttoPayPaymentResultViewModel> ottoPayPaymentResultViewModelProvider;

        private javax.inject.Provider<OttoPayWebViewModel> ottoPayWebViewModelProvider;

        private javax.inject.Provider<PaymentQrisMidtransViewModel> paymentQrisMidtransViewModelProvider;

        private javax.inject.Provider<PhoneNumberCheckActivityViewModel> phoneNumberCheckActivityViewModelProvider;

        private javax.inject.Provider<PointsHistoryViewModel> pointsHistoryViewModelProvider;

        private javax.inject.Provider<ProfileFragmentViewModel> profileFragmentViewModelProvider;

        private javax.inject.Provider<ProfileLinkAccountViewModel> profileLinkAccountViewModelProvider;

        private javax.inject.Provider<PromotionActivityViewModel> promotionActivityViewModelProvider;

        private javax.inject.Provider<PromotionDetailActivityViewModel> promotionDetailActivityViewModelProvider;

        private javax.inject.Provider<QRLoyaltyFragmentViewModel> qRLoyaltyFragmentViewModelProvider;

        private javax.inject.Provider<QRPayFragmentViewModel> qRPayFragmentViewModelProvider;

        private javax.inject.Provider<RedeemSuccessActivityViewModel> redeemSuccessActivityViewModelProvider;

        private javax.inject.Provider<RegisterViewModel> registerViewModelProvider;

        private javax.inject.Provider<ReviewOrderViewModel> reviewOrderViewModelProvider;

        private javax.inject.Provider<SaveAddressActivityViewModel> saveAddressActivityViewModelProvider;

        private javax.inject.Provider<ScanQRActivityViewModel> scanQRActivityViewModelProvider;

        private javax.inject.Provider<SearchAddressViewModel> searchAddressViewModelProvider;

        private javax.inject.Provider<SelectDeliveryDateTimeViewModel> selectDeliveryDateTimeViewModelProvider;

        private javax.inject.Provider<SelectDeliveryMethodViewModel> selectDeliveryMethodViewModelProvider;

        private javax.inject.Provider<SelectGenderViewModel> selectGenderViewModelProvider;

        private javax.inject.Provider<SelectInstantRewardViewModel> selectInstantRewardViewModelProvider;

        private javax.inject.Provider<SelectLanguageViewModel> selectLanguageViewModelProvider;

        private javax.inject.Provider<SelectMenuRewardViewModel> selectMenuRewardViewModelProvider;

        private javax.inject.Provider<SelectOrderViewModel> selectOrderViewModelProvider;

        private javax.inject.Provider<SelectPaymentMethodViewModel> selectPaymentMethodViewModelProvider;

        private javax.inject.Provider<SelectVoucherBottomDialogViewModel> selectVoucherBottomDialogViewModelProvider;

        private javax.inject.Provider<SelectVoucherViewModel> selectVoucherViewModelProvider;

        private javax.inject.Provider<SplashActivityViewModel> splashActivityViewModelProvider;

        private javax.inject.Provider<SuccessPageChangePasswordActivityViewModel> successPageChangePasswordActivityViewModelProvider;

        private javax.inject.Provider<TermsAndConditionsViewModel> termsAndConditionsViewModelProvider;

        private javax.inject.Provider<TermsPrivacyViewModel> termsPrivacyViewModelProvider;

        private javax.inject.Provider<TrackingDriverActivityViewModel> trackingDriverActivityViewModelProvider;

        private javax.inject.Provider<UploadProofPaymentViewModel> uploadProofPaymentViewModelProvider;

        private javax.inject.Provider<VoucherDetailActivityViewModel> voucherDetailActivityViewModelProvider;

        /**
         * The two ancestors are stored before initialize runs, because every SwitchingProvider
         * made there captures them.
         */
        private ViewModelComponentImpl(
                AppComponentImpl appComponentImpl,
                ActivityRetainedComponentImpl activityRetainedComponentImpl,
                androidx.lifecycle.SavedStateHandle savedStateHandleParam,
                dagger.hilt.android.ViewModelLifecycle viewModelLifecycleParam) {
            this.appComponentImpl = appComponentImpl;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;

            initialize(savedStateHandleParam, viewModelLifecycleParam);

        }

        /**
         * Ids 0 to 66 follow the ViewModels' simple class names in ASCII order; for example,
         * OTPVerification gets 27 before OnBoarding's 28, because uppercase T sorts before
         * lowercase n. Each id must equal the case number in SwitchingProvider.get. Adding a
         * ViewModel means adding a field, an id, a case and a map entry that all agree.
         */
        private void initialize(final androidx.lifecycle.SavedStateHandle savedStateHandleParam,
                final dagger.hilt.android.ViewModelLifecycle viewModelLifecycleParam) {
            this.bankAccountInformationViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 0);
            this.cancelOrderViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 1);
            this.cateringOrderViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 2);
            this.changeOrderTypeViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 3);
            this.changePasswordActivityViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 4);
            this.chooseRewardMenuViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 5);
            this.completeRegisterDataActivityViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 6);
            this.createNewPasswordActivityViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 7);
            this.createPasswordSuccessActivityViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 8);
            this.customerServiceViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 9);
            this.customizeMenuViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 10);
            this.danaPayViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 11);
            this.deliveryAddressActivityViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 12);
            this.driverNotFoundViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 13);
            this.editProfileActivityViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 14);
            this.findingDriverActivityViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 15);
            this.forgotPasswordActivityViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 16);
            this.goPayWebViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 17);
            this.handleUserDataViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 18);
            this.homeActivityViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 19);
            this.homeFragmentViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 20);
            this.howToGetPointsViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 21);
            this.kFCVoucherFragmentViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 22);
            this.loginViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 23);
            this.maintenanceViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 24);
            this.myOrderViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 25);
            this.nearbyOutletViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 26);
            this.oTPVerificationActivityViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 27);
            this.onBoardingActivityViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 28);
            this.orderActivityViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 29);
            this.orderDetailsViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 30);
            this.orderHistoryListViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 31);
            this.orderListenerViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 32);
            this.ottoPayPaymentResultViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 33);
            this.ottoPayWebViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 34);
            this.paymentQrisMidtransViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 35);
            this.phoneNumberCheckActivityViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 36);
            this.pointsHistoryViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 37);
            this.profileFragmentViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 38);
            this.profileLinkAccountViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 39);
            this.promotionActivityViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 40);
            this.promotionDetailActivityViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 41);
            this.qRLoyaltyFragmentViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 42);
            this.qRPayFragmentViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 43);
            this.redeemSuccessActivityViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 44);
            this.registerViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 45);
            this.reviewOrderViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 46);
            this.saveAddressActivityViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 47);
            this.scanQRActivityViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 48);
            this.searchAddressViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 49);
            this.selectDeliveryDateTimeViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 50);
            this.selectDeliveryMethodViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 51);
            this.selectGenderViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 52);
            this.selectInstantRewardViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 53);
            this.selectLanguageViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 54);
            this.selectMenuRewardViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 55);
            this.selectOrderViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 56);
            this.selectPaymentMethodViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 57);
            this.selectVoucherBottomDialogViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 58);
            this.selectVoucherViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 59);
            this.splashActivityViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 60);
            this.successPageChangePasswordActivityViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 61);
            this.termsAndConditionsViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 62);
            this.termsPrivacyViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 63);
            this.trackingDriverActivityViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 64);
            this.uploadProofPaymentViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 65);
            this.voucherDetailActivityViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 66);
        }

        /**
         * Builds a ValidateOrderUseCase over a freshly built order repository chain. Cases 15 and
         * 30 call it.
         */
        private order.usecase.ValidateOrderUseCase removePaymentActiveUseCase() {
            return new order.usecase.ValidateOrderUseCase(orderRepository());
        }

        /**
         * New GetOrderHistoryUseCase over a new order repository. Cases 25 and 31 receive it.
         */
        private order.usecase.GetOrderHistoryUseCase getOrderHistoryUseCase() {
            return new order.usecase.GetOrderHistoryUseCase(orderRepository());
        }

        /**
         * New LinkCredentialUseCase over a new account repository, which brings its own
         * FirebaseAccountDataSource and two AppPreferences. Login (23) and register (45) use it.
         */
        private LinkCredentialUseCase saveMemberUseCase() {
            return new LinkCredentialUseCase(accountRepository());
        }

        /**
         * Builds a ChangeLanguageUseCase on a new SettingRepositoryImpl. Its only caller is case
         * 38, the profile fragment ViewModel.
         */
        private setting.usecase.ChangeLanguageUseCase getSettingUseCase() {
            return new setting.usecase.ChangeLanguageUseCase(settingRepository());
        }

        /**
         * New NearestOutletFetcher over a StoreRepositoryImpl that needs only the shared
         * FunctionsApi. Cases 26 and 49 use it.
         */
        private app.outlet.fetch.NearestOutletFetcher filterStoreUseCase() {
            return new app.outlet.fetch.NearestOutletFetcher(storeRepository());
        }

        /**
         * Builds a RebuyUseCase over a new order repository. Order details (30) and order history
         * (31) take it.
         */
        private order.usecase.RebuyUseCase setCurrentTrackingOrderUseCase() {
            return new order.usecase.RebuyUseCase(orderRepository());
        }

        /**
         * New ChangePasswordUseCase over a new account repository. Only case 4 calls it.
         */
        private app.account.action.ChangePasswordUseCase changePasswordUseCase() {
            return new app.account.action.ChangePasswordUseCase(accountRepository());
        }

        /**
         * Builds the GetPaymentMethodsUseCase from app.account.action over the account repository.
         * It is a different class from the order.usecase type of the same simple name that
         * getPaymentConfigUseCase builds, so the import must stay fully qualified. Case 39 uses
         * it.
         */
        private app.account.action.GetPaymentMethodsUseCase setDataMemberUseCase() {
            return new app.account.action.GetPaymentMethodsUseCase(accountRepository());
        }

        /**
         * Builds an UploadOrderUseCase on a new order repository. Cases 30, 33 and 34 receive it.
         */
        private order.usecase.UploadOrderUseCase getOrderInfoUseCase() {
            return new order.usecase.UploadOrderUseCase(orderRepository());
        }

        /**
         * Builds a LinkGoPayAccountUseCase over a new payment repository chain:
         * PaymentRepositoryImpl wrapping a PaymentRepository that holds the shared FunctionsApi.
         * Case 46 uses it.
         */
        private payment.LinkGoPayAccountUseCase getWalletBalanceUseCase() {
            return new payment.LinkGoPayAccountUseCase(paymentRepository());
        }

        /**
         * New GetCateringDeliveryTimeUseCase over a new order repository. Only case 46 calls it.
         */
        private order.usecase.GetCateringDeliveryTimeUseCase createOrderUseCase() {
            return new order.usecase.GetCateringDeliveryTimeUseCase(orderRepository());
        }

        /**
         * Remote source for registration. It takes the application Context plus the cached
         * FirebaseAuth and FirebaseFunctions, so every register repository talks to the same
         * Firebase clients.
         */
        private com.cymero.mobile.data.register.FirebaseRegistrationService registerRemoteDataSource() {
            return new com.cymero.mobile.data.register.FirebaseRegistrationService(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationContextModule), appComponentImpl.firebaseAuthProvider.get(),
                    appComponentImpl.firebaseFunctionsProvider.get());
        }

        /**
         * Builds a CheckOtpUseCase on a new OtpRepositoryImpl. Case 27 takes it in its tenth
         * argument slot.
         */
        private app.otp.CheckOtpUseCase requestOtpUseCase() {
            return new app.otp.CheckOtpUseCase(otpRepository());
        }

        /**
         * Builds a GetPromoInfoUseCase over the order repository. getAppSettingUseCase builds the
         * same class, and each call still gets its own instance. Case 29 uses this one.
         */
        private order.usecase.GetPromoInfoUseCase refreshDiscountDataUseCase() {
            return new order.usecase.GetPromoInfoUseCase(orderRepository());
        }

        /**
         * New GetCateringTiersUseCase on a new order repository. Case 2 uses it.
         */
        private GetCateringTiersUseCase getCateringOrderUseCase() {
            return new GetCateringTiersUseCase(orderRepository());
        }

        /**
         * Builds a CheckFeedbackUseCase over the order repository. Case 31 uses it.
         */
        private order.usecase.CheckFeedbackUseCase getOrderStatusCacheUseCase() {
            return new order.usecase.CheckFeedbackUseCase(orderRepository());
        }

        /**
         * New GetPromoSchemaUseCase over a new order repository. Cases 29, 46 and 53 each get
         * their own.
         */
        private order.usecase.GetPromoSchemaUseCase getInstantRewardUseCase() {
            return new order.usecase.GetPromoSchemaUseCase(orderRepository());
        }

        /**
         * Register repository built from five parts. The Context, FunctionsApi and TokenStore are
         * shared; the AppPreferences and FirebaseRegistrationService are new on each call.
         * Argument order must match RegisterRepositoryImpl's constructor.
         */
        private com.cymero.mobile.data.register.repository.RegisterRepositoryImpl registerRepository() {
            return new com.cymero.mobile.data.register.repository.RegisterRepositoryImpl(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationContextModule), preferenceHelper(), registerRemoteDataSource(), appComponentImpl.apiServiceProvider.get(),
                    appComponentImpl.appSettingsProvider.get());
        }

        /**
         * Wraps a new GlideCacheRepository, itself over the one Glide instance, in a new
         * ImageRepository. Cases 19, 24 and 28 use it.
         */
        private image.ImageRepository loadImageUseCase() {
            return new image.ImageRepository(appComponentImpl.glideRepository());
        }

        /**
         * Builds a PromotionByTypeUseCase over a new promotion repository. Cases 20 and 40 use it.
         */
        private app.promotion2.PromotionByTypeUseCase getHotDealsUseCase() {
            return new app.promotion2.PromotionByTypeUseCase(promotionRepository());
        }

        /**
         * New EmailRegisteredUseCase over a new register repository. Cases 16, 23, 36 and 45 use
         * it.
         */
        private app.register.EmailRegisteredUseCase checkPhoneNumberUseCase() {
            return new app.register.EmailRegisteredUseCase(registerRepository());
        }

        /**
         * Builds a GetCartItemIdUseCase on the order repository, whose DAO reads the shared cart
         * tables. Cases 29 and 46 use it.
         */
        private order.usecase.GetCartItemIdUseCase getSelectedOrderUseCase() {
            return new order.usecase.GetCartItemIdUseCase(orderRepository());
        }

        /**
         * Builds a SessionIdUseCase on the register repository. Only the splash ViewModel (60)
         * receives it.
         */
        private app.register.SessionIdUseCase detectLocationPolicyUseCase() {
            return new app.register.SessionIdUseCase(registerRepository());
        }

        /**
         * New RegisterUseCase over a new register repository. Cases 6 and 45 call it.
         */
        private app.register.RegisterUseCase registerUseCase() {
            return new app.register.RegisterUseCase(registerRepository());
        }

        /**
         * Builds a QrDecoder over a QrCodeRepository that is built with no arguments from this
         * graph.
         */
        private app.qrcode.QrDecoder getCustomerMiniPointUseCase() {
            return new app.qrcode.QrDecoder(miniPointRepository());
        }

        /**
         * Builds a GetPastOrdersUseCase over the order repository. Case 20 uses it.
         */
        private order.usecase.GetPastOrdersUseCase getPaymentListUseCase() {
            return new order.usecase.GetPastOrdersUseCase(orderRepository());
        }

        /**
         * New ClearOrderUseCase over a new order repository. Case 2 uses it.
         */
        private order.usecase.ClearOrderUseCase markHandledTransactionUseCase() {
            return new order.usecase.ClearOrderUseCase(orderRepository());
        }

        /**
         * Builds a DocumentAddressUseCase over a new address repository. That chain includes its
         * own createPlacesClient call. Case 49 uses it.
         */
        private app.address.DocumentAddressUseCase loadPredictionPlaceUseCase() {
            return new app.address.DocumentAddressUseCase(addressRepository());
        }

        /**
         * Builds a GetCartMenuUseCase on the order repository. Cases 10, 29 and 46 use it, and all
         * of them reach the cart through the single Room database.
         */
        private order.usecase.GetCartMenuUseCase updateCartUseCase() {
            return new order.usecase.GetCartMenuUseCase(orderRepository());
        }

        /**
         * New DeleteAccountUseCase over a new account repository. Case 24 receives it.
         */
        private app.account.action.DeleteAccountUseCase removeNotificationListUseCase() {
            return new app.account.action.DeleteAccountUseCase(accountRepository());
        }

        /**
         * Builds a GetCustomerInfoUseCase on the account repository. Cases 23, 24 and 38 use it.
         */
        private app.account.action.GetCustomerInfoUseCase createMemberIdUseCase() {
            return new app.account.action.GetCustomerInfoUseCase(accountRepository());
        }

        /**
         * New ClearCartUseCase over a new order repository. Whatever it clears is seen by every
         * other cart use case, since they share one database. Cases 29 and 46 use it.
         */
        private order.usecase.ClearCartUseCase clearCartUseCase() {
            return new order.usecase.ClearCartUseCase(orderRepository());
        }

        /**
         * Builds a ClearSessionUseCase on the account repository. Case 24 uses it.
         */
        private ClearSessionUseCase removeMemberIdUseCase() {
            return new ClearSessionUseCase(accountRepository());
        }

        /**
         * Builds a FetchMenuUseCase over a new menu repository: a FirebaseMenuSetSource, a menu
         * DAO from the shared database, and the FunctionsApi. Case 29 uses it.
         */
        private app.usecase.menu.FetchMenuUseCase getMenuCategoriesUseCase() {
            return new app.usecase.menu.FetchMenuUseCase(menuRepository());
        }

        /**
         * New PromotionDetailUseCase on a new promotion repository. Case 41 uses it.
         */
        private app.promotion2.PromotionDetailUseCase getPromotionDetailUseCase() {
            return new app.promotion2.PromotionDetailUseCase(promotionRepository());
        }

        /**
         * Builds a VerifyEmailUseCase over the account repository. Case 38 uses it.
         */
        private VerifyEmailUseCase isLinkAccountUseCase() {
            return new VerifyEmailUseCase(accountRepository());
        }

        /**
         * Builds a ClearMenuUseCase over the menu repository. Case 29 uses it.
         */
        private app.usecase.menu.ClearMenuUseCase refreshCrispyMenuDataUseCase() {
            return new app.usecase.menu.ClearMenuUseCase(menuRepository());
        }

        /**
         * New GetMenuKeyUseCase over a new menu repository. Case 29 uses it.
         */
        private app.usecase.menu.GetMenuKeyUseCase getMenuVersionUseCase() {
            return new app.usecase.menu.GetMenuKeyUseCase(menuRepository());
        }

        /**
         * Builds a ResendVerificationUseCase on the account repository. Case 24 uses it.
         */
        private ResendVerificationUseCase unsubscribeTopicUseCase() {
            return new ResendVerificationUseCase(accountRepository());
        }

        /**
         * Builds a GetMenuCountUseCase over the menu repository. Case 29 uses it.
         */
        private app.usecase.menu.GetMenuCountUseCase getPopularMenuUseCase() {
            return new app.usecase.menu.GetMenuCountUseCase(menuRepository());
        }

        /**
         * New StoreDetailFetcher over a StoreRepositoryImpl that holds the shared FunctionsApi.
         * Case 48 uses it.
         */
        private app.outlet.fetch.StoreDetailFetcher getStoreByQrUseCase() {
            return new app.outlet.fetch.StoreDetailFetcher(storeRepository());
        }

        /**
         * Builds app.otp.RequestOtpUseCase over a new OtpRepositoryImpl. Case 27 takes it in its
         * eighth argument slot.
         */
        private app.otp.RequestOtpUseCase verifyOtpUseCase() {
            return new app.otp.RequestOtpUseCase(otpRepository());
        }

        /**
         * Remote delivery-method source, holding only the shared FunctionsApi.
         */
        private com.cymero.mobile.data.deliveryMethod.DeliveryMethodDataSourceImpl deliveryMethodRemoteDataSource() {
            return new com.cymero.mobile.data.deliveryMethod.DeliveryMethodDataSourceImpl(appComponentImpl.apiServiceProvider.get());
        }

        /**
         * Builds a GetTickerUseCase over a new settings repository. Case 46 uses it.
         */
        private setting.usecase.GetTickerUseCase getServiceFeeUseCase() {
            return new setting.usecase.GetTickerUseCase(settingRepository());
        }

        /**
         * New AddressTextUseCase over a new address repository. Case 47 uses it.
         */
        private app.address.AddressTextUseCase addAddressUseCase() {
            return new app.address.AddressTextUseCase(addressRepository());
        }

        /**
         * Wraps a new DeliveryMethodDataSourceImpl. Its two callers each get a separate
         * repository, both over the same FunctionsApi.
         */
        private app.delivery.DeliveryMethodRepositoryImpl deliveryMethodRepository() {
            return new app.delivery.DeliveryMethodRepositoryImpl(deliveryMethodRemoteDataSource());
        }

        /**
         * Builds a GetUserBaseDataUseCase on the account repository. Cases 18 and 60 use it.
         */
        private app.account.action.GetUserBaseDataUseCase refreshUserDataUseCase() {
            return new app.account.action.GetUserBaseDataUseCase(accountRepository());
        }

        /**
         * New GetLocalUserUseCase over the account repository. getProfileUseCase builds the same
         * class. Case 46 uses this one.
         */
        private GetLocalUserUseCase getAdditionalInfoUseCase() {
            return new GetLocalUserUseCase(accountRepository());
        }

        /**
         * Builds a LinkFacebookUseCase on a new account repository. Cases 14 and 27 use it.
         */
        private app.account.action.LinkFacebookUseCase getProfileNameUseCase() {
            return new app.account.action.LinkFacebookUseCase(accountRepository());
        }

        /**
         * Builds a GetUserProfileUseCase on the account repository. Cases 14, 18 and 19 use it.
         */
        private app.account.action.GetUserProfileUseCase getNameUseCase() {
            return new app.account.action.GetUserProfileUseCase(accountRepository());
        }

        /**
         * New SaveStoreMenuUseCase over a new menu repository. Case 29 uses it.
         */
        private app.usecase.menu.SaveStoreMenuUseCase refreshMenuDataUseCase() {
            return new app.usecase.menu.SaveStoreMenuUseCase(menuRepository());
        }

        /**
         * Builds a LinkGoogleUseCase on the account repository. Cases 14 and 27 use it.
         */
        private app.account.action.LinkGoogleUseCase getAvatarUseCase() {
            return new app.account.action.LinkGoogleUseCase(accountRepository());
        }

        /**
         * Builds a GetUserIdUseCase over a new account repository. It is the most widely used
         * factory in this scope: twelve cases (0, 4, 14, 27, 30, 31, 35, 37, 39, 46, 51, 66) call
         * it.
         */
        private app.account.action.GetUserIdUseCase getUserInfoUseCase() {
            return new app.account.action.GetUserIdUseCase(accountRepository());
        }

        /**
         * Builds a SetShoppingCartMenusUseCase on the order repository. Six cases use it: 26, 29,
         * 30, 31, 46 and 49.
         */
        private order.usecase.SetShoppingCartMenusUseCase getCurrentDeliveryUseCase() {
            return new order.usecase.SetShoppingCartMenusUseCase(orderRepository());
        }

        /**
         * New ReauthenticateUseCase over the account repository. Case 14 uses it.
         */
        private app.account.action.ReauthenticateUseCase getBirthdayUseCase() {
            return new app.account.action.ReauthenticateUseCase(accountRepository());
        }

        /**
         * Builds a VoucherDetailFetcher on a new voucher repository chain that holds the shared
         * FirebaseFunctions and FunctionsApi. Case 66 uses it.
         */
        private voucher.VoucherDetailFetcher getVoucherDetailUseCase() {
            return new voucher.VoucherDetailFetcher(voucherRepository());
        }

        /**
         * Builds a SendFeedbackUseCase over the order repository. Case 31 uses it.
         */
        private order.usecase.SendFeedbackUseCase getActiveOrdersUseCase() {
            return new order.usecase.SendFeedbackUseCase(orderRepository());
        }

        /**
         * New UnlinkProviderUseCase on the account repository. Case 14 uses it.
         */
        private app.account.action.UnlinkProviderUseCase getPhoneUseCase() {
            return new app.account.action.UnlinkProviderUseCase(accountRepository());
        }

        /**
         * Builds a VoucherListFetcher over the voucher repository. Cases 22 and 46 use it.
         */
        private voucher.VoucherListFetcher setCurrentVoucherUseCase() {
            return new voucher.VoucherListFetcher(voucherRepository());
        }

        /**
         * New OutletSearchFetcher over the store repository. Case 26 uses it.
         */
        private app.outlet.fetch.OutletSearchFetcher getNearbyStoreUseCase() {
            return new app.outlet.fetch.OutletSearchFetcher(storeRepository());
        }

        /**
         * Builds a GetProviderStatusUseCase on the account repository. Case 14 uses it.
         */
        private app.account.action.GetProviderStatusUseCase getEmailUseCase() {
            return new app.account.action.GetProviderStatusUseCase(accountRepository());
        }

        /**
         * Builds a ConsultOrderUseCase on the order repository. Case 46 is its only caller.
         */
        private order.usecase.ConsultOrderUseCase submitOrderUseCase() {
            return new order.usecase.ConsultOrderUseCase(orderRepository());
        }

        /**
         * Settings repository from a new AppPreferences and the shared FunctionsApi. Three use
         * cases are built over it.
         */
        private com.cymero.mobile.data.setting.SettingRepositoryImpl settingRepository() {
            return new com.cymero.mobile.data.setting.SettingRepositoryImpl(preferenceHelper(), appComponentImpl.apiServiceProvider.get());
        }

        /**
         * Builds a PlaceAddressUseCase over the address repository. Case 49 uses it.
         */
        private app.address.PlaceAddressUseCase loadSavedAddressUseCase() {
            return new app.address.PlaceAddressUseCase(addressRepository());
        }

        /**
         * New GetTimestampUseCase over the account repository. Cases 19, 24 and 28 use it.
         */
        private app.account.action.GetTimestampUseCase getMessageCenterUseCase() {
            return new app.account.action.GetTimestampUseCase(accountRepository());
        }

        /**
         * The most-called factory in this scope. Each call builds a new AppPreferences from the
         * application Context, never from an Activity. Repositories and ViewModels therefore each
         * hold separate AppPreferences objects, and any state they share must come from what those
         * objects read, not from the objects themselves.
         */
        private app.preferences.AppPreferences preferenceHelper() {
            return new app.preferences.AppPreferences(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationContextModule));
        }

        /**
         * Builds a FetchPrivacyPolicyUseCase over a new terms-policy repository, which is backed
         * by the shared Firebase Storage. Case 63 uses it.
         */
        private usecase.FetchPrivacyPolicyUseCase getTermsPolicyUrlUseCase() {
            return new usecase.FetchPrivacyPolicyUseCase(termsPolicyRepository());
        }

        /**
         * Asks OrderDaoFactory for the DAO of the one cached database. Every order repository
         * built here therefore reads and writes the same tables.
         */
        private shoppingcart.dao.OrderDao orderDao() {
            return OrderDaoFactory.provideOrderDao(appComponentImpl.roomDatabaseProvider.get());
        }

        /**
         * New SearchPlacesUseCase over a new address repository. Case 49 uses it.
         */
        private app.address.SearchPlacesUseCase loadPredictionAddressUseCase() {
            return new app.address.SearchPlacesUseCase(addressRepository());
        }

        /**
         * Builds an ObserveUserProfileUseCase on the account repository. Case 24 uses it.
         */
        private app.account.action.ObserveUserProfileUseCase logoutOrderCateringUseCase() {
            return new app.account.action.ObserveUserProfileUseCase(accountRepository());
        }

        /**
         * Builds a SignInEmailUseCase over a new login repository chain. Case 23 uses it.
         */
        private app.signin.SignInEmailUseCase emailLoginUseCase() {
            return new app.signin.SignInEmailUseCase(loginRepository());
        }

        /**
         * Wraps the shared FirebaseFunctions. Built anew for each order or voucher remote data
         * source.
         */
        private app.network.CloudFunctionClient cloudFunctionsHelper() {
            return new app.network.CloudFunctionClient(appComponentImpl.firebaseFunctionsProvider.get());
        }

        /**
         * Builds a ChargeGoPayAccountUseCase on a new payment repository. Case 46 uses it.
         */
        private payment.ChargeGoPayAccountUseCase getPaymentMethodUseCase() {
            return new payment.ChargeGoPayAccountUseCase(paymentRepository());
        }

        /**
         * Builds a SignInFacebookUseCase over the login repository. Cases 23 and 45 use it.
         */
        private app.signin.SignInFacebookUseCase socialLoginUseCase() {
            return new app.signin.SignInFacebookUseCase(loginRepository());
        }

        /**
         * Builds an AddressListUseCase over the address repository. Case 49 uses it.
         */
        private app.address.AddressListUseCase loadFavouriteAddressUseCase() {
            return new app.address.AddressListUseCase(addressRepository());
        }

        /**
         * Login remote source built from the Context, a new AppPreferences and the shared
         * FirebaseAuth. The auth state it acts on is the same one seen by ViewModels given
         * FirebaseAuth directly.
         */
        private com.cymero.mobile.data.login.FirebaseAuthRepository loginRemoteDataSource() {
            return new com.cymero.mobile.data.login.FirebaseAuthRepository(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationContextModule), preferenceHelper(), appComponentImpl.firebaseAuthProvider.get());
        }

        /**
         * Builds a SignInGoogleUseCase over the login repository. Cases 23 and 45 use it.
         */
        private app.signin.SignInGoogleUseCase socialLoginChallengeUseCase() {
            return new app.signin.SignInGoogleUseCase(loginRepository());
        }

        /**
         * Builds an OrderTypeListLoader on a new order-type repository. Cases 20, 41, 56 and 66
         * use it.
         */
        private app.ordertype2.OrderTypeListLoader getOrderTypeListUseCase() {
            return new app.ordertype2.OrderTypeListLoader(orderTypeRepository());
        }

        /**
         * Wraps a new FirebaseAuthRepository. Each login use case gets its own chain, all over the
         * one FirebaseAuth.
         */
        private app.auth.data.AuthRepositoryImpl loginRepository() {
            return new app.auth.data.AuthRepositoryImpl(loginRemoteDataSource());
        }

        /**
         * New SignInTokenUseCase over the login repository. Case 27 uses it.
         */
        private app.signin.SignInTokenUseCase verifyOtpLoginUseCase() {
            return new app.signin.SignInTokenUseCase(loginRepository());
        }

        /**
         * Builds a GetBalanceUseCase over a new loyalty repository chain. Cases 19, 42 and 44 use
         * it.
         */
        private loyalty.GetBalanceUseCase getPointsUseCase() {
            return new loyalty.GetBalanceUseCase(loyaltyRepository());
        }

        /**
         * Builds an app.account.action.LogoutUseCase over the account repository. Cases 8, 27 and
         * 38 receive it.
         */
        private app.account.action.LogoutUseCase checkNewUserUseCase() {
            return new app.account.action.LogoutUseCase(accountRepository());
        }

        /**
         * Builds app.signin.VerifyOtpUseCase over the login repository. Case 27 takes it as its
         * second argument.
         */
        private app.signin.VerifyOtpUseCase requestOtpLoginUseCase() {
            return new app.signin.VerifyOtpUseCase(loginRepository());
        }

        /**
         * New GetBankAccountsUseCase over the order repository. Case 0 uses it.
         */
        private order.usecase.GetBankAccountsUseCase getBankAccountInfoUseCase() {
            return new order.usecase.GetBankAccountsUseCase(orderRepository());
        }

        /**
         * Loyalty remote source. It receives the Context, the shared FirebaseFunctions and a new
         * AppPreferences.
         */
        private app.loyalty.LoyaltyBalanceRepository loyaltyRemoteDataSource() {
            return new app.loyalty.LoyaltyBalanceRepository(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationContextModule), appComponentImpl.firebaseFunctionsProvider.get(), preferenceHelper());
        }

        /**
         * Needs only the shared FunctionsApi. Each of its three use cases builds a separate
         * instance.
         */
        private com.cymero.mobile.data.store.repository.StoreRepositoryImpl storeRepository() {
            return new com.cymero.mobile.data.store.repository.StoreRepositoryImpl(appComponentImpl.apiServiceProvider.get());
        }

        /**
         * Builds order.usecase.GetPaymentMethodsUseCase over the order repository. It is a
         * different class from the app.account.action type that setDataMemberUseCase builds. Case
         * 46 uses it.
         */
        private order.usecase.GetPaymentMethodsUseCase getPaymentConfigUseCase() {
            return new order.usecase.GetPaymentMethodsUseCase(orderRepository());
        }

        /**
         * Loyalty repository over a new remote source plus another new AppPreferences, so each
         * loyalty use case brings two AppPreferences objects.
         */
        private loyalty.LoyaltyRepositoryImpl loyaltyRepository() {
            return new loyalty.LoyaltyRepositoryImpl(loyaltyRemoteDataSource(), preferenceHelper());
        }

        /**
         * Asks MenuDaoProvider for the menu DAO of the one cached database. The declared return
         * type is StoreMenuRepository.
         */
        private app.menu2.StoreMenuRepository menuDao() {
            return app.menu.MenuDaoProvider.INSTANCE.provideMenuDao(appComponentImpl.roomDatabaseProvider.get());
        }

        /**
         * Builds a GetRequestTokenUseCase over the terms-policy repository, not the order
         * repository. Case 62 uses it.
         */
        private order.usecase.GetRequestTokenUseCase getTermsAndConditionsUseCase() {
            return new order.usecase.GetRequestTokenUseCase(termsPolicyRepository());
        }

        /**
         * Builds an ObserveLoyaltyUseCase over the account repository. Cases 38 and 42 use it.
         */
        private app.account.action.ObserveLoyaltyUseCase unlockPointUseCase() {
            return new app.account.action.ObserveLoyaltyUseCase(accountRepository());
        }

        /**
         * Builds a SubmitOtpUseCase on a new OTP repository. Case 27 takes it in its ninth
         * argument slot.
         */
        private app.otp.SubmitOtpUseCase resendOtpUseCase() {
            return new app.otp.SubmitOtpUseCase(otpRepository());
        }

        /**
         * New GetTransactionsUseCase over the account repository. Case 38 uses it.
         */
        private app.account.action.GetTransactionsUseCase isNeedShowIconAccountUseCase() {
            return new app.account.action.GetTransactionsUseCase(accountRepository());
        }

        /**
         * Builds a GetMaintenanceUseCase on the account repository. Case 24 uses it.
         */
        private app.account.action.GetMaintenanceUseCase infoAppUseCase() {
            return new app.account.action.GetMaintenanceUseCase(accountRepository());
        }

        /**
         * Builds a CheckStatusUseCase on the settings repository. Case 28 uses it.
         */
        private setting.usecase.CheckStatusUseCase setAppFirstOpenUseCase() {
            return new setting.usecase.CheckStatusUseCase(settingRepository());
        }

        /**
         * Builds a GetDeliveryMethodChannelUseCase on a new delivery-method repository. Case 46
         * uses it.
         */
        private app.delivery.usecase.GetDeliveryMethodChannelUseCase getDeliveryFeeUseCase() {
            return new app.delivery.usecase.GetDeliveryMethodChannelUseCase(deliveryMethodRepository());
        }

        /**
         * New ObserveMaintenanceUseCase over the account repository. Case 24 uses it.
         */
        private app.account.action.ObserveMaintenanceUseCase isNeedForceUpdateUseCase() {
            return new app.account.action.ObserveMaintenanceUseCase(accountRepository());
        }

        /**
         * Terms remote source over the shared Firebase Storage and a new AppPreferences.
         */
        private com.cymero.mobile.data.termspolicy.FirebaseTermsPolicyRepository termsPolicyRemoteDataSource() {
            return new com.cymero.mobile.data.termspolicy.FirebaseTermsPolicyRepository(appComponentImpl.firebaseStorageProvider.get(), preferenceHelper());
        }

        /**
         * Builds a GetDeliveryPriceUseCase over the delivery-method repository. Cases 46 and 51
         * use it.
         */
        private app.delivery.usecase.GetDeliveryPriceUseCase getDeliveryMethodUseCase() {
            return new app.delivery.usecase.GetDeliveryPriceUseCase(deliveryMethodRepository());
        }

        /**
         * Menu remote source from the Context and the shared FirebaseFunctions.
         */
        private app.menu.FirebaseMenuSetSource menuRemoteDataSource() {
            return new app.menu.FirebaseMenuSetSource(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationContextModule), appComponentImpl.firebaseFunctionsProvider.get());
        }

        /**
         * Wraps a new terms remote source. Four use cases build on it: privacy policy, the request
         * token, and the two voucher terms fetchers.
         */
        private app.termspolicy.TermsPolicyRepositoryImpl termsPolicyRepository() {
            return new app.termspolicy.TermsPolicyRepositoryImpl(termsPolicyRemoteDataSource());
        }

        /**
         * Builds a CheckPendingActionUseCase on the account repository. Case 42 uses it.
         */
        private app.account.action.CheckPendingActionUseCase updatePaymentUseCase() {
            return new app.account.action.CheckPendingActionUseCase(accountRepository());
        }

        /**
         * Menu repository from three parts: a new Firebase menu source, a DAO from the shared
         * database, and the shared FunctionsApi. Case 29 alone builds eight of these, one per menu
         * use case.
         */
        private com.cymero.mobile.data.menu.repository.MenuRepositoryImpl menuRepository() {
            return new com.cymero.mobile.data.menu.repository.MenuRepositoryImpl(menuRemoteDataSource(), menuDao(), appComponentImpl.apiServiceProvider.get());
        }

        /**
         * This returns a new AnalyticsTracker per call; the tracker reaches analytics by itself, so
         * a ViewModel given both a tracker and the raw FirebaseAnalytics reports through both.
         */
        private com.cymero.mobile.utils.AnalyticsTracker analyticsHelper() {
            // Only cases 29 and 46 call this, and they are also the only ViewModels handed
            // firebaseAnalyticsProvider.
            return new com.cymero.mobile.utils.AnalyticsTracker();
        }

        /**
         * Builds a SearchAddressByLocationUseCase over the address repository. Case 49 uses it.
         */
        private app.address.SearchAddressByLocationUseCase loadRecentDeliveryAddressUseCase() {
            return new app.address.SearchAddressByLocationUseCase(addressRepository());
        }

        /**
         * OTP repository from the Context and the shared FunctionsApi. Case 27 builds three of
         * these, one per OTP use case.
         */
        private com.cymero.mobile.data.otp.repository.OtpRepositoryImpl otpRepository() {
            return new com.cymero.mobile.data.otp.repository.OtpRepositoryImpl(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationContextModule), appComponentImpl.apiServiceProvider.get());
        }

        /**
         * Builds a CheckEmailStatusUseCase on the account repository. Case 39 uses it.
         */
        private CheckEmailStatusUseCase getLinkAccountUseCase() {
            return new CheckEmailStatusUseCase(accountRepository());
        }

        /**
         * Builds a CheckLoginStateUseCase over the account repository. Case 19 uses it.
         */
        private app.account.action.CheckLoginStateUseCase signOutUseCase() {
            return new app.account.action.CheckLoginStateUseCase(accountRepository());
        }

        /**
         * Eight arguments, in constructor order. FirebaseFunctions is passed twice: directly, and
         * inside the new CloudFunctionClient. Both refer to the one cached instance. The
         * AppPreferences and CloudFunctionClient are new on each call; everything else is shared.
         */
        private FirebaseOrderDataSource orderRemoteDataSource() {
            return new FirebaseOrderDataSource(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationContextModule), appComponentImpl.firebaseFunctionsProvider.get(), cloudFunctionsHelper(),
                    appComponentImpl.firebaseFirestoreProvider.get(), appComponentImpl.firebaseAuthProvider.get(), preferenceHelper(), appComponentImpl.apiServiceProvider.get(),
                    appComponentImpl.firebaseStorageProvider.get());
        }

        /**
         * Builds a ValidateAddressUseCase over the address repository. Case 49 uses it.
         */
        private app.address.ValidateAddressUseCase updateAddressUseCase() {
            return new app.address.ValidateAddressUseCase(addressRepository());
        }

        /**
         * Skips the repository layer: DownloadUrlUseCase holds the shared Firebase Storage
         * directly. Case 30 uses it.
         */
        private com.cymero.mobile.domain.common.usecase.DownloadUrlUseCase getGoogleMapsUrlUseCase() {
            return new com.cymero.mobile.domain.common.usecase.DownloadUrlUseCase(appComponentImpl.firebaseStorageProvider.get());
        }

        /**
         * Pairs a new FirebaseOrderDataSource with a DAO from the shared database. A ViewModel
         * with n order use cases holds n of these repositories, and all n write through the same
         * tables.
         */
        private com.cymero.mobile.data.order.repository.OrderRepositoryImpl orderRepository() {
            return new com.cymero.mobile.data.order.repository.OrderRepositoryImpl(orderRemoteDataSource(), orderDao());
        }

        /**
         * Builds a RegisterPasswordUseCase over the login repository. Case 7 uses it.
         */
        private app.signin.RegisterPasswordUseCase resetPasswordUseCase() {
            return new app.signin.RegisterPasswordUseCase(loginRepository());
        }

        /**
         * Builds a GoPayAccountUseCase on a new payment repository. Cases 39 and 46 use it.
         */
        private payment.GoPayAccountUseCase getLinkedPaymentUseCase() {
            return new payment.GoPayAccountUseCase(paymentRepository());
        }

        /**
         * Builds an OrderListenerUseCase over the order repository. Case 32 takes it as its third
         * argument.
         */
        private order.usecase.OrderListenerUseCase isOnGoingOrderCateringUseCase() {
            return new order.usecase.OrderListenerUseCase(orderRepository());
        }

        /**
         * Builds a ValidateSessionUseCase on the account repository. Case 18 uses it.
         */
        private ValidateSessionUseCase logoutUseCase() {
            return new ValidateSessionUseCase(accountRepository());
        }

        /**
         * Builds a GetProfileImageUriUseCase over the account repository. Cases 14 and 38 use it.
         */
        private app.account.action.GetProfileImageUriUseCase updatePhoneUseCase() {
            return new app.account.action.GetProfileImageUriUseCase(accountRepository());
        }

        /**
         * Builds a ToggleOrderListenerUseCase over the order repository. Case 32 takes it as its
         * second argument.
         */
        private order.usecase.ToggleOrderListenerUseCase isOnGoingOrderTrackingUseCase() {
            return new order.usecase.ToggleOrderListenerUseCase(orderRepository());
        }

        /**
         * Builds an UpdateShoppingCartUseCase over the order repository. Cases 10 and 46 use it.
         */
        private order.usecase.UpdateShoppingCartUseCase addToCartUseCase() {
            return new order.usecase.UpdateShoppingCartUseCase(orderRepository());
        }

        /**
         * Builds GetOrderDetailUseCase (singular). updateOrderSubscribeUseCase builds
         * GetOrderDetailsUseCase (plural), and the two are different types. Case 20 uses this one.
         */
        private order.usecase.GetOrderDetailUseCase getOngoingOrderUseCase() {
            return new order.usecase.GetOrderDetailUseCase(orderRepository());
        }

        /**
         * Builds a RemoveListenersUseCase over the order repository. Case 32 takes it as its first
         * argument.
         */
        private order.usecase.RemoveListenersUseCase isOnGoingOrderFinishedUseCase() {
            return new order.usecase.RemoveListenersUseCase(orderRepository());
        }

        /**
         * New UploadProfileImageUseCase over the account repository. Case 14 uses it.
         */
        private app.account.action.UploadProfileImageUseCase updateEmailUseCase() {
            return new app.account.action.UploadProfileImageUseCase(accountRepository());
        }

        /**
         * Builds a GetLinkedProvidersUseCase over the account repository. Case 14 uses it.
         */
        private app.account.action.GetLinkedProvidersUseCase updateDOBUseCase() {
            return new app.account.action.GetLinkedProvidersUseCase(accountRepository());
        }

        /**
         * Order-type remote source holding only the shared FunctionsApi.
         */
        private com.cymero.mobile.data.ordertype.OrderTypeDataSourceImpl orderTypeRemoteDataSource() {
            return new com.cymero.mobile.data.ordertype.OrderTypeDataSourceImpl(appComponentImpl.apiServiceProvider.get());
        }

        /**
         * Builds a CalculateOrderUseCase over the order repository. Case 46 uses it.
         */
        private order.usecase.CalculateOrderUseCase calculateOrderUseCase() {
            return new order.usecase.CalculateOrderUseCase(orderRepository());
        }

        /**
         * Builds a GetLocalLoyaltyUseCase over a new loyalty repository. Cases 38 and 42 use it.
         */
        private loyalty.GetLocalLoyaltyUseCase getMemberCardUseCase() {
            return new loyalty.GetLocalLoyaltyUseCase(loyaltyRepository());
        }

        /**
         * Wraps a new OrderTypeDataSourceImpl. It backs getOrderTypeListUseCase only.
         */
        private app.ordertype3.OrderTypeRepositoryImpl orderTypeRepository() {
            return new app.ordertype3.OrderTypeRepositoryImpl(orderTypeRemoteDataSource());
        }

        /**
         * Builds an UploadOrderImageUseCase over the order repository, whose remote source holds
         * the shared Firebase Storage. Case 65 uses it.
         */
        private order.usecase.UploadOrderImageUseCase uploadProofPaymentUseCase() {
            return new order.usecase.UploadOrderImageUseCase(orderRepository());
        }

        /**
         * Builds a GetStoreMenuEntityUseCase over the menu repository. Case 29 uses it.
         */
        private app.usecase.menu.GetStoreMenuEntityUseCase getMenuPackagesUseCase() {
            return new app.usecase.menu.GetStoreMenuEntityUseCase(menuRepository());
        }

        /**
         * Payment remote source holding only the shared FunctionsApi.
         */
        private com.cymero.mobile.data.payment.PaymentRepository paymentRemoteDataSource() {
            return new com.cymero.mobile.data.payment.PaymentRepository(appComponentImpl.apiServiceProvider.get());
        }

        /**
         * Builds an UpdateProfileUseCase over the account repository. Case 14 uses it.
         */
        private UpdateProfileUseCase updateNameUseCase() {
            return new UpdateProfileUseCase(accountRepository());
        }

        /**
         * New GetStoreMenuResponseUseCase over the menu repository. Case 29 uses it.
         */
        private app.usecase.menu.GetStoreMenuResponseUseCase refreshMenuUseCase() {
            return new app.usecase.menu.GetStoreMenuResponseUseCase(menuRepository());
        }

        /**
         * Wraps a new payment remote source. Four use cases build on it: wallet linking, charging,
         * the linked account and the Midtrans status.
         */
        private app.payment.adapter.PaymentRepositoryImpl paymentRepository() {
            return new app.payment.adapter.PaymentRepositoryImpl(paymentRemoteDataSource());
        }

        /**
         * Voucher remote source from the Context, the shared FirebaseFunctions and FunctionsApi,
         * and a new CloudFunctionClient over the same FirebaseFunctions.
         */
        private com.cymero.mobile.data.voucher.VoucherRemoteApi voucherRemoteDataSource() {
            return new com.cymero.mobile.data.voucher.VoucherRemoteApi(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationContextModule), appComponentImpl.firebaseFunctionsProvider.get(),
                    appComponentImpl.apiServiceProvider.get(), cloudFunctionsHelper());
        }

        /**
         * Builds the same GetLocalUserUseCase class as getAdditionalInfoUseCase, each over its own
         * account repository. Case 38 uses this one.
         */
        private app.account.action.GetLocalUserUseCase getProfileUseCase() {
            return new app.account.action.GetLocalUserUseCase(accountRepository());
        }

        /**
         * Calls PlacesClientFactory with the application Context each time an address repository
         * is built. A ViewModel with several address use cases therefore triggers several
         * createPlacesClient calls.
         */
        private PlacesClient placesClient() {
            return com.cymero.mobile.data.address.PlacesClientFactory.INSTANCE.createPlacesClient(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationContextModule));
        }

        /**
         * Wraps a new voucher remote source. Its three fetchers each get a separate chain.
         */
        private com.cymero.mobile.data.voucher.VoucherRepositoryImpl voucherRepository() {
            return new com.cymero.mobile.data.voucher.VoucherRepositoryImpl(voucherRemoteDataSource());
        }

        /**
         * Nine arguments, in constructor order. Storage, Firestore, FirebaseAuth, installations,
         * messaging, functions and the TokenStore are the shared application instances; only the
         * AppPreferences is new on each call.
         */
        private FirebaseAccountDataSource accountRemoteDataSource() {
            return new FirebaseAccountDataSource(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationContextModule), appComponentImpl.firebaseStorageProvider.get(), appComponentImpl.firebaseFirestoreProvider.get(),
                    preferenceHelper(), appComponentImpl.firebaseAuthProvider.get(), appComponentImpl.firebaseInstallationsProvider.get(),
                    appComponentImpl.firebaseMessagingProvider.get(), appComponentImpl.firebaseFunctionsProvider.get(), appComponentImpl.appSettingsProvider.get());
        }

        /**
         * Builds a GetShoppingCartUseCase over the order repository. Cases 29, 46 and 51 use it.
         */
        private order.usecase.GetShoppingCartUseCase getCartUseCase() {
            return new order.usecase.GetShoppingCartUseCase(orderRepository());
        }

        /**
         * Builds a PopupPromoUseCase over the promotion repository. Case 20 uses it.
         */
        private app.promotion2.PopupPromoUseCase getBannerUseCase() {
            return new app.promotion2.PopupPromoUseCase(promotionRepository());
        }

        /**
         * Builds a VoucherFileNameFetcher over the terms-policy repository, not the voucher
         * repository. Case 66 uses it.
         */
        private voucher.VoucherFileNameFetcher getVoucherTermsUseCase() {
            return new voucher.VoucherFileNameFetcher(termsPolicyRepository());
        }

        /**
         * Account repository from a new remote source and a new AppPreferences, plus shared
         * FirebaseAuth, TokenStore and FunctionsApi. Each call therefore creates two
         * AppPreferences, and ServiceComponentImpl builds the same shape on its own.
         */
        private com.cymero.mobile.data.account.repository.AccountRepositoryImpl accountRepository() {
            return new com.cymero.mobile.data.account.repository.AccountRepositoryImpl(accountRemoteDataSource(), preferenceHelper(), appComponentImpl.firebaseAuthProvider.get(),
                    appComponentImpl.appSettingsProvider.get(), appComponentImpl.apiServiceProvider.get());
        }

        /**
         * Builds a GetMenuByOutletUseCase over the menu repository. Case 29 uses it.
         */
        private app.usecase.menu.GetMenuByOutletUseCase refreshRewardUseCase() {
            return new app.usecase.menu.GetMenuByOutletUseCase(menuRepository());
        }

        /**
         * Builds a VoucherInfoFetcher over the voucher repository. Case 48 uses it.
         */
        private voucher.VoucherInfoFetcher redeemVoucherUseCase() {
            return new voucher.VoucherInfoFetcher(voucherRepository());
        }

        /**
         * Builds a VoucherFileFetcher over the terms-policy repository. Case 66 uses it alongside
         * getVoucherTermsUseCase, so that ViewModel holds two separate terms repositories.
         */
        private voucher.VoucherFileFetcher getRedeemTermsUseCase() {
            return new voucher.VoucherFileFetcher(termsPolicyRepository());
        }

        /**
         * Builds a ConsentStatusUseCase over the register repository. Case 27 takes it as its
         * fourth argument.
         */
        private app.register.ConsentStatusUseCase registerOtpUseCase() {
            return new app.register.ConsentStatusUseCase(registerRepository());
        }

        /**
         * Builds a GetMenuSetItemsUseCase over the menu repository. Case 10 uses it.
         */
        private app.usecase.menu.GetMenuSetItemsUseCase getMenuDetailUseCase() {
            return new app.usecase.menu.GetMenuSetItemsUseCase(menuRepository());
        }

        /**
         * Promotion remote source over the shared Firestore and FunctionsApi.
         */
        private com.cymero.mobile.data.promotion.PromotionRemoteSourceImpl promotionRemoteDataSource() {
            return new com.cymero.mobile.data.promotion.PromotionRemoteSourceImpl(appComponentImpl.firebaseFirestoreProvider.get(), appComponentImpl.apiServiceProvider.get());
        }

        /**
         * Address remote source over the shared Firestore and FirebaseAuth, plus the result of a
         * placesClient() call made here.
         */
        private com.cymero.mobile.data.address.FirebaseAddressRepository addressRemoteDataSource() {
            return new com.cymero.mobile.data.address.FirebaseAddressRepository(appComponentImpl.firebaseFirestoreProvider.get(), appComponentImpl.firebaseAuthProvider.get(), placesClient());
        }

        /**
         * Builds a GetMidtransOrderStatusUseCase over the payment repository. Cases 30 and 35 use
         * it.
         */
        private payment.GetMidtransOrderStatusUseCase getPaymentStatusUseCase() {
            return new payment.GetMidtransOrderStatusUseCase(paymentRepository());
        }

        /**
         * The shared FunctionsApi reaches this repository twice: once inside the new remote source
         * and once as its own second argument.
         */
        private com.cymero.mobile.data.promotion.repository.PromotionRepositoryImpl promotionRepository() {
            return new com.cymero.mobile.data.promotion.repository.PromotionRepositoryImpl(promotionRemoteDataSource(), appComponentImpl.apiServiceProvider.get());
        }

        /**
         * Address repository from a new remote source (with its Places client), the shared
         * FunctionsApi and a new AppPreferences.
         */
        private com.cymero.mobile.data.address.repository.AddressRepositoryImpl addressRepository() {
            return new com.cymero.mobile.data.address.repository.AddressRepositoryImpl(addressRemoteDataSource(), appComponentImpl.apiServiceProvider.get(), preferenceHelper());
        }

        /**
         * Builds an AccessTokenUseCase over the register repository. Thirteen cases use it (6, 20,
         * 26, 27, 29, 40, 41, 45, 46, 48, 49, 56, 66), which makes it the second most shared
         * factory here.
         */
        private app.register.AccessTokenUseCase getRegisterDataUseCase() {
            return new app.register.AccessTokenUseCase(registerRepository());
        }

        /**
         * Builds a RegisterFcmTokenUseCase on the account repository, whose remote source holds
         * the shared FirebaseMessaging. Case 19 uses it.
         */
        private app.account.action.RegisterFcmTokenUseCase refreshMemberUseCase() {
            return new app.account.action.RegisterFcmTokenUseCase(accountRepository());
        }

        /**
         * A second factory for GetPromoInfoUseCase, matching refreshDiscountDataUseCase. Case 46
         * uses this one.
         */
        private order.usecase.GetPromoInfoUseCase getAppSettingUseCase() {
            return new order.usecase.GetPromoInfoUseCase(orderRepository());
        }

        /**
         * Builds GetOrderDetailsUseCase (plural) over the order repository. Six cases use it: 13,
         * 15, 30, 34, 46 and 64.
         */
        private order.usecase.GetOrderDetailsUseCase updateOrderSubscribeUseCase() {
            return new order.usecase.GetOrderDetailsUseCase(orderRepository());
        }

        /**
         * This is the only repository here that receives nothing from this component.
         * QrCodeRepository is built with no binding from appComponentImpl, and only case 48 reaches
         * it.
         */
        private app.qrcode2.QrCodeRepository miniPointRepository() {
            return new app.qrcode2.QrCodeRepository();
        }

        /**
         * Builds a new ImmutableMap on each call. The keys are fully qualified ViewModel class
         * names and the values are the 67 providers from initialize; the expected size only
         * presizes the builder. Guava's build() throws IllegalArgumentException on a repeated key,
         * so every name must be unique. The raw Map cast lets Provider<SomeViewModel> values pass
         * as Provider<ViewModel>. Each lookup's get() builds a new ViewModel.
         */
        @SuppressWarnings({"unchecked", "rawtypes"})
        @Override
        public Map<String, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
            return (Map) com.google.common.collect.ImmutableMap.builderWithExpectedSize(67)
                    .put("com.cymero.mobile.presentation.common.bottomdialog.BankAccountInformationViewModel", bankAccountInformationViewModelProvider)
                    .put("com.cymero.mobile.presentation.common.bottomdialog.CancelOrderViewModel", cancelOrderViewModelProvider)
                    .put("com.cymero.mobile.presentation.order.catering.CateringOrderViewModel", cateringOrderViewModelProvider)
                    .put("com.cymero.mobile.presentation.home.changeordertype.ChangeOrderTypeViewModel", changeOrderTypeViewModelProvider)
                    .put("com.cymero.mobile.presentation.profile.ChangePasswordActivityViewModel", changePasswordActivityViewModelProvider)
                    .put("com.cymero.mobile.presentation.order.chooserewardmenu.ChooseRewardMenuViewModel", chooseRewardMenuViewModelProvider)
                    .put("com.cymero.mobile.presentation.register.CompleteRegisterDataActivityViewModel", completeRegisterDataActivityViewModelProvider)
                    .put("com.cymero.mobile.presentation.forgotpassword.CreateNewPasswordActivityViewModel", createNewPasswordActivityViewModelProvider)
                    .put("com.cymero.mobile.presentation.forgotpassword.CreatePasswordSuccessActivityViewModel", createPasswordSuccessActivityViewModelProvider)
                    .put("com.cymero.mobile.presentation.profile.CustomerServiceViewModel", customerServiceViewModelProvider)
                    .put("com.cymero.mobile.presentation.order.menu.CustomizeMenuViewModel", customizeMenuViewModelProvider)
                    .put("com.cymero.mobile.presentation.dana.DanaPayViewModel", danaPayViewModelProvider)
                    .put("com.cymero.mobile.presentation.address.DeliveryAddressActivityViewModel", deliveryAddressActivityViewModelProvider)
                    .put("com.cymero.mobile.presentation.order.finddriver.DriverNotFoundViewModel", driverNotFoundViewModelProvider)
                    .put("com.cymero.mobile.presentation.profile.EditProfileActivityViewModel", editProfileActivityViewModelProvider)
                    .put("com.cymero.mobile.presentation.order.finddriver.FindingDriverActivityViewModel", findingDriverActivityViewModelProvider)
                    .put("com.cymero.mobile.presentation.forgotpassword.ForgotPasswordActivityViewModel", forgotPasswordActivityViewModelProvider)
                    .put("com.cymero.mobile.presentation.order.webview.GoPayWebViewModel", goPayWebViewModelProvider)
                    .put("com.cymero.mobile.presentation.login.HandleUserDataViewModel", handleUserDataViewModelProvider)
                    .put("com.cymero.mobile.presentation.home.HomeActivityViewModel", homeActivityViewModelProvider)
                    .put("com.cymero.mobile.presentation.home.HomeFragmentViewModel", homeFragmentViewModelProvider)
                    .put("com.cymero.mobile.presentation.getpoints.HowToGetPointsViewModel", howToGetPointsViewModelProvider)
                    .put("com.cymero.mobile.presentation.voucher.KFCVoucherFragmentViewModel", kFCVoucherFragmentViewModelProvider)
                    .put("com.cymero.mobile.presentation.login.LoginViewModel", loginViewModelProvider)
                    .put("com.cymero.mobile.presentation.login.MaintenanceViewModel", maintenanceViewModelProvider)
                    .put("com.cymero.mobile.presentation.order.history.MyOrderViewModel", myOrderViewModelProvider)
                    .put("com.cymero.mobile.presentation.paypick.NearbyOutletViewModel", nearbyOutletViewModelProvider)
                    .put("com.cymero.mobile.presentation.forgotpassword.OTPVerificationActivityViewModel", oTPVerificationActivityViewModelProvider)
                    .put("com.cymero.mobile.presentation.onboarding.OnBoardingActivityViewModel", onBoardingActivityViewModelProvider)
                    .put("com.cymero.mobile.presentation.order.menu.OrderActivityViewModel", orderActivityViewModelProvider)
                    .put("com.cymero.mobile.presentation.order.detail.OrderDetailsViewModel", orderDetailsViewModelProvider)
                    .put("com.cymero.mobile.presentation.order.history.OrderHistoryListViewModel", orderHistoryListViewModelProvider)
                    .put("com.cymero.mobile.presentation.order.history.OrderListenerViewModel", orderListenerViewModelProvider)
                    .put("com.cymero.mobile.presentation.common.ottopay.OttoPayPaymentResultViewModel", ottoPayPaymentResultViewModelProvider)
                    .put("com.cymero.mobile.presentation.order.webview.OttoPayWebViewModel", ottoPayWebViewModelProvider)
                    .put("com.cymero.mobile.presentation.payment.PaymentQrisMidtransViewModel", paymentQrisMidtransViewModelProvider)
                    .put("com.cymero.mobile.presentation.register.PhoneNumberCheckActivityViewModel", phoneNumberCheckActivityViewModelProvider)
                    .put("com.cymero.mobile.presentation.pointshistory.PointsHistoryViewModel", pointsHistoryViewModelProvider)
                    .put("com.cymero.mobile.presentation.profile.ProfileFragmentViewModel", profileFragmentViewModelProvider)
                    .put("com.cymero.mobile.presentation.profile.ProfileLinkAccountViewModel", profileLinkAccountViewModelProvider)
                    .put("com.cymero.mobile.presentation.promotion.PromotionActivityViewModel", promotionActivityViewModelProvider)
                    .put("com.cymero.mobile.presentation.promotion.PromotionDetailActivityViewModel", promotionDetailActivityViewModelProvider)
                    .put("com.cymero.mobile.presentation.home.qr.QRLoyaltyFragmentViewModel", qRLoyaltyFragmentViewModelProvider)
                    .put("com.cymero.mobile.presentation.home.qr.QRPayFragmentViewModel", qRPayFragmentViewModelProvider)
                    .put("com.cymero.mobile.presentation.voucher.success.RedeemSuccessActivityViewModel", redeemSuccessActivityViewModelProvider)
                    .put("com.cymero.mobile.presentation.register.RegisterViewModel", registerViewModelProvider)
                    .put("com.cymero.mobile.presentation.order.review.ReviewOrderViewModel", reviewOrderViewModelProvider)
                    .put("com.cymero.mobile.presentation.address.SaveAddressActivityViewModel", saveAddressActivityViewModelProvider)
                    .put("com.cymero.mobile.presentation.home.qr.ScanQRActivityViewModel", scanQRActivityViewModelProvider)
                    .put("com.cymero.mobile.presentation.address.SearchAddressViewModel", searchAddressViewModelProvider)
                    .put("com.cymero.mobile.presentation.order.deliverydatetime.SelectDeliveryDateTimeViewModel", selectDeliveryDateTimeViewModelProvider)
                    .put("com.cymero.mobile.presentation.order.deliverymethod.SelectDeliveryMethodViewModel", selectDeliveryMethodViewModelProvider)
                    .put("com.cymero.mobile.presentation.common.bottomdialog.SelectGenderViewModel", selectGenderViewModelProvider)
                    .put("com.cymero.mobile.presentation.common.bottomdialog.SelectInstantRewardViewModel", selectInstantRewardViewModelProvider)
                    .put("com.cymero.mobile.presentation.common.bottomdialog.SelectLanguageViewModel", selectLanguageViewModelProvider)
                    .put("com.cymero.mobile.presentation.common.bottomdialog.SelectMenuRewardViewModel", selectMenuRewardViewModelProvider)
                    .put("com.cymero.mobile.presentation.ordertype.SelectOrderViewModel", selectOrderViewModelProvider)
                    .put("com.cymero.mobile.presentation.common.bottomdialog.SelectPaymentMethodViewModel", selectPaymentMethodViewModelProvider)
                    .put("com.cymero.mobile.presentation.common.bottomdialog.SelectVoucherBottomDialogViewModel", selectVoucherBottomDialogViewModelProvider)
                    .put("com.cymero.mobile.presentation.voucher.SelectVoucherViewModel", selectVoucherViewModelProvider)
                    .put("com.cymero.mobile.presentation.splash.SplashActivityViewModel", splashActivityViewModelProvider)
                    .put("com.cymero.mobile.presentation.profile.SuccessPageChangePasswordActivityViewModel", successPageChangePasswordActivityViewModelProvider)
                    .put("com.cymero.mobile.presentation.common.bottomdialog.TermsAndConditionsViewModel", termsAndConditionsViewModelProvider)
                    .put("com.cymero.mobile.presentation.login.TermsPrivacyViewModel", termsPrivacyViewModelProvider)
                    .put("com.cymero.mobile.presentation.order.finddriver.TrackingDriverActivityViewModel", trackingDriverActivityViewModelProvider)
                    .put("com.cymero.mobile.presentation.common.bottomdialog.UploadProofPaymentViewModel", uploadProofPaymentViewModelProvider)
                    .put("com.cymero.mobile.presentation.voucher.VoucherDetailActivityViewModel", voucherDetailActivityViewModelProvider).build();
        }

        /**
         * Dispatches by id to the 67 ViewModel constructors. It keeps references to all three
         * scopes, although the branches use only the application and ViewModel scopes.
         */
        private static final class SwitchingProvider<T> implements javax.inject.Provider<T> {
            private final AppComponentImpl appComponentImpl;

            private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

            private final ViewModelComponentImpl viewModelComponentImpl;

            private final int id;

            SwitchingProvider(AppComponentImpl appComponentImpl,
                    ActivityRetainedComponentImpl activityRetainedComponentImpl,
                    ViewModelComponentImpl viewModelComponentImpl, int id) {
                this.appComponentImpl = appComponentImpl;
                this.activityRetainedComponentImpl = activityRetainedComponentImpl;
                this.viewModelComponentImpl = viewModelComponentImpl;
                this.id = id;
            }

            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                // Every branch builds its whole dependency chain at call time, so the cost of a
                // get() grows with the number of constructor arguments. Constructor arguments are
                // positional: swapping two use cases of compatible types would compile and
                // silently wire the wrong one.
                switch (id) {
                    // One account-backed and one order-backed use case, each with its own freshly
                    // built repository chain.
                    case 0: // com.cymero.mobile.presentation.common.bottomdialog.BankAccountInformationViewModel
                        return (T) new BankAccountInformationViewModel(viewModelComponentImpl.getUserInfoUseCase(), viewModelComponentImpl.getBankAccountInfoUseCase());

                    // Needs nothing from the graph. Thirteen cases here take no arguments (1, 3,
                    // 5, 12, 17, 50, 52, 54, 55, 57, 58, 59 and 61); they still go through this
                    // switch so Hilt can create them by name.
                    case 1: // com.cymero.mobile.presentation.common.bottomdialog.CancelOrderViewModel
                        return (T) new CancelOrderViewModel();

                    // Builds three separate AppPreferences objects: the direct argument, plus one
                    // inside each of the two order repository chains behind the catering use
                    // cases.
                    case 2: // com.cymero.mobile.presentation.order.catering.CateringOrderViewModel
                        return (T) new CateringOrderViewModel(viewModelComponentImpl.preferenceHelper(), viewModelComponentImpl.getCateringOrderUseCase(), viewModelComponentImpl.markHandledTransactionUseCase());

                    case 3: // com.cymero.mobile.presentation.home.changeordertype.ChangeOrderTypeViewModel
                        return (T) new ChangeOrderTypeViewModel();

                    // FirebaseAuth passed here is the same cached instance found inside the
                    // account repositories of its two use cases, so direct and repository calls
                    // act on one auth state.
                    case 4: // com.cymero.mobile.presentation.profile.ChangePasswordActivityViewModel
                        return (T) new ChangePasswordActivityViewModel(appComponentImpl.firebaseAuthProvider.get(), viewModelComponentImpl.changePasswordUseCase(), viewModelComponentImpl.preferenceHelper(), viewModelComponentImpl.getUserInfoUseCase());

                    case 5: // com.cymero.mobile.presentation.order.chooserewardmenu.ChooseRewardMenuViewModel
                        return (T) new ChooseRewardMenuViewModel();

                    // The two register use cases each build a RegisterRepositoryImpl with its own
                    // FirebaseRegistrationService, over the same FirebaseAuth and
                    // FirebaseFunctions.
                    case 6: // com.cymero.mobile.presentation.register.CompleteRegisterDataActivityViewModel
                        return (T) new CompleteRegisterDataActivityViewModel(viewModelComponentImpl.preferenceHelper(), viewModelComponentImpl.registerUseCase(), viewModelComponentImpl.getRegisterDataUseCase());

                    case 7: // com.cymero.mobile.presentation.forgotpassword.CreateNewPasswordActivityViewModel
                        return (T) new CreateNewPasswordActivityViewModel(viewModelComponentImpl.resetPasswordUseCase());

                    case 8: // com.cymero.mobile.presentation.forgotpassword.CreatePasswordSuccessActivityViewModel
                        return (T) new CreatePasswordSuccessActivityViewModel(viewModelComponentImpl.checkNewUserUseCase());

                    case 9: // com.cymero.mobile.presentation.profile.CustomerServiceViewModel
                        return (T) new CustomerServiceViewModel(viewModelComponentImpl.preferenceHelper());

                    // The menu-detail use case comes from a menu chain and the two cart use cases
                    // from separate order chains. Both cart use cases still meet in the single
                    // Room database.
                    case 10: // com.cymero.mobile.presentation.order.menu.CustomizeMenuViewModel
                        return (T) new CustomizeMenuViewModel(viewModelComponentImpl.preferenceHelper(), viewModelComponentImpl.getMenuDetailUseCase(), viewModelComponentImpl.updateCartUseCase(), viewModelComponentImpl.addToCartUseCase());

                    // Takes the application Context, a new AppPreferences and the shared
                    // TokenStore, and builds no repository.
                    case 11: // com.cymero.mobile.presentation.dana.DanaPayViewModel
                        return (T) new DanaPayViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationContextModule), viewModelComponentImpl.preferenceHelper(), appComponentImpl.appSettingsProvider.get());

                    case 12: // com.cymero.mobile.presentation.address.DeliveryAddressActivityViewModel
                        return (T) new DeliveryAddressActivityViewModel();

                    case 13: // com.cymero.mobile.presentation.order.finddriver.DriverNotFoundViewModel
                        return (T) new DriverNotFoundViewModel(viewModelComponentImpl.updateOrderSubscribeUseCase());

                    // Eleven account-backed use cases, so eleven AccountRepositoryImpl objects and
                    // eleven FirebaseAccountDataSource objects are built. Counting the direct
                    // argument, 1 + 11 × 2 = 23 AppPreferences are created for one
                    // EditProfileActivityViewModel. The twelve arguments are positional.
                    case 14: // com.cymero.mobile.presentation.profile.EditProfileActivityViewModel
                        return (T) new EditProfileActivityViewModel(viewModelComponentImpl.preferenceHelper(), viewModelComponentImpl.updatePhoneUseCase(), viewModelComponentImpl.updateEmailUseCase(), viewModelComponentImpl.updateNameUseCase(), viewModelComponentImpl.getNameUseCase(), viewModelComponentImpl.getBirthdayUseCase(),
                                viewModelComponentImpl.updateDOBUseCase(), viewModelComponentImpl.getEmailUseCase(), viewModelComponentImpl.getProfileNameUseCase(), viewModelComponentImpl.getAvatarUseCase(), viewModelComponentImpl.getPhoneUseCase(), viewModelComponentImpl.getUserInfoUseCase());

                    // The preferences come first, then two order-backed use cases, each over its
                    // own order repository.
                    case 15: // com.cymero.mobile.presentation.order.finddriver.FindingDriverActivityViewModel
                        return (T) new FindingDriverActivityViewModel(viewModelComponentImpl.preferenceHelper(), viewModelComponentImpl.removePaymentActiveUseCase(), viewModelComponentImpl.updateOrderSubscribeUseCase());

                    case 16: // com.cymero.mobile.presentation.forgotpassword.ForgotPasswordActivityViewModel
                        return (T) new ForgotPasswordActivityViewModel(viewModelComponentImpl.checkPhoneNumberUseCase());

                    case 17: // com.cymero.mobile.presentation.order.webview.GoPayWebViewModel
                        return (T) new GoPayWebViewModel();

                    // logoutUseCase builds a ValidateSessionUseCase; the other two are
                    // account-backed as well. That makes three account repository chains in total.
                    case 18: // com.cymero.mobile.presentation.login.HandleUserDataViewModel
                        return (T) new HandleUserDataViewModel(viewModelComponentImpl.preferenceHelper(), viewModelComponentImpl.logoutUseCase(), viewModelComponentImpl.refreshUserDataUseCase(), viewModelComponentImpl.getNameUseCase());

                    // Seven arguments over three families: loyalty for points, account for four
                    // use cases, and image for loadImageUseCase over the shared Glide.
                    case 19: // com.cymero.mobile.presentation.home.HomeActivityViewModel
                        return (T) new HomeActivityViewModel(viewModelComponentImpl.preferenceHelper(), viewModelComponentImpl.getPointsUseCase(), viewModelComponentImpl.getMessageCenterUseCase(), viewModelComponentImpl.signOutUseCase(), viewModelComponentImpl.refreshMemberUseCase(), viewModelComponentImpl.getNameUseCase(), viewModelComponentImpl.loadImageUseCase());

                    // Seven arguments over the register, promotion, order and order-type chains.
                    // getOngoingOrderUseCase supplies the singular GetOrderDetailUseCase here.
                    case 20: // com.cymero.mobile.presentation.home.HomeFragmentViewModel
                        return (T) new HomeFragmentViewModel(viewModelComponentImpl.preferenceHelper(), viewModelComponentImpl.getRegisterDataUseCase(), viewModelComponentImpl.getBannerUseCase(), viewModelComponentImpl.getOngoingOrderUseCase(), viewModelComponentImpl.getPaymentListUseCase(), viewModelComponentImpl.getOrderTypeListUseCase(), viewModelComponentImpl.getHotDealsUseCase());

                    case 21: // com.cymero.mobile.presentation.getpoints.HowToGetPointsViewModel
                        return (T) new HowToGetPointsViewModel(viewModelComponentImpl.preferenceHelper());

                    case 22: // com.cymero.mobile.presentation.voucher.KFCVoucherFragmentViewModel
                        return (T) new KFCVoucherFragmentViewModel(viewModelComponentImpl.preferenceHelper(), viewModelComponentImpl.setCurrentVoucherUseCase());

                    // Nine arguments. FirebaseAuth and the TokenStore come straight from the
                    // application scope, and the same two instances also sit inside the account
                    // and register repositories of its other use cases.
                    case 23: // com.cymero.mobile.presentation.login.LoginViewModel
                        return (T) new LoginViewModel(viewModelComponentImpl.preferenceHelper(), appComponentImpl.firebaseAuthProvider.get(), viewModelComponentImpl.emailLoginUseCase(), viewModelComponentImpl.socialLoginChallengeUseCase(), viewModelComponentImpl.socialLoginUseCase(), viewModelComponentImpl.checkPhoneNumberUseCase(),
                                viewModelComponentImpl.saveMemberUseCase(), viewModelComponentImpl.createMemberIdUseCase(), appComponentImpl.appSettingsProvider.get());

                    // Eleven arguments. Eight of them are account-backed use cases, so eight
                    // account repository chains are built for this ViewModel, plus an image chain
                    // over the shared Glide and the shared TokenStore.
                    case 24: // com.cymero.mobile.presentation.login.MaintenanceViewModel
                        return (T) new MaintenanceViewModel(viewModelComponentImpl.preferenceHelper(), viewModelComponentImpl.logoutOrderCateringUseCase(), viewModelComponentImpl.isNeedForceUpdateUseCase(), viewModelComponentImpl.infoAppUseCase(), viewModelComponentImpl.createMemberIdUseCase(), viewModelComponentImpl.removeMemberIdUseCase(), viewModelComponentImpl.unsubscribeTopicUseCase(),
                                viewModelComponentImpl.removeNotificationListUseCase(), viewModelComponentImpl.getMessageCenterUseCase(), appComponentImpl.appSettingsProvider.get(), viewModelComponentImpl.loadImageUseCase());

                    case 25: // com.cymero.mobile.presentation.order.history.MyOrderViewModel
                        return (T) new MyOrderViewModel(viewModelComponentImpl.preferenceHelper(), viewModelComponentImpl.getOrderHistoryUseCase());

                    // Unlike most branches, the AppPreferences comes last here. The constructor's
                    // parameter order, not a convention, decides where it goes.
                    case 26: // com.cymero.mobile.presentation.paypick.NearbyOutletViewModel
                        return (T) new NearbyOutletViewModel(viewModelComponentImpl.filterStoreUseCase(), viewModelComponentImpl.getNearbyStoreUseCase(), viewModelComponentImpl.getRegisterDataUseCase(), viewModelComponentImpl.getCurrentDeliveryUseCase(), viewModelComponentImpl.preferenceHelper());

                    // Twelve arguments drawn from four families: login (two), register (two),
                    // account (four) and OTP (three), plus the preferences. Several factory names
                    // read alike, so each slot is decided by the type its method returns.
                    case 27: // com.cymero.mobile.presentation.forgotpassword.OTPVerificationActivityViewModel
                        return (T) new OTPVerificationActivityViewModel(viewModelComponentImpl.preferenceHelper(), viewModelComponentImpl.requestOtpLoginUseCase(), viewModelComponentImpl.verifyOtpLoginUseCase(), viewModelComponentImpl.registerOtpUseCase(), viewModelComponentImpl.getProfileNameUseCase(), viewModelComponentImpl.getAvatarUseCase(),
                                viewModelComponentImpl.getRegisterDataUseCase(), viewModelComponentImpl.verifyOtpUseCase(), viewModelComponentImpl.resendOtpUseCase(), viewModelComponentImpl.requestOtpUseCase(), viewModelComponentImpl.checkNewUserUseCase(), viewModelComponentImpl.getUserInfoUseCase());

                    case 28: // com.cymero.mobile.presentation.onboarding.OnBoardingActivityViewModel
                        return (T) new OnBoardingActivityViewModel(viewModelComponentImpl.preferenceHelper(), viewModelComponentImpl.setAppFirstOpenUseCase(), viewModelComponentImpl.getMessageCenterUseCase(), viewModelComponentImpl.loadImageUseCase());

                    // Nineteen arguments. Eight are menu-backed (eight MenuRepositoryImpl objects,
                    // each with its own FirebaseMenuSetSource) and seven are order-backed (seven
                    // OrderRepositoryImpl objects). Every menu DAO and every OrderDao comes from
                    // the same database. A new AnalyticsTracker and the shared FirebaseAnalytics
                    // are both passed in.
                    case 29: // com.cymero.mobile.presentation.order.menu.OrderActivityViewModel
                        return (T) new OrderActivityViewModel(viewModelComponentImpl.analyticsHelper(), viewModelComponentImpl.getCurrentDeliveryUseCase(), viewModelComponentImpl.getCartUseCase(), viewModelComponentImpl.getSelectedOrderUseCase(), viewModelComponentImpl.refreshMenuUseCase(), viewModelComponentImpl.getMenuVersionUseCase(), viewModelComponentImpl.getMenuPackagesUseCase(),
                                viewModelComponentImpl.refreshMenuDataUseCase(), viewModelComponentImpl.getMenuCategoriesUseCase(), viewModelComponentImpl.refreshRewardUseCase(), viewModelComponentImpl.refreshCrispyMenuDataUseCase(), appComponentImpl.firebaseAnalyticsProvider.get(), viewModelComponentImpl.preferenceHelper(), viewModelComponentImpl.getRegisterDataUseCase(), viewModelComponentImpl.refreshDiscountDataUseCase(),
                                viewModelComponentImpl.getInstantRewardUseCase(), viewModelComponentImpl.getPopularMenuUseCase(), viewModelComponentImpl.clearCartUseCase(), viewModelComponentImpl.updateCartUseCase());

                    // Ten arguments, including the shared TokenStore and the storage-backed
                    // getGoogleMapsUrlUseCase, which holds Firebase Storage without any
                    // repository.
                    case 30: // com.cymero.mobile.presentation.order.detail.OrderDetailsViewModel
                        return (T) new OrderDetailsViewModel(viewModelComponentImpl.preferenceHelper(), viewModelComponentImpl.getUserInfoUseCase(), viewModelComponentImpl.updateOrderSubscribeUseCase(), viewModelComponentImpl.removePaymentActiveUseCase(), appComponentImpl.appSettingsProvider.get(), viewModelComponentImpl.getCurrentDeliveryUseCase(),
                                viewModelComponentImpl.getOrderInfoUseCase(), viewModelComponentImpl.getGoogleMapsUrlUseCase(), viewModelComponentImpl.getPaymentStatusUseCase(), viewModelComponentImpl.setCurrentTrackingOrderUseCase());

                    // Seven arguments. Five of them are order-backed use cases, each over its own
                    // order repository.
                    case 31: // com.cymero.mobile.presentation.order.history.OrderHistoryListViewModel
                        return (T) new OrderHistoryListViewModel(viewModelComponentImpl.getUserInfoUseCase(), viewModelComponentImpl.getOrderHistoryUseCase(), viewModelComponentImpl.preferenceHelper(), viewModelComponentImpl.getCurrentDeliveryUseCase(), viewModelComponentImpl.getActiveOrdersUseCase(), viewModelComponentImpl.getOrderStatusCacheUseCase(), viewModelComponentImpl.setCurrentTrackingOrderUseCase());

                    // The three listener use cases each build their own order repository. They
                    // still share the Room database and the Firebase clients behind them.
                    case 32: // com.cymero.mobile.presentation.order.history.OrderListenerViewModel
                        return (T) new OrderListenerViewModel(viewModelComponentImpl.isOnGoingOrderFinishedUseCase(), viewModelComponentImpl.isOnGoingOrderTrackingUseCase(), viewModelComponentImpl.isOnGoingOrderCateringUseCase());

                    case 33: // com.cymero.mobile.presentation.common.ottopay.OttoPayPaymentResultViewModel
                        return (T) new OttoPayPaymentResultViewModel(viewModelComponentImpl.getOrderInfoUseCase());

                    // Two order repository chains and a direct AppPreferences: three
                    // AppPreferences objects in total.
                    case 34: // com.cymero.mobile.presentation.order.webview.OttoPayWebViewModel
                        return (T) new OttoPayWebViewModel(viewModelComponentImpl.getOrderInfoUseCase(), viewModelComponentImpl.updateOrderSubscribeUseCase(), viewModelComponentImpl.preferenceHelper());

                    // Combines an account-backed use case with a payment-backed one; the payment
                    // chain uses only the shared FunctionsApi.
                    case 35: // com.cymero.mobile.presentation.payment.PaymentQrisMidtransViewModel
                        return (T) new PaymentQrisMidtransViewModel(viewModelComponentImpl.getUserInfoUseCase(), viewModelComponentImpl.getPaymentStatusUseCase());

                    case 36: // com.cymero.mobile.presentation.register.PhoneNumberCheckActivityViewModel
                        return (T) new PhoneNumberCheckActivityViewModel(viewModelComponentImpl.checkPhoneNumberUseCase());

                    case 37: // com.cymero.mobile.presentation.pointshistory.PointsHistoryViewModel
                        return (T) new PointsHistoryViewModel(viewModelComponentImpl.preferenceHelper(), viewModelComponentImpl.getUserInfoUseCase());

                    // Ten arguments. The account, loyalty and settings families all appear here;
                    // getProfileUseCase supplies the GetLocalUserUseCase.
                    case 38: // com.cymero.mobile.presentation.profile.ProfileFragmentViewModel
                        return (T) new ProfileFragmentViewModel(viewModelComponentImpl.preferenceHelper(), viewModelComponentImpl.unlockPointUseCase(), viewModelComponentImpl.isLinkAccountUseCase(), viewModelComponentImpl.createMemberIdUseCase(), viewModelComponentImpl.getMemberCardUseCase(), viewModelComponentImpl.getSettingUseCase(), viewModelComponentImpl.getProfileUseCase(),
                                viewModelComponentImpl.checkNewUserUseCase(), viewModelComponentImpl.updatePhoneUseCase(), viewModelComponentImpl.isNeedShowIconAccountUseCase());

                    // The third argument is the account-package GetPaymentMethodsUseCase. The
                    // order-package class of that name would not fit this slot.
                    case 39: // com.cymero.mobile.presentation.profile.ProfileLinkAccountViewModel
                        return (T) new ProfileLinkAccountViewModel(viewModelComponentImpl.getUserInfoUseCase(), viewModelComponentImpl.getLinkAccountUseCase(), viewModelComponentImpl.setDataMemberUseCase(), viewModelComponentImpl.getLinkedPaymentUseCase());

                    case 40: // com.cymero.mobile.presentation.promotion.PromotionActivityViewModel
                        return (T) new PromotionActivityViewModel(viewModelComponentImpl.preferenceHelper(), viewModelComponentImpl.getRegisterDataUseCase(), viewModelComponentImpl.getHotDealsUseCase());

                    case 41: // com.cymero.mobile.presentation.promotion.PromotionDetailActivityViewModel
                        return (T) new PromotionDetailActivityViewModel(viewModelComponentImpl.preferenceHelper(), viewModelComponentImpl.getRegisterDataUseCase(), viewModelComponentImpl.getPromotionDetailUseCase(), viewModelComponentImpl.getOrderTypeListUseCase());

                    // FirebaseAuth comes directly from the application scope, along with four use
                    // cases over the loyalty and account chains.
                    case 42: // com.cymero.mobile.presentation.home.qr.QRLoyaltyFragmentViewModel
                        return (T) new QRLoyaltyFragmentViewModel(viewModelComponentImpl.preferenceHelper(), appComponentImpl.firebaseAuthProvider.get(), viewModelComponentImpl.getMemberCardUseCase(), viewModelComponentImpl.unlockPointUseCase(),
                                viewModelComponentImpl.getPointsUseCase(), viewModelComponentImpl.updatePaymentUseCase());

                    case 43: // com.cymero.mobile.presentation.home.qr.QRPayFragmentViewModel
                        return (T) new QRPayFragmentViewModel(viewModelComponentImpl.preferenceHelper());

                    case 44: // com.cymero.mobile.presentation.voucher.success.RedeemSuccessActivityViewModel
                        return (T) new RedeemSuccessActivityViewModel(viewModelComponentImpl.getPointsUseCase());

                    case 45: // com.cymero.mobile.presentation.register.RegisterViewModel
                        return (T) new RegisterViewModel(viewModelComponentImpl.preferenceHelper(), viewModelComponentImpl.socialLoginChallengeUseCase(), viewModelComponentImpl.socialLoginUseCase(), viewModelComponentImpl.getRegisterDataUseCase(), viewModelComponentImpl.checkPhoneNumberUseCase(), viewModelComponentImpl.registerUseCase(), viewModelComponentImpl.saveMemberUseCase());

                    // Twenty-eight arguments, the largest branch. Thirteen of them are
                    // order-backed, so one ReviewOrderViewModel holds thirteen OrderRepositoryImpl
                    // objects, thirteen FirebaseOrderDataSource objects and thirteen
                    // CloudFunctionClient objects, all over one Firestore, one FunctionsApi and
                    // one database. It also receives the shared FirebaseAuth, FirebaseAnalytics
                    // and TokenStore directly.
                    case 46: // com.cymero.mobile.presentation.order.review.ReviewOrderViewModel
                        return (T) new ReviewOrderViewModel(viewModelComponentImpl.preferenceHelper(), viewModelComponentImpl.analyticsHelper(), viewModelComponentImpl.calculateOrderUseCase(), appComponentImpl.firebaseAuthProvider.get(), viewModelComponentImpl.getAppSettingUseCase(),
                                viewModelComponentImpl.getCartUseCase(), viewModelComponentImpl.getCurrentDeliveryUseCase(), appComponentImpl.firebaseAnalyticsProvider.get(), viewModelComponentImpl.getAdditionalInfoUseCase(), viewModelComponentImpl.createOrderUseCase(), viewModelComponentImpl.submitOrderUseCase(), viewModelComponentImpl.updateOrderSubscribeUseCase(), viewModelComponentImpl.getSelectedOrderUseCase(),
                                appComponentImpl.appSettingsProvider.get(), viewModelComponentImpl.setCurrentVoucherUseCase(), viewModelComponentImpl.getServiceFeeUseCase(), viewModelComponentImpl.getRegisterDataUseCase(), viewModelComponentImpl.addToCartUseCase(), viewModelComponentImpl.getInstantRewardUseCase(), viewModelComponentImpl.getUserInfoUseCase(), viewModelComponentImpl.getDeliveryFeeUseCase(), viewModelComponentImpl.getDeliveryMethodUseCase(),
                                viewModelComponentImpl.getPaymentConfigUseCase(), viewModelComponentImpl.clearCartUseCase(), viewModelComponentImpl.updateCartUseCase(), viewModelComponentImpl.getPaymentMethodUseCase(), viewModelComponentImpl.getLinkedPaymentUseCase(), viewModelComponentImpl.getWalletBalanceUseCase());

                    // Takes the application Context plus one address use case, which brings a
                    // createPlacesClient call with it.
                    case 47: // com.cymero.mobile.presentation.address.SaveAddressActivityViewModel
                        return (T) new SaveAddressActivityViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationContextModule), viewModelComponentImpl.addAddressUseCase());

                    // The only branch that reads codeScannerProvider. getCustomerMiniPointUseCase
                    // builds the one repository here that gets no input from this graph.
                    case 48: // com.cymero.mobile.presentation.home.qr.ScanQRActivityViewModel
                        return (T) new ScanQRActivityViewModel(viewModelComponentImpl.preferenceHelper(), appComponentImpl.firebaseAuthProvider.get(), appComponentImpl.codeScannerProvider.get(),
                                viewModelComponentImpl.getRegisterDataUseCase(), viewModelComponentImpl.getStoreByQrUseCase(), viewModelComponentImpl.redeemVoucherUseCase(), viewModelComponentImpl.getCustomerMiniPointUseCase());

                    // Ten arguments. Six of them are address-backed, so creating this ViewModel
                    // builds six AddressRepositoryImpl objects and makes six createPlacesClient
                    // calls.
                    case 49: // com.cymero.mobile.presentation.address.SearchAddressViewModel
                        return (T) new SearchAddressViewModel(viewModelComponentImpl.preferenceHelper(), viewModelComponentImpl.getCurrentDeliveryUseCase(), viewModelComponentImpl.loadSavedAddressUseCase(), viewModelComponentImpl.loadPredictionAddressUseCase(), viewModelComponentImpl.loadFavouriteAddressUseCase(), viewModelComponentImpl.updateAddressUseCase(), viewModelComponentImpl.loadPredictionPlaceUseCase(),
                                viewModelComponentImpl.loadRecentDeliveryAddressUseCase(), viewModelComponentImpl.filterStoreUseCase(), viewModelComponentImpl.getRegisterDataUseCase());

                    case 50: // com.cymero.mobile.presentation.order.deliverydatetime.SelectDeliveryDateTimeViewModel
                        return (T) new SelectDeliveryDateTimeViewModel();

                    // Combines account, order and delivery-method chains with a new
                    // AppPreferences.
                    case 51: // com.cymero.mobile.presentation.order.deliverymethod.SelectDeliveryMethodViewModel
                        return (T) new SelectDeliveryMethodViewModel(viewModelComponentImpl.preferenceHelper(), viewModelComponentImpl.getUserInfoUseCase(), viewModelComponentImpl.getCartUseCase(), viewModelComponentImpl.getDeliveryMethodUseCase());

                    case 52: // com.cymero.mobile.presentation.common.bottomdialog.SelectGenderViewModel
                        return (T) new SelectGenderViewModel();

                    case 53: // com.cymero.mobile.presentation.common.bottomdialog.SelectInstantRewardViewModel
                        // Receives a GetPromoSchemaUseCase over its own order repository.
                        return (T) new SelectInstantRewardViewModel(viewModelComponentImpl.getInstantRewardUseCase());

                    case 54: // com.cymero.mobile.presentation.common.bottomdialog.SelectLanguageViewModel
                        return (T) new SelectLanguageViewModel();

                    case 55: // com.cymero.mobile.presentation.common.bottomdialog.SelectMenuRewardViewModel
                        return (T) new SelectMenuRewardViewModel();

                    // The register and order-type chains are both built over the shared
                    // FunctionsApi.
                    case 56: // com.cymero.mobile.presentation.ordertype.SelectOrderViewModel
                        return (T) new SelectOrderViewModel(viewModelComponentImpl.getRegisterDataUseCase(), viewModelComponentImpl.getOrderTypeListUseCase());

                    case 57: // com.cymero.mobile.presentation.common.bottomdialog.SelectPaymentMethodViewModel
                        return (T) new SelectPaymentMethodViewModel();

                    case 58: // com.cymero.mobile.presentation.common.bottomdialog.SelectVoucherBottomDialogViewModel
                        return (T) new SelectVoucherBottomDialogViewModel();

                    case 59: // com.cymero.mobile.presentation.voucher.SelectVoucherViewModel
                        return (T) new SelectVoucherViewModel();

                    // Takes the application Context directly; the register and account use cases
                    // bring their own chains.
                    case 60: // com.cymero.mobile.presentation.splash.SplashActivityViewModel
                        return (T) new SplashActivityViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationContextModule), viewModelComponentImpl.preferenceHelper(), viewModelComponentImpl.detectLocationPolicyUseCase(), viewModelComponentImpl.refreshUserDataUseCase());

                    case 61: // com.cymero.mobile.presentation.profile.SuccessPageChangePasswordActivityViewModel
                        return (T) new SuccessPageChangePasswordActivityViewModel();

                    // Built over the terms-policy repository, which uses Firebase Storage and
                    // AppPreferences.
                    case 62: // com.cymero.mobile.presentation.common.bottomdialog.TermsAndConditionsViewModel
                        return (T) new TermsAndConditionsViewModel(viewModelComponentImpl.getTermsAndConditionsUseCase());

                    // Like case 62, this rests on a new terms-policy repository; the two
                    // ViewModels never share one.
                    case 63: // com.cymero.mobile.presentation.login.TermsPrivacyViewModel
                        return (T) new TermsPrivacyViewModel(viewModelComponentImpl.getTermsPolicyUrlUseCase());

                    // Receives only GetOrderDetailsUseCase, over its own order repository.
                    case 64: // com.cymero.mobile.presentation.order.finddriver.TrackingDriverActivityViewModel
                        return (T) new TrackingDriverActivityViewModel(viewModelComponentImpl.updateOrderSubscribeUseCase());

                    // The upload goes through an order repository whose remote source holds the
                    // shared Firebase Storage.
                    case 65: // com.cymero.mobile.presentation.common.bottomdialog.UploadProofPaymentViewModel
                        return (T) new UploadProofPaymentViewModel(viewModelComponentImpl.uploadProofPaymentUseCase());

                    // Seven arguments. Two of them rest on separate terms-policy repositories, and
                    // the others come from the register, voucher, account and order-type chains.
                    case 66: // com.cymero.mobile.presentation.voucher.VoucherDetailActivityViewModel
                        return (T) new VoucherDetailActivityViewModel(viewModelComponentImpl.preferenceHelper(), viewModelComponentImpl.getRegisterDataUseCase(), viewModelComponentImpl.getVoucherDetailUseCase(), viewModelComponentImpl.getRedeemTermsUseCase(), viewModelComponentImpl.getVoucherTermsUseCase(), viewModelComponentImpl.getUserInfoUseCase(),
                                viewModelComponentImpl.getOrderTypeListUseCase());

                    // Reached only for an id outside 0 to 66. The AssertionError carries the bad
                    // id.
                    default:
                        throw new AssertionError(id);
                }
            }
        }
    }

    /**
     * Scope for one Service. It fills MyFirebaseMessagingService with an account repository built
     * the same way as ViewModelComponentImpl.accountRepository, through its own private copies of
     * those factories, so it depends on no activity or ViewModel scope.
     */
    private static final class ServiceComponentImpl
            extends HiltServiceBase {
        private final AppComponentImpl appComponentImpl;

        private final ServiceComponentImpl serviceComponentImpl = this;

        private ServiceComponentImpl(
                AppComponentImpl appComponentImpl,
                Service serviceParam) {
            this.appComponentImpl = appComponentImpl;


        }

        /**
         * The argument order must match AccountRepositoryImpl's constructor, as in the ViewModel
         * scope: remote source, preferences, FirebaseAuth, TokenStore, FunctionsApi. The last
         * three are application singletons; the first two are new on each call.
         */
        private com.cymero.mobile.data.account.repository.AccountRepositoryImpl provideAccountRepository() {
            return new com.cymero.mobile.data.account.repository.AccountRepositoryImpl(provideAccountRemoteDataSource(), preferenceHelper(), appComponentImpl.firebaseAuthProvider.get(), appComponentImpl.appSettingsProvider.get(), appComponentImpl.apiServiceProvider.get());

        }

        /**
         * Nine arguments, mirroring the ViewModel scope's accountRemoteDataSource. The only new
         * object is the AppPreferences; the rest are the shared Firebase clients and TokenStore.
         */
        private FirebaseAccountDataSource provideAccountRemoteDataSource() {
            return new FirebaseAccountDataSource(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationContextModule), appComponentImpl.firebaseStorageProvider.get(), appComponentImpl.firebaseFirestoreProvider.get(), preferenceHelper(), appComponentImpl.firebaseAuthProvider.get(), appComponentImpl.firebaseInstallationsProvider.get(), appComponentImpl.firebaseMessagingProvider.get(), appComponentImpl.firebaseFunctionsProvider.get(), appComponentImpl.appSettingsProvider.get());
        }

        /**
         * Builds a new AppPreferences from the application Context on each call, never from the
         * Service.
         */
        private app.preferences.AppPreferences preferenceHelper() {
            return new app.preferences.AppPreferences(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationContextModule));
        }

        /**
         * Assigns the repository straight to accountDataRepository. The service class is in
         * another package, so that field has to stay public for this line to compile. Each
         * injection builds a new repository together with two fresh AppPreferences.
         */
        private MyFirebaseMessagingService injectMyFirebaseMessagingService(
                MyFirebaseMessagingService myFirebaseMessagingService) {
            myFirebaseMessagingService.accountDataRepository = provideAccountRepository();
            return myFirebaseMessagingService;
        }

        @Override
        public void inject(MyFirebaseMessagingService myFirebaseMessagingService) {
            // Delegates to the private injector, which writes the field and returns the same
            // service instance.
            injectMyFirebaseMessagingService(myFirebaseMessagingService);
        }
    }

    /**
     * Scope for one activity. It supplies the ViewModel factory for the activity and its
     * fragments, and writes an AnalyticsTracker or AppPreferences into a few activities through
     * their field injectors.
     */
    private static final class ActivityComponentImpl
            extends ActivityComponent {
        private final AppComponentImpl appComponentImpl;

        private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

        private final ActivityComponentImpl activityComponentImpl = this;

        private ActivityComponentImpl(
                AppComponentImpl appComponentImpl,
                ActivityRetainedComponentImpl activityRetainedComponentImpl,
                Activity activityParam) {
            this.appComponentImpl = appComponentImpl;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;


        }

        // Keys of every ViewModel that Hilt may create for this activity.
        public Set<String> getViewModelKeys() {
            // ImmutableSet.of takes six leading values and then a varargs array, which is why the
            // list switches to new String[]{...} after the sixth key. Unlike the ImmutableMap in
            // getHiltViewModelMap, this set drops duplicates silently. Five keys are literal class
            // names; the rest come from per-ViewModel key helpers. A ViewModel reaches this graph
            // through Hilt's factory only when its name appears here and in the map.
            return ImmutableSet.of(com.cymero.mobile.presentation.common.bottomdialog.BankAccountInformationViewModelKeyProvider.getViewModelKey(),
                    com.cymero.mobile.presentation.common.bottomdialog.CancelOrderViewModelKeyProvider.getViewModelKey(),
                    com.cymero.mobile.presentation.order.catering.CateringOrderViewModelKey.getViewModelKey(),
                    com.cymero.mobile.presentation.home.changeordertype.ChangeOrderTypeViewModelKey.getKey(),
                    com.cymero.mobile.presentation.profile.ChangePasswordViewModelKey.getKey(),
                    com.cymero.mobile.presentation.order.chooserewardmenu.ChooseRewardMenuViewModelKey.getViewModelKey(),
                    new String[]{com.cymero.mobile.presentation.register.CompleteRegisterDataActivityViewModelKey.viewModelKey(),
                    com.cymero.mobile.presentation.forgotpassword.CreateNewPasswordActivityViewModelKey.viewModelKey(),
                    com.cymero.mobile.presentation.forgotpassword.CreatePasswordSuccessActivityViewModelKey.viewModelKey(),
                    com.cymero.mobile.presentation.profile.CustomerServiceViewModelKey.getKey(),
                    com.cymero.mobile.presentation.order.menu.CustomizeMenuViewModelKeyProvider.viewModelKey(),
                    "com.cymero.mobile.presentation.dana.DanaPayViewModel",
                    com.cymero.mobile.presentation.address.DeliveryAddressViewModelNameFactory.provideDeliveryAddressViewModelName(),
                    com.cymero.mobile.presentation.order.finddriver.DriverNotFoundViewModelKey.viewModelKey(),
                    com.cymero.mobile.presentation.profile.EditProfileViewModelKey.getKey(),
                    com.cymero.mobile.presentation.order.finddriver.FindingDriverViewModelKey.viewModelKey(),
                    com.cymero.mobile.presentation.forgotpassword.ForgotPasswordActivityViewModelKey.viewModelKey(),
                    com.cymero.mobile.presentation.order.webview.GoPayWebViewModelKeyProvider.viewModelKey(),
                    com.cymero.mobile.presentation.login.HandleUserDataViewModelKey.getKey(),
                    com.cymero.mobile.presentation.home.HomeActivityViewModelKey.getKey(),
                    com.cymero.mobile.presentation.home.HomeFragmentViewModelKey.getKey(),
                    com.cymero.mobile.presentation.getpoints.HowToGetPointsViewModelKey.viewModelKey(),
                    "com.cymero.mobile.presentation.voucher.KFCVoucherFragmentViewModel",
                    com.cymero.mobile.presentation.login.LoginViewModelKey.getKey(),
                    com.cymero.mobile.presentation.login.MaintenanceViewModelKey.getKey(),
                    com.cymero.mobile.presentation.order.history.MyOrderViewModelKey.viewModelKey(),
                    com.cymero.mobile.presentation.paypick.NearbyOutletViewModelKey.getKey(),
                    com.cymero.mobile.presentation.forgotpassword.OTPVerificationActivityViewModelKey.viewModelKey(),
                    com.cymero.mobile.presentation.onboarding.OnBoardingViewModelKey.getViewModelKey(),
                    OrderActivityViewModelKeyProvider.viewModelKey(),
                    com.cymero.mobile.presentation.order.detail.OrderDetailsViewModelKey.getViewModelKey(),
                    com.cymero.mobile.presentation.order.history.OrderHistoryListViewModelKey.viewModelKey(),
                    com.cymero.mobile.presentation.order.history.OrderListenerViewModelKey.viewModelKey(),
                    com.cymero.mobile.presentation.common.ottopay.OttoPayPaymentResultViewModelKey.viewModelKey(),
                    com.cymero.mobile.presentation.order.webview.OttoPayWebViewModelKeyProvider.viewModelKey(),
                    com.cymero.mobile.presentation.payment.PaymentQrisMidtransViewModelKey.getKey(),
                    com.cymero.mobile.presentation.register.PhoneNumberCheckActivityViewModelKey.viewModelKey(),
                    com.cymero.mobile.presentation.pointshistory.PointsHistoryViewModelKey.getKey(),
                    ProfileFragmentViewModelKey.getKey(),
                    ProfileLinkAccountViewModelKey.getKey(),
                    com.cymero.mobile.presentation.promotion.PromotionActivityViewModelKey.viewModelKey(),
                    com.cymero.mobile.presentation.promotion.PromotionDetailActivityViewModelKey.viewModelKey(),
                    com.cymero.mobile.presentation.home.qr.QRLoyaltyFragmentViewModelKey.getKey(),
                    com.cymero.mobile.presentation.home.qr.QRPayFragmentViewModelKey.getKey(),
                    "com.cymero.mobile.presentation.voucher.success.RedeemSuccessActivityViewModel",
                    com.cymero.mobile.presentation.register.RegisterViewModelKey.viewModelKey(),
                    ReviewOrderViewModelKeyProvider.viewModelKey(),
                    com.cymero.mobile.presentation.address.SaveAddressActivityViewModelNameFactory.provideSaveAddressViewModelName(),
                    com.cymero.mobile.presentation.home.qr.ScanQRActivityViewModelKey.getKey(),
                    com.cymero.mobile.presentation.address.SearchAddressViewModelNameFactory.provideSearchAddressViewModelName(),
                    com.cymero.mobile.presentation.order.deliverydatetime.SelectDeliveryDateTimeViewModelKey.getViewModelKey(),
                    com.cymero.mobile.presentation.order.deliverymethod.SelectDeliveryMethodViewModelKey.getViewModelKey(),
                    SelectGenderViewModelKeyProvider.getViewModelKey(),
                    ViewModelKeyResolver.resolveKey(),
                    BankAccountViewModelKeyAlias.getViewModelKey(),
                    SelectMenuRewardViewModelKeyProvider.getViewModelKey(),
                    com.cymero.mobile.presentation.ordertype.SelectOrderViewModelKeyProvider.viewModelKey(),
                    SelectPaymentMethodViewModelKeyProvider.getViewModelKey(),
                    SelectVoucherBottomDialogViewModelKeyProvider.getViewModelKey(),
                    "com.cymero.mobile.presentation.voucher.SelectVoucherViewModel",
                    com.cymero.mobile.presentation.splash.SplashActivityViewModelKey.viewModelKey(),
                    SuccessPageChangePasswordViewModelKey.getKey(),
                    TermsAndConditionsViewModelKeyResolver.resolveKey(),
                    com.cymero.mobile.presentation.login.TermsPrivacyViewModelKey.getKey(),
                    com.cymero.mobile.presentation.order.finddriver.TrackingDriverViewModelKey.viewModelKey(),
                    UploadProofPaymentViewModelKeyProvider.getViewModelKey(),
                    "com.cymero.mobile.presentation.voucher.VoucherDetailActivityViewModel"});
        }

        @Override
        public dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // Each call recomputes the key set and pairs it with a new ViewModelComponentBuilder.
            // ViewModels made through it share application-level and retained-level state, but no
            // ViewModel-scope object.
            return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelComponentBuilder(appComponentImpl, activityRetainedComponentImpl));
        }

        /**
         * An empty body means this graph writes nothing into the activity. It can still obtain
         * ViewModels through getHiltInternalFactoryFactory.
         */
        @Override
        public void inject(CreateNewPasswordActivity createNewPasswordActivity) {
        }

        @Override
        public void inject(HowToGetPointsActivity howToGetPointsActivity) {
        }

        @Override
        public void inject(SaveAddressActivity saveAddressActivity) {
        }

        @Override
        public void inject(OrderCancelledActivity orderCancelledActivity) {
        }

        @Override
        public void injectPromotionActivity(PromotionActivity promotionActivity) {
        }

        @Override
        public void injectPaymentQrisMidtransActivity(PaymentQrisMidtransActivity paymentQrisMidtransActivity) {
        }

        @Override
        public void inject(DeliveryAddressActivity deliveryAddressActivity) {
        }

        @Override
        public void injectRegisterActivity(RegisterActivity registerActivity) {
        }

        @Override
        public void inject(SelectOrderTypeActivity selectOrderTypeActivity) {
        }

        /**
         * Hands the activity a new AnalyticsTracker through its field injector and returns the
         * same activity. The public injectScanQRActivity is its only caller.
         */
        private ScanQRActivity injectScanQRActivity2(ScanQRActivity scanQRActivity) {
            com.cymero.mobile.presentation.home.qr.ScanQRActivityFieldInjector.injectTrackUtils(scanQRActivity, provideAnalyticsHelper());
            return scanQRActivity;
        }

        /**
         * This is shared by the activity injectors here and by FragmentComponentImpl. It is a
         * factory, not a cache: each call returns a new AnalyticsTracker.
         */
        private com.cymero.mobile.utils.AnalyticsTracker provideAnalyticsHelper() {
            return new com.cymero.mobile.utils.AnalyticsTracker();
        }

        @Override
        public void inject(SearchAddressActivity searchAddressActivity) {
            // The private injector writes trackUtils directly. Since SearchAddressActivity lives
            // in another package, that field has to stay public.
            injectSearchAddressActivity(searchAddressActivity);
        }

        @Override
        public void injectLoginActivity(LoginActivity loginActivity) {
        }

        @Override
        public void injectPhoneNumberCheckActivity(PhoneNumberCheckActivity phoneNumberCheckActivity) {
        }

        @Override
        public void injectOrderDetailsActivity(OrderDetailsActivity orderDetailsActivity) {
            // Delegates to injectOrderDetailsActivity2, which passes a new AnalyticsTracker to the
            // order-details field injector.
            injectOrderDetailsActivity2(orderDetailsActivity);
        }

        @Override
        public void injectHomeActivity(HomeActivity homeActivity) {
            // Delegates to injectHomeActivity2, which sets a new AnalyticsTracker through
            // HomeActivityFieldInjector.
            injectHomeActivity2(homeActivity);
        }

        @Override
        public void injectPromotionDetailActivity(PromotionDetailActivity promotionDetailActivity) {
        }

        @Override
        public void injectPointsHistoryActivity(PointsHistoryActivity pointsHistoryActivity) {
        }

        @Override
        public void injectTermsPrivacyActivity(TermsPrivacyActivity termsPrivacyActivity) {
        }

        @Override
        public void injectChangePasswordActivity(ChangePasswordActivity changePasswordActivity) {
        }

        @Override
        public void injectChooseRewardMenuActivity(ChooseRewardMenuActivity chooseRewardMenuActivity) {
        }

        @Override
        public void injectSuccessPageChangePasswordActivity(SuccessPageChangePasswordActivity successPageChangePasswordActivity) {
        }

        public void inject(SelectVoucherActivity selectVoucherActivity) {
        }

        @Override
        public void injectProfileLinkAccountActivity(ProfileLinkAccountActivity profileLinkAccountActivity) {
        }

        @Override
        public void inject(TrackingDriverActivity trackingDriverActivity) {
        }

        public void inject(VoucherDetailActivity voucherDetailActivity) {
        }

        public void inject(RedeemSuccessActivity redeemSuccessActivity) {
        }

        @Override
        public void injectCompleteRegisterDataActivity(CompleteRegisterDataActivity completeRegisterDataActivity) {
        }

        @Override
        public void injectOnBoardingActivity(OnBoardingActivity onBoardingActivity) {
        }

        @Override
        public void inject(ForgotPasswordActivity forgotPasswordActivity) {
        }

        /**
         * Passes a new AnalyticsTracker to ReviewOrderActivityInjections.injectPreferences. The
         * tracker is separate from the one handed to ReviewOrderViewModel in case 46.
         */
        private ReviewOrderActivity injectReviewOrderActivity(ReviewOrderActivity reviewOrderActivity) {
            com.cymero.mobile.presentation.order.review.ReviewOrderActivityInjections.injectPreferences(reviewOrderActivity, provideAnalyticsHelper());
            return reviewOrderActivity;
        }

        @Override
        public void inject(ReviewOrderActivity reviewOrderActivity) {
            // Delegates to the private injector above.
            injectReviewOrderActivity(reviewOrderActivity);
        }

        @Override
        public void injectEditProfileActivity(EditProfileActivity editProfileActivity) {
        }

        @Override
        public void injectMaintenanceActivity(MaintenanceActivity maintenanceActivity) {
        }

        private OrderActivity injectOrderActivity(OrderActivity orderActivity) {
            // Passes a new AnalyticsTracker to OrderActivityInjections.injectPreferences. It is
            // separate from the tracker that case 29 gives OrderActivityViewModel.
            OrderActivityInjections.injectPreferences(orderActivity, provideAnalyticsHelper());
            return orderActivity;
        }

        @Override
        public void inject(OrderActivity orderActivity) {
            // Delegates to the private injector above.
            injectOrderActivity(orderActivity);
        }

        @Override
        public void inject(OttoPayPaymentResultActivity ottoPayPaymentResultActivity) {
        }

        @Override
        public void injectSplashActivity(SplashActivity splashActivity) {
        }

        @Override
        public void injectNearbyOutletActivity(NearbyOutletActivity nearbyOutletActivity) {
        }

        @Override
        public void inject(GoPayWebViewActivity goPayWebViewActivity) {
        }

        @Override
        public void inject(OTPVerificationActivity oTPVerificationActivity) {
        }

        @Override
        public void inject(FindingDriverActivity findingDriverActivity) {
        }

        @Override
        public void injectCustomerServiceActivity(CustomerServiceActivity customerServiceActivity) {
        }

        @Override
        public void injectScanQRActivity(ScanQRActivity scanQRActivity) {
            // Delegates to injectScanQRActivity2.
            injectScanQRActivity2(scanQRActivity);
        }

        @Override
        public void inject(CreatePasswordSuccessActivity createPasswordSuccessActivity) {
        }

        private CustomizeMenuActivity injectCustomizeMenuActivity(CustomizeMenuActivity customizeMenuActivity) {
            // CustomizeMenuActivity is the one activity here that receives two values.
            // injectFactory gets a new AppPreferences first, then injectPreferences gets a new
            // AnalyticsTracker.
            com.cymero.mobile.presentation.order.menu.CustomizeMenuActivityInjections.injectFactory(customizeMenuActivity, preferenceHelper());
            com.cymero.mobile.presentation.order.menu.CustomizeMenuActivityInjections.injectPreferences(customizeMenuActivity, provideAnalyticsHelper());
            return customizeMenuActivity;
        }

        /**
         * Activity-scope copy of the AppPreferences factory. FragmentComponentImpl also reaches it
         * for two bottom-sheet injectors. Each call builds a new instance from the application
         * Context, never from the Activity.
         */
        private app.preferences.AppPreferences preferenceHelper() {
            return new app.preferences.AppPreferences(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationContextModule));
        }

        @Override
        public void inject(CustomizeMenuActivity customizeMenuActivity) {
            // Delegates to the private injector, which makes the two writes in the order shown
            // there.
            injectCustomizeMenuActivity(customizeMenuActivity);
        }

        @Override
        public dagger.hilt.android.internal.builders.FragmentComponentBuilder fragmentComponentBuilder() {
            // Each call yields a builder for a new fragment scope, tied to this activity scope and
            // its retained parent.
            return new FragmentComponentBuilder(appComponentImpl, activityRetainedComponentImpl, activityComponentImpl);
        }

        @Override
        public void inject(OttoPayWebViewActivity ottoPayWebViewActivity) {
        }

        /**
         * Writes the tracker without any helper and returns the same activity.
         */
        private SearchAddressActivity injectSearchAddressActivity(SearchAddressActivity searchAddressActivity) {
            searchAddressActivity.trackUtils = provideAnalyticsHelper();
            return searchAddressActivity;
        }

        private HomeActivity injectHomeActivity2(HomeActivity homeActivity) {
            // HomeActivityFieldInjector receives a tracker made for this call alone.
            com.cymero.mobile.presentation.home.HomeActivityFieldInjector.injectTrackUtils(homeActivity, provideAnalyticsHelper());
            return homeActivity;
        }

        private OrderDetailsActivity injectOrderDetailsActivity2(OrderDetailsActivity orderDetailsActivity) {
            // OrderDetailsActivityFieldInjector.injectActivityField receives a new
            // AnalyticsTracker.
            com.cymero.mobile.presentation.order.detail.OrderDetailsActivityFieldInjector.injectActivityField(orderDetailsActivity, provideAnalyticsHelper());
            return orderDetailsActivity;
        }
    }

    /**
     * Scope for one fragment. It builds nothing itself: ViewModels come through the activity's
     * factory, and the values it injects come from ActivityComponentImpl's preferenceHelper and
     * provideAnalyticsHelper.
     */
    private static final class FragmentComponentImpl
            extends HiltFragmentBase {
        private final AppComponentImpl appComponentImpl;

        private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

        private final ActivityComponentImpl activityComponentImpl;

        private final FragmentComponentImpl fragmentComponentImpl = this;

        private FragmentComponentImpl(
                AppComponentImpl appComponentImpl,
                ActivityRetainedComponentImpl activityRetainedComponentImpl,
                ActivityComponentImpl activityComponentImpl,
                Fragment fragmentParam) {
            this.appComponentImpl = appComponentImpl;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;
            this.activityComponentImpl = activityComponentImpl;


        }

        @Override
        public dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // Fragments reuse their host activity's factory, so their set of ViewModel keys equals
            // the activity's. Each call still gets a new ViewModelComponentBuilder through that
            // method.
            return activityComponentImpl.getHiltInternalFactoryFactory();
        }

        @Override
        public void injectProfileFragment(ProfileFragment profileFragment) {
            // Delegates to injectProfileFragment2, which sets a new AnalyticsTracker.
            injectProfileFragment2(profileFragment);
        }

        /**
         * An empty body: this graph writes nothing into the dialog. The same holds for the other
         * empty fragment inject methods below.
         */
        @Override
        public void injectDialog(com.cymero.mobile.presentation.common.bottomdialog.TermsAndConditionsDialog termsAndConditionsDialog) {
        }

        @Override
        public void injectChangeOrderTypeBottomSheet(com.cymero.mobile.presentation.home.changeordertype.ChangeOrderTypeFragment changeOrderTypeFragment) {
        }

        @Override
        public void injectState(ChangeVoucherDialog changeVoucherDialog) {
        }

        @Override
        public void injectField(RewardMenuDialog rewardMenuDialog) {
        }

        @Override
        public void injectSelectDeliveryDateTimeFragment(com.cymero.mobile.presentation.order.deliverydatetime.SelectDeliveryDateTimeFragment selectDeliveryDateTimeFragment) {
        }

        @Override
        public void injectArgs(CallCsBottomSheet basicBottomSheetFragment) {
            // Delegates to injectBasicBottomSheetFragment, which writes a new AppPreferences
            // through the secondary binding-field injector.
            injectBasicBottomSheetFragment(basicBottomSheetFragment);
        }

        @Override
        public void injectDialog(com.cymero.mobile.presentation.common.bottomdialog.UploadProofPaymentFragment uploadProofPaymentFragment) {
        }

        @Override
        public void inject(MyOrderFragment myOrderFragment) {
            // Delegates to injectMyOrderFragment, which sets a new AnalyticsTracker.
            injectMyOrderFragment(myOrderFragment);
        }

        @Override
        public void injectMember(ReasonPickerDialog reasonPickerDialog) {
        }

        @Override
        public void injectDialog(com.cymero.mobile.presentation.common.bottomdialog.BankAccountInformationFragment bankAccountInformationFragment) {
        }

        @Override
        public void injectRoute(SelectGenderDialog selectGenderDialog) {
        }

        @Override
        public void inject(com.cymero.mobile.presentation.order.finddriver.DriverNotFoundDialogFragment driverNotFoundDialogFragment) {
        }

        @Override
        public void injectEvent(SelectInstantRewardDialog selectInstantRewardDialog) {
        }

        @Override
        public void injectDialog(com.cymero.mobile.presentation.common.bottomdialog.SelectLanguageDialog selectLanguageDialog) {
        }

        @Override
        public void injectEntry(MaxQuantityDialog bottomDialog) {
            // Delegates to injectBottomDialog, which writes a new AppPreferences into the dialog.
            injectBottomDialog(bottomDialog);
        }

        @Override
        public void injectSelectDeliveryMethodFragment(com.cymero.mobile.presentation.order.deliverymethod.SelectDeliveryMethodFragment selectDeliveryMethodFragment) {
        }

        @Override
        public void injectHomeFragment(HomeFragment homeFragment) {
            // Delegates to injectHomeFragment2, which sets a new AnalyticsTracker.
            injectHomeFragment2(homeFragment);
        }

        private MaxQuantityDialog injectBottomDialog(MaxQuantityDialog bottomDialog) {
            // SheetBindingFieldInjector receives a new AppPreferences from the activity scope's
            // factory.
            com.cymero.mobile.presentation.common.bottomdialog.SheetBindingFieldInjector.setBindingField(bottomDialog, activityComponentImpl.preferenceHelper());
            return bottomDialog;
        }

        private HomeFragment injectHomeFragment2(HomeFragment homeFragment) {
            // The tracker comes from the activity scope's factory, so it is separate from the one
            // given to the host HomeActivity.
            com.cymero.mobile.presentation.home.HomeFragmentFieldInjector.injectAnalyticsTracker(homeFragment, activityComponentImpl.provideAnalyticsHelper());
            return homeFragment;
        }

        private CallCsBottomSheet injectBasicBottomSheetFragment(CallCsBottomSheet basicBottomSheetFragment) {
            // Uses SheetBindingFieldInjectorSecondary, not the injector used for
            // MaxQuantityDialog. The two sheet types are filled by different helpers, each with a
            // new AppPreferences.
            com.cymero.mobile.presentation.common.bottomdialog.SheetBindingFieldInjectorSecondary.setBindingField(basicBottomSheetFragment, activityComponentImpl.preferenceHelper());
            return basicBottomSheetFragment;
        }

        private MyOrderFragment injectMyOrderFragment(MyOrderFragment myOrderFragment) {
            // MyOrderFragmentInjectorHelper receives a new AnalyticsTracker and writes it into the
            // fragment.
            com.cymero.mobile.presentation.order.history.MyOrderFragmentInjectorHelper.injectFragmentField(myOrderFragment, activityComponentImpl.provideAnalyticsHelper());
            return myOrderFragment;
        }

        private ProfileFragment injectProfileFragment2(ProfileFragment profileFragment) {
            // ProfileFragmentFieldInjector receives a new AnalyticsTracker. The profile fragment's
            // ViewModel (case 38) gets no tracker.
            ProfileFragmentFieldInjector.injectField(profileFragment, activityComponentImpl.provideAnalyticsHelper());
            return profileFragment;
        }
    }
}
