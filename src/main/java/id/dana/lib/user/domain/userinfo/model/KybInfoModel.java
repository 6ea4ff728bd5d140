package id.dana.lib.user.domain.userinfo.model;

/**
 * The user's business verification (KYB): its level, the status of the verification order and,
 * when it failed, why.
 */
public class KybInfoModel {
    private String kybLevel;
    private String orderStatus;
    private String failedReason;

    /**
     * The KYB level, as set by setKybLevel.
     */
    public String getLevel() {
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
