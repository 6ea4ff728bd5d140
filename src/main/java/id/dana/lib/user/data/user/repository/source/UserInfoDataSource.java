/*
 * Declares the user info operations as RxJava Observables; in the repository shown, the network
 * source serves getUserInfo, getBalanceInfo and getUserQr, and the local source serves
 * saveNickname.
 */
package id.dana.lib.user.data.user.repository.source;

import io.reactivex.Observable;

import id.dana.lib.foundation.network.model.MobileEnvInfo;
import id.dana.lib.user.data.user.repository.source.network.response.UserInfoRpcResponse;
import id.dana.lib.user.data.user.repository.source.network.response.UserQrRpcResponse;

public interface UserInfoDataSource {
    Observable<UserInfoRpcResponse> getUserInfo(
            String queryType,
            MobileEnvInfo.MobileEnvLocationInfo locationInfo);

    /**
     * The repository ignores the Boolean value and waits only for its emission.
     */
    Observable<Boolean> saveNickname(String nickname);

    Observable<UserInfoRpcResponse> getBalanceInfo(MobileEnvInfo.MobileEnvLocationInfo locationInfo);

    Observable<UserQrRpcResponse> getUserQr(MobileEnvInfo.MobileEnvLocationInfo locationInfo);
}
