/*
 * Bootstraps the merchant SDK from a merchant.config JSON asset. initialize reads the file, picks
 * per-environment values by environment id and checks the required ones into an SdkEnvironment. It
 * then brings up crash reporting, DanaApiPack, ApLog, analytics and the H5 container in a fixed
 * order. Validation runs before any of those subsystems start, so missing required values throw
 * IllegalStateException before any of them is set up. The H5 container gets RPC, HTTP, messaging,
 * permission, image and download plugins, plus permission, user-agent and response-interceptor
 * providers. The remaining public methods forward to DanaApiPack.
 */
package id.dana.lib.initialization;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alipay.mobile.nebula.provider.H5JSApiPermissionProvider;
import com.alipay.mobile.nebula.provider.H5UaProvider;
import com.alipay.plus.android.config.sdk.ConfigCenter;

import id.dana.lib.analytics.AnalyticsManager;
import id.dana.lib.appcontainer.DANAH5;
import id.dana.lib.appcontainer.h5app.plugin.downloadfile.DownloadFilePlugin;
import id.dana.lib.appcontainer.h5app.plugin.imagepicker.ImagePickerPlugin;
import id.dana.lib.appcontainer.h5app.plugin.launchothersapp.DirectMessagePlugin;
import id.dana.lib.appcontainer.h5app.plugin.requestpermissions.RequestPermissionsPlugin;
import id.dana.lib.appcontainer.h5app.provider.JSPermissionProvider;
import id.dana.lib.appcontainer.h5app.provider.UaProvider;
import id.dana.lib.appcontainer.util.IDownloadListener;
import id.dana.lib.appcontainer.util.IJsPermissionListener;
import id.dana.lib.crashreport.CrashReporterGlobal;
import id.dana.lib.foundation.DanaApiPack;
import id.dana.lib.foundation.environment.SdkEnvironment;
import id.dana.lib.foundation.network.RpcProxy;
import id.dana.lib.foundation.network.interceptor.H5ResponseInterceptor;
import id.dana.lib.foundation.network.interceptor.ResponseActionInterceptor;
import id.dana.lib.foundation.network.interceptor.ResponseClientKeyInterceptor;
import id.dana.lib.foundation.network.interceptor.ResponseInterceptorManager;
import id.dana.lib.foundation.util.CommonUtil;
import id.dana.lib.foundation.util.CookieUtil;
import id.dana.lib.foundation.util.filedownloader.FileDownloader;
import id.dana.lib.initialization.config.OnlineConfigurationImpl;
import id.dana.lib.initialization.container.H5RpcPlugin;
import id.dana.lib.initialization.container.plugin.HttpRequestPlugin;
import id.dana.lib.initialization.crashreport.CrashReportContainer;
import id.dana.lib.initialization.environment.EnvironmentFactory;
import id.dana.lib.logger.ApLogFacade;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.HashMap;

import okhttp3.ResponseBody;
import org.json.JSONObject;

/**
 * Static entry point only; the private constructor prevents instances.
 */
public final class DanaApiKit {


    /**
     * Tag keys attached to crash reports so that each report carries the merchant's platform, app
     * and client ids.
     */
    private static final String MERCHANT_PLATFORM_ID = "merchant.platform_id";
    private static final String MERCHANT_APP_ID = "merchant.app_id";
    private static final String MERCHANT_CLIENT_ID = "merchant.client_id";

    private DanaApiKit() {
    }

    private static void addMerchantTagCrashReporter(
            final String platformId, final String appId, final String clientId) {
        HashMap<String, String> tags = new HashMap<>();
        tags.put(MERCHANT_PLATFORM_ID, platformId);
        tags.put(MERCHANT_APP_ID, appId);
        tags.put(MERCHANT_CLIENT_ID, clientId);
        CrashReporterGlobal.getInstance().appendTags(tags);
    }

    private static DANAH5 buildContainer(final Application application) {
        return new DANAH5.Builder(application)
                .addPlugin(new H5RpcPlugin())
                .addPlugin(new HttpRequestPlugin(RpcProxy.getInstance()))
                .addPlugin(new DirectMessagePlugin())
                .addPlugin(new RequestPermissionsPlugin())
                .addPlugin(new ImagePickerPlugin())
                .addPlugin(new DownloadFilePlugin(provideDownloadListener()))
                .addProvider(H5JSApiPermissionProvider.class.getName(), provideJsPermissionProvider())
                .addProvider(H5UaProvider.class.getName(), provideUaProvider())
                .addProvider(
                        H5ResponseInterceptor.class.getName(),
                        getInterceptorManager())
                .build();
    }

    /**
     * Builds the one-entry analytics super property by copying a fastjson object's inner map into
     * an org.json JSONObject; e.g. platformId "abc" gives {"App Name": "abc"}.
     */
    private static JSONObject getAnalyticsSuperProperty(String platformId) {
        com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
        jsonObject.put("App Name", platformId);
        return new JSONObject(jsonObject.getInnerMap());
    }

    /**
     * Reads a top-level string key and returns null when the key is absent. There is no exception
     * wrapping here, but in initialize the same string has already parsed in the per-environment
     * lookups.
     */
    private static String getConfigAttribute(final String key, final String jsonString) {
        return JSON.parseObject(jsonString).getString(key);
    }

    /**
     * The key names an object whose fields hold per-environment values; e.g. environmentId
     * "TEST02" with key "app_id" returns config.app_id.integration_02. Tags are case-sensitive
     * ("sandbox1" is lower case), and an unknown tag returns null, which the setters later reject.
     * Any failure becomes the IllegalStateException below, including malformed JSON, a missing key
     * object (null jsonObject) or a null environmentId in the switch.
     */
    private static String getConfigEnvironmentAttributeByJsonString(
            final String environmentId, final String key, final String jsonString) {
        com.alibaba.fastjson.JSONObject jsonObject;
        try {
            jsonObject = JSON.parseObject(jsonString).getJSONObject(key);
            switch (environmentId) {
                case "PROD":
                    return jsonObject.getString("prod");
                case "PREPROD":
                    return jsonObject.getString("preprod");
                case "PUBSIT":
                    return jsonObject.getString("pubsit");
                case "TEST03":
                    return jsonObject.getString("integration_03");
                case "TEST02":
                    return jsonObject.getString("integration_02");
                case "TEST01":
                    return jsonObject.getString("integration_01");
                case "DEV4":
                    return jsonObject.getString("dev_4");
                case "DEV3":
                    return jsonObject.getString("dev_3");
                case "DEV2":
                    return jsonObject.getString("dev_2");
                case "DEV1":
                    return jsonObject.getString("dev_1");
                case "sandbox1":
                    return jsonObject.getString("sandbox_1");
                case "sandbox2":
                    return jsonObject.getString("sandbox_2");
                default:
                    return null;
            }
        } catch (Throwable throwable) {
            throw new IllegalStateException(
                    "Please provide merchant.config (env) file in your assets folder");
        }
    }

    /**
     * Sizes the buffer from available() and decodes the asset as UTF-8. An IOException from
     * opening or reading is rethrown with a message naming the file, with the original kept as the
     * cause.
     */
    private static String getConfigFile(Context context) throws IOException {
        try {
            final String file_name = "merchant.config";
            InputStream inputStream = context.getAssets().open(file_name);
            int size = inputStream.available();
            byte[] buffer = new byte[size];
            inputStream.read(buffer);
            inputStream.close();
            return new String(buffer, Charset.forName("UTF-8"));
        } catch (IOException ex) {
            throw new IOException(
                    "Error read merchant.config, please provide merchant.config file in your assets folder", ex);
        }
    }

    /**
     * Builds a fresh manager with the client-key interceptor registered before the action
     * interceptor; it is installed as the H5ResponseInterceptor provider.
     */
    private static ResponseInterceptorManager getInterceptorManager() {
        ResponseInterceptorManager manager = new ResponseInterceptorManager();
        manager.registerResponseInterceptor(
                new ResponseClientKeyInterceptor());
        manager.registerResponseInterceptor(
                new ResponseActionInterceptor());
        return manager;
    }

    /**
     * Registers the platform id as a super property, then logs the analytics user in with the
     * CookieUtil user id only when hasSession reports a session. hasSession reads DanaApiPack, so
     * this runs after DanaApiPack.initialize in initialize.
     */
    private static void initAnalytics(Application application, String platformId) {
        JSONObject jsonObject = getAnalyticsSuperProperty(platformId);
        AnalyticsManager.init(application.getApplicationContext());
        AnalyticsManager.registerSuperProperty(jsonObject, 1);
        if (hasSession()) {
            AnalyticsManager.login(CookieUtil.getUserId(), 1);
        }
    }

    private static void initApLog(final Application application,
                                  final String appId,
                                  final boolean isDebugMode,
                                  final String zone,
                                  final String productId,
                                  final boolean productionFlag) {
        ApLogFacade.initialize(application, appId, isDebugMode, zone, productId, productionFlag);
    }

    /**
     * Runs after DanaApiPack.initialize, so the user id is read from CookieUtil once the
     * foundation is up; it also turns on reporting of handled crashes.
     */
    private static void initCrashReporterPostFoundation() {
        CrashReporterGlobal.getInstance().setUserId(CookieUtil.getUserId());
        CrashReporterGlobal.getInstance().setHandledCrashOn(true);
    }

    /**
     * Initializes the crash reporter with the whole config string and the environment id, tags it
     * with the merchant ids, then calls CrashReportContainer.initialize. It runs before
     * DanaApiPack.initialize.
     */
    private static void initCrashReporterPreFoundation(
            final Application application,
            final String environmentId, final String appId,
            final String clientId, final String platformId, final String configString) {
        CrashReporterGlobal.initialize(application.getApplicationContext(), configString,
                environmentId, 1.0D);
        addMerchantTagCrashReporter(platformId, appId, clientId);
        CrashReportContainer.initialize();
    }

    /**
     * environmentId must be one of the tags handled in getConfigEnvironmentAttributeByJsonString;
     * otherwise every per-environment value is null and setAppId throws.
     */
    public static void initialize(final Application application, final String environmentId,
                                  final String platformId,
                                  final boolean isDebugMode) {
        final SdkEnvironment sdkEnvironment = EnvironmentFactory.getEnvironment(environmentId);
        final String configFile = readConfigAttribute(application);
        // All five per-environment values come from the same file. app_id, app_key, product_id and
        // sign_auth_code are checked by the setters below, while amcs_sign_auth_code is checked
        // only later, in OnlineConfigurationImpl.initAMCS.
        final String appId =
                getConfigEnvironmentAttributeByJsonString(environmentId, "app_id", configFile);
        final String appKey =
                getConfigEnvironmentAttributeByJsonString(environmentId, "app_key", configFile);
        final String productId =
                getConfigEnvironmentAttributeByJsonString(environmentId, "product_id", configFile);
        final String signAuthCode =
                getConfigEnvironmentAttributeByJsonString(environmentId, "sign_auth_code", configFile);
        final String signAuthCodeLegacyEndpoint =
                getConfigEnvironmentAttributeByJsonString(
                        environmentId,
                        "amcs_sign_auth_code",
                        configFile);
        // Client id and config host are read from the top level, not per environment, and are not
        // checked for empty values here.
        final String clientId = getConfigAttribute("merchant_app_id", configFile);
        final String configUrl = getConfigAttribute("config_host", configFile);

        setAppId(appId, sdkEnvironment);
        setAppKey(appKey, sdkEnvironment);
        setProductId(productId, sdkEnvironment);
        setSignAuthCode(signAuthCode, sdkEnvironment);
        initCrashReporterPreFoundation(application, environmentId, appId, clientId, platformId,
                configFile);
        DanaApiPack.initialize(application, sdkEnvironment, platformId, clientId,
                new OnlineConfigurationImpl(application, environmentId, signAuthCodeLegacyEndpoint)
            );
        // The config_host value goes in as the zone argument, and the production flag is true only
        // for PROD and PREPROD.
        initApLog(application, appId, isDebugMode, configUrl, productId, isProdOrPreProdEnv(environmentId));
        initCrashReporterPostFoundation();
        initAnalytics(application, platformId);
        buildContainer(application);
    }

    /**
     * Exact, case-sensitive match; e.g. "prod" or "PUBSIT" give false.
     */
    private static boolean isProdOrPreProdEnv(final String environmentId) {
        return "PROD".equals(environmentId) || "PREPROD".equals(environmentId);
    }

    /**
     * Swallows the IOException after printing it and returns null. readConfigAttribute turns that
     * null into an IllegalStateException, so the original message only reaches the log.
     */
    private static String parseConfigFileToString(Context context) {
        try {
            return getConfigFile(context);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The listener reads the "jsPermission" JSON object from ConfigCenter at each call, and
     * returns null until ConfigCenter is initialized.
     */
    private static JSPermissionProvider provideJsPermissionProvider() {
        return new JSPermissionProvider(new IJsPermissionListener() {

            @Override
            public com.alibaba.fastjson.JSONObject getJsPermissionConfig() {
                ConfigCenter configCenter = ConfigCenter.getInstance();
                if (configCenter.isInitialized()) {
                    return configCenter.getJSONObjectConfig("jsPermission");
                }
                return null;
            }
        });
    }

    /**
     * Downloads with the SDK's FileDownloader off the main thread and writes the body to the path;
     * an unsuccessful response fails the download.
     */
    private static IDownloadListener provideDownloadListener() {
        // Each invocation builds a new FileDownloader, and nothing is requested until the returned
        // Observable is subscribed.
        return (url, path) -> new FileDownloader(url).downloadFile()
                .map(response -> {
                    ResponseBody body = response.body();
                    // isSuccessful covers codes 200 to 299. An IOException thrown inside map
                    // reaches subscribers as onError; e.g. a 404 gives "download failed: HTTP
                    // 404".
                    if (!response.isSuccessful() || body == null) {
                        throw new IOException("download failed: HTTP " + response.code());
                    }
                    // FileOutputStream replaces any existing file at path and fails if its parent
                    // directory does not exist.
                    File file = new File(path);
                    // try-with-resources closes the response stream and the file even when a read
                    // or write throws.
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        // Copies in 8 KB chunks until read returns -1 at end of stream, writing
                        // only the bytes actually read.
                        for (int read; (read = in.read(buffer)) != -1; ) {
                            out.write(buffer, 0, read);
                        }
                    }
                    return file;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Builds the user-agent provider from the platform name and two fixed version strings.
     */
    private static UaProvider provideUaProvider() {
        return new UaProvider.UAConfigBuilder(CommonUtil.getPlatformName(), "2.0.0.0", "1.9.0.1")
                .build();
    }

    /**
     * Null (a read failure) and empty content both end in IllegalStateException, so callers only
     * ever get non-empty text.
     */
    private static String readConfigAttribute(final Context context) {
        final String configFile = parseConfigFileToString(context);
        if (TextUtils.isEmpty(configFile)) {
            throw new IllegalStateException("Please provide merchant.config file in your assets folder");
        } else {
            return configFile;
        }
    }

    /**
     * Like the three setters below, rejects a null or empty value with an IllegalStateException
     * naming the field before writing it to the SdkEnvironment.
     */
    private static void setAppId(final String appId, final SdkEnvironment sdkEnvironment) {
        if (TextUtils.isEmpty(appId)) {
            throw new IllegalStateException("Please provide valid json (AppId) format of merchant.config file");
        } else {
            sdkEnvironment.setAppId(appId);
        }
    }

    private static void setAppKey(final String appKey, final SdkEnvironment sdkEnvironment) {
        if (TextUtils.isEmpty(appKey)) {
            throw new IllegalStateException("Please provide valid json (AppKey) format of merchant.config file");
        } else {
            // The app key is stored as the RPC app key.
            sdkEnvironment.setRpcAppKey(appKey);
        }
    }

    private static void setProductId(final String productId, final SdkEnvironment sdkEnvironment) {
        if (TextUtils.isEmpty(productId)) {
            throw new IllegalStateException("Please provide valid json (ProductId) format of merchant.config file");
        } else {
            sdkEnvironment.setProductId(productId);
        }
    }

    private static void setSignAuthCode(final String signAuthCode, final SdkEnvironment sdkEnvironment) {
        if (TextUtils.isEmpty(signAuthCode)) {
            throw new IllegalStateException("Please provide valid json (SignAuthCode) format of merchant.config file");
        } else {
            sdkEnvironment.setSignAuthCode(signAuthCode);
        }
    }


    public static void clearCache() {
        DanaApiPack.clearCache();
    }

    public static String getTokenId() {
        return DanaApiPack.getTokenId();
    }

    /**
     * Also consulted by initAnalytics during initialize, to decide whether to log the analytics
     * user in.
     */
    public static boolean hasSession() {
        return DanaApiPack.hasSession();
    }

    public static void initRiskSDK() {
        DanaApiPack.initRiskSDK();
    }
}
