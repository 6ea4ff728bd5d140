/*
 * Implements QrPaymentDataSource with no data behind it. Both payment-method queries return null
 * and never read their arguments, so it can be used wherever a QrPaymentDataSource is expected
 * without making any request.
 */
package id.dana.lib.paymentqr.data.repository.source.cache;

import io.reactivex.Observable;

import id.dana.lib.foundation.network.model.MobileEnvInfo;
import id.dana.lib.paymentqr.data.repository.source.QrPaymentDataSource;
import id.dana.lib.paymentqr.data.repository.source.network.request.QrPaymentMethodRequest;
import id.dana.lib.paymentqr.data.repository.source.network.response.paymentmethod.PaymentMethodsEntity;
import id.dana.lib.paymentqr.data.repository.source.network.response.paymentmethod.QrPaymentMethodEntity;

public class EmptyPaymentMethodSource implements QrPaymentDataSource {
    @Override // id.dana.lib.paymentqr.data.repository.source.QrPaymentDataSource
    public Observable<PaymentMethodsEntity> getPaymentMethods(MobileEnvInfo.MobileEnvLocationInfo mobileEnvLocationInfo) {
        // Callers get null here, not an empty Observable, so any code that subscribes to this
        // result has to check for null first.
        return null;
    }

    @Override // id.dana.lib.paymentqr.data.repository.source.QrPaymentDataSource
    public Observable<QrPaymentMethodEntity> getQrPaymentMethods(QrPaymentMethodRequest qrPaymentMethodRequest, MobileEnvInfo.MobileEnvLocationInfo mobileEnvLocationInfo) {
        return null;
    }
}
