package id.dana.lib.user.presentation.userinfo;

import id.dana.lib.foundation.base.model.ErrorInfo;

/**
 * Receives the QR code string on success, or an ErrorInfo on failure.
 */
public interface UserQrCallback {
    void onError(ErrorInfo errorInfo);

    void onSuccess(String str);
}
