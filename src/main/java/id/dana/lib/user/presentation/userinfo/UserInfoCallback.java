/*
 * Receives a user info lookup's outcome: a UserInfoResult on success, or an ErrorInfo on failure.
 */
package id.dana.lib.user.presentation.userinfo;

import id.dana.lib.foundation.base.model.ErrorInfo;
import id.dana.lib.user.presentation.userinfo.model.UserInfoResult;

public interface UserInfoCallback {
    void onError(ErrorInfo errorInfo);

    void onSuccess(UserInfoResult userInfoResult);
}
