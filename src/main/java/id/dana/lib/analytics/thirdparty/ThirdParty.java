/*
 * Source-only int tag naming analytics providers; MIXPANEL is the sole value.
 */
package id.dana.lib.analytics.thirdparty;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ThirdParty {
    int MIXPANEL = 1;
}
