/*
 * Runs the hold-login RPC and lets overlapping callers share one answer. Each call counts itself,
 * then takes this object's monitor, so callers run one at a time. The first caller sends the
 * request and blocks on a separate lock until a callback records a response or error, or until the
 * wait runs out. A caller that enters while a response is cached reuses it, and the last one out
 * clears it. Once a HoldLoginException has been recorded, later calls no longer send a request.
 */
package id.dana.lib.foundation.authentication.repository.source.network;

import io.reactivex.Observable;

import id.dana.lib.foundation.authentication.repository.source.AuthenticationEntityData;
import id.dana.lib.foundation.authentication.repository.source.network.request.LoginRequest;
import id.dana.lib.foundation.authentication.repository.source.network.response.LoginResponse;
import id.dana.lib.foundation.network.RpcModuleProxy;
import id.dana.lib.foundation.network.base.BaseRPCNetwork;
import id.dana.lib.foundation.rx.ThreadExecutor;

import io.reactivex.observers.DefaultObserver;

import java.net.SocketTimeoutException;
import java.util.concurrent.atomic.AtomicInteger;

public class NetworkAuthenticationEntityData extends BaseRPCNetwork<AuthenticationFacade> implements AuthenticationEntityData {

    public NetworkAuthenticationEntityData(ThreadExecutor threadExecutor) {
        super(threadExecutor);
    }

    // Concurrent callers share one login result; it is cleared when the last caller leaves.
    private AtomicInteger pendingRequests = new AtomicInteger(0);
    private LoginResponse cachedLogin;
    private Throwable cachedError;
    private final Object lock = new Object();

    @Override
    public Observable<LoginResponse> holdLogin(final String loginId, final String credentials) {

        // The count is taken before the monitor so that waiting callers keep the cache alive.
        // Example: A counts 1 and logs in while B counts 2 and waits. A leaves at 1, so the cache
        // survives; B reuses it, drops the count to 0 and clears it.
        pendingRequests.incrementAndGet();

        synchronized (this) {
            // Nothing shown here resets cachedError, so each later call fails at once with a bare
            // Throwable.
            if (cachedError instanceof HoldLoginException) {
                return Observable.error(new Throwable());
            }
            InterruptedException interrupted = null;
            if (cachedLogin == null) {
                final LoginRequest request = new LoginRequest();
                // Set under lock once this request is answered or given up; later replies are dropped.
                final boolean[] answered = new boolean[1];
                request.setCredentials(credentials);
                request.setEnvInfo(RpcModuleProxy.getInstance().generateMobileEnvInfo());
                request.setLoginId(loginId);
                request.setLoginIdType("MOBILE_NO");
                request.setLoginType("HOLD_LOGIN");

                // The callbacks lock on lock, not this, because the waiting caller holds this for
                // the whole wait.
                wrapper(new FacadeProcessor<AuthenticationFacade, LoginResponse>() {
                    @Override
                    public LoginResponse processFacade(AuthenticationFacade facadeInstance) {
                        return facadeInstance.login(request);
                    }
                }, new HoldLoginExceptionParser()).subscribe(new DefaultObserver<LoginResponse>() {
                    @Override
                    public void onNext(LoginResponse loginResponse) {
                        synchronized (lock) {
                            if (!answered[0]) {
                                answered[0] = true;
                                cachedLogin = loginResponse;
                                lock.notify();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        synchronized (lock) {
                            if (!answered[0]) {
                                answered[0] = true;
                                cachedLogin = null;
                                cachedError = e;
                                lock.notify();
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });

                // Block until the login call answers or 10 seconds pass.
                synchronized (lock) {
                    try {
                        // Bounded wait of 10 * 1000 = 10,000 ms in total.
                        long deadline = System.currentTimeMillis() + 10 * 1000;
                        long remaining = 10 * 1000;
                        // answered is checked before each wait, so a reply that came before this
                        // point, such as a synchronous one, is not missed.
                        while (!answered[0] && remaining > 0) {
                            lock.wait(remaining);
                            // The wait time is recomputed from the fixed deadline, so early
                            // wakeups never stretch the total past 10 seconds.
                            remaining = deadline - System.currentTimeMillis();
                        }
                    } catch (InterruptedException e) {
                        // Interruption is kept on the thread and reported to this caller.
                        e.printStackTrace();
                        Thread.currentThread().interrupt();
                        interrupted = e;
                    }
                    // After a timeout or interrupt, this makes any late reply be dropped instead
                    // of cached for a later caller.
                    answered[0] = true;
                }
            }

            // Read before the decrement because the last caller clears the shared field.
            LoginResponse result = cachedLogin;
            if (pendingRequests.decrementAndGet() == 0) {
                cachedLogin = null;
            }

            if (result != null) {
                return Observable.just(result);
            } else {
                // An interruption takes precedence over any stored error.
                if (interrupted != null) {
                    return Observable.error(interrupted);
                }
                // With no result, no interruption and no error, the wait ran out, so a timeout is
                // recorded as the error.
                if (cachedError == null) {
                    cachedError = new SocketTimeoutException();
                }
                return Observable.error(cachedError);
            }
        }
    }

    @Override
    protected Class<AuthenticationFacade> getFacadeClass() {
        // Tells the base class which facade interface this source calls.
        return AuthenticationFacade.class;
    }
}
