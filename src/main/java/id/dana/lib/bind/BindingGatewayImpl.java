/*
 * Implements BindingGateway by passing each call to the security facade proxy, the H5 container,
 * BindingEventManager, DanaErrorCode, CommonUtil or EnvironmentHolder.
 */
package id.dana.lib.bind;

import id.dana.lib.appcontainer.DANAH5;
import id.dana.lib.appcontainer.DANAH5Listener;
import id.dana.lib.bind.common.BindingCallback;
import id.dana.lib.foundation.environment.EnvironmentHolder;
import id.dana.lib.foundation.facade.ApSecurityFacadeProxy;
import id.dana.lib.foundation.network.error.DanaErrorCode;
import id.dana.lib.foundation.util.CommonUtil;

public class BindingGatewayImpl implements BindingGateway {

    private final DANAH5 h5Container;

    private final ApSecurityFacadeProxy securityProxy;

    public BindingGatewayImpl(ApSecurityFacadeProxy apSecurityFacadeProxy, DANAH5 h5Container) {
        this.securityProxy = apSecurityFacadeProxy;
        this.h5Container = h5Container;
    }

    @Override
    public void init() {
        securityProxy.init();
    }

    @Override
    public String platformName() {
        return CommonUtil.getPlatformName();
    }

    @Override
    public void startContainer(String url, DANAH5Listener listener) {
        h5Container.startContainerFullUrl(url, listener);
    }

    /**
     * Registration goes through BindingEventManager's static state, so all gateway instances share
     * one callback slot and the latest registration wins.
     */
    @Override
    public void registerCallback(BindingCallback callback) {
        BindingEventManager.setCallback(callback);
    }

    /**
     * Clears whatever callback is registered, including one set by another binding.
     */
    @Override
    public void unregisterCallback() {
        BindingEventManager.clearCallback();
    }

    @Override
    public String getErrorCode(String error) {
        return DanaErrorCode.getErrorCode(error);
    }

    /**
     * Reads the static prefix on each call, so a change made after construction is picked up.
     */
    @Override
    public String baseUrl() {
        return EnvironmentHolder.baseUrlPrefix;
    }
}
