/*
 * Receives a KYC lookup's outcome: a KycInfoResult on success, or an ErrorInfo on failure.
 */
package id.dana.lib.user.presentation.userinfo;

import id.dana.lib.foundation.base.model.ErrorInfo;
import id.dana.lib.user.presentation.userinfo.model.KycInfoResult;

public interface UserInfoKycCallback {
    void onError(ErrorInfo errorInfo);

    void onSuccess(KycInfoResult kycInfoResult);
}
