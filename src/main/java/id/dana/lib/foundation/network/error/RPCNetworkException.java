package id.dana.lib.foundation.network.error;

import id.dana.lib.foundation.network.model.BaseRPCResponse;

/**
 * A call that reached the server and came back unsuccessful (or empty), with the server's error
 * code and message.
 */
public class RPCNetworkException extends RuntimeException {

    private final String errorCode;

    public RPCNetworkException(BaseRPCResponse response) {
        super(response == null ? DanaErrorCode.SYSTEM_ERROR.msg : response.errorMessage);
        this.errorCode = response == null ? DanaErrorCode.SYSTEM_ERROR.code : response.errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
