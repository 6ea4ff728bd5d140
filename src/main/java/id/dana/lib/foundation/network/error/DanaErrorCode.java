package id.dana.lib.foundation.network.error;

import id.dana.lib.foundation.network.model.BaseRPCResponse;

/**
 * Error codes and messages the SDK reports to the app in ErrorInfo.
 */
public enum DanaErrorCode {

    SYSTEM_ERROR("000", "System error, please try again later."),
    NETWORK_ERROR("001", "Network error, please check your connection."),
    SESSION_EXPIRED("002", "Session expired, please log in again."),
    HOLD_LOGIN_FAILED("003", "Login could not be kept, please log in again."),
    ILLEGAL_PARAM("021", "Illegal parameter.");

    public final String code;
    public final String msg;

    DanaErrorCode(String code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    /**
     * The code for a raw error id; an unknown id gives SYSTEM_ERROR's code.
     */
    public static String getErrorCode(String original) {
        for (DanaErrorCode errorCode : values()) {
            if (errorCode.code.equals(original)) {
                return errorCode.code;
            }
        }
        return SYSTEM_ERROR.code;
    }

    /**
     * True when a failed login response says the kept (hold) login was refused.
     */
    public static boolean isHoldLoginError(BaseRPCResponse response) {
        return response != null && !response.success && HOLD_LOGIN_FAILED.code.equals(response.errorCode);
    }
}
