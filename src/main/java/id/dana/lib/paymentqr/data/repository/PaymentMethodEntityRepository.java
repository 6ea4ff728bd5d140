/*
 * Both methods get a "network" data source from the factory and map its raw answer with their own
 * mapper. getPaymentMethods passes only the location, while getQrPaymentMethods wraps the three
 * texts into a QrPaymentMethodRequest. There is no cache and no fallback, so any network error
 * goes straight to the subscriber.
 */
package id.dana.lib.paymentqr.data.repository;

import id.dana.lib.foundation.network.model.MobileEnvInfo;
import id.dana.lib.paymentqr.data.repository.mapper.PaymentMethodsMapper;
import id.dana.lib.paymentqr.data.repository.mapper.QrPaymentMethodMapper;
import id.dana.lib.paymentqr.data.repository.source.QrPaymentDataSourceFactory;
import id.dana.lib.paymentqr.data.repository.source.network.request.QrPaymentMethodRequest;
import id.dana.lib.paymentqr.domain.PaymentMethodRepository;
import id.dana.lib.paymentqr.domain.model.PaymentMethodsResultModel;
import id.dana.lib.paymentqr.domain.model.QrPaymentMethodResultModel;

import io.reactivex.Observable;

/**
 * The user's payment methods, and the switch of the method a payment QR uses, from the network
 * source.
 */
public class PaymentMethodEntityRepository implements PaymentMethodRepository {

    /**
     * Holds no data source itself: each call asks the factory for one by the name "network".
     */
    private final QrPaymentDataSourceFactory dataSourceFactory;
    private final PaymentMethodsMapper paymentMethodsMapper = new PaymentMethodsMapper();
    private final QrPaymentMethodMapper qrPaymentMethodMapper = new QrPaymentMethodMapper();

    public PaymentMethodEntityRepository(QrPaymentDataSourceFactory dataSourceFactory) {
        this.dataSourceFactory = dataSourceFactory;
    }

    @Override
    public Observable<PaymentMethodsResultModel> getPaymentMethods(MobileEnvInfo.MobileEnvLocationInfo locationInfo) {
        // Unlike the payment code in PaymentEntityRepository, a failure here has no local source
        // to fall back on.
        return dataSourceFactory.createQrPaymentDataSource("network").getPaymentMethods(locationInfo)
                .map(paymentMethodsMapper::toPaymentMethodsResultModel);
    }

    /**
     * The three texts are the method to switch to: pay method, pay option and card index number,
     * in the order QrPaymentMethodRequest takes them.
     */
    @Override
    public Observable<QrPaymentMethodResultModel> getQrPaymentMethods(String payMethod, String payOption,
                                                                      String cardIndexNo,
                                                                      MobileEnvInfo.MobileEnvLocationInfo locationInfo) {
        // The three texts are passed through as given; no null or empty check happens here.
        return dataSourceFactory.createQrPaymentDataSource("network")
                .getQrPaymentMethods(new QrPaymentMethodRequest(payMethod, payOption, cardIndexNo), locationInfo)
                .map(qrPaymentMethodMapper::toQrPaymentMethodResultModel);
    }
}
