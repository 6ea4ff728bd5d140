/*
 * Talks to the payment backend through PaymentRpcFacade to fetch an online payment code, read user
 * info and poll for a payment result. The payment-code call also times its own round trip with the
 * elapsedRealtime clock and passes the server's current time and that duration to
 * ServerTimeTracker. The result poll runs one query and then repeats it a limited number of times
 * at a fixed interval. Each response becomes either the entry matching the requested payment code
 * or a placeholder with state nothing. savePaymentCode does nothing here.
 */
package id.dana.lib.paymentqr.data.repository.source.network;

import android.os.SystemClock;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import io.reactivex.Observable;

import id.dana.lib.foundation.network.RpcModuleProxy;
import id.dana.lib.foundation.network.base.BaseRPCNetwork;
import id.dana.lib.foundation.network.model.MobileEnvInfo;
import id.dana.lib.foundation.rx.ThreadExecutor;
import id.dana.lib.logger.DANALog;
import id.dana.lib.paymentqr.data.time.ServerTimeTracker;
import id.dana.lib.paymentqr.data.repository.source.PaymentDataSource;
import id.dana.lib.paymentqr.data.repository.source.network.request.PaymentCodeRequest;
import id.dana.lib.paymentqr.data.repository.source.network.request.PaymentResultRequest;
import id.dana.lib.paymentqr.data.repository.source.network.request.UserInfoRequest;
import id.dana.lib.paymentqr.data.repository.source.network.response.paymentcode.PaymentCodeEntity;
import id.dana.lib.paymentqr.data.repository.source.network.response.paymentcode.UserInfoEntity;
import id.dana.lib.paymentqr.data.repository.source.network.response.paymentresult.PaymentResultEntity;
import id.dana.lib.paymentqr.data.repository.source.network.response.paymentresult.PaymentResultResponseEntity;

import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public class RpcPaymentSource extends BaseRPCNetwork<PaymentRpcFacade> implements PaymentDataSource {
    private static final String TAG = "a";

    public RpcPaymentSource(ThreadExecutor threadExecutor) {
        super(threadExecutor);
    }

    @Override // id.dana.lib.foundation.network.base.BaseRPCNetwork
    protected Class<PaymentRpcFacade> getFacadeClass() {
        return PaymentRpcFacade.class;
    }

    @Override // id.dana.lib.paymentqr.data.repository.source.PaymentDataSource
    public Observable<PaymentCodeEntity> getPaymentCode(final PaymentCodeRequest paymentCodeRequest, MobileEnvInfo.MobileEnvLocationInfo mobileEnvLocationInfo) {
        // Unlike the processor-based setup in RpcPaymentMethodSource, env info is attached here
        // when the method is called, before the Observable is built. This changes the caller's
        // request right away.
        MobileEnvInfo generateMobileEnvInfo = RpcModuleProxy.getInstance().generateMobileEnvInfo();
        generateMobileEnvInfo.locationInfo = mobileEnvLocationInfo;
        paymentCodeRequest.setEnvInfo(generateMobileEnvInfo);
        // The start time is taken when getPaymentCode is called, not when the RPC starts. Any gap
        // before subscription therefore counts toward the measured round trip.
        final long elapsedRealtime = SystemClock.elapsedRealtime();
        return wrapper(new BaseRPCNetwork.FacadeProcessor<PaymentRpcFacade, PaymentCodeEntity>() {
            @Override // id.dana.lib.foundation.network.base.BaseRPCNetwork.FacadeProcessor
            public final PaymentCodeEntity processFacade(PaymentRpcFacade paymentRpcFacade) {
                return paymentRpcFacade.getPaymentCode(paymentCodeRequest);
            }
        }).doOnNext(new Consumer<PaymentCodeEntity>() {
            @Override // io.reactivex.functions.Consumer
            public final void accept(PaymentCodeEntity paymentCodeEntity) throws Exception {
                // Round-trip time of the request, used to correct the server time
                long elapsed = SystemClock.elapsedRealtime() - elapsedRealtime;
                // Only a non-null entity updates the tracked server time. The value logged is the
                // server time exactly as received.
                if (paymentCodeEntity != null) {
                    ServerTimeTracker.syncServerTime(paymentCodeEntity.getCurrentServerTime(), elapsed);
                    DANALog.d(TAG, "Current server time: ".concat(String.valueOf(paymentCodeEntity.getCurrentServerTime())));
                }
            }
        });
    }

    /**
     * Nothing is stored by this network source. PaymentCodeCache is the implementation in this
     * document that keeps a saved code.
     */
    @Override // id.dana.lib.paymentqr.data.repository.source.PaymentDataSource
    public void savePaymentCode(PaymentCodeEntity paymentCodeEntity) {
    }

    @Override // id.dana.lib.paymentqr.data.repository.source.PaymentDataSource
    public Observable<UserInfoEntity> getUserInfo(final UserInfoRequest userInfoRequest, MobileEnvInfo.MobileEnvLocationInfo mobileEnvLocationInfo) {
        // Env info is set up at call time, as in getPaymentCode, so the caller's UserInfoRequest
        // is changed before subscription.
        MobileEnvInfo generateMobileEnvInfo = RpcModuleProxy.getInstance().generateMobileEnvInfo();
        generateMobileEnvInfo.locationInfo = mobileEnvLocationInfo;
        userInfoRequest.setEnvInfo(generateMobileEnvInfo);
        return wrapper(new BaseRPCNetwork.FacadeProcessor<PaymentRpcFacade, UserInfoEntity>() {
            @Override // id.dana.lib.foundation.network.base.BaseRPCNetwork.FacadeProcessor
            public final UserInfoEntity processFacade(PaymentRpcFacade paymentRpcFacade) {
                return paymentRpcFacade.getUserInfo(userInfoRequest);
            }
        });
    }

    @Override // id.dana.lib.paymentqr.data.repository.source.PaymentDataSource
    public Observable<PaymentResultEntity> getPaymentResult(final PaymentResultRequest paymentResultRequest) {
        return wrapper(new BaseRPCNetwork.FacadeProcessor<PaymentRpcFacade, PaymentResultEntity>() {
            @Override // id.dana.lib.foundation.network.base.BaseRPCNetwork.FacadeProcessor
            public final PaymentResultEntity processFacade(PaymentRpcFacade paymentRpcFacade) {
                PaymentResultEntity paymentResultEntity;
                PaymentRpcFacade paymentRpcFacade2 = paymentRpcFacade;
                PaymentResultEntity fetchPaymentResult = RpcPaymentSource.this.fetchPaymentResult(paymentResultRequest, paymentRpcFacade2);
                // A poll with no match, or with a failed or empty response, still emits a value: a
                // success entity with state nothing, which is distinct from an error.
                if (fetchPaymentResult == null) {
                    paymentResultEntity = new PaymentResultEntity();
                    paymentResultEntity.setSuccess(true);
                    paymentResultEntity.setState("nothing");
                } else {
                    paymentResultEntity = fetchPaymentResult;
                }
                return paymentResultEntity;
            }
        }).repeatWhen(new Function<Object, Observable<Object>>() {
            @Override // io.reactivex.functions.Function
            public final Observable<Object> apply(Object obj) throws Exception {
                return retryQuery((Observable) obj);
            }

            // Limits the re-queries to getQueryCount() and delays each one by the query interval
            private Observable<Object> retryQuery(Observable<Object> observable) {
                // Each completion is paired with the next number from the range, and when the
                // range runs out the zipped stream completes, which stops the repeating. For
                // example, a query count of 3 and an interval of 2 give the first query plus up to
                // three re-queries, each starting about 2 seconds after the previous one
                // completes, four queries in all. A count of 0 gives an empty range, so only the
                // first query runs.
                return observable.zipWith(Observable.range(1, paymentResultRequest.getQueryCount()), new BiFunction<Object, Integer, Object>() {
                    @Override // io.reactivex.functions.BiFunction
                    public final Object apply(Object obj, Integer num) throws Exception {
                        return combine(obj, num);
                    }

                    // The counter value is thrown away. The range is used only to cap how many
                    // completion signals get through.
                    private Object combine(Object obj, Integer num) {
                        return obj;
                    }
                }).delay((long) paymentResultRequest.getQueryInterval(), TimeUnit.SECONDS);
            }
        });
    }

    /**
     * Makes one getPaymentResult RPC per call and returns the matching entry, or null when nothing
     * matches.
     */
    private PaymentResultEntity fetchPaymentResult(final PaymentResultRequest paymentResultRequest, PaymentRpcFacade paymentRpcFacade) {
        return parsePaymentResult(paymentResultRequest, paymentRpcFacade.getPaymentResult(paymentResultRequest));
    }

    private PaymentResultEntity parsePaymentResult(PaymentResultRequest paymentResultRequest, PaymentResultResponseEntity paymentResultResponseEntity) {
        List<PaymentResultEntity> parseObject;
        // Parsing is skipped and null is returned when the response is null, is not marked
        // success, or has an empty bizModels string.
        if (paymentResultResponseEntity != null && paymentResultResponseEntity.success && !TextUtils.isEmpty(paymentResultResponseEntity.getBizModelsJsonStr())) {
            // Unescape the quotes and drop the embedded extendInfo string before parsing
            paymentResultResponseEntity.setBizModelsJsonStr(paymentResultResponseEntity.getBizModelsJsonStr().replace("&quot;", "\""));
            // This must run after the &quot; replacement, because the pattern matches literal
            // quotes. The .*? is lazy: each extendInfo is removed only up to the first `}"` that
            // follows it.
            paymentResultResponseEntity.setBizModelsJsonStr(paymentResultResponseEntity.getBizModelsJsonStr().replaceAll(",\\\"extendInfo\\\":\\\"\\{.*?\\}\\\"", ""));
            // The TypeReference keeps the generic element type, so fastjson builds
            // PaymentResultEntity objects and not plain JSON maps.
            parseObject = JSON.parseObject(paymentResultResponseEntity.getBizModelsJsonStr(), new TypeReference<List<PaymentResultEntity>>() {
            });
        } else {
            parseObject = null;
        }
        if (parseObject != null && parseObject.size() > 0) {
            for (PaymentResultEntity paymentResultEntity : parseObject) {
                // The first entry whose payment code equals the request's is flagged success and
                // returned. Entries for other codes are ignored, and if none match, the method
                // falls through to null.
                if (paymentResultRequest.getPaymentCode().equals(paymentResultEntity.getPaymentCode())) {
                    paymentResultEntity.setSuccess(true);
                    return paymentResultEntity;
                }
            }
        }
        return null;
    }
}
