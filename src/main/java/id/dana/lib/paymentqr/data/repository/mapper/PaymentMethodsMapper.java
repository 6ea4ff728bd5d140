/*
 * Turns a payment-methods response into a result model holding an ordered list of payment methods.
 * The public entry point either copies the error fields or builds the list. Building the list
 * means converting each standard card option, attaching its channel status and card attributes,
 * and then putting a synthetic balance method at the front. Channel status is looked up in the
 * response's pay-method views, first by pay method and then by pay option.
 */
package id.dana.lib.paymentqr.data.repository.mapper;

import id.dana.lib.paymentqr.data.repository.source.network.response.paymentmethod.PayCardOptionEntity;
import id.dana.lib.paymentqr.data.repository.source.network.response.paymentmethod.PayChannelOptionEntity;
import id.dana.lib.paymentqr.data.repository.source.network.response.paymentmethod.PayMethodViewEntity;
import id.dana.lib.paymentqr.data.repository.source.network.response.paymentmethod.PaymentMethodsEntity;
import id.dana.lib.paymentqr.domain.model.CardAttributesModel;
import id.dana.lib.paymentqr.domain.model.ChannelStatusModel;
import id.dana.lib.paymentqr.domain.model.PaymentMethodModel;
import id.dana.lib.paymentqr.domain.model.PaymentMethodsResultModel;

import java.util.ArrayList;
import java.util.List;

public class PaymentMethodsMapper {

    /**
     * One constant serves as asset type, pay method and pay option for the synthetic balance
     * entry. It is also the text searched for in the default option.
     */
    private final String balanceType = "BALANCE";
    /**
     * Position of the balance entry in the built list, so balance always comes before the card
     * methods.
     */
    private final int balanceIndex = 0;

    private List<PaymentMethodModel> buildPaymentMethods(PaymentMethodsEntity paymentMethodsEntity) {
        List<PaymentMethodModel> paymentMethods = new ArrayList<PaymentMethodModel>();
        // When both lists are missing, the result is empty and carries no balance entry. When only
        // the card options are missing, the result holds just the balance entry.
        if (null == paymentMethodsEntity.getStandardCardOptionViews()
                && null == paymentMethodsEntity.getPayMethodViewDTOs()) {
            return paymentMethods;
        }

        if (null != paymentMethodsEntity.getStandardCardOptionViews()) {
            for (PayCardOptionEntity payCardOptionEntity : paymentMethodsEntity
                    .getStandardCardOptionViews()) {
                PaymentMethodModel paymentMethodModel = new PaymentMethodModel();
                paymentMethodModel.setAssetType(payCardOptionEntity.getAssetType());
                paymentMethodModel.setPayMethod(payCardOptionEntity.getPayMethod());
                paymentMethodModel.setPayOption(payCardOptionEntity.getPayOption());
                paymentMethodModel.setCardIndexNo(payCardOptionEntity.getCardIndexNo());
                // Every card looks up its status against the full list of method views. A card
                // with no matching method and option gets a null channel status.
                paymentMethodModel.setChannelStatus(buildChannelStatus(
                        paymentMethodsEntity.getPayMethodViewDTOs(), payCardOptionEntity.getPayMethod(),
                        payCardOptionEntity.getPayOption()));
                paymentMethodModel.setCardAttributes(buildCardAttributes(payCardOptionEntity));
                paymentMethods.add(paymentMethodModel);
            }
        }

        // Inserting at index 0 shifts every card entry one place down. For example, two cards
        // become positions 1 and 2.
        paymentMethods.add(balanceIndex, buildBalancePaymentMethod(paymentMethodsEntity));
        return paymentMethods;
    }

    /**
     * Never receives null from buildPaymentMethods, which has already read the entity, so the null
     * check only matters for other callers.
     */
    private PaymentMethodModel buildBalancePaymentMethod(PaymentMethodsEntity paymentMethodsEntity) {
        if (null == paymentMethodsEntity) {
            return null;
        }

        PaymentMethodModel paymentMethodModel = new PaymentMethodModel();
        paymentMethodModel.setAssetType(balanceType);
        paymentMethodModel.setPayMethod(balanceType);
        paymentMethodModel.setPayOption(balanceType);
        paymentMethodModel.setChannelStatus(buildChannelStatus(
                paymentMethodsEntity.getPayMethodViewDTOs(), balanceType, balanceType));
        return paymentMethodModel;
    }

    /**
     * Returns null for a null entity. Otherwise the success flag decides whether the list or the
     * error fields are filled.
     */
    public PaymentMethodsResultModel toPaymentMethodsResultModel(
            PaymentMethodsEntity paymentMethodsEntity) {
        if (null == paymentMethodsEntity) {
            return null;
        }
        PaymentMethodsResultModel paymentMethodsResultModel = new PaymentMethodsResultModel();
        paymentMethodsResultModel.setSuccess(paymentMethodsEntity.success);
        if (paymentMethodsEntity.success) {
            // Balance counts as the default whenever the default option contains the balance
            // constant.
            paymentMethodsResultModel.setBalanceDefault(paymentMethodsEntity.getDefaultOption().contains(balanceType));
            paymentMethodsResultModel.setPaymentMethods(
                    buildPaymentMethods(paymentMethodsEntity));
        } else {
            paymentMethodsResultModel.setErrorCode(paymentMethodsEntity.errorCode);
            paymentMethodsResultModel.setErrorMessage(paymentMethodsEntity.errorMessage);
        }
        return paymentMethodsResultModel;
    }

    /**
     * Returns null when the views are missing or when no option under the matching method has an
     * equal pay option. This means callers cannot tell "no views" from "no match".
     */
    private ChannelStatusModel buildChannelStatus(List<PayMethodViewEntity> payMethodViewEntities,
            String payMethod, String payOption) {
        if (null == payMethodViewEntities) {
            return null;
        }

        ChannelStatusModel channelStatusModel = new ChannelStatusModel();
        List<PayChannelOptionEntity> channelOptionEntities = findChannelOptions(
                payMethodViewEntities, payMethod);
        for (PayChannelOptionEntity payChannelOptionEntity : channelOptionEntities) {
            // The first option whose pay option equals the one asked for wins, and any later
            // duplicates are ignored. The call is made on the requested value, so that value must
            // not be null.
            if (payOption.equals(payChannelOptionEntity.getPayOption())) {
                channelStatusModel.setChannelEnabled(payChannelOptionEntity.isEnableStatus());
                channelStatusModel.setDisableReason(payChannelOptionEntity.getDisableReason());
                return channelStatusModel;
            }
        }
        return null;
    }

    /**
     * Copies the card's display and validity fields. The card's own enable status and disable
     * reason are kept here, apart from the channel status.
     */
    private CardAttributesModel buildCardAttributes(PayCardOptionEntity payCardOptionEntity) {
        CardAttributesModel cardAttributesModel = new CardAttributesModel();
        cardAttributesModel.setCardScheme(payCardOptionEntity.getCardScheme());
        cardAttributesModel.setBankInstId(payCardOptionEntity.getInstId());
        cardAttributesModel.setBankInstName(payCardOptionEntity.getInstName());
        cardAttributesModel.setCardNoLength(payCardOptionEntity.getCardNoLength());
        cardAttributesModel.setMaskedCardNo(payCardOptionEntity.getMaskedCardNo());
        cardAttributesModel.setExpiryYear(payCardOptionEntity.getExpiryYear());
        cardAttributesModel.setExpiryMonth(payCardOptionEntity.getExpiryMonth());
        cardAttributesModel.setPayWithoutCVV(payCardOptionEntity.isPayWithoutCVV());
        cardAttributesModel.setCardEnabled(payCardOptionEntity.isEnableStatus());
        cardAttributesModel.setDisableReason(payCardOptionEntity.getDisableReason());
        return cardAttributesModel;
    }

    /**
     * Collects the channel options of the first view whose pay method matches and whose option
     * list is present. A matching view with a null option list is skipped, and the search goes on.
     */
    private List<PayChannelOptionEntity> findChannelOptions(
            List<PayMethodViewEntity> payMethodViewEntities, String payMethod) {
        List<PayChannelOptionEntity> channelOptionEntities = new ArrayList<PayChannelOptionEntity>();
        if (null == payMethodViewEntities) {
            return channelOptionEntities;
        }

        for (PayMethodViewEntity payMethodViewEntity : payMethodViewEntities) {
            if (payMethod.equals(payMethodViewEntity.getPayMethod())
                    && null != payMethodViewEntity.getPayChannelOptionViewDTOs()) {
                channelOptionEntities
                        .addAll(payMethodViewEntity.getPayChannelOptionViewDTOs());
                // Only one view contributes, so a later view with the same pay method never adds
                // its options.
                break;
            }
        }

        return channelOptionEntities;
    }
}
