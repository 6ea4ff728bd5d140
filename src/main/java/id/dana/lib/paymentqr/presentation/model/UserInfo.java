/*
 * Presentation-side holder of the same three fields as the domain UserInfoModel: nickname, ncc and
 * shortcode. It has no logic, and every field stays null until its setter is called.
 */
package id.dana.lib.paymentqr.presentation.model;

/**
 * The user data put into the payment QR.
 */
public class UserInfo {
    private String nickname;
    private String ncc;
    private String shortcode;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getNcc() {
        return ncc;
    }

    public void setNcc(String ncc) {
        this.ncc = ncc;
    }

    public String getShortcode() {
        return shortcode;
    }

    public void setShortcode(String shortcode) {
        this.shortcode = shortcode;
    }
}
