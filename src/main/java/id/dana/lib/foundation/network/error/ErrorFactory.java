package id.dana.lib.foundation.network.error;

import id.dana.lib.foundation.base.model.ErrorInfo;

/**
 * Turns the numeric code of an RPC failure into the SDK's error code and message.
 */
public final class ErrorFactory {

    /** RPC code of a call made with an expired session. */
    public static final int RPC_SESSION_EXPIRED = 2000;

    private ErrorFactory() {
    }

    private static DanaErrorCode toDanaErrorCode(int rpcCode) {
        if (rpcCode == RPC_SESSION_EXPIRED) {
            return DanaErrorCode.SESSION_EXPIRED;
        }
        // Codes below 100 are transport failures: no network, timeouts, unreachable gateway.
        if (rpcCode > 0 && rpcCode < 100) {
            return DanaErrorCode.NETWORK_ERROR;
        }
        return DanaErrorCode.SYSTEM_ERROR;
    }

    public static String getErrorCode(int rpcCode) {
        return toDanaErrorCode(rpcCode).code;
    }

    public static String getErrorMessage(int rpcCode) {
        return toDanaErrorCode(rpcCode).msg;
    }

    public static ErrorInfo getErrorInfoFromErrorCodeRpcException(int rpcCode) {
        return new ErrorInfo(getErrorCode(rpcCode), getErrorMessage(rpcCode));
    }
}
