/*
 * RPC response extending BaseRPCResponse that carries three strings, ncc, nickname and shortcode,
 * filled through setters by a JSON parser. Each one stays null when the response omits it, so
 * readers must handle missing values.
 */
package id.dana.lib.paymentqr.data.repository.source.network.response.paymentcode;

import id.dana.lib.foundation.network.model.BaseRPCResponse;

public class UserInfoEntity extends BaseRPCResponse {
    private String ncc;
    private String nickname;
    private String shortcode;

    public String getNcc() {
        return this.ncc;
    }

    public String getNickname() {
        return this.nickname;
    }

    public String getShortcode() {
        return this.shortcode;
    }

    public void setNcc(String ncc) {
        this.ncc = ncc;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setShortcode(String shortcode) {
        this.shortcode = shortcode;
    }
}
