/*
 * Serves payment-method queries over RPC through PaymentMethodRpcFacade, the facade type this
 * class gives to BaseRPCNetwork. Each public method passes wrapper a processor that builds fresh
 * MobileEnvInfo from RpcModuleProxy, puts the caller's location into it, attaches it to the
 * request and makes one facade call. The result of that call becomes the Observable's value.
 * Listing payment methods sends a newly built BaseRPCRequest, while changing the QR method sends
 * the caller's own request object.
 */
package id.dana.lib.paymentqr.data.repository.source.network;

import io.reactivex.Observable;

import id.dana.lib.foundation.network.RpcModuleProxy;
import id.dana.lib.foundation.network.base.BaseRPCNetwork;
import id.dana.lib.foundation.network.model.BaseRPCRequest;
import id.dana.lib.foundation.network.model.MobileEnvInfo;
import id.dana.lib.foundation.rx.ThreadExecutor;
import id.dana.lib.paymentqr.data.repository.source.QrPaymentDataSource;
import id.dana.lib.paymentqr.data.repository.source.network.request.QrPaymentMethodRequest;
import id.dana.lib.paymentqr.data.repository.source.network.response.paymentmethod.PaymentMethodsEntity;
import id.dana.lib.paymentqr.data.repository.source.network.response.paymentmethod.QrPaymentMethodEntity;

public class RpcPaymentMethodSource extends BaseRPCNetwork<PaymentMethodRpcFacade> implements QrPaymentDataSource {
    public RpcPaymentMethodSource(ThreadExecutor threadExecutor) {
        super(threadExecutor);
    }

    @Override // id.dana.lib.foundation.network.base.BaseRPCNetwork
    protected Class<PaymentMethodRpcFacade> getFacadeClass() {
        return PaymentMethodRpcFacade.class;
    }

    @Override // id.dana.lib.paymentqr.data.repository.source.QrPaymentDataSource
    public Observable<PaymentMethodsEntity> getPaymentMethods(final MobileEnvInfo.MobileEnvLocationInfo mobileEnvLocationInfo) {
        return wrapper(new BaseRPCNetwork.FacadeProcessor<PaymentMethodRpcFacade, PaymentMethodsEntity>() {
            @Override // id.dana.lib.foundation.network.base.BaseRPCNetwork.FacadeProcessor
            public final PaymentMethodsEntity processFacade(PaymentMethodRpcFacade paymentMethodRpcFacade) {
                PaymentMethodRpcFacade paymentMethodRpcFacade2 = paymentMethodRpcFacade;
                // Env info is generated inside processFacade, so it reflects the moment the
                // processor runs and not the moment getPaymentMethods was called.
                MobileEnvInfo generateMobileEnvInfo = RpcModuleProxy.getInstance().generateMobileEnvInfo();
                BaseRPCRequest baseRPCRequest = new BaseRPCRequest();
                // The caller's location replaces whatever locationInfo generateMobileEnvInfo
                // produced. A null location is copied as it is.
                generateMobileEnvInfo.locationInfo = mobileEnvLocationInfo;
                baseRPCRequest.envInfo = generateMobileEnvInfo;
                return paymentMethodRpcFacade2.getPaymentMethods(baseRPCRequest);
            }
        });
    }

    @Override // id.dana.lib.paymentqr.data.repository.source.QrPaymentDataSource
    public Observable<QrPaymentMethodEntity> getQrPaymentMethods(final QrPaymentMethodRequest qrPaymentMethodRequest, final MobileEnvInfo.MobileEnvLocationInfo mobileEnvLocationInfo) {
        return wrapper(new BaseRPCNetwork.FacadeProcessor<PaymentMethodRpcFacade, QrPaymentMethodEntity>() {
            @Override // id.dana.lib.foundation.network.base.BaseRPCNetwork.FacadeProcessor
            public final QrPaymentMethodEntity processFacade(PaymentMethodRpcFacade paymentMethodRpcFacade) {
                PaymentMethodRpcFacade paymentMethodRpcFacade2 = paymentMethodRpcFacade;
                MobileEnvInfo generateMobileEnvInfo = RpcModuleProxy.getInstance().generateMobileEnvInfo();
                generateMobileEnvInfo.locationInfo = mobileEnvLocationInfo;
                // This writes envInfo onto the caller's QrPaymentMethodRequest itself, so the same
                // request object holds the latest env info once the processor has run.
                qrPaymentMethodRequest.envInfo = generateMobileEnvInfo;
                return paymentMethodRpcFacade2.changeQrPaymentMethod(qrPaymentMethodRequest);
            }
        });
    }
}
