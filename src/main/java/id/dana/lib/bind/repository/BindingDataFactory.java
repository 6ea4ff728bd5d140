/*
 * Picks a BindingDataSource by name: "network" builds an RPC-backed source with the stored
 * executor, and any other name yields a local source.
 */
package id.dana.lib.bind.repository;

import id.dana.lib.bind.repository.local.LocalBindingDataSource;
import id.dana.lib.bind.repository.network.NetworkBindingDataSource;
import id.dana.lib.foundation.base.AbstractEntityDataFactory;
import id.dana.lib.foundation.rx.ThreadExecutor;

public class BindingDataFactory extends AbstractEntityDataFactory {

    private final ThreadExecutor executor;

    public BindingDataFactory(ThreadExecutor executor) {
        this.executor = executor;
    }


    public BindingDataSource createSource(String source) {
        // A null name throws NullPointerException here, and an unknown name such as "cache" falls
        // to default and gets a LocalBindingDataSource.
        switch (source) {
            case "network":
                return new NetworkBindingDataSource(this.executor);
            case "local":
            default:
                return new LocalBindingDataSource();
        }
    }

    @Override
    public Object createData(String source) {
        return createSource(source);
    }
}
