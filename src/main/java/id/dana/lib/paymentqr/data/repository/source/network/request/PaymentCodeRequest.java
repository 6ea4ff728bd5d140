/*
 * Carries the device info into the payment code RPC. PaymentEntityRepository sets it and passes
 * the same request to both the network and the local source.
 */
package id.dana.lib.paymentqr.data.repository.source.network.request;

import id.dana.lib.foundation.network.model.BaseRPCRequest;
import id.dana.lib.paymentqr.domain.model.DeviceInfo;

/**
 * Request of the payment code RPC.
 */
public class PaymentCodeRequest extends BaseRPCRequest {
    private DeviceInfo deviceInfo;

    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    public void setDeviceInfo(DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }
}
