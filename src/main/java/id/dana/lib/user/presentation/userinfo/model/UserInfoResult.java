/*
 * Gathers every section of the full user view: user, balance, KYC, KYB and a pending transaction
 * count. The object sections are null when the source lacks them. Unlike the section classes, its
 * setters return void, so calls cannot be chained.
 */
package id.dana.lib.user.presentation.userinfo.model;

public class UserInfoResult {
    private BalanceResult balance;
    private Kyb kyb;
    private Kyc kyc;
    /**
     * A primitive int, so it is zero when never set and can never be absent.
     */
    private int pendingTransaction;
    private User user;

    public UserInfoResult() {
    }

    public BalanceResult getBalance() {
        return this.balance;
    }

    public Kyb getKyb() {
        return this.kyb;
    }

    public Kyc getKyc() {
        return this.kyc;
    }

    public int getPendingTransaction() {
        return this.pendingTransaction;
    }

    public User getUser() {
        return this.user;
    }

    public void setBalance(BalanceResult balance) {
        this.balance = balance;
    }

    public void setKyb(Kyb kyb) {
        this.kyb = kyb;
    }

    public void setKyc(Kyc kyc) {
        this.kyc = kyc;
    }

    public void setPendingTransaction(int pendingTransaction) {
        this.pendingTransaction = pendingTransaction;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
