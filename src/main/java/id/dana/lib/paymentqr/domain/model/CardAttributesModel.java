/*
 * Plain mutable holder of one card's details, reached through
 * PaymentMethodModel.getCardAttributes. It has only getters and setters, checks no values, and
 * starts with every field unset.
 */
package id.dana.lib.paymentqr.domain.model;

/**
 * A card payment method's card.
 */
public class CardAttributesModel {
    private String cardScheme;
    private String bankInstId;
    private String bankInstName;
    /**
     * An int, so an unset length reads as 0, while the text fields read as null. maskedCardNo is
     * kept separately as text.
     */
    private int cardNoLength;
    private String maskedCardNo;
    /**
     * Expiry year and month are kept as text, and no format or range is checked here.
     */
    private String expiryYear;
    private String expiryMonth;
    /**
     * Both booleans read as false until set, so a card that was never filled in appears disabled
     * and as needing a CVV.
     */
    private boolean payWithoutCVV;
    private boolean cardEnabled;
    /**
     * Nothing here ties disableReason to cardEnabled; each is set on its own.
     */
    private String disableReason;

    public String getCardScheme() {
        return cardScheme;
    }

    public void setCardScheme(String cardScheme) {
        this.cardScheme = cardScheme;
    }

    public String getBankInstId() {
        return bankInstId;
    }

    public void setBankInstId(String bankInstId) {
        this.bankInstId = bankInstId;
    }

    public String getBankInstName() {
        return bankInstName;
    }

    public void setBankInstName(String bankInstName) {
        this.bankInstName = bankInstName;
    }

    public int getCardNoLength() {
        return cardNoLength;
    }

    public void setCardNoLength(int cardNoLength) {
        this.cardNoLength = cardNoLength;
    }

    public String getMaskedCardNo() {
        return maskedCardNo;
    }

    public void setMaskedCardNo(String maskedCardNo) {
        this.maskedCardNo = maskedCardNo;
    }

    public String getExpiryYear() {
        return expiryYear;
    }

    public void setExpiryYear(String expiryYear) {
        this.expiryYear = expiryYear;
    }

    public String getExpiryMonth() {
        return expiryMonth;
    }

    public void setExpiryMonth(String expiryMonth) {
        this.expiryMonth = expiryMonth;
    }

    public boolean isPayWithoutCVV() {
        return payWithoutCVV;
    }

    public void setPayWithoutCVV(boolean payWithoutCVV) {
        this.payWithoutCVV = payWithoutCVV;
    }

    public boolean isCardEnabled() {
        return cardEnabled;
    }

    public void setCardEnabled(boolean cardEnabled) {
        this.cardEnabled = cardEnabled;
    }

    public String getDisableReason() {
        return disableReason;
    }

    public void setDisableReason(String disableReason) {
        this.disableReason = disableReason;
    }
}
