/*
 * Holder for a money value in the user info answer, used by both balance fields of
 * UserInfoRpcResponse. The amount stays text, so no parsing or rounding happens here.
 */
package id.dana.lib.user.data.user.repository.source.network.response;

/**
 * An amount of money and its currency.
 */
public class CurrencyAmountResponse {
    private String amount;
    private String currency;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }
}
