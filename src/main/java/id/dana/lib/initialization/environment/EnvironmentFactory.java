/*
 * Maps an environment id to an SdkEnvironment by picking the matching ApHomeUrl, RpcGatewayUrl,
 * WorkspaceId and AmcsEnvironment constants. create then applies the optional host override to the
 * two URLs, while the workspace id and AMCS environment pass through unchanged. A null or unknown
 * id throws IllegalStateException.
 */
package id.dana.lib.initialization.environment;

import android.net.Uri;
import android.text.TextUtils;

import id.dana.lib.foundation.environment.SdkEnvironment;
import id.dana.lib.initialization.constant.AmcsEnvironment;
import id.dana.lib.initialization.constant.ApHomeUrl;
import id.dana.lib.initialization.constant.Environment;
import id.dana.lib.initialization.constant.RpcGatewayUrl;
import id.dana.lib.initialization.constant.WorkspaceId;

/**
 * Builds the SdkEnvironment for an environment id (see Environment). The hosts come from
 * ApHomeUrl and RpcGatewayUrl; the system property "wallet.sdk.host" (for example
 * "http://127.0.0.1:8080") replaces their scheme and host, keeping the paths, so that every host
 * can point at one local server.
 */
public final class EnvironmentFactory {

    /**
     * Only the scheme and authority (host and port) of this property's value are used. Its path,
     * if any, is ignored.
     */
    public static final String HOST_PROPERTY = "wallet.sdk.host";

    private EnvironmentFactory() {
    }

    /**
     * An unknown id throws IllegalStateException, like the other settings read at start-up.
     */
    public static SdkEnvironment getEnvironment(String environmentId) {
        // Switching on a null String would throw NullPointerException, so null gets the same
        // IllegalStateException as an unknown id.
        if (environmentId == null) {
            throw new IllegalStateException("Please provide a valid environment");
        }
        switch (environmentId) {
            case Environment.PROD:
                return create(environmentId, ApHomeUrl.PROD, RpcGatewayUrl.PROD, WorkspaceId.PROD, AmcsEnvironment.PROD);
            case Environment.PREPROD:
                return create(environmentId, ApHomeUrl.PREPROD, RpcGatewayUrl.PREPROD, WorkspaceId.PREPROD, AmcsEnvironment.PREPROD);
            case Environment.PUBSIT:
                return create(environmentId, ApHomeUrl.PUB_SIT, RpcGatewayUrl.PUB_SIT, WorkspaceId.PUB_SIT, AmcsEnvironment.PUB_SIT);
            case Environment.TEST01:
                return create(environmentId, ApHomeUrl.INTEGRATION_01, RpcGatewayUrl.INTEGRATION_01, WorkspaceId.INTEGRATION_01, AmcsEnvironment.INTEGRATION_01);
            case Environment.TEST02:
                return create(environmentId, ApHomeUrl.INTEGRATION_02, RpcGatewayUrl.INTEGRATION_02, WorkspaceId.INTEGRATION_02, AmcsEnvironment.INTEGRATION_02);
            case Environment.TEST03:
                return create(environmentId, ApHomeUrl.INTEGRATION_03, RpcGatewayUrl.INTEGRATION_03, WorkspaceId.INTEGRATION_03, AmcsEnvironment.INTEGRATION_03);
            // The four DEV ids share AmcsEnvironment.DEV but keep their own hosts and workspaces.
            case Environment.DEV1:
                return create(environmentId, ApHomeUrl.DEV_1, RpcGatewayUrl.DEV_1, WorkspaceId.DEV_1, AmcsEnvironment.DEV);
            case Environment.DEV2:
                return create(environmentId, ApHomeUrl.DEV_2, RpcGatewayUrl.DEV_2, WorkspaceId.DEV_2, AmcsEnvironment.DEV);
            case Environment.DEV3:
                return create(environmentId, ApHomeUrl.DEV_3, RpcGatewayUrl.DEV_3, WorkspaceId.DEV_3, AmcsEnvironment.DEV);
            case Environment.DEV4:
                return create(environmentId, ApHomeUrl.DEV_4, RpcGatewayUrl.DEV_4, WorkspaceId.DEV_4, AmcsEnvironment.DEV);
            case Environment.SANDBOX_1:
                return create(environmentId, ApHomeUrl.SANDBOX_1, RpcGatewayUrl.SANDBOX_1, WorkspaceId.SANDBOX_1, AmcsEnvironment.SANDBOX_1);
            case Environment.SANDBOX_2:
                return create(environmentId, ApHomeUrl.SANDBOX_2, RpcGatewayUrl.SANDBOX_2, WorkspaceId.SANDBOX_2, AmcsEnvironment.SANDBOX_2);
            // The switch compares ids exactly, so an id that differs only in letter case also
            // lands here.
            default:
                throw new IllegalStateException("Please provide a valid environment");
        }
    }

    private static SdkEnvironment create(String environmentId, String apHomeUrl, String rpcGatewayUrl,
                                         String workspaceId, String amcsEnvironment) {
        // The property is read on every call and never cached, so a value set after start-up takes
        // effect on the next getEnvironment.
        String host = System.getProperty(HOST_PROPERTY);
        return new SdkEnvironment(environmentId, onHost(apHomeUrl, host), onHost(rpcGatewayUrl, host),
                workspaceId, amcsEnvironment);
    }

    private static String onHost(String url, String host) {
        if (TextUtils.isEmpty(host)) {
            return url;
        }
        Uri target = Uri.parse(host);
        return Uri.parse(url).buildUpon().scheme(target.getScheme())
                .encodedAuthority(target.getEncodedAuthority()).build().toString();
    }
}
