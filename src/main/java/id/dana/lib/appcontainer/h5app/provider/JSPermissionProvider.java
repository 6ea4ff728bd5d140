/*
 * Decides whether a page URL may call a given JS API, using per-API domain lists that the listener
 * supplies afresh on every check. watchShake and vibrate skip the check entirely. An API is
 * allowed everywhere when there is no config, no map, or no list or an empty list for it. An API
 * with a list is allowed only when the URL is empty, or when its host equals a listed domain or
 * ends with a dot plus that domain.
 */
package id.dana.lib.appcontainer.h5app.provider;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.nebula.provider.H5JSApiPermissionProvider;

import id.dana.lib.appcontainer.util.IJsPermissionListener;
import id.dana.lib.appcontainer.util.UrlHostUtil;
import id.dana.lib.logger.DANALog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class JSPermissionProvider implements H5JSApiPermissionProvider {
    private final IJsPermissionListener permissionListener;
    private List<String> unrestrictedApis = new ArrayList();

    public JSPermissionProvider(IJsPermissionListener iJsPermissionListener) {
        this.unrestrictedApis.add("watchShake");
        this.unrestrictedApis.add("vibrate");
        this.permissionListener = iJsPermissionListener;
    }

    @Override
    public boolean hasDomainPermission(String apiName, String url) {
        if (this.unrestrictedApis.contains(apiName)) {
            return true;
        }
        JSONObject jsPermissionConfig = this.permissionListener.getJsPermissionConfig();
        if (jsPermissionConfig != null) {
            Map<String, Object> innerMap = jsPermissionConfig.getInnerMap();
            if (innerMap != null) {
                List list = (List) innerMap.get(apiName);
                if (list != null && list.size() != 0) {
                    for (int i = 0; i < list.size(); i++) {
                        // Each entry is cast to String, so the config must hold string domains.
                        String domain = (String) list.get(i);
                        boolean allowed;
                        // An empty URL passes on the first entry. For example, with domain
                        // example.com, host pay.example.com passes by suffix, while host
                        // myexample.com fails because the dot is required.
                        if (!TextUtils.isEmpty(url)) {
                            String host = UrlHostUtil.extractHost(url);
                            if (TextUtils.isEmpty(host)) {
                                allowed = false;
                            } else if (!host.equals(domain)) {
                                // subdomains of a listed domain are allowed too
                                allowed = host.endsWith(".".concat(String.valueOf(domain)));
                            } else {
                                allowed = true;
                            }
                        } else {
                            allowed = true;
                        }
                        if (allowed) {
                            return true;
                        }
                    }
                    // Reached only after every listed domain has failed to match.
                    DANALog.d("JSPermissionProvider", "JSAPI call rejected");
                    return false;
                }
                return true;
            }
            return true;
        }
        return true;
    }

    @Override
    public boolean hasThisPermission(String str, String str2) {
        // Always false, whatever the arguments.
        return false;
    }
}
