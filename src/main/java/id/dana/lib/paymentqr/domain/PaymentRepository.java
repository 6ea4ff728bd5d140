/*
 * Declares the three payment calls the use cases in this package delegate to. They fetch a payment
 * code for a device, a payment result by an identifier string, and user info by an identifier
 * string. Each returns an RxJava Observable and takes MobileEnvLocationInfo.
 */
package id.dana.lib.paymentqr.domain;

import io.reactivex.Observable;

import id.dana.lib.foundation.network.model.MobileEnvInfo;
import id.dana.lib.paymentqr.domain.model.DeviceInfo;
import id.dana.lib.paymentqr.domain.model.PaymentCodeModel;
import id.dana.lib.paymentqr.domain.model.PaymentResultModel;
import id.dana.lib.paymentqr.domain.model.UserInfoModel;

public interface PaymentRepository {
    Observable<PaymentCodeModel> getPaymentCode(DeviceInfo deviceInfo, MobileEnvInfo.MobileEnvLocationInfo mobileEnvLocationInfo);

    Observable<PaymentResultModel> getPaymentResult(String str, MobileEnvInfo.MobileEnvLocationInfo mobileEnvLocationInfo);

    Observable<UserInfoModel> getUserInfo(String str, MobileEnvInfo.MobileEnvLocationInfo mobileEnvLocationInfo);
}
