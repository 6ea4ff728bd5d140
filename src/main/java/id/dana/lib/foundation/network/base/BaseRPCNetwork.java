package id.dana.lib.foundation.network.base;

import id.dana.lib.foundation.network.RpcProxy;
import id.dana.lib.foundation.network.model.BaseRPCResponse;
import id.dana.lib.foundation.rx.ThreadExecutor;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs calls on an RPC facade as Observables on the given executor. Subclasses name the facade
 * interface; the facade object comes from RpcProxy.
 *
 * @param <F> the facade interface
 */
public abstract class BaseRPCNetwork<F> {

    private final ThreadExecutor threadExecutor;

    public BaseRPCNetwork(ThreadExecutor threadExecutor) {
        this.threadExecutor = threadExecutor;
    }

    protected abstract Class<F> getFacadeClass();

    /**
     * The call runs when the Observable is subscribed to; its response is emitted as it is.
     */
    protected <R> Observable<R> wrapper(final FacadeProcessor<F, R> processor) {
        return Observable.fromCallable(() -> processor.processFacade(
                RpcProxy.getInstance().getFacade(getFacadeClass())))
                .subscribeOn(Schedulers.from(threadExecutor));
    }

    /**
     * Like wrapper(processor), with the response checked by the parser.
     */
    @SuppressWarnings("unchecked")
    protected <R extends BaseRPCResponse> Observable<R> wrapper(final FacadeProcessor<F, R> processor,
                                                                final CommonExceptionParser parser) {
        return wrapper(processor).flatMap((Function<R, ObservableSource<R>>) response -> parser.apply(response));
    }

    /**
     * One call on the facade.
     */
    public interface FacadeProcessor<F, R> {
        R processFacade(F facade);
    }
}
