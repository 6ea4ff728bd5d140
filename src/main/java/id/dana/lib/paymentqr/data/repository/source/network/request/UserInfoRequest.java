package id.dana.lib.paymentqr.data.repository.source.network.request;

import id.dana.lib.foundation.network.model.BaseRPCRequest;

/**
 * Request of the user info RPC; queryType names the data wanted (SIMPLE, USER_PAN).
 */
public class UserInfoRequest extends BaseRPCRequest {
    private String queryType;

    public String getQueryType() {
        return queryType;
    }

    public void setQueryType(String queryType) {
        this.queryType = queryType;
    }
}
