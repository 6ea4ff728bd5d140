/*
 * Three query-type strings, under an annotation kept in source only, not in class files.
 */
package id.dana.lib.user.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface QueryTypeGetUserInfo {

    String FULL = "FULL";
    String SIMPLE = "SIMPLE";
    String BALANCE = "BALANCE";

}
