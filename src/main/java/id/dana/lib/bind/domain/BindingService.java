/*
 * Domain contract for the location binding call, which emits an already mapped RPC model.
 */
package id.dana.lib.bind.domain;

import io.reactivex.Observable;

import id.dana.lib.foundation.base.model.BaseRpcModel;
import id.dana.lib.foundation.network.model.MobileEnvInfo;

public interface BindingService {

    Observable<BaseRpcModel> bindLocation(MobileEnvInfo.MobileEnvLocationInfo locationInfo);
}
