/*
 * Use case that passes both the query type and the location from its params straight to
 * UserInfoRepository.getUserInfo. One class therefore serves the FULL, SIMPLE and BALANCE queries
 * alike. The thread executor and post-execution thread go to the UseCase base class, and params
 * are built only through UserInfoParams.create.
 */
package id.dana.lib.user.domain.userinfo.usecase;

import id.dana.lib.foundation.base.UseCase;
import id.dana.lib.foundation.network.model.MobileEnvInfo;
import id.dana.lib.foundation.rx.PostExecutionThread;
import id.dana.lib.foundation.rx.ThreadExecutor;
import id.dana.lib.user.domain.userinfo.UserInfoRepository;
import id.dana.lib.user.domain.userinfo.model.UserInfoModel;

import io.reactivex.Observable;

/**
 * The user info of the given query type (QueryTypeGetUserInfo); BALANCE includes the balance.
 */
public class GetUserInfoBalanceUseCase extends UseCase<UserInfoModel, GetUserInfoBalanceUseCase.UserInfoParams> {

    private final UserInfoRepository userInfoRepository;

    public GetUserInfoBalanceUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
            UserInfoRepository userInfoRepository) {
        super(threadExecutor, postExecutionThread);
        this.userInfoRepository = userInfoRepository;
    }

    @Override
    protected Observable<UserInfoModel> buildUseCaseObservable(UserInfoParams params) {
        // No check on queryType: any value, including null or one outside QueryTypeGetUserInfo,
        // reaches the repository unchanged, and a null params throws NullPointerException here.
        return userInfoRepository.getUserInfo(params.queryType, params.locationInfo);
    }

    /**
     * Immutable pair of query type and location; create takes them in that order and is the only
     * way to build one.
     */
    public static class UserInfoParams {
        private final String queryType;
        private final MobileEnvInfo.MobileEnvLocationInfo locationInfo;

        private UserInfoParams(String queryType, MobileEnvInfo.MobileEnvLocationInfo locationInfo) {
            this.queryType = queryType;
            this.locationInfo = locationInfo;
        }

        public static UserInfoParams create(String queryType, MobileEnvInfo.MobileEnvLocationInfo locationInfo) {
            return new UserInfoParams(queryType, locationInfo);
        }
    }
}
