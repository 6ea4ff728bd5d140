/*
 * Plain holder for an RPC outcome, filled from a response by BaseMapper.
 */
package id.dana.lib.foundation.base.model;

public class BaseRpcModel {
    private boolean success;
    private String errorCode;
    private String errorMessage;


    public boolean isSuccess() {
        return success;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * Builds a new ErrorInfo on each call, so later setter calls leave any instance already
     * returned unchanged.
     */
    public ErrorInfo getErrorInfo() {
        return new ErrorInfo(errorCode, errorMessage);
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
