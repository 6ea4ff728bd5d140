/*
 * Runs the unbind request asynchronously and reports its outcome to an UnBindCallback. The
 * constructor wires network data, a data factory, a BindingRepository and a BindingUseCase on the
 * shared job executor and UI thread. execute subscribes an observer that maps each emitted
 * BaseRpcModel, or any error, to onSuccess or onFailed.
 */
package id.dana.lib.bind;

import com.alipay.mobile.common.rpc.RpcException;

import id.dana.lib.bind.repository.BindingRepository;
import id.dana.lib.bind.domain.BindingService;
import id.dana.lib.bind.domain.BindingUseCase;
import id.dana.lib.foundation.authentication.repository.source.AuthenticationEntityDataFactory;
import id.dana.lib.foundation.authentication.repository.source.network.NetworkAuthenticationEntityData;
import id.dana.lib.foundation.base.model.BaseRpcModel;
import id.dana.lib.foundation.base.model.ErrorInfo;
import id.dana.lib.foundation.network.error.DanaErrorCode;
import id.dana.lib.foundation.network.error.ErrorFactory;
import id.dana.lib.foundation.network.error.RPCNetworkException;
import id.dana.lib.foundation.network.model.MobileEnvInfo;
import id.dana.lib.foundation.rx.JobExecutor;
import id.dana.lib.foundation.rx.PostExecutionThread;
import id.dana.lib.foundation.rx.ThreadExecutor;
import id.dana.lib.foundation.rx.UIThread;

public class UnBindRunner {

    private final ThreadExecutor threadExecutor = JobExecutor.instance();

    private final PostExecutionThread postExecutionThread = UIThread.instance();

    private BindingService bindingRepository;

    private BindingUseCase unBindUseCase;

    /**
     * Each runner builds its own chain, and the network source and the repository share the same
     * thread executor.
     */
    public UnBindRunner() {
        NetworkAuthenticationEntityData networkAuthenticationEntityData =
                new NetworkAuthenticationEntityData(threadExecutor);
        AuthenticationEntityDataFactory authenticationEntityDataFactory =
                new AuthenticationEntityDataFactory(networkAuthenticationEntityData);
        bindingRepository = new BindingRepository(threadExecutor, authenticationEntityDataFactory);
        unBindUseCase = new BindingUseCase(threadExecutor, postExecutionThread, bindingRepository);
    }

    /**
     * Uses only the RPC exception's code; ErrorFactory supplies the matching ErrorInfo.
     */
    private ErrorInfo toErrorInfo(RpcException e) {
        return ErrorFactory.getErrorInfoFromErrorCodeRpcException(e.getCode());
    }

    public void execute(MobileEnvInfo.MobileEnvLocationInfo locationInfo, UserUnBinder.UnBindCallback unBindCallback) {
        unBindUseCase.execute(new io.reactivex.observers.DisposableObserver() {
            public void handleResult(BaseRpcModel result) {
                if (unBindCallback == null) {
                    return;
                }

                // A null result counts as success, as does a model that reports success. Any other
                // model passes its error code and message to onFailed.
                if (result == null || result.isSuccess()) {
                    unBindCallback.onSuccess();
                } else {
                    unBindCallback.onFailed(new ErrorInfo(result.getErrorCode(), result.getErrorMessage()));
                }
            }

            @Override
            public void onNext(Object result) {
                // Each emitted item is cast to BaseRpcModel; an item of any other type throws
                // ClassCastException here.
                BaseRpcModel baseRpcModel = (BaseRpcModel) result;
                handleResult(baseRpcModel);
            }

            @Override
            public void onError(Throwable e) {
                if (unBindCallback == null) {
                    return;
                }

                // Errors map by type: RpcException goes through ErrorFactory by its code,
                // RPCNetworkException uses its own code and message, and anything else becomes the
                // system error.
                if (e instanceof RpcException) {
                    unBindCallback.onFailed(toErrorInfo((RpcException) e));
                } else if (e instanceof RPCNetworkException) {
                    unBindCallback.onFailed(toErrorInfo((RPCNetworkException) e));
                } else {
                    unBindCallback.onFailed(systemErrorInfo());
                }
            }

            // Completion reports nothing; the outcome is delivered from onNext or onError.
            @Override
            public void onComplete() {
            }
        }, BindingUseCase.Params.of(locationInfo));
    }

    private ErrorInfo toErrorInfo(RPCNetworkException e) {
        return new ErrorInfo(e.getErrorCode(), e.getMessage());
    }

    /**
     * Builds an ErrorInfo from the code and message of DanaErrorCode.SYSTEM_ERROR.
     */
    public ErrorInfo systemErrorInfo() {
        ErrorInfo errorInfo = new ErrorInfo();
        DanaErrorCode danaErrorCode = DanaErrorCode.SYSTEM_ERROR;
        errorInfo.setErrorCode(danaErrorCode.code);
        errorInfo.setErrorMsg(danaErrorCode.msg);
        return errorInfo;
    }

}
