/*
 * Turns a raw login response into an observable. A failed response that counts as a hold-login
 * error becomes a HoldLoginException, and everything else goes to the common parser.
 */
package id.dana.lib.foundation.authentication.repository.source.network;

import io.reactivex.Observable;

import id.dana.lib.foundation.authentication.repository.source.network.response.LoginResponse;
import id.dana.lib.foundation.network.base.CommonExceptionParser;
import id.dana.lib.foundation.network.error.DanaErrorCode;
import id.dana.lib.foundation.network.model.BaseRPCResponse;

public class HoldLoginExceptionParser extends CommonExceptionParser {

    public Observable<LoginResponse> parseLoginResponse(LoginResponse payResponse) throws Exception {
        // Null and successful responses skip the hold-login check.
        if (payResponse != null && !payResponse.success) {
            if (DanaErrorCode.isHoldLoginError(payResponse)) {
                return Observable.error(new HoldLoginException(payResponse));
            }
        }
        return super.apply(payResponse);
    }

    @Override
    public Observable apply(BaseRPCResponse payRpcResponse) throws Exception {
        // The cast means this parser can only receive login responses; any other type throws
        // ClassCastException.
        return parseLoginResponse((LoginResponse) payRpcResponse);
    }
}
