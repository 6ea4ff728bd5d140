/*
 * Chooses between local and network user info data sources by a requestor string, handing the
 * stored thread executor only to network sources.
 */
package id.dana.lib.user.data.user.repository.source;

import id.dana.lib.foundation.base.AbstractEntityDataFactory;
import id.dana.lib.foundation.rx.ThreadExecutor;
import id.dana.lib.user.data.user.repository.source.local.LocalUserInfoDataSource;
import id.dana.lib.user.data.user.repository.source.network.NetworkUserInfoDataSource;

public class UserDataSourceFactory extends AbstractEntityDataFactory {

    public static final String NETWORK = "network";
    public static final String LOCAL = "local";

    private final ThreadExecutor threadExecutor;

    public UserDataSourceFactory(ThreadExecutor threadExecutor) {
        this.threadExecutor = threadExecutor;
    }

    public UserInfoDataSource createDataSource(String requestor) {
        // Calling equals on requestor throws on null; any string other than LOCAL, not just
        // NETWORK, yields a network source.
        if (requestor.equals(LOCAL)) {
            return new LocalUserInfoDataSource();
        } else {
            return new NetworkUserInfoDataSource(threadExecutor);
        }
    }

    /**
     * Fulfils the base factory's untyped contract by delegating to createDataSource.
     */
    @Override
    public Object createData(String requestor) {
        return createDataSource(requestor);
    }
}
