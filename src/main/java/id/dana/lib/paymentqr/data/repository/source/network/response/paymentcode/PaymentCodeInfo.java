/*
 * Plain holder for one entry of PaymentCodeEntity's code list: a payment code and its start server
 * time, both kept as unparsed strings.
 */
package id.dana.lib.paymentqr.data.repository.source.network.response.paymentcode;

public class PaymentCodeInfo {
    private String paymentCode;
    private String startServerTime;

    public String getPaymentCode() {
        return this.paymentCode;
    }

    public String getStartServerTime() {
        return this.startServerTime;
    }

    public void setPaymentCode(String paymentCode) {
        this.paymentCode = paymentCode;
    }

    public void setStartServerTime(String startServerTime) {
        this.startServerTime = startServerTime;
    }
}
