/*
 * Holds the KYB verification section as level, order status and failure reason strings, set
 * through setters that return this so they can be chained. The mapper creates one only when a KYB
 * model is present.
 */
package id.dana.lib.user.presentation.userinfo.model;

public class Kyb {
  private String failedReason;
  private String level;
  private String orderStatus;

  public Kyb() {
  }

  public String getFailedReason() {
    return failedReason;
  }

  public String getLevel() {
    return level;
  }

  public String getOrderStatus() {
    return orderStatus;
  }

  public Kyb setFailedReason(String failedReason) {
    this.failedReason = failedReason;
    return this;
  }

  public Kyb setLevel(String level) {
    this.level = level;
    return this;
  }

  public Kyb setOrderStatus(String orderStatus) {
    this.orderStatus = orderStatus;
    return this;
  }

  public String toString() {
    // Wraps each string value in single quotes; a null value prints as the word null.
    return "KybInfoResult{level='" + this.level + '\'' + ", orderStatus='" + this.orderStatus + '\'' + ", failedReason='" + this.failedReason + '\'' + '}';
  }
}
