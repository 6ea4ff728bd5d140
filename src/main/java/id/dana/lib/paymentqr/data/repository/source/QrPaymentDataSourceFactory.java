/*
 * Hands out payment-method data sources chosen by a type string. It is a single shared instance
 * that keeps the first thread executor it receives and passes it to every network source.
 */
package id.dana.lib.paymentqr.data.repository.source;

import id.dana.lib.foundation.base.AbstractEntityDataFactory;
import id.dana.lib.foundation.rx.ThreadExecutor;
import id.dana.lib.paymentqr.data.repository.source.cache.EmptyPaymentMethodSource;
import id.dana.lib.paymentqr.data.repository.source.network.RpcPaymentMethodSource;

public class QrPaymentDataSourceFactory extends AbstractEntityDataFactory {

  private static QrPaymentDataSourceFactory qrPaymentDataSourceFactory = null;

  private final ThreadExecutor threadExecutor;

  private QrPaymentDataSourceFactory(ThreadExecutor threadExecutor) {
    this.threadExecutor = threadExecutor;
  }

  /**
   * Later calls return the existing instance, and the executor passed to them is not used.
   */
  public static QrPaymentDataSourceFactory getInstance(ThreadExecutor threadExecutor) {
    if (qrPaymentDataSourceFactory == null) {
      qrPaymentDataSourceFactory = new QrPaymentDataSourceFactory(threadExecutor);
    }
    return qrPaymentDataSourceFactory;
  }

  /**
   * "local" returns a new empty source, "network" returns a new RPC source, and any other string
   * gives null. A null type throws NullPointerException from the string switch.
   */
  public QrPaymentDataSource createQrPaymentDataSource(String dataSourceType) {
    switch (dataSourceType) {
      case "local":
        // A new instance is returned on each call, unlike the shared cache used by the
        // payment-code factory.
        return new EmptyPaymentMethodSource();
      case "network":
        return new RpcPaymentMethodSource(threadExecutor);
      default:
        return null;
    }
  }

  /**
   * Lets the generic base factory create sources; it simply returns createQrPaymentDataSource's
   * result as Object.
   */
  @Override public Object createData(String dataSourceType) {
    return createQrPaymentDataSource(dataSourceType);
  }
}
