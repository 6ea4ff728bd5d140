/*
 * Mutable holder of one payment method. Its channel status and card details are nested in separate
 * model objects, and every field is null until set.
 */
package id.dana.lib.paymentqr.domain.model;

/**
 * One payment method: balance or a card.
 */
public class PaymentMethodModel {
    private String assetType;
    /**
     * payMethod, payOption and cardIndexNo are the same three texts that
     * PaymentMethodEntityRepository.getQrPaymentMethods takes to switch the QR's method.
     */
    private String payMethod;
    private String payOption;
    private String cardIndexNo;
    private ChannelStatusModel channelStatus;
    /**
     * Nothing here fills cardAttributes, so it stays null unless a setter is called.
     */
    private CardAttributesModel cardAttributes;

    public String getAssetType() {
        return assetType;
    }

    public void setAssetType(String assetType) {
        this.assetType = assetType;
    }

    public String getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    public String getPayOption() {
        return payOption;
    }

    public void setPayOption(String payOption) {
        this.payOption = payOption;
    }

    public String getCardIndexNo() {
        return cardIndexNo;
    }

    public void setCardIndexNo(String cardIndexNo) {
        this.cardIndexNo = cardIndexNo;
    }

    public ChannelStatusModel getChannelStatus() {
        return channelStatus;
    }

    public void setChannelStatus(ChannelStatusModel channelStatus) {
        this.channelStatus = channelStatus;
    }

    public CardAttributesModel getCardAttributes() {
        return cardAttributes;
    }

    public void setCardAttributes(CardAttributesModel cardAttributes) {
        this.cardAttributes = cardAttributes;
    }
}
