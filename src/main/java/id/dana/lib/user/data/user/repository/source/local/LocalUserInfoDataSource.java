package id.dana.lib.user.data.user.repository.source.local;

import id.dana.lib.foundation.facade.SecurityGuardFacadeProxy;
import id.dana.lib.foundation.network.model.MobileEnvInfo;
import id.dana.lib.user.data.user.repository.source.UserInfoDataSource;
import id.dana.lib.user.data.user.repository.source.network.response.UserInfoRpcResponse;
import id.dana.lib.user.data.user.repository.source.network.response.UserQrRpcResponse;

import io.reactivex.Observable;

/**
 * Local side of the user data: keeps the user's nickname in the SDK's private storage (the entry
 * that unbinding removes). The user, balance and QR queries have no local answer and complete
 * empty.
 */
public class LocalUserInfoDataSource implements UserInfoDataSource {

    private static final String KEY_NICKNAME = "userNickname";

    @Override
    public Observable<UserInfoRpcResponse> getUserInfo(String queryType,
                                                       MobileEnvInfo.MobileEnvLocationInfo locationInfo) {
        return Observable.empty();
    }

    /**
     * A null nickname removes the stored one.
     */
    @Override
    public Observable<Boolean> saveNickname(final String nickname) {
        return Observable.fromCallable(() -> {
            if (nickname == null) {
                SecurityGuardFacadeProxy.getInstance().removeString(KEY_NICKNAME);
            } else {
                SecurityGuardFacadeProxy.getInstance().putString(KEY_NICKNAME, nickname);
            }
            return true;
        });
    }

    @Override
    public Observable<UserInfoRpcResponse> getBalanceInfo(MobileEnvInfo.MobileEnvLocationInfo locationInfo) {
        return Observable.empty();
    }

    @Override
    public Observable<UserQrRpcResponse> getUserQr(MobileEnvInfo.MobileEnvLocationInfo locationInfo) {
        return Observable.empty();
    }
}
