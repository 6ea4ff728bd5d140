// Stand-in for the wallet vendor's IAP common SDK (not obtainable): the logged-in wallet user.
package com.alipay.iap.android.common.product.delegate;

public class IAPLoginUserInfo {
    public String userID;
    public String sessionID;
}
