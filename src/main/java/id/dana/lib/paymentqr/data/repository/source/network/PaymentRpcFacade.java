/*
 * Declares the remote operations that fetch a payment code, query a payment result and read user
 * info. Each is bound by its OperationType string and marked with SignCheck. RpcPaymentSource
 * names this interface in getFacadeClass and calls it from its facade processors.
 */
package id.dana.lib.paymentqr.data.repository.source.network;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.annotation.SignCheck;

import id.dana.lib.paymentqr.data.repository.source.network.request.PaymentCodeRequest;
import id.dana.lib.paymentqr.data.repository.source.network.request.PaymentResultRequest;
import id.dana.lib.paymentqr.data.repository.source.network.request.UserInfoRequest;
import id.dana.lib.paymentqr.data.repository.source.network.response.paymentcode.PaymentCodeEntity;
import id.dana.lib.paymentqr.data.repository.source.network.response.paymentcode.UserInfoEntity;
import id.dana.lib.paymentqr.data.repository.source.network.response.paymentresult.PaymentResultResponseEntity;

public interface PaymentRpcFacade {
    @OperationType("alipayplus.mobilewallet.f2fpay.getOnlinePaymentCode")
    @SignCheck
    PaymentCodeEntity getPaymentCode(PaymentCodeRequest paymentCodeRequest);

    /**
     * Returns the raw response. RpcPaymentSource unescapes its bizModels JSON string, parses it
     * into a list and picks the entry whose payment code matches the request.
     */
    @OperationType("alipayplus.mobilewallet.uniresultpage.query")
    @SignCheck
    PaymentResultResponseEntity getPaymentResult(PaymentResultRequest paymentResultRequest);

    @OperationType("alipayplus.mobilewallet.wallet.user.info")
    @SignCheck
    UserInfoEntity getUserInfo(UserInfoRequest userInfoRequest);
}
