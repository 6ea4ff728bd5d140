package id.dana.lib.foundation.network.model;

/**
 * Device, app and location info sent with each RPC.
 */
public class MobileEnvInfo {

    public String tokenId;
    public String clientKey;
    public String osType;
    public String osVersion;
    public String appVersion;
    public String terminalType;
    public String platform;
    public MobileEnvLocationInfo locationInfo;

    /**
     * Where the device was; empty when the location is not known.
     */
    public static class MobileEnvLocationInfo {
        public String latitude;
        public String longitude;
        public String accuracy;
        public String lbsCheckInTime;
    }
}
