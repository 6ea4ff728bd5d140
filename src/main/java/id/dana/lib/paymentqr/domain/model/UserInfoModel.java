package id.dana.lib.paymentqr.domain.model;

import id.dana.lib.foundation.base.model.BaseRpcModel;

/**
 * The user data a payment QR carries: nickname, national card code (ncc) and short code.
 */
public class UserInfoModel extends BaseRpcModel {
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
