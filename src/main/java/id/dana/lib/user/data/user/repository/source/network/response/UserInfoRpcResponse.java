/*
 * Answer type of UserInfoRpcFacade.getUserInfo for every query type, including the BALANCE query
 * behind getBalanceInfo. It adds to BaseRPCResponse the profile fields, flat KYC values, the
 * nested KYC and KYB objects and two balances. It has no logic: which fields end up filled is not
 * decided here, and any field left unset reads as null, 0 or false.
 */
package id.dana.lib.user.data.user.repository.source.network.response;

import id.dana.lib.foundation.network.model.BaseRPCResponse;

/**
 * Answer of the user info RPC.
 */
public class UserInfoRpcResponse extends BaseRPCResponse {
    private String loginId;
    private String nickname;
    private String publicId;
    private String avatarUrl;
    private String regSource;
    /**
     * Primitive int, so it reads 0 when unset and an absent count looks the same as zero pending
     * transactions.
     */
    private int pendingTransaction;
    /**
     * kycCertified and kycLevel are flat values kept separately from the nested kyc object;
     * nothing here keeps them in step with kyc.getLevel or each other.
     */
    private boolean kycCertified;
    private String kycLevel;
    /**
     * balance and balanceDisplay are two independent CurrencyAmountResponse objects; nothing here
     * derives one from the other, and either may be null.
     */
    private CurrencyAmountResponse balance;
    private CurrencyAmountResponse balanceDisplay;
    /**
     * Both nested objects may be null when unset, so read their fields only after a null check.
     */
    private KybInfoResponse kybInfo;
    private KycInfoResponse kyc;

    public String getLoginId() {
        return loginId;
    }

    public void setLoginId(String loginId) {
        this.loginId = loginId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPublicId() {
        return publicId;
    }

    public void setPublicId(String publicId) {
        this.publicId = publicId;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getRegSource() {
        return regSource;
    }

    public void setRegSource(String regSource) {
        this.regSource = regSource;
    }

    public int getPendingTransaction() {
        return pendingTransaction;
    }

    public void setPendingTransaction(int pendingTransaction) {
        this.pendingTransaction = pendingTransaction;
    }

    public boolean isKycCertified() {
        return kycCertified;
    }

    public void setKycCertified(boolean kycCertified) {
        this.kycCertified = kycCertified;
    }

    public String getKycLevel() {
        return kycLevel;
    }

    public void setKycLevel(String kycLevel) {
        this.kycLevel = kycLevel;
    }

    public CurrencyAmountResponse getBalance() {
        return balance;
    }

    public void setBalance(CurrencyAmountResponse balance) {
        this.balance = balance;
    }

    public CurrencyAmountResponse getBalanceDisplay() {
        return balanceDisplay;
    }

    public void setBalanceDisplay(CurrencyAmountResponse balanceDisplay) {
        this.balanceDisplay = balanceDisplay;
    }

    public KybInfoResponse getKybInfo() {
        return kybInfo;
    }

    public void setKybInfo(KybInfoResponse kybInfo) {
        this.kybInfo = kybInfo;
    }

    public KycInfoResponse getKyc() {
        return kyc;
    }

    public void setKyc(KycInfoResponse kyc) {
        this.kyc = kyc;
    }
}
