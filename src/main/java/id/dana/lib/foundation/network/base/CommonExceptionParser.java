package id.dana.lib.foundation.network.base;

import id.dana.lib.foundation.network.error.RPCNetworkException;
import id.dana.lib.foundation.network.model.BaseRPCResponse;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * Passes a successful response on, and turns an empty or unsuccessful one into an
 * RPCNetworkException.
 */
public class CommonExceptionParser implements Function<BaseRPCResponse, Observable> {

    @Override
    public Observable apply(BaseRPCResponse response) throws Exception {
        if (response == null || !response.success) {
            return Observable.error(new RPCNetworkException(response));
        }
        return Observable.just(response);
    }
}
