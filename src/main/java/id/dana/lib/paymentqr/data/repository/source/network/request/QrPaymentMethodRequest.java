/*
 * Request body holding a chosen payMethod, payOption and cardIndexNo, sent through the
 * BaseRPCRequest base type. The only constructor takes all three values, so there is no
 * no-argument constructor, though each setter can still replace its value afterwards.
 */
package id.dana.lib.paymentqr.data.repository.source.network.request;

import id.dana.lib.foundation.network.model.BaseRPCRequest;

public class QrPaymentMethodRequest extends BaseRPCRequest {
    private String cardIndexNo;
    private String payMethod;
    private String payOption;

    /**
     * Parameter order is payMethod, payOption, cardIndexNo, which differs from the field order;
     * because all three are strings, swapped arguments compile without error.
     */
    public QrPaymentMethodRequest(String payMethod, String payOption, String cardIndexNo) {
        this.payMethod = payMethod;
        this.payOption = payOption;
        this.cardIndexNo = cardIndexNo;
    }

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
