package id.dana.lib.appcontainer.util;

import com.alibaba.fastjson.JSONObject;

/**
 * Supplies the JSAPI whitelist: for each JSAPI name, the list of domains allowed to call it.
 */
public interface IJsPermissionListener {
    JSONObject getJsPermissionConfig();
}
