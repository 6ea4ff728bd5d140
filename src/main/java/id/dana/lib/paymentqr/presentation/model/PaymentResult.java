/*
 * Mutable holder of the single payment outcome passed to PaymentResultCallback.onSuccess. It
 * carries status, amount, product code, order id and the openRiskFinished flag. No setter checks
 * or converts its input, and toString prints every field in a fixed order for logging.
 */
package id.dana.lib.paymentqr.presentation.model;

/**
 * What the app is told about a payment: status SUCCESS, FAILED or PENDING.
 */
public class PaymentResult {
    private String status;
    /**
     * Amount is kept as text, not a number, so its format is whatever the caller set and nothing
     * here parses or rounds it.
     */
    private String amount;
    private String productCode;
    private String orderId;
    /**
     * Primitive boolean, so it reads false until set and an unset value cannot be told from an
     * explicit false.
     */
    private boolean openRiskFinished;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public boolean isOpenRiskFinished() {
        return openRiskFinished;
    }

    public void setOpenRiskFinished(boolean openRiskFinished) {
        this.openRiskFinished = openRiskFinished;
    }

    /**
     * String concatenation prints an unset field as null rather than failing.
     */
    @Override
    public String toString() {
        return "PaymentResult: {status: " + status + ", amount: " + amount + ", productCode: " + productCode
                + ", orderId: " + orderId + ", openRiskFinished: " + openRiskFinished + "}";
    }
}
