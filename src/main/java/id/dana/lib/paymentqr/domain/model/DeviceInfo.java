/*
 * Mutable holder of three device texts. PaymentQR.start fills it from ANDROID_ID, Build.MODEL and
 * Build.VERSION.RELEASE, and it then travels in the PaymentCodeRequest.
 */
package id.dana.lib.paymentqr.domain.model;

/**
 * The device a payment code is made for.
 */
public class DeviceInfo {
    private String deviceId;
    private String deviceModel;
    private String osVersion;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }
}
