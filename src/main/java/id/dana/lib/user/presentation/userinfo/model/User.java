/*
 * Holds a user's profile fields as plain strings. Each is set through a setter that returns this,
 * so the mapper can build the object in a single expression. No field is checked, so any of them
 * may be null.
 */
package id.dana.lib.user.presentation.userinfo.model;

public class User {
  private String avatarUrl;
  private String loginId;
  private String nickname;
  private String publicId;
  /**
   * Filled from the model's getRegSource value; the field name differs from the model's getter.
   */
  private String registerSource;

  public User() {
  }

  public String getAvatarUrl() {
    return avatarUrl;
  }

  public String getLoginId() {
    return loginId;
  }

  public String getNickname() {
    return nickname;
  }

  public String getPublicId() {
    return publicId;
  }

  public String getRegisterSource() {
    return registerSource;
  }

  public User setAvatarUrl(String avatarUrl) {
    this.avatarUrl = avatarUrl;
    return this;
  }

  public User setLoginId(String loginId) {
    this.loginId = loginId;
    return this;
  }

  public User setNickname(String nickname) {
    this.nickname = nickname;
    return this;
  }

  public User setPublicId(String publicId) {
    this.publicId = publicId;
    return this;
  }

  public User setRegisterSource(String registerSource) {
    this.registerSource = registerSource;
    return this;
  }
}
