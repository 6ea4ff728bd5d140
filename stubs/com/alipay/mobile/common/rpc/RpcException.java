// Stand-in for the wallet vendor's mobile-gateway RPC SDK (not obtainable): an RPC failure with a numeric code.
package com.alipay.mobile.common.rpc;

public class RpcException extends RuntimeException {

    /** No transport answered the call. */
    public static final int NETWORK_UNAVAILABLE = 2;

    private final int code;
    private final String msg;

    public RpcException(int code, String msg) {
        super(msg);
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
