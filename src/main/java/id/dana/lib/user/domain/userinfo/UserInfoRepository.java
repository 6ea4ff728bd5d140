package id.dana.lib.user.domain.userinfo;

import id.dana.lib.foundation.network.model.MobileEnvInfo;
import id.dana.lib.user.domain.userinfo.model.BalanceModel;
import id.dana.lib.user.domain.userinfo.model.UserInfoModel;
import id.dana.lib.user.domain.userinfo.model.UserQrModel;

import io.reactivex.Observable;

/**
 * The wallet user's profile, balance and QR code.
 */
public interface UserInfoRepository {

    /**
     * @param queryType one of QueryTypeGetUserInfo: FULL, SIMPLE or BALANCE
     */
    Observable<UserInfoModel> getUserInfo(String queryType, MobileEnvInfo.MobileEnvLocationInfo locationInfo);

    Observable<UserQrModel> getUserQr(MobileEnvInfo.MobileEnvLocationInfo locationInfo);

    Observable<BalanceModel> getBalance(MobileEnvInfo.MobileEnvLocationInfo locationInfo);
}
