/*
 * Static helpers that open web pages in the DANAH5 container, either from a full URL or from a
 * path appended to the environment's base URL prefix. Each named shortcut goes through
 * openPrefixedUrl to startContainerFullUrl and passes the optional listener along.
 */
package id.dana.lib.commonpage;

import id.dana.lib.appcontainer.DANAH5;
import id.dana.lib.appcontainer.DANAH5Listener;
import id.dana.lib.foundation.environment.EnvironmentHolder;

public class DANACommonPage {


    public static void openUrl(String url) {
        // Opens the page without a listener.
        openUrl(url, null);
    }

    public static void openUrl(String url, DANAH5Listener l) {
        DANAH5.getInstance().startContainerFullUrl(url, l);
    }

    /**
     * The private constructor keeps this helper class from being instantiated.
     */
    private DANACommonPage() {

    }

    private static void openPrefixedUrl(String suffix, DANAH5Listener danaH5Listener) {
        // Plain concatenation: prefix P and suffix /m/pocket/list give P/m/pocket/list, so the
        // suffix must start with a slash unless the prefix ends with one.
        openUrl(EnvironmentHolder.baseUrlPrefix + suffix, danaH5Listener);
    }


    public static void openH5WithPath(String path) {
        openPrefixedUrl(path, null);
    }

    public static void openPocket(DANAH5Listener danaH5Listener) {
        openPrefixedUrl("/m/pocket/list", danaH5Listener);
    }

    public static void openTopUp(DANAH5Listener danaH5Listener) {
        openPrefixedUrl("/m/portal/topup", danaH5Listener);
    }

    public static void openTransactionDetail(String bizOrderId, DANAH5Listener danaH5Listener) {
        // bizOrderId is inserted as is, and isClosable=true is always appended.
        openPrefixedUrl("/m/portal/transaction?bizOrderId=" + bizOrderId + "&isClosable=true", danaH5Listener);
    }

    public static void openTransactionProgressing(DANAH5Listener danaH5Listener) {
        openPrefixedUrl("/m/portal/transactions/progressing", danaH5Listener);
    }
}
