/*
 * Carries one user's profile as an RPC result: identifiers, nickname, avatar, a pending
 * transaction count, a KYC certified flag, and nested balance, KYC and KYB models. Every accessor
 * is a plain getter or setter with no defaults, so unset strings and nested models read as null,
 * an unset pendingTransaction reads as 0 and an unset kycCertified reads as false.
 */
package id.dana.lib.user.domain.userinfo.model;

import id.dana.lib.foundation.base.model.BaseRpcModel;

public class UserInfoModel extends BaseRpcModel {
    private String avatarUrl;
    /**
     * Null until setBalance is called, so check getBalance() for null before reading its amount.
     */
    private BalanceModel balance;
    private String loginId;
    private KybInfoModel kybInfoModel;
    /**
     * Stored apart from kycCertified; nothing here keeps the two consistent.
     */
    private KycInfoModel kycInfoModel;
    private boolean kycCertified;
    private String nickname;
    /**
     * Plain int count; the setter accepts any value, negative ones included.
     */
    private int pendingTransaction;
    private String publicId;
    private String regSource;

    public String getAvatarUrl() {
        return this.avatarUrl;
    }

    public BalanceModel getBalance() {
        return this.balance;
    }

    public KybInfoModel getKybInfoModel() {
        return this.kybInfoModel;
    }

    public KycInfoModel getKycInfoModel() {
        return this.kycInfoModel;
    }

    public String getLoginId() {
        return this.loginId;
    }

    public String getNickname() {
        return this.nickname;
    }

    public int getPendingTransaction() {
        return this.pendingTransaction;
    }

    public String getPublicId() {
        return this.publicId;
    }

    public String getRegSource() {
        return this.regSource;
    }

    public boolean isKycCertified() {
        return this.kycCertified;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setBalance(BalanceModel balanceModel) {
        this.balance = balanceModel;
    }

    public void setKybInfoModel(KybInfoModel kybInfoModel) {
        this.kybInfoModel = kybInfoModel;
    }

    public void setKycCertified(boolean kycCertified) {
        this.kycCertified = kycCertified;
    }

    public void setKycInfoModel(KycInfoModel kycInfoModel) {
        this.kycInfoModel = kycInfoModel;
    }

    public void setLoginId(String loginId) {
        this.loginId = loginId;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPendingTransaction(int pendingTransaction) {
        this.pendingTransaction = pendingTransaction;
    }

    public void setPublicId(String publicId) {
        this.publicId = publicId;
    }

    public void setRegSource(String regSource) {
        this.regSource = regSource;
    }
}
