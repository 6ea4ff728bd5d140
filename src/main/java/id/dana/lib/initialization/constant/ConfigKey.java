/*
 * Lists a lowercase configuration key per environment as source-retained annotation constants, one
 * for each environment name shared with ApHomeUrl, WorkspaceId and RpcGatewayUrl.
 */
package id.dana.lib.initialization.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ConfigKey {
    String PREPROD = "preprod";

    String PROD = "prod";

    String DEV_1 = "dev_1";

    String DEV_2 = "dev_2";

    String DEV_3 = "dev_3";

    String DEV_4 = "dev_4";

    String PUB_SIT = "pubsit";

    String SANDBOX_1 = "sandbox_1";

    String SANDBOX_2 = "sandbox_2";

    String INTEGRATION_01 = "integration_01";

    String INTEGRATION_02 = "integration_02";

    String INTEGRATION_03 = "integration_03";
}
