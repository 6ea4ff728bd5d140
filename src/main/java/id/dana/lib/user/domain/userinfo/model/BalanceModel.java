/*
 * Holds an RPC balance result as an amount string and a currency string; both getters return an
 * empty string in place of null.
 */
package id.dana.lib.user.domain.userinfo.model;

import id.dana.lib.foundation.base.model.BaseRpcModel;

public class BalanceModel extends BaseRpcModel {
    private String amount;
    private String currency;

    public String getAmount() {
        return amount == null ? "" : amount;
    }

    public String getCurrency() {
        return currency == null ? "" : currency;
    }

    /**
     * Only the exact text "0" or an empty or null amount counts as empty; "0.00" does not.
     */
    public boolean isEmpty() {
        return getAmount().equals("0") || getAmount().isEmpty();
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }
}
