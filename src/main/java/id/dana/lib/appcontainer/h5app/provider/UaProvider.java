/*
 * Builds the user-agent string the container sends, from kit and product details given to
 * UAConfigBuilder. The constructor writes every piece into static fields, so the most recently
 * built provider decides the string for all callers. It then composes an initial user agent from
 * the system http.agent property. getUa(String) joins product info, identity source and the given
 * default agent, then adds kit, pack and language tags. It stores the result for the static getUa.
 */
package id.dana.lib.appcontainer.h5app.provider;

import android.text.TextUtils;

import com.alipay.mobile.nebula.provider.H5NebulaLabelProvider;
import com.alipay.mobile.nebula.provider.H5UaProvider;
import com.alipay.mobile.nebula.util.H5Utils;

import id.dana.lib.logger.DANALog;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Locale;

public class UaProvider implements H5UaProvider {
    private static String kitInfo = "";
    private static String userAgent;
    private final String packPrefix;
    private static String packInfo = "";
    private static String identitySource = "";
    private static String productInfo = "";
    private final String brandName;

    public static class UAConfigBuilder {
        private final String kitName;
        private final String kitVersion;
        private final String packVersion;
        private String platformVersion;
        /**
         * Kept unless setIdentitySource gets a non-empty value; setPlatformVersion likewise keeps
         * 1.0 for null or empty input.
         */
        private String identitySource = "EDIK/1.0.0";

        public UAConfigBuilder(String kitName, String packVersion, String kitVersion) {
            this.platformVersion = "1.0";
            this.kitName = kitName;
            this.packVersion = packVersion;
            this.kitVersion = kitVersion;
        }

        public UAConfigBuilder(String kitName, String kitVersion) {
            // The pack version becomes empty, so a kit other than Skywalker ends up with pack info
            // NimbusApiPack/ and no version.
            this(kitName, "", kitVersion);
        }

        public UaProvider build() {
            return new UaProvider(this, (byte) 0);
        }

        public UAConfigBuilder setIdentitySource(String identitySource) {
            if (!TextUtils.isEmpty(identitySource)) {
                this.identitySource = identitySource;
            }
            return this;
        }

        public UAConfigBuilder setPlatformVersion(String platformVersion) {
            if (!TextUtils.isEmpty(platformVersion)) {
                this.platformVersion = platformVersion;
            }
            return this;
        }
    }

    private UaProvider() {
        this.packPrefix = "NimbusApiPack/";
        this.brandName = "Skywalker";
    }

    private UaProvider(UAConfigBuilder builder) {
        this.packPrefix = "NimbusApiPack/";
        this.brandName = "Skywalker";
        identitySource = builder.identitySource;
        String kitName = builder.kitName;
        String kitVersion = builder.kitVersion;
        // Kit name Skywalker, in any case, marks the local kit: it gets label LocalKit, keeps the
        // product name as given and has no pack info. Any other name gets NimbusKit, an
        // upper-cased product name and a pack tag.
        boolean isLocalKit = "Skywalker".equalsIgnoreCase(kitName);
        String kitLabel = "NimbusKit";
        if (isLocalKit) {
            kitLabel = "LocalKit";
        }
        kitInfo = kitLabel + "/" + kitVersion;
        String productName = builder.kitName;
        String platformVersion = builder.platformVersion;
        if (!"Skywalker".equalsIgnoreCase(productName)) {
            productName = productName.toUpperCase();
        }
        productInfo = productName + "/" + platformVersion;
        String packKitName = builder.kitName;
        String packVersion = builder.packVersion;
        if ("Skywalker".equalsIgnoreCase(packKitName)) {
            packInfo = "";
        } else {
            packInfo = "NimbusApiPack/" + packVersion;
        }
        // Runs last, after all static parts are set, because getUa reads them.
        userAgent = getUa(systemUserAgent());
    }

    UaProvider(UAConfigBuilder builder, byte b) {
        this(builder);
    }

    private static String systemUserAgent() {
        try {
            // Returns null when the property is unset or reading it throws; getUa then
            // concatenates the text null.
            return System.getProperty("http.agent");
        } catch (Exception e) {
            DANALog.e("UaProvider", "getDefaultUA", e);
            return null;
        }
    }

    public static String getAppContainerVersion() {
        H5NebulaLabelProvider h5NebulaLabelProvider = (H5NebulaLabelProvider) H5Utils.getProvider(H5NebulaLabelProvider.class.getName());
        // Falls back to AppContainer/unknown when no label provider is registered.
        return h5NebulaLabelProvider != null ? h5NebulaLabelProvider.getLabel() : "AppContainer/unknown";
    }

    public static String getKitInfo() {
        return kitInfo;
    }

    public static String getUa() {
        return userAgent;
    }

    @Override
    public String getUa(String defaultUserAgentString) {
        // Example: kit name abc, kit version 2.1, pack version 3, the default platform and
        // identity, default agent X/1 and locale en_GB give ABC/1.0 EDIK/1.0.0 X/1 NimbusKit/2.1
        // NimbusApiPack/3 Lang/en-US.
        String ua = productInfo + " " + identitySource + " " + defaultUserAgentString;
        if (ua.contains(" Nebula")) {
            // Every occurrence of a space followed by Nebula is replaced by a single space.
            ua = ua.replace(" Nebula", " ");
        }
        Locale locale = Locale.getDefault();
        // Only a locale whose text ends in ID, such as in_ID, yields id-ID; all others fall back
        // to en-US once the underscore becomes a hyphen.
        String language = locale.toString().endsWith("ID") ? "id_ID" : "en_US";
        userAgent = ua + " " + getKitInfo() + " " + packInfo + " Lang/" + language.replace("_", "-");
        DANALog.d("UaProvider", "ua=" + userAgent);
        return userAgent;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface KitName {
        public static final String DANA_KIT = "NimbusKit";
        public static final String LOCAL_KIT = "LocalKit";
    }
}
