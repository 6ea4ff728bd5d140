/*
 * Groups the options of one payMethod into a list of card options and a list of channel options,
 * as nested inside PaymentMethodsEntity. Either list is null rather than empty when the response
 * leaves it out, so iteration must guard against null.
 */
package id.dana.lib.paymentqr.data.repository.source.network.response.paymentmethod;

import java.util.List;

public class PayMethodViewEntity {
    /**
     * No JSONField annotation renames these fields, so the JSON keys must match the field names,
     * DTOs suffix included.
     */
    private List<PayCardOptionEntity> payCardOptionViewDTOs;
    private List<PayChannelOptionEntity> payChannelOptionViewDTOs;
    private String payMethod;

    public List<PayCardOptionEntity> getPayCardOptionViewDTOs() {
        return this.payCardOptionViewDTOs;
    }

    public List<PayChannelOptionEntity> getPayChannelOptionViewDTOs() {
        return this.payChannelOptionViewDTOs;
    }

    public String getPayMethod() {
        return this.payMethod;
    }

    public void setPayCardOptionViewDTOs(List<PayCardOptionEntity> payCardOptionViewDTOs) {
        this.payCardOptionViewDTOs = payCardOptionViewDTOs;
    }

    public void setPayChannelOptionViewDTOs(List<PayChannelOptionEntity> payChannelOptionViewDTOs) {
        this.payChannelOptionViewDTOs = payChannelOptionViewDTOs;
    }

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }
}
