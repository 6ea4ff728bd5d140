/*
 * Gives callers one object for fetching user info, balance, KYB, KYC and QR data. The constructor
 * builds a single UserInfoPresenter through UserComponentFactory, and every query and dispose call
 * on this instance goes to that same presenter. Each query first builds location info from the
 * given Context, then passes it with its callback to the matching presenter method. Nothing is
 * cached, so location is rebuilt on every call.
 */
package id.dana.lib.user;

import android.content.Context;
import android.os.Build;

import id.dana.lib.foundation.facade.LbsFacade;
import id.dana.lib.foundation.network.model.MobileEnvInfo;
import id.dana.lib.user.factory.UserComponentFactory;
import id.dana.lib.user.presentation.userinfo.UserInfoBalanceCallback;
import id.dana.lib.user.presentation.userinfo.UserInfoCallback;
import id.dana.lib.user.presentation.userinfo.UserInfoKybCallback;
import id.dana.lib.user.presentation.userinfo.UserInfoKycCallback;
import id.dana.lib.user.presentation.userinfo.UserInfoPresenter;
import id.dana.lib.user.presentation.userinfo.UserQrCallback;


public class UserData {

    /**
     * Created once in the constructor and never replaced, so dispose calls reach the same
     * presenter that started the queries.
     */
    private final UserInfoPresenter presenter;

    public UserData() {
        presenter = UserComponentFactory.createUserInfoPresenter();
    }

    // On API 23 and below, an empty location info is sent when fine location is not granted
    private MobileEnvInfo.MobileEnvLocationInfo buildLocationInfo(Context context) {
        MobileEnvInfo.MobileEnvLocationInfo locationInfo;
        // The || short-circuits: above API 23 the permission is never checked and LbsFacade always
        // runs, while on API 23 and below PermissionChecker decides.
        if (Build.VERSION.SDK_INT > 23
                || PermissionChecker.hasPermission(context, "android.permission.ACCESS_FINE_LOCATION")) {
            locationInfo = LbsFacade.generateMobileEnvLocationInfo(context);
        } else {
            locationInfo = new MobileEnvInfo.MobileEnvLocationInfo();
        }
        return locationInfo;
    }

    /**
     * Each dispose method pairs with the query of matching name and only forwards to the
     * presenter; no state changes in this class.
     */
    public void disposeUserInfo() {
        presenter.disposeUserInfo();
    }

    public void disposeUserInfoBalance() {
        presenter.disposeBalance();
    }

    public void disposeUserInfoKyb() {
        presenter.disposeKybInfo();
    }

    public void disposeUserInfoKyc() {
        presenter.disposeKycInfo();
    }

    public void disposeUserQr() {
        presenter.disposeUserQr();
    }

    /**
     * queryType is passed on unchecked; the strings FULL, SIMPLE and BALANCE in
     * QueryTypeGetUserInfo are the defined choices.
     */
    public void queryUserInfo(Context context, String queryType, UserInfoCallback callback) {
        MobileEnvInfo.MobileEnvLocationInfo locationInfo = buildLocationInfo(context);
        presenter.getUserInfo(queryType, locationInfo, callback);
    }

    public void queryUserInfoBalance(Context context, UserInfoBalanceCallback callback) {
        MobileEnvInfo.MobileEnvLocationInfo locationInfo = buildLocationInfo(context);
        presenter.getBalance(locationInfo, callback);
    }

    public void queryUserInfoKyb(Context context, UserInfoKybCallback callback) {
        MobileEnvInfo.MobileEnvLocationInfo locationInfo = buildLocationInfo(context);
        presenter.getKybInfo(locationInfo, callback);
    }

    public void queryUserInfoKyc(Context context, UserInfoKycCallback callback) {
        MobileEnvInfo.MobileEnvLocationInfo locationInfo = buildLocationInfo(context);
        presenter.getKycInfo(locationInfo, callback);
    }

    public void queryUserQr(Context context, UserQrCallback callback) {
        MobileEnvInfo.MobileEnvLocationInfo locationInfo = buildLocationInfo(context);
        presenter.getUserQr(locationInfo, callback);
    }
}
