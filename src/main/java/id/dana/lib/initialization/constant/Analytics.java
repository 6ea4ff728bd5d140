/*
 * Names analytics property labels as string constants nested in a Property annotation.
 */
package id.dana.lib.initialization.constant;

public @interface Analytics {

    @interface Property{

        String MERCHANT_SDK_VERSION = "Merchant SDK Version";
        String APP_NAME = "App Name";
    }

}
