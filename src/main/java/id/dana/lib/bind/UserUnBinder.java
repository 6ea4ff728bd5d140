/*
 * Entry point for unbinding. Each call builds a fresh UnBindRunner, gathers location info from the
 * context and runs the request.
 */
package id.dana.lib.bind;

import android.content.Context;

import id.dana.lib.foundation.base.model.ErrorInfo;
import id.dana.lib.foundation.facade.LbsFacade;
import id.dana.lib.foundation.network.model.MobileEnvInfo;

public class UserUnBinder {

    public static void unBindUser(Context context, UnBindCallback unBindCallback) {
        UnBindRunner runner = new UnBindRunner();
        MobileEnvInfo.MobileEnvLocationInfo locationInfo = LbsFacade.generateMobileEnvLocationInfo(context);
        runner.execute(locationInfo, unBindCallback);
    }

    /**
     * Receives onSuccess, or onFailed with error info, once the unbind finishes.
     */
    public interface UnBindCallback {

        void onSuccess();

        void onFailed(ErrorInfo info);
    }
}
