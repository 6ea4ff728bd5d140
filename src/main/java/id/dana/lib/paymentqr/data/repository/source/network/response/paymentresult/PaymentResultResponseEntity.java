/*
 * Carries an RPC reply whose payload arrives as one JSON string, kept unparsed in bizModelsJsonStr
 * beside the status fields inherited from BaseRPCResponse.
 */
package id.dana.lib.paymentqr.data.repository.source.network.response.paymentresult;

import id.dana.lib.foundation.network.model.BaseRPCResponse;

public class PaymentResultResponseEntity extends BaseRPCResponse {
    private String bizModelsJsonStr;

    public String getBizModelsJsonStr() {
        return this.bizModelsJsonStr;
    }

    public void setBizModelsJsonStr(String str) {
        this.bizModelsJsonStr = str;
    }
}
