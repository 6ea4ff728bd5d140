/*
 * Login reply fields, added to the base response's success flag, error code and error message.
 */
package id.dana.lib.foundation.authentication.repository.source.network.response;

import id.dana.lib.foundation.network.model.BaseRPCResponse;

import java.util.List;

public class LoginResponse extends BaseRPCResponse {
    public List<String> verificationMethods;
    public String sessionId;
    public String userId;
    public String clientKey;
}
