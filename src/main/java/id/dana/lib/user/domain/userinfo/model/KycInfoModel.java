/*
 * Holds a user's KYC details: a missing display name reads as an empty string, and a missing or
 * empty level reads as "KYC0".
 */
package id.dana.lib.user.domain.userinfo.model;

public class KycInfoModel {
    private String displayName;
    private String kycLevel;
    private boolean pendingReview;
    private String rejectReason;
    private boolean verified;

    public String getDisplayName() {
        return this.displayName == null ? "" : this.displayName;
    }

    public String getKycLevel() {
        String level = this.kycLevel;
        // An unset level is reported as "KYC0"
        return (level != null && level.length() != 0) ? this.kycLevel : "KYC0";
    }

    /**
     * Unlike the display name, an unset reject reason is returned as null.
     */
    public String getRejectReason() {
        return this.rejectReason;
    }

    /**
     * True for any level other than "KYC0", so a null or empty level gives false through
     * getKycLevel's default.
     */
    public boolean hasKycLevel() {
        return !"KYC0".equals(getKycLevel());
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setKycLevel(String kycLevel) {
        this.kycLevel = kycLevel;
    }

    public void setPendingReview(boolean pendingReview) {
        this.pendingReview = pendingReview;
    }

    public void setRejectReason(String rejectReason) {
        this.rejectReason = rejectReason;
    }

    public void setVerified(boolean verified) {
        this.verified = verified;
    }
}
