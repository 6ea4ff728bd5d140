/*
 * Declares the remote payment-method operations. Each method is bound to a remote operation by its
 * OperationType string and is marked with SignCheck. RpcPaymentMethodSource names this interface
 * in getFacadeClass and calls these methods from inside its facade processors.
 */
package id.dana.lib.paymentqr.data.repository.source.network;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.annotation.SignCheck;

import id.dana.lib.foundation.network.model.BaseRPCRequest;
import id.dana.lib.paymentqr.data.repository.source.network.request.QrPaymentMethodRequest;
import id.dana.lib.paymentqr.data.repository.source.network.response.paymentmethod.PaymentMethodsEntity;
import id.dana.lib.paymentqr.data.repository.source.network.response.paymentmethod.QrPaymentMethodEntity;

public interface PaymentMethodRpcFacade {
    /**
     * Called by getQrPaymentMethods with the caller's own request, after its envInfo has been
     * filled in.
     */
    @OperationType("alipayplus.mobilewallet.f2fpay.changePayMethod")
    @SignCheck
    QrPaymentMethodEntity changeQrPaymentMethod(QrPaymentMethodRequest qrPaymentMethodRequest);

    @OperationType("alipayplus.mobilewallet.user.asset.queryPayMethod")
    @SignCheck
    PaymentMethodsEntity getPaymentMethods(BaseRPCRequest baseRPCRequest);
}
