/*
 * Mutable holder of a payment methods answer on top of BaseRpcModel's fields. The list is null
 * until set, and balanceDefault is false until set.
 */
package id.dana.lib.paymentqr.domain.model;

import id.dana.lib.foundation.base.model.BaseRpcModel;

import java.util.List;

/**
 * The user's payment methods, balance first, and whether balance is the default.
 */
public class PaymentMethodsResultModel extends BaseRpcModel {
    private boolean balanceDefault;
    /**
     * The list reference is stored as given, not copied, so later changes to it show through the
     * getter.
     */
    private List<PaymentMethodModel> paymentMethods;

    public boolean isBalanceDefault() {
        return balanceDefault;
    }

    public void setBalanceDefault(boolean balanceDefault) {
        this.balanceDefault = balanceDefault;
    }

    public List<PaymentMethodModel> getPaymentMethods() {
        return paymentMethods;
    }

    public void setPaymentMethods(List<PaymentMethodModel> paymentMethods) {
        this.paymentMethods = paymentMethods;
    }
}
