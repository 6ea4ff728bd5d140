/*
 * Builds a ready BindingExecutor by wiring a BindingGatewayImpl with the security facade proxy and
 * a DANAH5 container. Each call to create makes a new gateway and a new container that carries an
 * OnboardingEventPlugin.
 */
package id.dana.lib.bind.factory;

import id.dana.lib.appcontainer.DANAH5;
import id.dana.lib.bind.BindingExecutor;
import id.dana.lib.bind.BindingExecutorImpl;
import id.dana.lib.bind.BindingGateway;
import id.dana.lib.bind.BindingGatewayImpl;
import id.dana.lib.bind.plugin.OnboardingEventPlugin;
import id.dana.lib.foundation.facade.ApSecurityFacadeProxy;

public final class BindingFactory {

    private static BindingGateway createManager() {
        return new BindingGatewayImpl(createSecurityProxy(), createContainer());
    }

    public static BindingExecutor create() {
        return new BindingExecutorImpl(createManager());
    }

    private static DANAH5 createContainer() {
        // The plugin is added before build so that this container forwards onboarding events to
        // BindingEventManager.
        return new DANAH5.Builder()
                .addPlugin(new OnboardingEventPlugin())
                .build();
    }

    private static ApSecurityFacadeProxy createSecurityProxy() {
        // The proxy is obtained through getInstance and not constructed here.
        return ApSecurityFacadeProxy.getInstance();
    }
}
