/*
 * Builds each RPC request, gets a data source from the factory by name ("network", or "local" for
 * the cache), and maps the answer to a domain model. getPaymentCode saves every network code to
 * the local source and switches to that source when the network call errors. getPaymentResult adds
 * the polling settings and the mobile environment info with the caller's location. getUserInfo
 * passes only the query type. Data sources are requested from the factory again on each call.
 */
package id.dana.lib.paymentqr.data.repository;

import id.dana.lib.foundation.network.RpcModuleProxy;
import id.dana.lib.foundation.network.model.MobileEnvInfo;
import id.dana.lib.paymentqr.data.repository.mapper.PaymentCodeUserInfoMapper;
import id.dana.lib.paymentqr.data.repository.mapper.PaymentResultMapper;
import id.dana.lib.paymentqr.data.repository.source.PaymentDataSource;
import id.dana.lib.paymentqr.data.repository.source.PaymentDataSourceFactory;
import id.dana.lib.paymentqr.data.repository.source.network.request.PaymentCodeRequest;
import id.dana.lib.paymentqr.data.repository.source.network.request.PaymentResultRequest;
import id.dana.lib.paymentqr.data.repository.source.network.request.UserInfoRequest;
import id.dana.lib.paymentqr.domain.PaymentRepository;
import id.dana.lib.paymentqr.domain.model.DeviceInfo;
import id.dana.lib.paymentqr.domain.model.PaymentCodeModel;
import id.dana.lib.paymentqr.domain.model.PaymentResultModel;
import id.dana.lib.paymentqr.domain.model.UserInfoModel;

import java.util.Collections;

import io.reactivex.Observable;

/**
 * Payment codes, payment results and the QR's user data from the network source. Each new payment
 * code is also kept in the local cache, which answers when the network call fails.
 */
public class PaymentEntityRepository implements PaymentRepository {

    /** A payment result is asked for this many times, this many seconds apart, per payment code. */
    static final int RESULT_QUERY_COUNT = 30;
    /**
     * With 30 queries 2 seconds apart, polling for one payment code spans about 60 seconds.
     */
    static final long RESULT_QUERY_INTERVAL_SECONDS = 2;

    private final PaymentDataSourceFactory dataSourceFactory;
    private final PaymentCodeUserInfoMapper paymentCodeUserInfoMapper = new PaymentCodeUserInfoMapper();
    private final PaymentResultMapper paymentResultMapper = new PaymentResultMapper();

    public PaymentEntityRepository(PaymentDataSourceFactory dataSourceFactory) {
        this.dataSourceFactory = dataSourceFactory;
    }

    @Override
    public Observable<PaymentCodeModel> getPaymentCode(DeviceInfo deviceInfo,
                                                       MobileEnvInfo.MobileEnvLocationInfo locationInfo) {
        // onErrorResumeNext takes an Observable built now, so cache.getPaymentCode is called while
        // the chain is assembled, before the network answers. Its observable is subscribed only if
        // the network one errors.
        final PaymentDataSource cache = dataSourceFactory.createPaymentDataSource("local");
        final PaymentCodeRequest request = new PaymentCodeRequest();
        request.setDeviceInfo(deviceInfo);
        // doOnNext comes before the fallback, so only codes from the network are saved and cached
        // codes are not written back. The map comes after it, so network and cache answers go
        // through the same mapper.
        return dataSourceFactory.createPaymentDataSource("network").getPaymentCode(request, locationInfo)
                .doOnNext(cache::savePaymentCode)
                .onErrorResumeNext(cache.getPaymentCode(request, locationInfo))
                .map(paymentCodeUserInfoMapper::toPaymentCodeModel);
    }

    @Override
    public Observable<PaymentResultModel> getPaymentResult(String paymentCode,
                                                           MobileEnvInfo.MobileEnvLocationInfo locationInfo) {
        PaymentResultRequest request = new PaymentResultRequest();
        request.setPaymentCode(paymentCode);
        // bizNos is a one-element list holding the same payment code as the request.
        request.setBizNos(Collections.singletonList(paymentCode));
        request.setQueryCount(RESULT_QUERY_COUNT);
        request.setQueryInterval(RESULT_QUERY_INTERVAL_SECONDS);
        // Env info comes from the shared RPC module proxy, and its location is then overwritten
        // with the caller's value, which may be null.
        MobileEnvInfo envInfo = RpcModuleProxy.getInstance().generateMobileEnvInfo();
        envInfo.locationInfo = locationInfo;
        request.setEnvInfo(envInfo);
        return dataSourceFactory.createPaymentDataSource("network").getPaymentResult(request)
                .map(paymentResultMapper::toPaymentResultModel);
    }

    @Override
    public Observable<UserInfoModel> getUserInfo(String queryType, MobileEnvInfo.MobileEnvLocationInfo locationInfo) {
        UserInfoRequest request = new UserInfoRequest();
        request.setQueryType(queryType);
        // There is no fallback here, so network errors reach the subscriber unchanged.
        return dataSourceFactory.createPaymentDataSource("network").getUserInfo(request, locationInfo)
                .map(paymentCodeUserInfoMapper::toUserInfoModel);
    }
}
