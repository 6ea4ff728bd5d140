package id.dana.lib.foundation.authentication.repository.source;

import gf.n_2;

import id.dana.lib.foundation.authentication.repository.source.network.response.LoginResponse;

/**
 * Source of login results; holdLogin sends the login id and credentials and yields the response.
 */
public interface AuthenticationEntityData {
    n_2<LoginResponse> holdLogin(String loginId, String credentials);
}
