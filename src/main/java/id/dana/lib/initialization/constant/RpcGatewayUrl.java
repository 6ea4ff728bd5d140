/*
 * Lists an RPC gateway URL per environment as source-retained annotation constants; some entries
 * end in the mgw.htm path while others stop at the host.
 */
package id.dana.lib.initialization.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface RpcGatewayUrl {
    String PREPROD = "https://mgs-gw.m.wallet.example/mgw.htm";
    /**
     * Same string as PREPROD, and SANDBOX_1 and SANDBOX_2 also share one URL, so these pairs can't
     * be told apart by value.
     */
    String PROD = "https://mgs-gw.m.wallet.example/mgw.htm";
    String DEV_1 = "https://mgs-gw.devbranch1.wallet.example";
    String DEV_2 = "https://mgs-gw.devbranch2.wallet.example";
    String DEV_3 = "https://mgs-gw.devbranch3.wallet.example";
    String DEV_4 = "https://mgs-gw.devbranch4.wallet.example";
    String PUB_SIT = "http://mgs-gw.m.sit.wallet.example";
    String SANDBOX_1 = "https://mgs-gw.sandbox.wallet.example/mgw.htm";
    String SANDBOX_2 = "https://mgs-gw.sandbox.wallet.example/mgw.htm";
    String INTEGRATION_01 = "https://mgs-gw.test01.wallet.example";
    String INTEGRATION_02 = "https://mgs-gw.test02.wallet.example";
    String INTEGRATION_03 = "https://mgs-gw.test03.wallet.example";
}
