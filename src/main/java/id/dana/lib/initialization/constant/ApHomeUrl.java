/*
 * Lists a home URL per environment as constants of a source-retained annotation; member names
 * follow the PREPROD, PROD, DEV_n, PUB_SIT, SANDBOX_n and INTEGRATION_0n scheme also used by
 * ConfigKey, WorkspaceId and RpcGatewayUrl.
 */
package id.dana.lib.initialization.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public@interface ApHomeUrl {
    String PREPROD = "https://pre.m.wallet.example";
    String PROD = "https://m.wallet.example";
    String DEV_1 = "https://m.devbranch1.wallet.example";
    String DEV_2 = "https://m.devbranch2.wallet.example";
    String DEV_3 = "https://m.devbranch3.wallet.example";
    String DEV_4 = "https://m.devbranch4.wallet.example";
    String PUB_SIT = "https://m.sit.wallet.example";
    String SANDBOX_1 = "https://m.sandbox.wallet.example";
    String SANDBOX_2 = "https://m.sandbox2.wallet.example";

    String INTEGRATION_01 = "https://m.test01.wallet.example";
    String INTEGRATION_02 = "https://m.test02.wallet.example";
    String INTEGRATION_03 = "https://m.test03.wallet.example";
}
