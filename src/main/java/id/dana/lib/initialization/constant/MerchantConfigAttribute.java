/*
 * Holds the string keys under which merchant configuration attributes are named, such as the app
 * key, app ids, config host, product id and sign auth codes.
 */
package id.dana.lib.initialization.constant;

public final class MerchantConfigAttribute {

    public static final String KEY_APP_KEY = "app_key";
    public static final String KEY_APP_ID = "app_id";
    public static final String KEY_MERCHANT_APP_ID = "merchant_app_id";
    public static final String KEY_CONFIG_HOST = "config_host";
    public static final String KEY_PRODUCT_ID = "product_id";
    public static final String KEY_SIGN_AUTH_CODE = "sign_auth_code";
    public static final String KEY_AMCS_SIGN_AUTH_CODE = "amcs_sign_auth_code";

    public static final String KEY_BENDING_KIT_PACKAGE_NAME = "bending_kit_package_name";

    /**
     * Private so the class serves only as a constant holder and is never instantiated.
     */
    private MerchantConfigAttribute() {
    }

}
