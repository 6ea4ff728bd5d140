/*
 * Lists environment labels as source-retained annotation constants; most are uppercase but the two
 * sandbox values are lowercase, so case-sensitive comparisons must use these exact strings.
 */
package id.dana.lib.initialization.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface Environment {
    String PREPROD = "PREPROD";

    String PROD = "PROD";

    String DEV1 = "DEV1";

    String DEV2 = "DEV2";

    String DEV3 = "DEV3";

    String DEV4 = "DEV4";

    String PUBSIT = "PUBSIT";

    String SANDBOX_1 = "sandbox1";

    String SANDBOX_2 = "sandbox2";

    String TEST01 = "TEST01";

    String TEST02 = "TEST02";

    String TEST03 = "TEST03";
}
