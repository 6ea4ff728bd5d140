/*
 * Operations that BindingExecutorImpl uses for security setup, opening the container, callback
 * registration, error-code lookup and building URL parts.
 */
package id.dana.lib.bind;

import id.dana.lib.appcontainer.DANAH5Listener;
import id.dana.lib.bind.common.BindingCallback;

public interface BindingGateway {

    void init();

    void startContainer(String url, DANAH5Listener listener);

    void registerCallback(BindingCallback callback);

    void unregisterCallback();

    String getErrorCode(String original);

    String baseUrl();

    String platformName();

}
