/*
 * Error that carries the whole failed login response, raised when the parser judges the failure a
 * hold-login error.
 */
package id.dana.lib.foundation.authentication.repository.source.network;

import id.dana.lib.foundation.authentication.repository.source.network.response.LoginResponse;
import id.dana.lib.foundation.network.error.RPCNetworkException;

public class HoldLoginException extends RPCNetworkException {
    public HoldLoginException(LoginResponse response) {
        super(response);
    }
}
