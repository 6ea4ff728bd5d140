/*
 * Describes one channel option within a PayMethodViewEntity, with institution, bank, account and
 * enable-state fields. It shares payMethod, payOption, instId, instName, disableReason and
 * enableStatus with PayCardOptionEntity, and adds disableReasonCode, an interBank flag and service
 * institution fields. It only holds values, with no validation and no defaults beyond Java's own.
 */
package id.dana.lib.paymentqr.data.repository.source.network.response.paymentmethod;

public class PayChannelOptionEntity {
    private String bankCode;
    private String companyCode;
    private String disableReason;
    /**
     * Held separately from the disableReason text; either one may be null when the response omits
     * it.
     */
    private String disableReasonCode;
    /**
     * Primitive booleans: enableStatus and interBank read as false whenever the response omits
     * them.
     */
    private boolean enableStatus;
    private String instId;
    private String instName;
    private boolean interBank;
    private String payAccountNo;
    private String payMethod;
    private String payOption;
    private String serviceInstId;
    private String serviceInstName;

    public String getBankCode() {
        return this.bankCode;
    }

    public String getCompanyCode() {
        return this.companyCode;
    }

    public String getDisableReason() {
        return this.disableReason;
    }

    public String getDisableReasonCode() {
        return this.disableReasonCode;
    }

    public String getInstId() {
        return this.instId;
    }

    public String getInstName() {
        return this.instName;
    }

    public String getPayAccountNo() {
        return this.payAccountNo;
    }

    public String getPayMethod() {
        return this.payMethod;
    }

    public String getPayOption() {
        return this.payOption;
    }

    public String getServiceInstId() {
        return this.serviceInstId;
    }

    public String getServiceInstName() {
        return this.serviceInstName;
    }

    public boolean isEnableStatus() {
        return this.enableStatus;
    }

    public boolean isInterBank() {
        return this.interBank;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public void setDisableReason(String disableReason) {
        this.disableReason = disableReason;
    }

    public void setDisableReasonCode(String disableReasonCode) {
        this.disableReasonCode = disableReasonCode;
    }

    public void setEnableStatus(boolean enableStatus) {
        this.enableStatus = enableStatus;
    }

    public void setInstId(String instId) {
        this.instId = instId;
    }

    public void setInstName(String instName) {
        this.instName = instName;
    }

    public void setInterBank(boolean interBank) {
        this.interBank = interBank;
    }

    public void setPayAccountNo(String payAccountNo) {
        this.payAccountNo = payAccountNo;
    }

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    public void setPayOption(String payOption) {
        this.payOption = payOption;
    }

    public void setServiceInstId(String serviceInstId) {
        this.serviceInstId = serviceInstId;
    }

    public void setServiceInstName(String serviceInstName) {
        this.serviceInstName = serviceInstName;
    }
}
