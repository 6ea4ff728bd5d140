package id.dana.lib.paymentqr.presentation;

/**
 * Receives each new payment QR (its QRIS text), or why none could be made.
 */
public interface PaymentCodeCallback extends FailureCallback {
    void onSuccess(String qrisCode);
}
