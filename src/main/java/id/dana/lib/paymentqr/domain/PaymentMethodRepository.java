/*
 * Declares the two payment-method lookups the domain layer calls. Each returns an RxJava
 * Observable of a result model and takes the caller's MobileEnvLocationInfo.
 */
package id.dana.lib.paymentqr.domain;

import io.reactivex.Observable;

import id.dana.lib.foundation.network.model.MobileEnvInfo;
import id.dana.lib.paymentqr.domain.model.PaymentMethodsResultModel;
import id.dana.lib.paymentqr.domain.model.QrPaymentMethodResultModel;

public interface PaymentMethodRepository {
    Observable<PaymentMethodsResultModel> getPaymentMethods(MobileEnvInfo.MobileEnvLocationInfo mobileEnvLocationInfo);

    Observable<QrPaymentMethodResultModel> getQrPaymentMethods(String amount, String currencyCode, String locationInfo, MobileEnvInfo.MobileEnvLocationInfo mobileEnvLocationInfo);
}
