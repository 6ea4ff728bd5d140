// Stand-in for the wallet vendor's RPC transport (not obtainable). Facades are served by a java.lang.reflect.Proxy:
// each call names its operation (@OperationType, or executeRPC's first argument), sends the arguments as a JSON
// array text to the one registered Transport and parses the answer into the method's return type. With no
// Transport registered, every call fails with an RpcException: nothing answers.
package com.alipay.imobile.network.quake.rpc;

import com.alibaba.fastjson.JSON;
import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.ext.SimpleRpcService;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;

public final class QuakeRpc {

    /** The single seam through which every RPC leaves the app. */
    public interface Transport {
        /**
         * @param gatewayUrl    the gateway the SDK was configured with
         * @param operationType the operation, e.g. "alipayplus.mobilewallet.user.login"
         * @param requestData   the arguments as a JSON array text
         * @return the response as JSON text
         */
        String call(String gatewayUrl, String operationType, String requestData) throws RpcException;
    }

    private static final QuakeRpc INSTANCE = new QuakeRpc();

    private volatile Transport transport;
    private volatile String gatewayUrl;

    private QuakeRpc() {
    }

    public static QuakeRpc instance() {
        return INSTANCE;
    }

    public void setTransport(Transport transport) {
        this.transport = transport;
    }

    public void setGatewayUrl(String gatewayUrl) {
        this.gatewayUrl = gatewayUrl;
    }

    @SuppressWarnings("unchecked")
    public <T> T getRpcProxy(Class<T> facade) {
        return (T) Proxy.newProxyInstance(facade.getClassLoader(), new Class<?>[]{facade},
                (proxy, method, args) -> {
                    if (method.getDeclaringClass() == Object.class) {
                        switch (method.getName()) {
                            case "equals":
                                return proxy == args[0];
                            case "hashCode":
                                return System.identityHashCode(proxy);
                            default:
                                return facade.getName() + " RPC proxy";
                        }
                    }
                    if (facade == SimpleRpcService.class || method.getDeclaringClass() == SimpleRpcService.class) {
                        return call((String) args[0], (String) args[1]);
                    }
                    return invokeFacade(method, args);
                });
    }

    private Object invokeFacade(Method method, Object[] args) {
        OperationType operationType = method.getAnnotation(OperationType.class);
        if (operationType == null) {
            throw new RpcException(RpcException.NETWORK_UNAVAILABLE, "no operation type on " + method.getName());
        }
        String response = call(operationType.value(), JSON.toJSONString(args == null ? new Object[0] : args));
        Type returnType = method.getGenericReturnType();
        if (response == null || response.isEmpty() || returnType == void.class) {
            return null;
        }
        return JSON.parseObject(response, returnType);
    }

    private String call(String operationType, String requestData) {
        Transport current = transport;
        if (current == null) {
            throw new RpcException(RpcException.NETWORK_UNAVAILABLE, "no RPC transport for " + operationType);
        }
        return current.call(gatewayUrl, operationType, requestData);
    }
}
