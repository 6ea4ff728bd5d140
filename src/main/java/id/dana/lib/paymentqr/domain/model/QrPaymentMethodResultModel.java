/*
 * Plain mutable holder of three text fields, cardIndexNo, payMethod and payOption, on top of
 * BaseRpcModel. It has no logic: each getter returns what the matching setter last stored, and
 * null before any set.
 */
package id.dana.lib.paymentqr.domain.model;

import id.dana.lib.foundation.base.model.BaseRpcModel;

/**
 * The payment method now used by the payment QR.
 */
public class QrPaymentMethodResultModel extends BaseRpcModel {
    private String cardIndexNo;
    private String payMethod;
    private String payOption;

    public String getCardIndexNo() {
        return cardIndexNo;
    }

    public void setCardIndexNo(String cardIndexNo) {
        this.cardIndexNo = cardIndexNo;
    }

    public String getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    public String getPayOption() {
        return payOption;
    }

    public void setPayOption(String payOption) {
        this.payOption = payOption;
    }
}
