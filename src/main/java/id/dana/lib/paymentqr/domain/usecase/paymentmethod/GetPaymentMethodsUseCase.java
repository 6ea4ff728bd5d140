/*
 * Loads the available payment methods through PaymentMethodRepository as a UseCase whose only
 * input is the caller's location info. GetPaymentMethodsParams wraps that one value, and
 * buildUseCaseObservable forwards it to getPaymentMethods, returning the repository's Observable
 * untouched. The repository reference is final and is set once by the constructor, which passes
 * the executor and post-execution thread up to UseCase.
 */
package id.dana.lib.paymentqr.domain.usecase.paymentmethod;

import io.reactivex.Observable;

import id.dana.lib.foundation.base.UseCase;
import id.dana.lib.foundation.network.model.MobileEnvInfo;
import id.dana.lib.foundation.rx.PostExecutionThread;
import id.dana.lib.foundation.rx.ThreadExecutor;
import id.dana.lib.paymentqr.domain.PaymentMethodRepository;
import id.dana.lib.paymentqr.domain.model.PaymentMethodsResultModel;

public class GetPaymentMethodsUseCase extends UseCase<PaymentMethodsResultModel, GetPaymentMethodsUseCase.GetPaymentMethodsParams> {
    private final PaymentMethodRepository paymentMethodRepository;

    public GetPaymentMethodsUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, PaymentMethodRepository paymentMethodRepository) {
        super(threadExecutor, postExecutionThread);
        this.paymentMethodRepository = paymentMethodRepository;
    }

    protected Observable<PaymentMethodsResultModel> executePaymentMethods(GetPaymentMethodsParams getPaymentMethodsParams) {
        return this.paymentMethodRepository.getPaymentMethods(getPaymentMethodsParams.locationInfo);
    }

    @Override
    protected Observable buildUseCaseObservable(GetPaymentMethodsParams getPaymentMethodsParams) {
        return executePaymentMethods(getPaymentMethodsParams);
    }

    /**
     * A holder for a single value, built only through create. A null location info is stored as it
     * is and passed on to the repository.
     */
    public static class GetPaymentMethodsParams {

        private MobileEnvInfo.MobileEnvLocationInfo locationInfo;

        private GetPaymentMethodsParams(MobileEnvInfo.MobileEnvLocationInfo locationInfo2) {
            this.locationInfo = locationInfo2;
        }

        public static GetPaymentMethodsParams create(MobileEnvInfo.MobileEnvLocationInfo locationInfo2) {
            return new GetPaymentMethodsParams(locationInfo2);
        }
    }
}
