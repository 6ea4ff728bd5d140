/*
 * Plain bean for the login RPC. It adds four string fields to the envInfo that BaseRPCRequest
 * already holds. Callers fill every field through the setters, and nothing here checks or defaults
 * the values, so a field that is never set stays null.
 */
package id.dana.lib.foundation.authentication.repository.source.network.request;

import id.dana.lib.foundation.network.model.BaseRPCRequest;

/**
 * Request of the login RPC; a hold login sends the stored client key as credentials.
 */
public class LoginRequest extends BaseRPCRequest {

    private String credentials;
    private String loginId;
    private String loginIdType;
    private String loginType;

    public String getCredentials() {
        return credentials;
    }

    public void setCredentials(String credentials) {
        this.credentials = credentials;
    }

    public String getLoginId() {
        return loginId;
    }

    public void setLoginId(String loginId) {
        this.loginId = loginId;
    }

    public String getLoginIdType() {
        return loginIdType;
    }

    public void setLoginIdType(String loginIdType) {
        this.loginIdType = loginIdType;
    }

    public String getLoginType() {
        return loginType;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }
}
