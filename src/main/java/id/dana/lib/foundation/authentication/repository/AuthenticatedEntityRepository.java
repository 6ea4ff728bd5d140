/*
 * Wraps a remote request so that one kind of session failure is recovered by a hold-login call. If
 * the request fails with an RpcException whose code is 2000 and a client key is stored, it calls
 * hold-login on the network data source with the current user id and that key. When that call
 * reports success with no verification challenge, the new client key is saved and a login is
 * announced. The original request is then subscribed to again. Any other error, or a failing
 * hold-login call, reaches the subscriber, and every hold-login error clears the cache first.
 */
package id.dana.lib.foundation.authentication.repository;

import android.text.TextUtils;

import com.alipay.mobile.common.rpc.RpcException;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import id.dana.lib.foundation.authentication.VerifyChallengeManager;
import id.dana.lib.foundation.authentication.repository.source.AuthenticationEntityDataFactory;
import id.dana.lib.foundation.authentication.repository.source.network.HoldLoginException;
import id.dana.lib.foundation.authentication.repository.source.network.response.LoginResponse;
import id.dana.lib.foundation.util.CommonUtil;
import id.dana.lib.foundation.util.CookieUtil;
import id.dana.lib.logger.DANALog;

import io.reactivex.functions.Function;
import io.reactivex.functions.Consumer;

public class AuthenticatedEntityRepository {

    private final AuthenticationEntityDataFactory dataFactory;

    public AuthenticatedEntityRepository(AuthenticationEntityDataFactory dataFactory) {
        this.dataFactory = dataFactory;
    }

    /**
     * Builds the fallback used by onErrorResumeNext, which holds onto the original request so it
     * can be replayed.
     */
    private <T> Function<Throwable, ? extends Observable<? extends T>> retryWithClientKey(Observable<T> remoteRequest) {
        return new Function<Throwable, Observable<? extends T>>() {
            @Override public Observable<? extends T> apply(Throwable throwable)
                    throws Exception {
                if (throwable instanceof RpcException) {
                    RpcException e = (RpcException) throwable;
                    String clientKey = CommonUtil.getClientKey("");
                    // For example, code 2000 with a stored key starts hold-login, while code 2000
                    // with an empty stored key, or any other code, re-emits the original error.
                    if (e.getCode() == 2000 && !TextUtils.isEmpty(clientKey)) {
                        return holdLoginRequest(clientKey, remoteRequest);
                    }
                }
                return Observable.error(throwable);
            }
        };
    }

    private <T> Observable<T> holdLoginRequest(String clientKey, final Observable<T> subsequent) {
        // Takes the "network" data source from the factory.
        return dataFactory.createData("network")
                .holdLogin(CookieUtil.getUserId(), clientKey)
                .doOnError(holdLoginErrorHandler())
                .doOnNext(clientKeySaver())
                .doOnNext(loginNotifier())
                .flatMap(new Function<LoginResponse, ObservableSource<? extends T>>() {
                    @Override public ObservableSource<? extends T> apply(LoginResponse holdLoginResult) throws Exception {
                        return subsequent;
                    }
                });
    }

    private Consumer<Throwable> holdLoginErrorHandler() {
        return new Consumer<Throwable>() {
            @Override public void accept(Throwable throwable) throws Exception {
                // Only HoldLoginException is logged, but the cache is cleared for every error.
                if (throwable instanceof HoldLoginException) {
                    DANALog.e(AuthenticatedEntityRepository.class.getSimpleName(), "checkHoldLoginError",
                            throwable);
                }
                CommonUtil.clearCache();
            }
        };
    }

    private Consumer<? super LoginResponse> clientKeySaver() {
        return new Consumer<LoginResponse>() {
            @Override public void accept(LoginResponse holdLoginResult) throws Exception {
                // A key is stored only after a successful login that needs no challenge; an empty
                // key leaves the previous one in place.
                if (holdLoginResult.success && !VerifyChallengeManager.isNeedChallenge(
                        holdLoginResult.verificationMethods)) {
                    if (!TextUtils.isEmpty(holdLoginResult.clientKey)) {
                        CommonUtil.setClientKey(holdLoginResult.clientKey);
                    }
                }
            }
        };
    }

    private Consumer<LoginResponse> loginNotifier() {
        return new Consumer<LoginResponse>() {
            @Override public void accept(LoginResponse holdLoginResult)
                    throws Exception {
                // Same condition as clientKeySaver, so a login is announced only when no challenge
                // is still required.
                if (holdLoginResult.success && !VerifyChallengeManager.isNeedChallenge(
                        holdLoginResult.verificationMethods)) {
                    CommonUtil.notifyLogin(holdLoginResult.userId, holdLoginResult.sessionId);
                }
            }
        };
    }

    public <T> Observable<T> authenticatedRequest(Observable<T> remoteRequest) {
        // On success the request's items pass through unchanged; only its error path is replaced.
        return remoteRequest.onErrorResumeNext(retryWithClientKey(remoteRequest));
    }
}
