package id.dana.lib.paymentqr.domain.model;

import id.dana.lib.foundation.base.model.BaseRpcModel;

/**
 * A payment code answer: the code to show now.
 */
public class PaymentCodeModel extends BaseRpcModel {
    private String currentPaymentCode;

    public String getCurrentPaymentCode() {
        return currentPaymentCode;
    }

    public void setCurrentPaymentCode(String currentPaymentCode) {
        this.currentPaymentCode = currentPaymentCode;
    }
}
