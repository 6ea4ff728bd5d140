/*
 * Remote facade for the login RPC. The annotations bind the method to a named operation type and
 * mark the call for signature checking.
 */
package id.dana.lib.foundation.authentication.repository.source.network;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.annotation.SignCheck;

import id.dana.lib.foundation.authentication.repository.source.network.request.LoginRequest;
import id.dana.lib.foundation.authentication.repository.source.network.response.LoginResponse;

public interface AuthenticationFacade {
    @OperationType("alipayplus.mobilewallet.user.login")
    @SignCheck
    LoginResponse login(LoginRequest request);
}
