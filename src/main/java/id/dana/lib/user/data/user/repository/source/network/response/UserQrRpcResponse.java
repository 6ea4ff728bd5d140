/*
 * Answer of UserInfoRpcFacade.getUserQr, adding one qrCode text field to BaseRPCResponse; it is
 * null until set.
 */
package id.dana.lib.user.data.user.repository.source.network.response;

import id.dana.lib.foundation.network.model.BaseRPCResponse;

/**
 * Answer of the user QR RPC.
 */
public class UserQrRpcResponse extends BaseRPCResponse {
    private String qrCode;

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }
}
