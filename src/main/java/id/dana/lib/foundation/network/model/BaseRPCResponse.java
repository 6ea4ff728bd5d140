package id.dana.lib.foundation.network.model;

/**
 * Common part of every RPC response: whether the call succeeded and, if not, why.
 */
public class BaseRPCResponse {

    public boolean success;

    public String errorCode;

    public String errorMessage;
}
