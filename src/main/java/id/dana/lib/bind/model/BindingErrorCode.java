/*
 * Holds binding-specific error codes that are derived from the shared DanaErrorCode scheme.
 */
package id.dana.lib.bind.model;

import id.dana.lib.foundation.network.error.DanaErrorCode;

public class BindingErrorCode {

    public static String ILLEGAL_PARAM = DanaErrorCode.getErrorCode("021");
}
