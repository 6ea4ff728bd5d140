/*
 * Local BindingDataSource that ignores the location and wipes cached data: it clears the common
 * cache and removes the stored user nickname from secure storage.
 */
package id.dana.lib.bind.repository.local;

import io.reactivex.Observable;

import id.dana.lib.bind.repository.BindingDataSource;
import id.dana.lib.foundation.facade.SecurityGuardFacadeProxy;
import id.dana.lib.foundation.network.model.BaseRPCResponse;
import id.dana.lib.foundation.network.model.MobileEnvInfo;
import id.dana.lib.foundation.util.CommonUtil;

import java.util.concurrent.Callable;

public class LocalBindingDataSource implements BindingDataSource {
    public LocalBindingDataSource() {

    }


    @Override
    public Observable<BaseRPCResponse> bindLocation(MobileEnvInfo.MobileEnvLocationInfo locationInfo) {
        // Runs synchronously on the caller's thread, before the nickname removal is subscribed.
        CommonUtil.clearCache();

        // No scheduler is applied, so the removal runs on the current thread during this call.
        clearUserNickname().subscribe();

        return null;
    }

    public Observable<Boolean> clearUserNickname() {
        // Deferred: the removal happens only when the observable is subscribed, and true is
        // emitted afterwards.
        return Observable.fromCallable(new Callable<Boolean>() {
            public Boolean removeUserNickname() throws Exception {
                SecurityGuardFacadeProxy.getInstance().removeString("userNickname");
                return true;
            }
            @Override
            public Boolean call() throws Exception {
                return removeUserNickname();
            }
        });
    }
}
