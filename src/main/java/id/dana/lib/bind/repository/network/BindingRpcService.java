/*
 * RPC facade whose single method is bound to the unbindSiteAccount operation type with signature
 * checking enabled.
 */
package id.dana.lib.bind.repository.network;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.annotation.SignCheck;

import id.dana.lib.foundation.network.model.BaseRPCRequest;
import id.dana.lib.foundation.network.model.BaseRPCResponse;

public interface BindingRpcService {
    /**
     * The OperationType string selects the remote operation. NetworkBindingDataSource calls this
     * method from its bindLocation.
     */
    @OperationType("alipayplus.mobilewallet.user.unbindSiteAccount")
    @SignCheck
    BaseRPCResponse unbindAccount(BaseRPCRequest request) ;
}
