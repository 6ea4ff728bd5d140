/*
 * Describes one card payment option as delivered in a payment-methods response;
 * PayMethodViewEntity and PaymentMethodsEntity both hold lists of it. It is a plain data holder
 * with a getter and setter per field and no logic, so every value is taken as sent. The boolean
 * fields use is-prefixed getters, which standard bean mapping pairs with setDefaultCard,
 * setEnableStatus and setPayWithoutCVV.
 */
package id.dana.lib.paymentqr.data.repository.source.network.response.paymentmethod;

public class PayCardOptionEntity {
    private String assetType;
    private String bindingId;
    private String cardBin;
    /**
     * A field of the same name appears on QrPaymentMethodRequest and QrPaymentMethodEntity.
     */
    private String cardIndexNo;
    /**
     * A primitive int, so a response without this value yields 0 rather than null, and callers
     * cannot tell an absent length from zero.
     */
    private int cardNoLength;
    private String cardScheme;
    /**
     * Primitive booleans default to false when missing, so defaultCard, enableStatus and
     * payWithoutCVV all read false for an option the response does not flag.
     */
    private boolean defaultCard;
    /**
     * Kept as a string apart from enableStatus; nothing here ties the two, so an option whose
     * enableStatus is false may still have a null disableReason.
     */
    private String disableReason;
    private boolean enableStatus;
    /**
     * Expiry month and year are strings rather than numbers, so a value such as 05 keeps its
     * leading zero; no date check is done.
     */
    private String expiryMonth;
    private String expiryYear;
    private String holderName;
    private String instId;
    private String instName;
    /**
     * Only maskedCardNo, cardBin and cardNoLength describe the number; no full card number field
     * exists on this type.
     */
    private String maskedCardNo;
    private String payMethod;
    private String payOption;
    private boolean payWithoutCVV;
    private String payerAccountNo;

    public String getAssetType() {
        return this.assetType;
    }

    public String getBindingId() {
        return this.bindingId;
    }

    public String getCardBin() {
        return this.cardBin;
    }

    public String getCardIndexNo() {
        return this.cardIndexNo;
    }

    public int getCardNoLength() {
        return this.cardNoLength;
    }

    public String getCardScheme() {
        return this.cardScheme;
    }

    public String getDisableReason() {
        return this.disableReason;
    }

    public String getExpiryMonth() {
        return this.expiryMonth;
    }

    public String getExpiryYear() {
        return this.expiryYear;
    }

    public String getHolderName() {
        return this.holderName;
    }

    public String getInstId() {
        return this.instId;
    }

    public String getInstName() {
        return this.instName;
    }

    public String getMaskedCardNo() {
        return this.maskedCardNo;
    }

    public String getPayMethod() {
        return this.payMethod;
    }

    public String getPayOption() {
        return this.payOption;
    }

    public String getPayerAccountNo() {
        return this.payerAccountNo;
    }

    public boolean isDefaultCard() {
        return this.defaultCard;
    }

    public boolean isEnableStatus() {
        return this.enableStatus;
    }

    public boolean isPayWithoutCVV() {
        return this.payWithoutCVV;
    }

    public void setAssetType(String assetType) {
        this.assetType = assetType;
    }

    public void setBindingId(String bindingId) {
        this.bindingId = bindingId;
    }

    public void setCardBin(String cardBin) {
        this.cardBin = cardBin;
    }

    public void setCardIndexNo(String cardIndexNo) {
        this.cardIndexNo = cardIndexNo;
    }

    public void setCardNoLength(int cardNoLength) {
        this.cardNoLength = cardNoLength;
    }

    public void setCardScheme(String cardScheme) {
        this.cardScheme = cardScheme;
    }

    public void setDefaultCard(boolean defaultCard) {
        this.defaultCard = defaultCard;
    }

    public void setDisableReason(String disableReason) {
        this.disableReason = disableReason;
    }

    public void setEnableStatus(boolean enableStatus) {
        this.enableStatus = enableStatus;
    }

    public void setExpiryMonth(String expiryMonth) {
        this.expiryMonth = expiryMonth;
    }

    public void setExpiryYear(String expiryYear) {
        this.expiryYear = expiryYear;
    }

    public void setHolderName(String holderName) {
        this.holderName = holderName;
    }

    public void setInstId(String instId) {
        this.instId = instId;
    }

    public void setInstName(String instName) {
        this.instName = instName;
    }

    public void setMaskedCardNo(String maskedCardNo) {
        this.maskedCardNo = maskedCardNo;
    }

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    public void setPayOption(String payOption) {
        this.payOption = payOption;
    }

    public void setPayWithoutCVV(boolean payWithoutCVV) {
        this.payWithoutCVV = payWithoutCVV;
    }

    public void setPayerAccountNo(String payerAccountNo) {
        this.payerAccountNo = payerAccountNo;
    }
}
