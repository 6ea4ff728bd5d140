/*
 * Use case that asks UserInfoRepository for the balance at a given location. The UseCase base
 * class receives the thread executor and post-execution thread, and the observable built here is
 * handed to it. Callers make params only through BalanceParams.create, since the constructor is
 * private.
 */
package id.dana.lib.user.domain.userinfo.usecase;

import id.dana.lib.foundation.base.UseCase;
import id.dana.lib.foundation.network.model.MobileEnvInfo;
import id.dana.lib.foundation.rx.PostExecutionThread;
import id.dana.lib.foundation.rx.ThreadExecutor;
import id.dana.lib.user.domain.userinfo.UserInfoRepository;
import id.dana.lib.user.domain.userinfo.model.BalanceModel;

import io.reactivex.Observable;

/**
 * The user's balance.
 */
public class GetBalanceUseCase extends UseCase<BalanceModel, GetBalanceUseCase.BalanceParams> {

    private final UserInfoRepository userInfoRepository;

    public GetBalanceUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
            UserInfoRepository userInfoRepository) {
        super(threadExecutor, postExecutionThread);
        this.userInfoRepository = userInfoRepository;
    }

    @Override
    protected Observable<BalanceModel> buildUseCaseObservable(BalanceParams params) {
        // A null params throws NullPointerException here, while a null location is passed to the
        // repository unchanged.
        return userInfoRepository.getBalance(params.locationInfo);
    }

    /**
     * Immutable holder of the location alone; create is its only public way in.
     */
    public static class BalanceParams {
        private final MobileEnvInfo.MobileEnvLocationInfo locationInfo;

        private BalanceParams(MobileEnvInfo.MobileEnvLocationInfo locationInfo) {
            this.locationInfo = locationInfo;
        }

        public static BalanceParams create(MobileEnvInfo.MobileEnvLocationInfo locationInfo) {
            return new BalanceParams(locationInfo);
        }
    }
}
