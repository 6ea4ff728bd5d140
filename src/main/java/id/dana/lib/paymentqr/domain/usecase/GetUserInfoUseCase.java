/*
 * Fetches user info through PaymentRepository as a UseCase, in the same single-call shape as the
 * other use cases in this package. buildUseCaseObservable hands the userId and location info held
 * by GetUserInfoParams to getUserInfo and returns that Observable unchanged.
 */
package id.dana.lib.paymentqr.domain.usecase;

import io.reactivex.Observable;

import id.dana.lib.foundation.base.UseCase;
import id.dana.lib.foundation.network.model.MobileEnvInfo;
import id.dana.lib.foundation.rx.PostExecutionThread;
import id.dana.lib.foundation.rx.ThreadExecutor;
import id.dana.lib.paymentqr.domain.PaymentRepository;
import id.dana.lib.paymentqr.domain.model.UserInfoModel;

public class GetUserInfoUseCase extends UseCase<UserInfoModel, GetUserInfoUseCase.GetUserInfoParams> {
    private PaymentRepository paymentRepository;

    public GetUserInfoUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, PaymentRepository paymentRepository2) {
        super(threadExecutor, postExecutionThread);
        this.paymentRepository = paymentRepository2;
    }

    /**
     * Does the delegation itself. buildUseCaseObservable only calls this method, so the typed path
     * and the raw-typed path return the same repository Observable.
     */
    protected Observable<UserInfoModel> executeUserInfo(GetUserInfoParams getUserInfoParams) {
        return this.paymentRepository.getUserInfo(getUserInfoParams.userId, getUserInfoParams.locationInfo);
    }

    @Override
    protected Observable buildUseCaseObservable(GetUserInfoParams getUserInfoParams) {
        return executeUserInfo(getUserInfoParams);
    }

    public static class GetUserInfoParams {
        private MobileEnvInfo.MobileEnvLocationInfo locationInfo;
        private String userId;

        /**
         * Stores the string as userId without validation, so an empty or null id is passed on to
         * the repository as it is.
         */
        private GetUserInfoParams(String str, MobileEnvInfo.MobileEnvLocationInfo locationInfo2) {
            this.userId = str;
            this.locationInfo = locationInfo2;
        }

        public static GetUserInfoParams create(String str, MobileEnvInfo.MobileEnvLocationInfo locationInfo2) {
            return new GetUserInfoParams(str, locationInfo2);
        }
    }
}
