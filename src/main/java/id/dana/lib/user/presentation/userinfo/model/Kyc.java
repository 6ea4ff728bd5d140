/*
 * Holds the KYC section: level, order status and terms URL strings, plus two flags, verified and
 * certified, that the mapper fills from different sources. Setters return this, so the mapper
 * builds the whole object in one chain.
 */
package id.dana.lib.user.presentation.userinfo.model;

public class Kyc {
  /**
   * Set from whether the KYC model has a level, independent of the certified flag.
   */
  private boolean isVerified;
  /**
   * Comes from the top-level user model and is passed in alongside the KYC model.
   */
  private boolean kycCertified;
  private String level;
  private String orderStatus;
  private String tncUrl;

  public Kyc() {
  }

  public String getLevel() {
    return level;
  }

  public String getOrderStatus() {
    return orderStatus;
  }

  public String getTncUrl() {
    return tncUrl;
  }

  public boolean isKycCertified() {
    return kycCertified;
  }

  public boolean isVerified() {
    return isVerified;
  }

  public Kyc setKycCertified(boolean kycCertified) {
    this.kycCertified = kycCertified;
    return this;
  }

  public Kyc setLevel(String level) {
    this.level = level;
    return this;
  }

  public Kyc setOrderStatus(String orderStatus) {
    this.orderStatus = orderStatus;
    return this;
  }

  public Kyc setTncUrl(String tncUrl) {
    this.tncUrl = tncUrl;
    return this;
  }

  public Kyc setVerified(boolean verified) {
    isVerified = verified;
    return this;
  }

  public String toString() {
    return "Kyc{isNotVerified=" + isVerified + ", kycCertified=" + kycCertified + ", level='" + level + '\'' + ", orderStatus='" + orderStatus + '\'' + ", tncUrl='" + tncUrl + '\'' + '}';
  }
}
