/*
 * Turns RPC responses from the user data sources into domain models for the user info, QR and
 * balance queries. Each public method builds an Observable chain on the network data source, maps
 * the result through UserResponseMapper, and passes the whole chain to the inherited
 * authenticatedRequest. Only getUserInfo touches the local data source, inserting a nickname save
 * between the network response and the mapping. Data sources are created anew by the factory on
 * every call; the repository keeps only the factory and the mapper.
 */
package id.dana.lib.user.data.user.repository;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import id.dana.lib.foundation.authentication.repository.AuthenticatedEntityRepository;
import id.dana.lib.foundation.authentication.repository.source.AuthenticationEntityDataFactory;
import id.dana.lib.foundation.network.model.MobileEnvInfo;
import id.dana.lib.user.data.user.mapper.UserResponseMapper;
import id.dana.lib.user.data.user.repository.source.UserDataSourceFactory;
import id.dana.lib.user.data.user.repository.source.UserInfoDataSource;
import id.dana.lib.user.data.user.repository.source.network.response.UserInfoRpcResponse;
import id.dana.lib.user.data.user.repository.source.network.response.UserQrRpcResponse;
import id.dana.lib.user.domain.userinfo.UserInfoRepository;
import id.dana.lib.user.domain.userinfo.model.BalanceModel;
import id.dana.lib.user.domain.userinfo.model.UserInfoModel;
import id.dana.lib.user.domain.userinfo.model.UserQrModel;

import io.reactivex.functions.Function;

public class UserInfoRepositoryImpl extends AuthenticatedEntityRepository implements UserInfoRepository {

    private final UserDataSourceFactory dataSourceFactory;
    private final UserResponseMapper responseMapper;

    public UserInfoRepositoryImpl(
            AuthenticationEntityDataFactory authenticationEntityDataFactory,
            UserDataSourceFactory dataSourceFactory,
            UserResponseMapper responseMapper
    ) {
        super(authenticationEntityDataFactory);
        this.dataSourceFactory = dataSourceFactory;
        this.responseMapper = responseMapper;
    }

    /**
     * Returns the network source; a new instance on each call, as UserDataSourceFactory does not
     * cache.
     */
    private UserInfoDataSource holdLoginErrorHandler() {
        return dataSourceFactory.createDataSource(UserDataSourceFactory.NETWORK);
    }

    /**
     * Returns the local source, also new per call, so each emitted response gets its own local
     * instance.
     */
    private UserInfoDataSource clientKeySaver() {
        return dataSourceFactory.createDataSource(UserDataSourceFactory.LOCAL);
    }

    @Override
    public Observable<UserInfoModel> getUserInfo(
            final String queryType,
            final MobileEnvInfo.MobileEnvLocationInfo locationInfo
    ) {
        // The nickname is stored locally before the response is mapped
        return authenticatedRequest(holdLoginErrorHandler().getUserInfo(queryType, locationInfo)
                .flatMap(new Function<UserInfoRpcResponse, ObservableSource<UserInfoRpcResponse>>() {
                    @Override
                    public ObservableSource<UserInfoRpcResponse> apply(final UserInfoRpcResponse userInfoRpcResponse)
                            throws Exception {
                        // The Boolean from saveNickname is dropped and the same response
                        // re-emitted once per item it emits; an error from the save ends the chain
                        // without a model.
                        return clientKeySaver().saveNickname(userInfoRpcResponse.getNickname()).map(
                                new Function<Boolean, UserInfoRpcResponse>() {
                                    @Override
                                    public UserInfoRpcResponse apply(Boolean aBoolean) throws Exception {
                                        return userInfoRpcResponse;
                                    }
                                }
                        );
                    }
                }).map(new Function<UserInfoRpcResponse, UserInfoModel>() {
                            @Override
                            public UserInfoModel apply(UserInfoRpcResponse userInfoRpcResponse) throws Exception {
                                // RxJava 2 streams carry no null items, so the response here is
                                // non-null and toUserInfoModel always returns a model.
                                return responseMapper.toUserInfoModel(userInfoRpcResponse);
                            }
                        })
        );
    }

    @Override
    public Observable<UserQrModel> getUserQr(MobileEnvInfo.MobileEnvLocationInfo locationInfo) {
        // If the QR code is null or empty the mapper returns null, and RxJava 2 turns a null from
        // map into an onError with NullPointerException.
        return authenticatedRequest(holdLoginErrorHandler().getUserQr(locationInfo).map(
                new Function<UserQrRpcResponse, UserQrModel>() {
                    @Override
                    public UserQrModel apply(UserQrRpcResponse userQrRpcResponse) throws Exception {
                        return responseMapper.toUserQrModel(userQrRpcResponse);
                    }
                }
        ));
    }

    @Override
    public Observable<BalanceModel> getBalance(MobileEnvInfo.MobileEnvLocationInfo locationInfo) {
        // There is no nickname save here. The mapper reads balanceDisplay, so a response without
        // it gives null and the same NullPointerException error as in getUserQr.
        return authenticatedRequest(holdLoginErrorHandler().getBalanceInfo(locationInfo).map(
                new Function<UserInfoRpcResponse, BalanceModel>() {
                    @Override
                    public BalanceModel apply(UserInfoRpcResponse balanceInfoResponse) throws Exception {
                        return responseMapper.toBalanceModel(balanceInfoResponse);
                    }
                }
        ));
    }

}
