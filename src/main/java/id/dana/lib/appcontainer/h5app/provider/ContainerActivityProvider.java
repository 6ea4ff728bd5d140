/*
 * Tells the Nebula container to use DanaContainerActivity as the activity class for H5 pages.
 */
package id.dana.lib.appcontainer.h5app.provider;

import com.alipay.mobile.nebula.provider.H5ActivityProvider;

import id.dana.lib.appcontainer.h5app.activity.DanaContainerActivity;

public final class ContainerActivityProvider implements H5ActivityProvider {
    @Override
    public final Class<?> getH5ActivityImpl() {
        return DanaContainerActivity.class;
    }
}
