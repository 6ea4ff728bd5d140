package id.dana.lib.user.data.user.repository.source.network.request;

import id.dana.lib.foundation.network.model.BaseRPCRequest;

/**
 * Request of the user info RPC; queryType is one of QueryTypeGetUserInfo.
 */
public class UserInfoRpcRequest extends BaseRPCRequest {

    private String queryType;

    public String getQueryType() {
        return queryType;
    }

    public void setQueryType(String queryType) {
        this.queryType = queryType;
    }
}
