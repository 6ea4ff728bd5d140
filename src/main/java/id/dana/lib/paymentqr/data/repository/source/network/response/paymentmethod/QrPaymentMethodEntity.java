/*
 * RPC response carrying the same three strings as QrPaymentMethodRequest: payMethod, payOption and
 * cardIndexNo. Unlike the request, it has a default constructor and setters, so a JSON parser can
 * fill it. Any field the response omits stays null.
 */
package id.dana.lib.paymentqr.data.repository.source.network.response.paymentmethod;

import id.dana.lib.foundation.network.model.BaseRPCResponse;

public class QrPaymentMethodEntity extends BaseRPCResponse {
    private String cardIndexNo;
    private String payMethod;
    private String payOption;

    public String getCardIndexNo() {
        return this.cardIndexNo;
    }

    public String getPayMethod() {
        return this.payMethod;
    }

    public String getPayOption() {
        return this.payOption;
    }

    public void setCardIndexNo(String cardIndexNo) {
        this.cardIndexNo = cardIndexNo;
    }

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    public void setPayOption(String payOption) {
        this.payOption = payOption;
    }
}
