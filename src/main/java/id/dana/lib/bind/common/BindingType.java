/*
 * Source-retained string constants that name the two binding types, LOGIN and REGISTER.
 */
package id.dana.lib.bind.common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface BindingType {
    String LOGIN = "LOGIN";
    String REGISTER = "REGISTER";
}
