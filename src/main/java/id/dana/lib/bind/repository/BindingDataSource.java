/*
 * Source-level contract for the location binding call, which returns raw RPC responses before they
 * are mapped.
 */
package id.dana.lib.bind.repository;

import io.reactivex.Observable;

import id.dana.lib.foundation.network.model.BaseRPCResponse;
import id.dana.lib.foundation.network.model.MobileEnvInfo;

public interface BindingDataSource {

    Observable<BaseRPCResponse> bindLocation(MobileEnvInfo.MobileEnvLocationInfo locationInfo);
}
