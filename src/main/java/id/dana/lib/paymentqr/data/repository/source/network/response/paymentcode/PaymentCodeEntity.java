/*
 * RPC response extending BaseRPCResponse that holds the current payment code and the current
 * server time as strings, plus a list of PaymentCodeInfo entries, each pairing a code with its
 * start server time. A JSON parser fills it through the default constructor and the setters.
 */
package id.dana.lib.paymentqr.data.repository.source.network.response.paymentcode;

import com.alibaba.fastjson.annotation.JSONField;

import id.dana.lib.foundation.network.model.BaseRPCResponse;

import java.util.List;

public class PaymentCodeEntity extends BaseRPCResponse {
    private String currentPaymentCode;
    private String currentServerTime;
    /**
     * fastjson maps the JSON key f2fPayEncodeResultInfoDTOs onto this field, so renaming the Java
     * field leaves the wire format unchanged but editing the annotation breaks it; an absent key
     * leaves the list null.
     */
    @JSONField(name = "f2fPayEncodeResultInfoDTOs")
    private List<PaymentCodeInfo> paymentCodeInfos;

    public String getCurrentPaymentCode() {
        return this.currentPaymentCode;
    }

    public String getCurrentServerTime() {
        return this.currentServerTime;
    }

    public List<PaymentCodeInfo> getPaymentCodeInfos() {
        return this.paymentCodeInfos;
    }

    public void setCurrentPaymentCode(String currentPaymentCode) {
        this.currentPaymentCode = currentPaymentCode;
    }

    public void setCurrentServerTime(String currentServerTime) {
        this.currentServerTime = currentServerTime;
    }

    public void setPaymentCodeInfos(List<PaymentCodeInfo> paymentCodeInfos) {
        this.paymentCodeInfos = paymentCodeInfos;
    }
}
