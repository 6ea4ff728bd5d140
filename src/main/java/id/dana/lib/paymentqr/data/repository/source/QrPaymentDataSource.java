/*
 * Contract for payment-method data sources. It lists the methods available to the user and
 * resolves the method used for a QR payment, each returning an Observable and taking the caller's
 * location info.
 */
package id.dana.lib.paymentqr.data.repository.source;

import io.reactivex.Observable;

import id.dana.lib.foundation.network.model.MobileEnvInfo;
import id.dana.lib.paymentqr.data.repository.source.network.request.QrPaymentMethodRequest;
import id.dana.lib.paymentqr.data.repository.source.network.response.paymentmethod.PaymentMethodsEntity;
import id.dana.lib.paymentqr.data.repository.source.network.response.paymentmethod.QrPaymentMethodEntity;

public interface QrPaymentDataSource {

  Observable<PaymentMethodsEntity> getPaymentMethods(
      MobileEnvInfo.MobileEnvLocationInfo mobileEnvLocationInfo);

  /**
   * Takes a request describing the QR payment as well as the location info that both methods
   * share.
   */
  Observable<QrPaymentMethodEntity> getQrPaymentMethods(QrPaymentMethodRequest
      qrPaymentMethodRequest, MobileEnvInfo.MobileEnvLocationInfo mobileEnvLocationInfo);
}
