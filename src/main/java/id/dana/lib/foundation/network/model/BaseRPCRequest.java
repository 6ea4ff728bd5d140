package id.dana.lib.foundation.network.model;

/**
 * Common part of every RPC request: the device and location info of the call.
 */
public class BaseRPCRequest {

    public MobileEnvInfo envInfo;

    public MobileEnvInfo getEnvInfo() {
        return envInfo;
    }

    public void setEnvInfo(MobileEnvInfo envInfo) {
        this.envInfo = envInfo;
    }
}
