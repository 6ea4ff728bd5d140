package id.dana.lib.paymentqr.presentation;

import id.dana.lib.paymentqr.presentation.model.PaymentResult;

/**
 * Receives the result of a payment made with the shown QR, or why it could not be read.
 */
public interface PaymentResultCallback extends FailureCallback {
    void onSuccess(PaymentResult paymentResult);
}
