/*
 * Wraps the QR code string an RPC returns; it is stored and returned as given, null included.
 */
package id.dana.lib.user.domain.userinfo.model;

import id.dana.lib.foundation.base.model.BaseRpcModel;

public class UserQrModel extends BaseRpcModel {
    private String qrCode;

    public String getQrCode() {
        return this.qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }
}
