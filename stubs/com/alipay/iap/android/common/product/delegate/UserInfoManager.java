// Stand-in for the wallet vendor's IAP common SDK (not obtainable): keeps the user last announced by loginNotify.
package com.alipay.iap.android.common.product.delegate;

public final class UserInfoManager {
    private static final UserInfoManager INSTANCE = new UserInfoManager();

    private volatile IAPLoginUserInfo loginUserInfo;

    private UserInfoManager() {
    }

    public static UserInfoManager instance() {
        return INSTANCE;
    }

    public void loginNotify(IAPLoginUserInfo userInfo) {
        loginUserInfo = userInfo;
    }
}
