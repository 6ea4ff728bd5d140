/*
 * Holds a balance for display as amount and currency strings plus an empty flag, with setters that
 * return this so they can be chained.
 */
package id.dana.lib.user.presentation.userinfo.model;

public class BalanceResult {
  private String amount;
  private String currency;
  private boolean isEmpty;

  public BalanceResult() {
  }

  public String getAmount() {
    return amount;
  }

  public String getCurrency() {
    return currency;
  }

  public boolean isEmpty() {
    return isEmpty;
  }

  public BalanceResult setAmount(String amount) {
    this.amount = amount;
    return this;
  }

  public BalanceResult setCurrency(String currency) {
    this.currency = currency;
    return this;
  }

  public BalanceResult setEmpty(boolean empty) {
    isEmpty = empty;
    return this;
  }

  public String toString() {
    // Joins currency and amount with one space, so currency "IDR" and amount "5000" give "IDR
    // 5000". Unset fields print as null.
    return this.currency + " " + this.amount;
  }
}
