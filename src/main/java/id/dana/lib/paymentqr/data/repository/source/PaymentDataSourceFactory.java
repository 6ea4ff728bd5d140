/*
 * Hands out payment-code data sources chosen by a type string. It is a process-wide single
 * instance that keeps the thread executor given on first creation and passes it to every network
 * source it builds.
 */
package id.dana.lib.paymentqr.data.repository.source;

import id.dana.lib.foundation.base.AbstractEntityDataFactory;
import id.dana.lib.foundation.rx.ThreadExecutor;
import id.dana.lib.paymentqr.data.repository.source.cache.PaymentCodeCache;
import id.dana.lib.paymentqr.data.repository.source.network.RpcPaymentSource;

public class PaymentDataSourceFactory extends AbstractEntityDataFactory {

  private static PaymentDataSourceFactory paymentDataSourceFactory = null;

  private final ThreadExecutor threadExecutor;

  private PaymentDataSourceFactory(ThreadExecutor threadExecutor) {
    this.threadExecutor = threadExecutor;
  }

  /**
   * Only the first call's executor is stored. Later calls return the same instance and ignore
   * their argument.
   */
  public static PaymentDataSourceFactory getInstance(ThreadExecutor threadExecutor) {
    if (paymentDataSourceFactory == null) {
      paymentDataSourceFactory = new PaymentDataSourceFactory(threadExecutor);
    }
    return paymentDataSourceFactory;
  }

  /**
   * "local" returns the shared cache instance, "network" builds a new RPC source on each call, and
   * any other string returns null. A null type makes the string switch throw NullPointerException.
   */
  public PaymentDataSource createPaymentDataSource(String dataSourceType) {
    switch (dataSourceType) {
      case "local":
        return PaymentCodeCache.getInstance();
      case "network":
        return new RpcPaymentSource(threadExecutor);
      default:
        return null;
    }
  }

  /**
   * Generic factory hook that gives the same result as createPaymentDataSource, typed as Object.
   */
  @Override public Object createData(String dataSourceType) {
    return createPaymentDataSource(dataSourceType);
  }
}
