/*
 * Receives a balance lookup's outcome: a BalanceResult on success, or an ErrorInfo on failure.
 */
package id.dana.lib.user.presentation.userinfo;

import id.dana.lib.foundation.base.model.ErrorInfo;
import id.dana.lib.user.presentation.userinfo.model.BalanceResult;

public interface UserInfoBalanceCallback {
    void onError(ErrorInfo errorInfo);

    void onSuccess(BalanceResult balanceResult);
}
