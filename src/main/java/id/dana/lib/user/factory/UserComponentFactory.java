/*
 * Wires the user-info stack by hand. createUserInfoPresenter, the only public method, builds five
 * use cases and a UserInfoMapper and passes them to the presenter. Every use case calls
 * createUserInfoRepository itself, so one presenter holds five separate repositories, each with
 * its own authentication factory, network authentication source, user data source factory and
 * response mapper. Only the executors come from JobExecutor.instance() and UIThread.instance().
 * Nothing is kept in static fields, so each call returns a fresh graph.
 */
package id.dana.lib.user.factory;

import id.dana.lib.foundation.authentication.repository.source.AuthenticationEntityDataFactory;
import id.dana.lib.foundation.authentication.repository.source.network.NetworkAuthenticationEntityData;
import id.dana.lib.foundation.rx.JobExecutor;
import id.dana.lib.foundation.rx.PostExecutionThread;
import id.dana.lib.foundation.rx.ThreadExecutor;
import id.dana.lib.foundation.rx.UIThread;
import id.dana.lib.user.data.user.mapper.UserResponseMapper;
import id.dana.lib.user.data.user.repository.UserInfoRepositoryImpl;
import id.dana.lib.user.data.user.repository.source.UserDataSourceFactory;
import id.dana.lib.user.domain.userinfo.UserInfoRepository;
import id.dana.lib.user.domain.userinfo.usecase.GetBalanceUseCase;
import id.dana.lib.user.domain.userinfo.usecase.GetKybInfoUseCase;
import id.dana.lib.user.domain.userinfo.usecase.GetKycInfoUseCase;
import id.dana.lib.user.domain.userinfo.usecase.GetUserInfoBalanceUseCase;
import id.dana.lib.user.domain.userinfo.usecase.GetUserQrUseCase;
import id.dana.lib.user.presentation.userinfo.UserInfoPresenter;
import id.dana.lib.user.presentation.userinfo.mapper.UserInfoMapper;

public class UserComponentFactory {

    public static UserInfoPresenter createUserInfoPresenter() {
        // The presenter's arguments are positional; by the return types of the helpers they are,
        // in order, GetUserInfoBalanceUseCase, GetBalanceUseCase, GetKycInfoUseCase,
        // GetKybInfoUseCase, GetUserQrUseCase and UserInfoMapper, so swapping calls here changes
        // which object fills each parameter.
        return new UserInfoPresenter(
                createBalanceUseCase(),
                createUserInfoUseCase(),
                createKybUseCase(),
                createKycUseCase(),
                createQrUseCase(),
                createViewModelMapper()
        );
    }

    /**
     * Called once per use case and never cached; the authentication factory, data source factory
     * and mapper are all new for each repository.
     */
    private static UserInfoRepository createUserInfoRepository() {
        return new UserInfoRepositoryImpl(
                createAuthDataSourceFactory(),
                createUserDataSourceFactory(),
                createUserResponseMapper()
        );
    }

    /**
     * Every use case factory follows the same shape: thread executor, post-execution thread, then
     * a fresh repository.
     */
    private static GetUserInfoBalanceUseCase createBalanceUseCase() {
        return new GetUserInfoBalanceUseCase(
                provideThreadExecutor(),
                providePostExecutionThread(),
                createUserInfoRepository()
        );
    }

    private static GetBalanceUseCase createUserInfoUseCase() {
        return new GetBalanceUseCase(
                provideThreadExecutor(),
                providePostExecutionThread(),
                createUserInfoRepository()
        );
    }

    private static GetKycInfoUseCase createKybUseCase() {
        return new GetKycInfoUseCase(
                provideThreadExecutor(),
                providePostExecutionThread(),
                createUserInfoRepository()
        );
    }

    private static GetKybInfoUseCase createKycUseCase() {
        return new GetKybInfoUseCase(
                provideThreadExecutor(),
                providePostExecutionThread(),
                createUserInfoRepository()
        );
    }

    private static GetUserQrUseCase createQrUseCase() {
        return new GetUserQrUseCase(
                provideThreadExecutor(),
                providePostExecutionThread(),
                createUserInfoRepository()
        );
    }

    private static UserInfoMapper createViewModelMapper() {
        return new UserInfoMapper();
    }

    private static ThreadExecutor provideThreadExecutor() {
        return JobExecutor.instance();
    }

    private static PostExecutionThread providePostExecutionThread() {
        return UIThread.instance();
    }

    /**
     * The authentication factory wraps a new network authentication source, which, like the user
     * data source factory, takes its executor from provideThreadExecutor.
     */
    private static AuthenticationEntityDataFactory createAuthDataSourceFactory() {
        return new AuthenticationEntityDataFactory(
                createNetworkDataSource()
        );
    }

    private static NetworkAuthenticationEntityData createNetworkDataSource() {
        return new NetworkAuthenticationEntityData(provideThreadExecutor());
    }

    private static UserDataSourceFactory createUserDataSourceFactory() {
        return new UserDataSourceFactory(provideThreadExecutor());
    }

    private static UserResponseMapper createUserResponseMapper() {
        return new UserResponseMapper();
    }
}
