/*
 * Declares the two signed RPC operations for user data. NetworkUserInfoDataSource obtains an
 * implementation through its base class. It calls getUserInfo for the profile and balance queries,
 * and getUserQr with a bare base request for the user's QR.
 */
package id.dana.lib.user.data.user.repository.source.network;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.annotation.SignCheck;

import id.dana.lib.foundation.network.model.BaseRPCRequest;
import id.dana.lib.user.data.user.repository.source.network.request.UserInfoRpcRequest;
import id.dana.lib.user.data.user.repository.source.network.response.UserInfoRpcResponse;
import id.dana.lib.user.data.user.repository.source.network.response.UserQrRpcResponse;

/**
 * RPC contract of the user queries.
 */
public interface UserInfoRpcFacade {

    @OperationType("alipayplus.mobilewallet.wallet.user.info")
    @SignCheck
    UserInfoRpcResponse getUserInfo(UserInfoRpcRequest request);

    @OperationType("alipayplus.mobilewallet.user.qrcode")
    @SignCheck
    UserQrRpcResponse getUserQr(BaseRPCRequest request);
}
