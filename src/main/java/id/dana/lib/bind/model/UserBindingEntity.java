/*
 * Mutable carrier for a binding outcome: the login success flag, error code and message, auth code
 * and type string.
 */
package id.dana.lib.bind.model;

public class UserBindingEntity {

    /**
     * Stays false until setLoginSuccess is called, and BindingResultMapper copies it into the
     * result's success flag.
     */
    private boolean isLoginSuccess;

    private String errorCode;

    private String errorMsg;

    private String authcode;

    /**
     * BindingResultMapper compares this case-insensitively with BindingType.LOGIN and treats any
     * other value as REGISTER.
     */
    private String type;

    public String getAuthcode() {
        return this.authcode;
    }

    public String getErrorCode() {
        return this.errorCode;
    }

    public String getErrorMsg() {
        return this.errorMsg;
    }

    public String getType() {
        return this.type;
    }

    public boolean isLoginSuccess() {
        return this.isLoginSuccess;
    }

    public void setAuthcode(String authcode) {
        this.authcode = authcode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setLoginSuccess(boolean loginSuccess) {
        this.isLoginSuccess = loginSuccess;
    }

    public void setType(String type) {
        this.type = type;
    }
}
