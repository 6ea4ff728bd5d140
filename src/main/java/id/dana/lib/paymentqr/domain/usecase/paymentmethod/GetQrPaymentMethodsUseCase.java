/*
 * Requests QR payment methods through PaymentMethodRepository as a UseCase.
 * GetQrPaymentMethodsParams keeps four values, and buildUseCaseObservable forwards them to
 * getQrPaymentMethods, returning the repository's Observable unchanged. The executor and
 * post-execution thread go only to the UseCase constructor.
 */
package id.dana.lib.paymentqr.domain.usecase.paymentmethod;

import io.reactivex.Observable;

import id.dana.lib.foundation.base.UseCase;
import id.dana.lib.foundation.network.model.MobileEnvInfo;
import id.dana.lib.foundation.rx.PostExecutionThread;
import id.dana.lib.foundation.rx.ThreadExecutor;
import id.dana.lib.paymentqr.domain.PaymentMethodRepository;
import id.dana.lib.paymentqr.domain.model.QrPaymentMethodResultModel;

public class GetQrPaymentMethodsUseCase extends UseCase<QrPaymentMethodResultModel, GetQrPaymentMethodsUseCase.GetQrPaymentMethodsParams> {
    private final PaymentMethodRepository paymentMethodRepository;

    public GetQrPaymentMethodsUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, PaymentMethodRepository paymentMethodRepository) {
        super(threadExecutor, postExecutionThread);
        this.paymentMethodRepository = paymentMethodRepository;
    }

    protected Observable<QrPaymentMethodResultModel> executeQrPaymentMethods(GetQrPaymentMethodsParams getQrPaymentMethodsParams) {
        return this.paymentMethodRepository.getQrPaymentMethods(getQrPaymentMethodsParams.amount, getQrPaymentMethodsParams.restUrl, getQrPaymentMethodsParams.accessToken, getQrPaymentMethodsParams.locationInfo);
    }

    @Override
    protected Observable buildUseCaseObservable(GetQrPaymentMethodsParams getQrPaymentMethodsParams) {
        return executeQrPaymentMethods(getQrPaymentMethodsParams);
    }

    /**
     * Final and privately constructed, so every instance comes from create and the class cannot be
     * subclassed.
     */
    public static final class GetQrPaymentMethodsParams {

        private String amount;
        private MobileEnvInfo.MobileEnvLocationInfo locationInfo;
        private String accessToken;
        private String restUrl;

        /**
         * The first three strings passed to create are stored as amount, restUrl and accessToken,
         * in that order, so callers must supply them in that sequence. No value is checked or
         * trimmed, and null is stored as null.
         */
        private GetQrPaymentMethodsParams(String str, String str2, String str3, MobileEnvInfo.MobileEnvLocationInfo locationInfo2) {
            this.amount = str;
            this.restUrl = str2;
            this.accessToken = str3;
            this.locationInfo = locationInfo2;
        }

        public static GetQrPaymentMethodsParams create(String str, String str2, String str3, MobileEnvInfo.MobileEnvLocationInfo locationInfo2) {
            return new GetQrPaymentMethodsParams(str, str2, str3, locationInfo2);
        }
    }
}
