/*
 * Use case that runs the location binding through a BindingService, on the thread executor and
 * post-execution thread handed to the base UseCase. buildUseCaseObservable receives an untyped
 * parameter, casts it to Params and forwards the wrapped location to the service.
 */
package id.dana.lib.bind.domain;

import io.reactivex.Observable;

import id.dana.lib.foundation.base.UseCase;
import id.dana.lib.foundation.base.model.BaseRpcModel;
import id.dana.lib.foundation.network.model.MobileEnvInfo;
import id.dana.lib.foundation.rx.PostExecutionThread;
import id.dana.lib.foundation.rx.ThreadExecutor;

public class BindingUseCase extends UseCase {
    private final BindingService service;

    public BindingUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
                          BindingService service) {
        super(threadExecutor, postExecutionThread);
        this.service = service;
    }


    protected Observable<BaseRpcModel> executeBinding(Params params) {
        // Hands the stored location straight to the service without checking it.
        return this.service.bindLocation(params.locationInfo);
    }


    @Override
    protected Observable buildUseCaseObservable(Object params) {
        // Callers must pass a Params built with of, because any other type fails this cast with
        // ClassCastException.
        return this.executeBinding((Params) params);
    }

    /**
     * The private constructor forces creation through of.
     */
    public static class Params {
        private MobileEnvInfo.MobileEnvLocationInfo locationInfo;

        private Params(MobileEnvInfo.MobileEnvLocationInfo locationInfo) {
            this.locationInfo = locationInfo;
        }

        public static Params of(MobileEnvInfo.MobileEnvLocationInfo locationInfo) {
            return new Params(locationInfo);
        }
    }
}
