/*
 * Fetches a payment code for a device through PaymentRepository, wrapped as a UseCase. Callers
 * build a GetPaymentCodeParams with create. The buildUseCaseObservable override forwards the
 * device info and location info to getPaymentCode and returns the repository's Observable
 * unchanged. The ThreadExecutor and PostExecutionThread are only passed up to the UseCase
 * constructor, and this class adds no scheduling of its own.
 */
package id.dana.lib.paymentqr.domain.usecase;

import io.reactivex.Observable;

import id.dana.lib.foundation.base.UseCase;
import id.dana.lib.foundation.network.model.MobileEnvInfo;
import id.dana.lib.foundation.rx.PostExecutionThread;
import id.dana.lib.foundation.rx.ThreadExecutor;
import id.dana.lib.paymentqr.domain.PaymentRepository;
import id.dana.lib.paymentqr.domain.model.DeviceInfo;
import id.dana.lib.paymentqr.domain.model.PaymentCodeModel;

public class GetPaymentCodeUseCase extends UseCase<PaymentCodeModel, GetPaymentCodeUseCase.GetPaymentCodeParams> {
    private PaymentRepository paymentRepository;

    public GetPaymentCodeUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, PaymentRepository paymentRepository2) {
        super(threadExecutor, postExecutionThread);
        this.paymentRepository = paymentRepository2;
    }

    protected Observable<PaymentCodeModel> executePaymentCode(GetPaymentCodeParams getPaymentCodeParams) {
        return this.paymentRepository.getPaymentCode(getPaymentCodeParams.deviceInfo, getPaymentCodeParams.locationInfo);
    }

    @Override
    protected Observable buildUseCaseObservable(GetPaymentCodeParams getPaymentCodeParams) {
        return executePaymentCode(getPaymentCodeParams);
    }

    public static class GetPaymentCodeParams {

        private MobileEnvInfo.MobileEnvLocationInfo locationInfo;
        private DeviceInfo deviceInfo;

        /**
         * Private, so instances come only from create. The enclosing use case reads these private
         * fields directly, which Java allows for a nested class.
         */
        private GetPaymentCodeParams(DeviceInfo deviceInfo2, MobileEnvInfo.MobileEnvLocationInfo locationInfo2) {
            this.deviceInfo = deviceInfo2;
            this.locationInfo = locationInfo2;
        }

        public static GetPaymentCodeParams create(DeviceInfo deviceInfo2, MobileEnvInfo.MobileEnvLocationInfo locationInfo2) {
            return new GetPaymentCodeParams(deviceInfo2, locationInfo2);
        }
    }
}
