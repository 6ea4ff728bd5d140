/*
 * Keeps the latest usable payment code in memory in a single shared instance and serves it back as
 * a PaymentDataSource. savePaymentCode stores an entity only when it carries at least one payment
 * code info. getPaymentCode replays that entity, or a new empty one if nothing has been saved yet.
 * Both methods lock on the instance, so a read sees either the old cached entity or the new one.
 * The user-info and payment-result queries return null.
 */
package id.dana.lib.paymentqr.data.repository.source.cache;

import io.reactivex.Observable;

import id.dana.lib.foundation.network.model.MobileEnvInfo;
import id.dana.lib.paymentqr.data.repository.source.PaymentDataSource;
import id.dana.lib.paymentqr.data.repository.source.network.request.PaymentCodeRequest;
import id.dana.lib.paymentqr.data.repository.source.network.request.PaymentResultRequest;
import id.dana.lib.paymentqr.data.repository.source.network.request.UserInfoRequest;
import id.dana.lib.paymentqr.data.repository.source.network.response.paymentcode.PaymentCodeEntity;
import id.dana.lib.paymentqr.data.repository.source.network.response.paymentcode.UserInfoEntity;
import id.dana.lib.paymentqr.data.repository.source.network.response.paymentresult.PaymentResultEntity;

public class PaymentCodeCache implements PaymentDataSource {
    private static PaymentCodeCache instance;
    /**
     * Written only by savePaymentCode and read only by getPaymentCode, both under the instance
     * lock. It stays null until a non-empty entity is saved.
     */
    private PaymentCodeEntity cachedPaymentCode;

    public static PaymentCodeCache getInstance() {
        if (instance == null) {
            instance = new PaymentCodeCache();
        }
        return instance;
    }

    @Override // id.dana.lib.paymentqr.data.repository.source.PaymentDataSource
    public Observable<PaymentCodeEntity> getPaymentCode(PaymentCodeRequest paymentCodeRequest, MobileEnvInfo.MobileEnvLocationInfo mobileEnvLocationInfo) {
        Observable<PaymentCodeEntity> result;
        synchronized (this) {
            PaymentCodeEntity paymentCodeEntity = this.cachedPaymentCode;
            if (paymentCodeEntity != null) {
                result = Observable.just(paymentCodeEntity);
            } else {
                // Before any valid save the caller still gets one emission, a newly built
                // PaymentCodeEntity, rather than an empty stream.
                result = Observable.just(new PaymentCodeEntity());
            }
        }
        return result;
    }

    @Override // id.dana.lib.paymentqr.data.repository.source.PaymentDataSource
    public Observable<UserInfoEntity> getUserInfo(UserInfoRequest userInfoRequest, MobileEnvInfo.MobileEnvLocationInfo mobileEnvLocationInfo) {
        return null;
    }

    @Override // id.dana.lib.paymentqr.data.repository.source.PaymentDataSource
    public Observable<PaymentResultEntity> getPaymentResult(PaymentResultRequest paymentResultRequest) {
        return null;
    }

    @Override // id.dana.lib.paymentqr.data.repository.source.PaymentDataSource
    public void savePaymentCode(PaymentCodeEntity paymentCodeEntity) {
        synchronized (this) {
            // A null entity, a null info list or an empty list is ignored, so an earlier good code
            // is never replaced by an empty one.
            if (paymentCodeEntity != null && paymentCodeEntity.getPaymentCodeInfos() != null && paymentCodeEntity.getPaymentCodeInfos().size() > 0) {
                this.cachedPaymentCode = paymentCodeEntity;
            }
        }
    }
}
