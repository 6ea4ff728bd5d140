/*
 * Holds environment name strings as constants of a source-retained annotation, so the annotation
 * itself is dropped at compile time while its constants stay usable.
 */
package id.dana.lib.initialization.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface AmcsEnvironment {
    String SIT = "sit";
    String PREPROD = "pre";
    String PROD = "prod";
    String DEV = "dev";
    /**
     * Same value as SIT, and INTEGRATION_1 and INTEGRATION_01 share one as well, so a value alone
     * can't tell these members apart.
     */
    String PUB_SIT = "sit";

    String INTEGRATION_1 = "test1";
    String INTEGRATION_01 = "test1";
    String INTEGRATION_2 = "test2";
    String INTEGRATION_02 = "test2";
    String INTEGRATION_3 = "test3";
    String INTEGRATION_03 = "test3";
    String INTEGRATION_4 = "test4";

    String SANDBOX_1 = "sandbox";
    String SANDBOX_2 = "sandbox2";
}
