/*
 * Holds the fields of a payment-result RPC reply and returns most of them unchanged. Only two
 * getters reshape the stored text: getPayAmount turns the stored amount into a whole-number string
 * divided by 100, and getState folds the stored state into one of four lowercase words. The error
 * code, error message and success flag accessors read and write fields declared in
 * BaseRPCResponse, not fields of this class.
 */
package id.dana.lib.paymentqr.data.repository.source.network.response.paymentresult;

import android.text.TextUtils;

import id.dana.lib.foundation.network.model.BaseRPCResponse;

public class PaymentResultEntity extends BaseRPCResponse {

    private String actualPayAmount;
    private String buyerUserId;
    private String cashierUrl;
    private String payAmount;
    private String payAmountCurrency;
    private String paymentCode;
    private String productCode;
    private String resultBizType;
    private String state;
    private String tradeAmount;
    private String tradeAmountCurrency;
    private String tradeNo;

    public String getActualPayAmount() {
        return this.actualPayAmount;
    }

    public void setActualPayAmount(String actualPayAmount2) {
        this.actualPayAmount = actualPayAmount2;
    }

    public String getBuyerUserId() {
        return this.buyerUserId;
    }

    public void setBuyerUserId(String buyerUserId2) {
        this.buyerUserId = buyerUserId2;
    }

    public String getCashierUrl() {
        return this.cashierUrl;
    }

    public void setCashierUrl(String cashierUrl2) {
        this.cashierUrl = cashierUrl2;
    }

    public String getErrorCode() {
        return this.errorCode;
    }

    public void setErrorCode(String errorCode2) {
        this.errorCode = errorCode2;
    }

    public String getErrorMessage() {
        return this.errorMessage;
    }

    public void setErrorMessage(String errorMessage2) {
        this.errorMessage = errorMessage2;
    }

    /**
     * Returns null or "" unchanged. Any other text is parsed as a long and divided by 100 with
     * integer division, which drops the remainder: "12345" gives "123" and "99" gives "0". Text
     * that is not a plain integer, such as "12.50", makes Long.parseLong throw
     * NumberFormatException. The stored field itself is never altered, so getPayAmount differs
     * from what setPayAmount was given.
     */
    public String getPayAmount() {
        if (!TextUtils.isEmpty(this.payAmount)) {
            return String.valueOf(Long.parseLong(this.payAmount) / 100);
        }
        return this.payAmount;
    }

    public void setPayAmount(String payAmount2) {
        this.payAmount = payAmount2;
    }

    public String getPayAmountCurrency() {
        return this.payAmountCurrency;
    }

    public void setPayAmountCurrency(String payAmountCurrency2) {
        this.payAmountCurrency = payAmountCurrency2;

    }

    public String getPaymentCode() {
        return this.paymentCode;
    }

    public void setPaymentCode(String paymentCode2) {
        this.paymentCode = paymentCode2;
    }

    public String getProductCode() {
        return this.productCode;
    }

    public void setProductCode(String productCode2) {
        this.productCode = productCode2;
    }

    public String getResultBizType() {
        return this.resultBizType;
    }

    public void setResultBizType(String resultBizType2) {
        this.resultBizType = resultBizType2;
    }

    /**
     * Compares the stored state without regard to case, so "SUCCESS" reads back as "success". The
     * checks run in the order success, pending, nothing. A null state reads as "nothing", and any
     * other non-null text, including "", reads as "failed".
     */
    public String getState() {
        String str = this.state;
        if (str != null) {
            if (str.equalsIgnoreCase("success")) {
                return "success";

            }
            if (this.state.equalsIgnoreCase("pending")) {
                return "pending";
            }
            if (this.state.equalsIgnoreCase("nothing")) {
                return "nothing";

            }
            return "failed";
        }
        return "nothing";
    }

    public void setState(String state2) {
        this.state = state2;

    }

    public boolean isSuccess() {
        return this.success;
    }

    public void setSuccess(boolean success2) {
        this.success = success2;
    }

    public String getTradeAmount() {
        return this.tradeAmount;
    }

    public void setTradeAmount(String tradeAmount2) {
        this.tradeAmount = tradeAmount2;
    }

    public String getTradeAmountCurrency() {
        return this.tradeAmountCurrency;
    }

    public void setTradeAmountCurrency(String tradeAmountCurrency2) {
        this.tradeAmountCurrency = tradeAmountCurrency2;
    }

    public String getTradeNo() {
        return this.tradeNo;
    }

    public void setTradeNo(String tradeNo2) {
        this.tradeNo = tradeNo2;
    }
}
