/*
 * Lists a workspace id string per environment as source-retained annotation constants, using the
 * same member names as ConfigKey and ApHomeUrl.
 */
package id.dana.lib.initialization.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface WorkspaceId {
    String PREPROD = "pre";

    String PROD = "prod";

    String DEV_1 = "devbranch1";

    String DEV_2 = "devbranch2";

    String DEV_3 = "devsprint3";

    String DEV_4 = "devbranch4";

    String PUB_SIT = "sit";

    String SANDBOX_1 = "sandbox";

    String SANDBOX_2 = "sandbox2";

    String INTEGRATION_01 = "test01";

    String INTEGRATION_02 = "test02";

    String INTEGRATION_03 = "test03";
}
