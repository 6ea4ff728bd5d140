/*
 * Network BindingDataSource that builds a request from generated device environment info with the
 * given location attached. It sends the request through the BindingRpcService facade by way of the
 * base wrapper, and the remote call made is unbindAccount.
 */
package id.dana.lib.bind.repository.network;

import io.reactivex.Observable;

import id.dana.lib.bind.repository.BindingDataSource;
import id.dana.lib.foundation.network.RpcModuleProxy;
import id.dana.lib.foundation.network.base.BaseRPCNetwork;
import id.dana.lib.foundation.network.model.BaseRPCRequest;
import id.dana.lib.foundation.network.model.BaseRPCResponse;
import id.dana.lib.foundation.network.model.MobileEnvInfo;
import id.dana.lib.foundation.rx.ThreadExecutor;

public class NetworkBindingDataSource extends BaseRPCNetwork<BindingRpcService> implements BindingDataSource {

    public NetworkBindingDataSource(ThreadExecutor excutor) {
        super(excutor);
    }

    @Override
    public Observable<BaseRPCResponse> bindLocation(MobileEnvInfo.MobileEnvLocationInfo locationInfo) {
        MobileEnvInfo mobileEnvInfo = RpcModuleProxy.getInstance().generateMobileEnvInfo();
        final BaseRPCRequest request = new BaseRPCRequest();
        // The location is set on the generated env info, and that object then becomes the
        // request's envInfo.
        mobileEnvInfo.locationInfo = locationInfo;
        request.envInfo = mobileEnvInfo;
        // wrapper receives a processor that performs the facade call. The request is final so the
        // anonymous class can capture it.
        return this.wrapper(new FacadeProcessor<BindingRpcService,BaseRPCResponse>() {
            @Override
            public BaseRPCResponse processFacade(BindingRpcService facade) {
                return facade.unbindAccount(request);
            }
        });
    }

    @Override
    protected Class<BindingRpcService> getFacadeClass() {
        return BindingRpcService.class;
    }
}
