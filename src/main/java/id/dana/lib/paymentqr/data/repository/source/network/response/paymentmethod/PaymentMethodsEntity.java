/*
 * RPC response at the root of the payment-methods data: a list of PayMethodViewEntity groups, a
 * top-level list of standard card options, and a defaultOption string. Data flows down from here
 * to PayMethodViewEntity and then to the card and channel option entities, each filled by the JSON
 * parser through setters.
 */
package id.dana.lib.paymentqr.data.repository.source.network.response.paymentmethod;

import id.dana.lib.foundation.network.model.BaseRPCResponse;

import java.util.List;

public class PaymentMethodsEntity extends BaseRPCResponse {
    /**
     * defaultOption is a plain string; nothing here checks that it matches the payOption of any
     * listed option.
     */
    private String defaultOption;
    private List<PayMethodViewEntity> payMethodViewDTOs;
    private List<PayCardOptionEntity> standardCardOptionViews;

    public String getDefaultOption() {
        return this.defaultOption;
    }

    public List<PayMethodViewEntity> getPayMethodViewDTOs() {
        return this.payMethodViewDTOs;
    }

    public List<PayCardOptionEntity> getStandardCardOptionViews() {
        return this.standardCardOptionViews;
    }

    public void setDefaultOption(String defaultOption) {
        this.defaultOption = defaultOption;
    }

    public void setPayMethodViewDTOs(List<PayMethodViewEntity> payMethodViewDTOs) {
        this.payMethodViewDTOs = payMethodViewDTOs;
    }

    public void setStandardCardOptionViews(List<PayCardOptionEntity> standardCardOptionViews) {
        this.standardCardOptionViews = standardCardOptionViews;
    }
}
