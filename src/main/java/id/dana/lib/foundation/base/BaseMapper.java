/*
 * Copies a response's success flag, error code and message into a new model. A null response gives
 * defaults: false and nulls.
 */
package id.dana.lib.foundation.base;

import id.dana.lib.foundation.base.model.BaseRpcModel;
import id.dana.lib.foundation.network.model.BaseRPCResponse;

public class BaseMapper {
    public BaseRpcModel transform(BaseRPCResponse response) {
        BaseRpcModel model = new BaseRpcModel();
        if (response != null) {
            model.setSuccess(response.success);
            model.setErrorCode(response.errorCode);
            model.setErrorMessage(response.errorMessage);
        }
        return model;
    }
}
