package id.dana.lib.bind.repository;

import gf.n_2;

import id.dana.lib.foundation.network.model.BaseRPCResponse;
import id.dana.lib.foundation.network.model.MobileEnvInfo;

/**
 * One implementation talks to the server, the other clears local state.
 */
public interface BindingDataSource {

    n_2<BaseRPCResponse> bindLocation(MobileEnvInfo.MobileEnvLocationInfo locationInfo);
}
