/*
 * Wires the payment QR use cases by hand. Each method builds a fresh repository over the data
 * source factory singleton obtained with JobExecutor. It then builds a use case that runs its work
 * on JobExecutor and delivers results on UIThread. Three use cases share the
 * PaymentEntityRepository construction through paymentRepository(), and the payment methods use
 * case uses PaymentMethodEntityRepository instead.
 */
package id.dana.lib.paymentqr.di;

import id.dana.lib.foundation.rx.JobExecutor;
import id.dana.lib.foundation.rx.UIThread;
import id.dana.lib.paymentqr.data.repository.PaymentEntityRepository;
import id.dana.lib.paymentqr.data.repository.PaymentMethodEntityRepository;
import id.dana.lib.paymentqr.data.repository.source.PaymentDataSourceFactory;
import id.dana.lib.paymentqr.data.repository.source.QrPaymentDataSourceFactory;
import id.dana.lib.paymentqr.domain.usecase.GetPaymentCodeUseCase;
import id.dana.lib.paymentqr.domain.usecase.GetPaymentResultUseCase;
import id.dana.lib.paymentqr.domain.usecase.GetUserInfoUseCase;
import id.dana.lib.paymentqr.domain.usecase.paymentmethod.GetPaymentMethodsUseCase;

/**
 * Hand-wired use cases of the payment QR; each call builds a new use case on the shared executor,
 * main thread and data source factories.
 */
public final class PaymentUseCaseFactory {

    private PaymentUseCaseFactory() {
    }

    /**
     * Each call makes a new repository with its own mappers. Only the data source factory instance
     * is shared between use cases.
     */
    private static PaymentEntityRepository paymentRepository() {
        return new PaymentEntityRepository(PaymentDataSourceFactory.getInstance(JobExecutor.instance()));
    }

    public static GetUserInfoUseCase createUserInfoUseCase() {
        return new GetUserInfoUseCase(JobExecutor.instance(), UIThread.instance(), paymentRepository());
    }

    public static GetPaymentCodeUseCase createPaymentCodeUseCase() {
        return new GetPaymentCodeUseCase(JobExecutor.instance(), UIThread.instance(), paymentRepository());
    }

    public static GetPaymentResultUseCase createPaymentResultUseCase() {
        return new GetPaymentResultUseCase(JobExecutor.instance(), UIThread.instance(), paymentRepository());
    }

    /**
     * Payment methods come from the separate QrPaymentDataSourceFactory, not from
     * PaymentDataSourceFactory.
     */
    public static GetPaymentMethodsUseCase createPaymentMethodsUseCase() {
        return new GetPaymentMethodsUseCase(JobExecutor.instance(), UIThread.instance(),
                new PaymentMethodEntityRepository(QrPaymentDataSourceFactory.getInstance(JobExecutor.instance())));
    }
}
