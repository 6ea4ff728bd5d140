/*
 * Mutable holder of one payment result on top of BaseRpcModel's fields.
 * PaymentEntityRepository.getPaymentResult produces it through its mapper. It has only getters and
 * setters, and every field is text that is null until set, with no parsing or validation.
 */
package id.dana.lib.paymentqr.domain.model;

import id.dana.lib.foundation.base.model.BaseRpcModel;

/**
 * The result of a payment made with a payment code.
 */
public class PaymentResultModel extends BaseRpcModel {
    /**
     * Amounts stay as text and are never parsed into numbers here. amount has no currency field of
     * its own, unlike payAmount and tradeAmount.
     */
    private String amount;
    private String buyerUserId;
    private String cashierUrl;
    private String payAmount;
    private String payAmountCurrency;
    /**
     * The payment code carried in the answer can be compared with the code that was queried.
     */
    private String paymentCode;
    private String productCode;
    private String resultBizType;
    /**
     * The status is kept as the raw text received and is not turned into an enum.
     */
    private String status;
    private String tradeAmount;
    private String tradeAmountCurrency;
    private String tradeNo;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getBuyerUserId() {
        return buyerUserId;
    }

    public void setBuyerUserId(String buyerUserId) {
        this.buyerUserId = buyerUserId;
    }

    public String getCashierUrl() {
        return cashierUrl;
    }

    public void setCashierUrl(String cashierUrl) {
        this.cashierUrl = cashierUrl;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public String getPayAmountCurrency() {
        return payAmountCurrency;
    }

    public void setPayAmountCurrency(String payAmountCurrency) {
        this.payAmountCurrency = payAmountCurrency;
    }

    public String getPaymentCode() {
        return paymentCode;
    }

    public void setPaymentCode(String paymentCode) {
        this.paymentCode = paymentCode;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getResultBizType() {
        return resultBizType;
    }

    public void setResultBizType(String resultBizType) {
        this.resultBizType = resultBizType;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTradeAmount() {
        return tradeAmount;
    }

    public void setTradeAmount(String tradeAmount) {
        this.tradeAmount = tradeAmount;
    }

    public String getTradeAmountCurrency() {
        return tradeAmountCurrency;
    }

    public void setTradeAmountCurrency(String tradeAmountCurrency) {
        this.tradeAmountCurrency = tradeAmountCurrency;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }
}
