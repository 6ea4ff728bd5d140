package id.dana.lib.appcontainer.subapp;

import com.alipay.iap.android.webapp.sdk.app.SubAppConfig;

import java.util.List;
import java.util.Map;

/**
 * Source of sub-app configuration: it reports changes through the callback given to updateSubApp
 * until revokeSubAppUpdate.
 */
public interface ISubAppListener {

    void updateSubApp(OnSubAppConfigChange onSubAppConfigChange);

    void revokeSubAppUpdate();

    interface OnSubAppConfigChange {
        /**
         * @param configs sub-apps to add or update, by app id
         * @param removed app ids to remove
         */
        void updateConfigSubApp(Map<String, SubAppConfig> configs, List<String> removed);
    }
}
