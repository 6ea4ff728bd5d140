/*
 * Use case that asks UserInfoRepository for the user's QR code at a given location. The thread
 * executor and post-execution thread go to the UseCase base class, which receives the observable
 * built here. Callers make params only through UserQrParams.create, since the constructor is
 * private.
 */
package id.dana.lib.user.domain.userinfo.usecase;

import id.dana.lib.foundation.base.UseCase;
import id.dana.lib.foundation.network.model.MobileEnvInfo;
import id.dana.lib.foundation.rx.PostExecutionThread;
import id.dana.lib.foundation.rx.ThreadExecutor;
import id.dana.lib.user.domain.userinfo.UserInfoRepository;
import id.dana.lib.user.domain.userinfo.model.UserQrModel;

import io.reactivex.Observable;

/**
 * The user's own QR code.
 */
public class GetUserQrUseCase extends UseCase<UserQrModel, GetUserQrUseCase.UserQrParams> {

    private final UserInfoRepository userInfoRepository;

    public GetUserQrUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
            UserInfoRepository userInfoRepository) {
        super(threadExecutor, postExecutionThread);
        this.userInfoRepository = userInfoRepository;
    }

    @Override
    protected Observable<UserQrModel> buildUseCaseObservable(UserQrParams params) {
        // A null params throws NullPointerException here, while a null location is passed to the
        // repository as is.
        return userInfoRepository.getUserQr(params.locationInfo);
    }

    /**
     * Immutable holder of the location alone; create is its only public way in.
     */
    public static class UserQrParams {
        private final MobileEnvInfo.MobileEnvLocationInfo locationInfo;

        private UserQrParams(MobileEnvInfo.MobileEnvLocationInfo locationInfo) {
            this.locationInfo = locationInfo;
        }

        public static UserQrParams create(MobileEnvInfo.MobileEnvLocationInfo locationInfo) {
            return new UserQrParams(locationInfo);
        }
    }
}
