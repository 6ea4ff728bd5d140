/*
 * Contract for payment-code data sources. It covers fetching a payment code and user info with the
 * caller's location info, storing a payment code, and fetching a payment result. The factory in
 * this package returns a cache for "local" and an RPC source for "network" behind this one type.
 */
package id.dana.lib.paymentqr.data.repository.source;

import io.reactivex.Observable;

import id.dana.lib.foundation.network.model.MobileEnvInfo;
import id.dana.lib.paymentqr.data.repository.source.network.request.PaymentCodeRequest;
import id.dana.lib.paymentqr.data.repository.source.network.request.PaymentResultRequest;
import id.dana.lib.paymentqr.data.repository.source.network.request.UserInfoRequest;
import id.dana.lib.paymentqr.data.repository.source.network.response.paymentcode.PaymentCodeEntity;
import id.dana.lib.paymentqr.data.repository.source.network.response.paymentcode.UserInfoEntity;
import id.dana.lib.paymentqr.data.repository.source.network.response.paymentresult.PaymentResultEntity;

public interface PaymentDataSource {

  Observable<PaymentCodeEntity> getPaymentCode(PaymentCodeRequest request,
      MobileEnvInfo.MobileEnvLocationInfo mobileEnvLocationInfo);

  Observable<UserInfoEntity> getUserInfo(UserInfoRequest request,
      MobileEnvInfo.MobileEnvLocationInfo mobileEnvLocationInfo);

  /**
   * Unlike the other methods, saving returns nothing, so callers get no completion signal or error
   * stream from it.
   */
  void savePaymentCode(PaymentCodeEntity paymentCodeEntity);

  /**
   * No location info is passed here, unlike the payment-code and user-info calls.
   */
  Observable<PaymentResultEntity> getPaymentResult(PaymentResultRequest paymentResultEntity);
}
