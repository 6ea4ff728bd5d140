/*
 * Receives a KYB lookup's outcome: a KybInfoResult on success, or an ErrorInfo on failure.
 */
package id.dana.lib.user.presentation.userinfo;

import id.dana.lib.foundation.base.model.ErrorInfo;
import id.dana.lib.user.presentation.userinfo.model.KybInfoResult;

public interface UserInfoKybCallback {
    void onError(ErrorInfo errorInfo);

    void onSuccess(KybInfoResult kybInfoResult);
}
