package id.dana.lib.paymentqr.presentation;

import id.dana.lib.paymentqr.presentation.model.ErrorInfo;

/**
 * Told when a payment QR call fails.
 */
public interface FailureCallback {
    void onFailed(ErrorInfo errorInfo);
}
