// Stand-in for the wallet vendor's RPC transport (not obtainable): a transport failure.
package com.alipay.imobile.network.quake.exception;

public class ServerException extends RuntimeException {
    public ServerException(String message) {
        super(message);
    }
}
