// Stand-in for the wallet vendor's RPC transport (not obtainable): a transport failure.
package com.alipay.imobile.network.quake.exception;

public class TimeoutException extends RuntimeException {
    public TimeoutException(String message) {
        super(message);
    }
}
