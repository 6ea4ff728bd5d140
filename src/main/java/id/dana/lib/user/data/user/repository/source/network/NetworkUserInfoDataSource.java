/*
 * Sends the user info and user QR queries through UserInfoRpcFacade, the interface the base class
 * binds from getFacadeClass. Each query builds its own request and stamps it with env info from
 * RpcModuleProxy carrying the caller's location. It then hands the facade call, together with a
 * CommonExceptionParser, to the base class's wrapper, which returns the Observable. The balance
 * query reuses the user info path with the BALANCE type. Saving a nickname makes no call at all.
 */
package id.dana.lib.user.data.user.repository.source.network;

import id.dana.lib.foundation.network.RpcModuleProxy;
import id.dana.lib.foundation.network.base.BaseRPCNetwork;
import id.dana.lib.foundation.network.base.CommonExceptionParser;
import id.dana.lib.foundation.network.model.BaseRPCRequest;
import id.dana.lib.foundation.network.model.MobileEnvInfo;
import id.dana.lib.foundation.rx.ThreadExecutor;
import id.dana.lib.user.constant.QueryTypeGetUserInfo;
import id.dana.lib.user.data.user.repository.source.UserInfoDataSource;
import id.dana.lib.user.data.user.repository.source.network.request.UserInfoRpcRequest;
import id.dana.lib.user.data.user.repository.source.network.response.UserInfoRpcResponse;
import id.dana.lib.user.data.user.repository.source.network.response.UserQrRpcResponse;

import io.reactivex.Observable;

/**
 * Network side of the user data. Each call sends fresh env info with the caller's location; an
 * unsuccessful answer becomes an RPCNetworkException.
 */
public class NetworkUserInfoDataSource extends BaseRPCNetwork<UserInfoRpcFacade> implements UserInfoDataSource {

    /**
     * The executor is passed to BaseRPCNetwork unchanged; this class keeps no reference of its
     * own.
     */
    public NetworkUserInfoDataSource(ThreadExecutor threadExecutor) {
        super(threadExecutor);
    }

    /**
     * Tells the base class which RPC interface to bind, so every facade the lambdas below receive
     * is a UserInfoRpcFacade.
     */
    @Override
    protected Class<UserInfoRpcFacade> getFacadeClass() {
        return UserInfoRpcFacade.class;
    }

    @Override
    public Observable<UserInfoRpcResponse> getUserInfo(String queryType,
                                                       MobileEnvInfo.MobileEnvLocationInfo locationInfo) {
        // A new request per call, so two queries in flight never share queryType or env info.
        final UserInfoRpcRequest request = new UserInfoRpcRequest();
        request.setQueryType(queryType);
        request.setEnvInfo(envInfo(locationInfo));
        // The facade call sits inside a lambda, so this method itself sends nothing; wrapper
        // decides when the call runs.
        return wrapper(facade -> facade.getUserInfo(request), new CommonExceptionParser());
    }

    /**
     * Not stored here; the local source keeps the nickname.
     */
    @Override
    public Observable<Boolean> saveNickname(String nickname) {
        // Emits a single false and completes without any network call.
        return Observable.just(false);
    }

    @Override
    public Observable<UserInfoRpcResponse> getBalanceInfo(MobileEnvInfo.MobileEnvLocationInfo locationInfo) {
        // Same request, RPC and error handling as getUserInfo, only with the BALANCE query type
        // fixed.
        return getUserInfo(QueryTypeGetUserInfo.BALANCE, locationInfo);
    }

    @Override
    public Observable<UserQrRpcResponse> getUserQr(MobileEnvInfo.MobileEnvLocationInfo locationInfo) {
        // The QR query carries no query type, so the plain base request is enough.
        final BaseRPCRequest request = new BaseRPCRequest();
        request.setEnvInfo(envInfo(locationInfo));
        return wrapper(facade -> facade.getUserQr(request), new CommonExceptionParser());
    }

    private MobileEnvInfo envInfo(MobileEnvInfo.MobileEnvLocationInfo locationInfo) {
        // The caller's location is assigned after generation and replaces the generated location
        // field; a null locationInfo is stored as null.
        MobileEnvInfo envInfo = RpcModuleProxy.getInstance().generateMobileEnvInfo();
        envInfo.locationInfo = locationInfo;
        return envInfo;
    }
}
