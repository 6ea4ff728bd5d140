/*
 * Implements BindingService by sending the location through the network source and wrapping the
 * stream in authenticatedRequest from the base repository. On a successful response it makes the
 * local source clear cached data. It then maps the raw response to a BaseRpcModel. Each call
 * creates new data sources through BindingDataFactory.
 */
package id.dana.lib.bind.repository;

import io.reactivex.Observable;

import id.dana.lib.bind.domain.BindingService;
import id.dana.lib.foundation.authentication.repository.AuthenticatedEntityRepository;
import id.dana.lib.foundation.authentication.repository.source.AuthenticationEntityDataFactory;
import id.dana.lib.foundation.base.BaseMapper;
import id.dana.lib.foundation.base.model.BaseRpcModel;
import id.dana.lib.foundation.network.model.BaseRPCResponse;
import id.dana.lib.foundation.network.model.MobileEnvInfo;
import id.dana.lib.foundation.rx.ThreadExecutor;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public class BindingRepository extends AuthenticatedEntityRepository implements BindingService {

    /**
     * Kept apart from the authentication data factory passed to super, and produces binding
     * sources only.
     */
    private BindingDataFactory dataFactory2;
    private final BaseMapper mapper;

    public BindingRepository(ThreadExecutor threadExecutor, AuthenticationEntityDataFactory dataFactory) {
        super(dataFactory);
        dataFactory2 = new BindingDataFactory(threadExecutor);
        this.mapper = new BaseMapper();
    }

    @Override
    public Observable<BaseRpcModel> bindLocation(MobileEnvInfo.MobileEnvLocationInfo locationInfo) {
        // doOnNext runs before map, so clearing acts on the raw response and does not change what
        // subscribers receive.
        return this.authenticatedRequest(holdLoginErrorHandler().bindLocation(locationInfo).doOnNext(new Consumer<BaseRPCResponse>() {
            @Override
            public void accept(BaseRPCResponse baseRPCResponse) throws Exception {
                // Failed responses leave local state as it is. The local call's return value is
                // discarded, so only its side effects matter.
                if (baseRPCResponse.success) {
                    // 清除缓存
                    clientKeySaver().bindLocation(null);
                }
            }
        }).map(new Function<BaseRPCResponse, BaseRpcModel>() {
            @Override
            public BaseRpcModel apply(BaseRPCResponse response) throws Exception {
                // The mapper is created once in the constructor and reused for every call.
                return mapper.transform(response);
            }
        }));
    }

    /**
     * Builds a new network source on each call, and subclasses may override this to supply another
     * source.
     */
    protected BindingDataSource holdLoginErrorHandler(){
        return this.dataFactory2.createSource("network");
    }

    protected BindingDataSource clientKeySaver(){
        return this.dataFactory2.createSource("local");
    }
}
