/*
 * Plain holder of the KYC part of UserInfoRpcResponse, reached through getKyc. Level, order status
 * and tncUrl are text, and govFlag and userQuits are flags. Nothing here validates or relates
 * these values.
 */
package id.dana.lib.user.data.user.repository.source.network.response;

/**
 * The user's identity verification (KYC) as the server reports it.
 */
public class KycInfoResponse {
    private String level;
    private String orderStatus;
    /**
     * Both booleans are primitives that default to false, so an unset flag cannot be told apart
     * from one set to false.
     */
    private boolean govFlag;
    private String tncUrl;
    private boolean userQuits;

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public boolean isGovFlag() {
        return govFlag;
    }

    public void setGovFlag(boolean govFlag) {
        this.govFlag = govFlag;
    }

    public String getTncUrl() {
        return tncUrl;
    }

    public void setTncUrl(String tncUrl) {
        this.tncUrl = tncUrl;
    }

    public boolean isUserQuits() {
        return userQuits;
    }

    public void setUserQuits(boolean userQuits) {
        this.userQuits = userQuits;
    }
}
