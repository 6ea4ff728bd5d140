/*
 * Plain holder of the KYB part of UserInfoRpcResponse, reached through getKybInfo. It keeps level,
 * order status and failed reason as text exactly as set, and each stays null until its setter
 * runs.
 */
package id.dana.lib.user.data.user.repository.source.network.response;

/**
 * The user's business verification (KYB) as the server reports it.
 */
public class KybInfoResponse {
    private String kybLevel;
    private String orderStatus;
    private String failedReason;

    public String getKybLevel() {
        return kybLevel;
    }

    public void setKybLevel(String kybLevel) {
        this.kybLevel = kybLevel;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getFailedReason() {
        return failedReason;
    }

    public void setFailedReason(String failedReason) {
        this.failedReason = failedReason;
    }
}
