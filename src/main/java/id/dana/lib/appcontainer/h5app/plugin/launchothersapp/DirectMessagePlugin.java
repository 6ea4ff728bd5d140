/*
 * Bridge plugin that lets a web page open a WhatsApp chat with a given id and prefilled text.
 * handleEvent accepts only the "directMessage" action registered in onPrepare. handleAction checks
 * the parsed request and picks the target. targetWhatsapp checks the activity and the installed
 * package before it starts a VIEW intent. Failures are reported with DirectMessageErrors codes,
 * and a started launch is reported with success true.
 */
package id.dana.lib.appcontainer.h5app.plugin.launchothersapp;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;

import id.dana.lib.appcontainer.h5app.base.BasePlugin;
import id.dana.lib.appcontainer.h5app.plugin.launchothersapp.model.DirectMessageEntity;
import id.dana.lib.appcontainer.h5app.plugin.launchothersapp.util.WhatsAppUrlUtil;

public class DirectMessagePlugin extends BasePlugin {

    private void handleAction(H5Event event, H5BridgeContext bridgeContext) {

        DirectMessageEntity entity = getParsedInfo(event.getParam(), DirectMessageEntity.class);

        // A missing application name or id is rejected as "002". The same code is used below for
        // any application other than "WHATSAPP", which is matched case-sensitively.
        if (TextUtils.isEmpty(entity.getApplicationName()) || TextUtils.isEmpty(entity.getId())) {
            bridgeContext.sendBridgeResult(DirectMessageErrors.resultForCode("002"));
        } else {
            if ("WHATSAPP".equals(entity.getApplicationName())) {
                targetWhatsapp(event, bridgeContext, entity);
            } else {
                bridgeContext.sendBridgeResult(DirectMessageErrors.resultForCode("002"));
            }
        }
    }

    private void targetWhatsapp(H5Event event, H5BridgeContext bridgeContext, DirectMessageEntity entity) {
        // The order of checks decides the code: a missing activity gives "001" before the install
        // check runs, and a missing com.whatsapp package gives "003".
        if (event.getActivity() == null) {
            bridgeContext.sendBridgeResult(DirectMessageErrors.resultForCode("001"));
            return;
        }
        if (!isPackageInstalled(event.getActivity(), "com.whatsapp")) {
            bridgeContext.sendBridgeResult(DirectMessageErrors.resultForCode("003"));
            return;
        }

        new WhatsAppUrlUtil();
        Context activity = event.getActivity();
        String id = entity.getId();
        // A null text becomes an empty string, so the text query parameter is always present; with
        // an id and no text the URL ends in "?text=" with nothing after it.
        String text = entity.getText() == null ? "" : entity.getText();
        if (activity == null) {
            bridgeContext.sendBridgeResult(DirectMessageErrors.resultForCode("001"));
            return;
        }

        String phoneNumber = WhatsAppUrlUtil.normalizePhoneNumber(id);
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setPackage("com.whatsapp");
        // WhatsAppUrlUtil normalises and encodes the id. The text is turned into bytes with its
        // SOURCE_CHARSET and read back with its TARGET_CHARSET before it goes into the URL.
        // setPackage limits the intent to the WhatsApp app.
        intent.setData(Uri.parse(String.format("https://wa.me/%s?text=%s",
                WhatsAppUrlUtil.encode(phoneNumber),
                new String(text.getBytes(WhatsAppUrlUtil.SOURCE_CHARSET), WhatsAppUrlUtil.TARGET_CHARSET))));
        activity.startActivity(intent);

        // Success is reported as soon as startActivity returns, without waiting for any result
        // from the other app.
        JSONObject result = new JSONObject();
        result.put("success", true);
        bridgeContext.sendBridgeResult(result);
    }

    @Override
    public boolean handleEvent(H5Event event, H5BridgeContext bridgeContext) {

        // A null event, an empty action or a null bridge context is declined with false. Only
        // "directMessage" is consumed.
        if (event == null || TextUtils.isEmpty(event.getAction()) || bridgeContext == null) {
            return false;
        }

        if (("directMessage").equals(event.getAction())) {
            handleAction(event, bridgeContext);
            return true;
        }

        return false;
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed, and that
     * exception is turned into false.
     */
    private boolean isPackageInstalled(Context context, String name) {
        try {
            context.getPackageManager().getPackageInfo(name, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    public void onPrepare(H5EventFilter filter) {
        filter.addAction("directMessage");
    }
}
