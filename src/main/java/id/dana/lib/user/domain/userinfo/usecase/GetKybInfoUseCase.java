/*
 * Use case that asks UserInfoRepository for the FULL user info at a given location and emits the
 * whole UserInfoModel. It does not extract the KYB part itself. The thread executor and
 * post-execution thread go to the UseCase base class, and params are built only through
 * KybInfoParams.create.
 */
package id.dana.lib.user.domain.userinfo.usecase;

import id.dana.lib.foundation.base.UseCase;
import id.dana.lib.foundation.network.model.MobileEnvInfo;
import id.dana.lib.foundation.rx.PostExecutionThread;
import id.dana.lib.foundation.rx.ThreadExecutor;
import id.dana.lib.user.constant.QueryTypeGetUserInfo;
import id.dana.lib.user.domain.userinfo.UserInfoRepository;
import id.dana.lib.user.domain.userinfo.model.UserInfoModel;

import io.reactivex.Observable;

/**
 * The user with the KYB part, from the FULL user info.
 */
public class GetKybInfoUseCase extends UseCase<UserInfoModel, GetKybInfoUseCase.KybInfoParams> {

    private final UserInfoRepository userInfoRepository;

    public GetKybInfoUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
            UserInfoRepository userInfoRepository) {
        super(threadExecutor, postExecutionThread);
        this.userInfoRepository = userInfoRepository;
    }

    @Override
    protected Observable<UserInfoModel> buildUseCaseObservable(KybInfoParams params) {
        // The query type is fixed to FULL rather than taken from params; this call matches
        // GetKycInfoUseCase exactly, so both fetch the same data. A null params throws
        // NullPointerException here.
        return userInfoRepository.getUserInfo(QueryTypeGetUserInfo.FULL, params.locationInfo);
    }

    /**
     * Immutable holder of the location alone, with a private constructor so create is the only way
     * to build it.
     */
    public static class KybInfoParams {
        private final MobileEnvInfo.MobileEnvLocationInfo locationInfo;

        private KybInfoParams(MobileEnvInfo.MobileEnvLocationInfo locationInfo) {
            this.locationInfo = locationInfo;
        }

        public static KybInfoParams create(MobileEnvInfo.MobileEnvLocationInfo locationInfo) {
            return new KybInfoParams(locationInfo);
        }
    }
}
