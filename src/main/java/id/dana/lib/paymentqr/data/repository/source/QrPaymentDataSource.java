package id.dana.lib.paymentqr.data.repository.source;

import gf.n_2;

import id.dana.lib.foundation.network.model.MobileEnvInfo;
import id.dana.lib.paymentqr.data.repository.source.network.request.QrPaymentMethodRequest;
import id.dana.lib.paymentqr.data.repository.source.network.response.paymentmethod.PaymentMethodsEntity;
import id.dana.lib.paymentqr.data.repository.source.network.response.paymentmethod.QrPaymentMethodEntity;

/**
 * Payment method lookups. Location info is sent with both the full list request and the QR method
 * request.
 */
public interface QrPaymentDataSource {

  n_2<PaymentMethodsEntity> getPaymentMethods(
      MobileEnvInfo.MobileEnvLocationInfo mobileEnvLocationInfo);

  n_2<QrPaymentMethodEntity> getQrPaymentMethods(QrPaymentMethodRequest
      qrPaymentMethodRequest, MobileEnvInfo.MobileEnvLocationInfo mobileEnvLocationInfo);
}
