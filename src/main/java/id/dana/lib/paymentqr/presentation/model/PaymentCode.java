package id.dana.lib.paymentqr.presentation.model;

/**
 * A payment code, and the QRIS text shown for it.
 */
public class PaymentCode {
    private String code;
    private String qrisCode;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getQrisCode() {
        return qrisCode;
    }

    public void setQrisCode(String qrisCode) {
        this.qrisCode = qrisCode;
    }
}
