package id.dana.lib.crashreport;

import id.dana.core.sentry.core.ISpan;
import id.dana.core.sentry.core.ITransaction;
import id.dana.core.sentry.core.Sentry;
import id.dana.core.sentry.core.SpanStatus;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * Wraps one Sentry transaction with child spans keyed by int id. The span map and the transaction
 * field are not synchronized.
 */
public class PerformanceReporter {
    public interface MethodInvoker {
        void invoke();
    }

    private ITransaction transaction;
    private final String transactionName;
    private final String operation;
    private final Map< Integer, ISpan> spans;

    public PerformanceReporter(String transactionName, String operation) {
        this.transactionName = transactionName;
        this.operation = operation;
        this.spans = new HashMap< >();
    }

    /**
     * Unknown ids are ignored, including ids returned while no transaction was active.
     */
    public void finishSpan(int spanId) {
        ISpan span = spans.get(spanId);
        if (span == null) return;

        span.finish();
    }

    public void finishTransaction() {
        if (transaction == null) return;

        transaction.finish();
    }

    public void spanFailed(int spanId, Throwable throwable) {
        ISpan span = spans.get(spanId);
        if (span == null) return;

        span.setThrowable(throwable);
        span.setStatus(SpanStatus.UNKNOWN_ERROR);
    }

    /**
     * @param description a description of what operation is being performed within the span
     * @param invoker A method call wrapped in it
     *
     * @return span id
     */
    public int startSpan(String description, MethodInvoker invoker) {
        return startSpan(operation, description, invoker);
    }

    /**
     * The invoker runs synchronously. The transaction stays open until finishTransaction is
     * called, and calling this again replaces the reference without finishing the previous
     * transaction.
     */
    public void trackTransaction(MethodInvoker invoker) {
        transaction = Sentry.startTransaction(transactionName);
        transaction.setOperation(operation);

        invoker.invoke();
    }

    public void transactionFailed(Throwable throwable) {
        if (transaction == null) return;

        transaction.setThrowable(throwable);
        transaction.setStatus(SpanStatus.UNKNOWN_ERROR);
    }

    /**
     * @param operation a string describing the type / category of the span
     * @param description a description of what operation is being performed within the span
     * @param invoker A method call wrapped in it
     * @return span id
     */
    public int startSpan(String operation, String description, MethodInvoker invoker) {
        // The id is a random int and may be negative. It is returned even when no span was
        // created, and later calls with it are then ignored.
        int spanId = new Random().nextInt();

        if (transaction != null) {
            ISpan span = transaction.startChild(operation, description);
            spans.put(spanId, span);
        }

        // The span is not finished here. The caller must pass the returned id to finishSpan.
        invoker.invoke();

        return spanId;
    }
}
