/*
 * Looks up the result of one payment through PaymentRepository as a UseCase.
 * GetPaymentResultParams pairs the identifier string given to create with the location info.
 * buildUseCaseObservable passes both straight to getPaymentResult and returns the repository's
 * Observable with no mapping, filtering or error handling. Neither value is checked here, so a
 * null identifier reaches the repository as null.
 */
package id.dana.lib.paymentqr.domain.usecase;

import io.reactivex.Observable;

import id.dana.lib.foundation.base.UseCase;
import id.dana.lib.foundation.network.model.MobileEnvInfo;
import id.dana.lib.foundation.rx.PostExecutionThread;
import id.dana.lib.foundation.rx.ThreadExecutor;
import id.dana.lib.paymentqr.domain.PaymentRepository;
import id.dana.lib.paymentqr.domain.model.PaymentResultModel;

public class GetPaymentResultUseCase extends UseCase<PaymentResultModel, GetPaymentResultUseCase.GetPaymentResultParams> {
    private PaymentRepository paymentRepository;

    public GetPaymentResultUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, PaymentRepository paymentRepository2) {
        super(threadExecutor, postExecutionThread);
        this.paymentRepository = paymentRepository2;
    }

    protected Observable<PaymentResultModel> executePaymentResult(GetPaymentResultParams getPaymentResultParams) {
        return this.paymentRepository.getPaymentResult(getPaymentResultParams.paymentId, getPaymentResultParams.locationInfo);
    }

    @Override
    protected Observable buildUseCaseObservable(GetPaymentResultParams getPaymentResultParams) {
        return executePaymentResult(getPaymentResultParams);
    }

    public static class GetPaymentResultParams {
        private MobileEnvInfo.MobileEnvLocationInfo locationInfo;
        private String paymentId;

        /**
         * The string argument is stored as paymentId and becomes the first argument of
         * getPaymentResult. The constructor is private, so create is the only entry point.
         */
        private GetPaymentResultParams(String str, MobileEnvInfo.MobileEnvLocationInfo locationInfo2) {
            this.paymentId = str;
            this.locationInfo = locationInfo2;
        }

        public static GetPaymentResultParams create(String str, MobileEnvInfo.MobileEnvLocationInfo locationInfo2) {
            return new GetPaymentResultParams(str, locationInfo2);
        }
    }
}
