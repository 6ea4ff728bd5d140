/*
 * Declares the one data-source operation: perform a hold login and emit its response.
 */
package id.dana.lib.foundation.authentication.repository.source;

import io.reactivex.Observable;

import id.dana.lib.foundation.authentication.repository.source.network.response.LoginResponse;

public interface AuthenticationEntityData {
    Observable<LoginResponse> holdLogin(String loginId, String credentials);
}
