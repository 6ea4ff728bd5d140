/*
 * Mutable pair of error code and message. The empty constructor allows filling it through setters.
 */
package id.dana.lib.foundation.base.model;

public class ErrorInfo {
    private String errorCode;
    private String errorMsg;

    public ErrorInfo() {
    }

    public ErrorInfo(String errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    /**
     * Returns a new instance on each call, so a caller can change it without affecting other
     * callers.
     */
    public static ErrorInfo getDefaultUnknownErrorInfo() {
        return new ErrorInfo("0000", "Unknown Error Message");
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    @Override
    public String toString() {
        // A newline separates the two fields, so the text spans two lines; null fields print as
        // null.
        return "ErrorInfo: {" +
                "errorCode: " + this.errorCode + "\n" +
                "errorMsg: " + this.errorMsg + "}";
    }
}
