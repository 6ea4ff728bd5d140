// Stand-in for the wallet vendor's mobile-gateway RPC SDK (not obtainable): runs one operation given as JSON text.
package com.alipay.mobile.framework.service.ext;

import java.util.Map;

public interface SimpleRpcService {
    String executeRPC(String operationType, String requestData, Map<String, String> headers);
}
