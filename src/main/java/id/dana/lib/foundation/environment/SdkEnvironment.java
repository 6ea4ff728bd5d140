/*
 * Settings for one environment. The five hosts and ids passed to the constructor are final and
 * fixed for the object's life. The four merchant keys are mutable and start null until their
 * setters run. RpcModuleProxy reads getRpcGatewayUrl once, when it is created, to point the RPC
 * transport.
 */
package id.dana.lib.foundation.environment;

/**
 * Settings of one SDK environment: its web and RPC hosts, and the merchant keys read from
 * merchant.config.
 */
public class SdkEnvironment {

    private final String environmentId;
    private final String apHomeUrl;
    private final String rpcGatewayUrl;
    private final String workspaceId;
    private final String amcsEnvironment;
    /**
     * These four fields have no constructor argument, so on a fresh instance each getter returns
     * null until the matching setter has run.
     */
    private String appId;
    private String rpcAppKey;
    private String productId;
    private String signAuthCode;

    /**
     * No argument is checked, so a null or empty value is stored as it is and is passed on
     * unchanged to whoever reads it, such as RpcModuleProxy for the gateway url.
     */
    public SdkEnvironment(String environmentId, String apHomeUrl, String rpcGatewayUrl, String workspaceId,
                          String amcsEnvironment) {
        this.environmentId = environmentId;
        this.apHomeUrl = apHomeUrl;
        this.rpcGatewayUrl = rpcGatewayUrl;
        this.workspaceId = workspaceId;
        this.amcsEnvironment = amcsEnvironment;
    }

    public String getEnvironmentId() {
        return environmentId;
    }

    public String getApHomeUrl() {
        return apHomeUrl;
    }

    public String getRpcGatewayUrl() {
        return rpcGatewayUrl;
    }

    public String getWorkspaceId() {
        return workspaceId;
    }

    public String getAmcsEnvironment() {
        return amcsEnvironment;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getRpcAppKey() {
        return rpcAppKey;
    }

    public void setRpcAppKey(String rpcAppKey) {
        this.rpcAppKey = rpcAppKey;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getSignAuthCode() {
        return signAuthCode;
    }

    public void setSignAuthCode(String signAuthCode) {
        this.signAuthCode = signAuthCode;
    }
}
