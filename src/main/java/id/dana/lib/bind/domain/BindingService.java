package id.dana.lib.bind.domain;

import gf.n_2;

import id.dana.lib.foundation.base.model.BaseRpcModel;
import id.dana.lib.foundation.network.model.MobileEnvInfo;

/**
 * Callers receive the mapped model, not the raw RPC response.
 */
public interface BindingService {

    n_2<BaseRpcModel> bindLocation(MobileEnvInfo.MobileEnvLocationInfo locationInfo);
}
