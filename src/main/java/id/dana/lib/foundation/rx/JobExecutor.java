/*
 * Lazily creates one thread pool for the process and runs each submitted Runnable on it.
 * Double-checked locking on the volatile field makes concurrent first calls share one instance.
 */
package id.dana.lib.foundation.rx;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Process-wide background pool shared by every use case and data source.
 */
public final class JobExecutor implements ThreadExecutor {

    private static volatile JobExecutor instance;

    private final ThreadPoolExecutor threadPoolExecutor;

    private JobExecutor() {
        final AtomicInteger counter = new AtomicInteger();
        ThreadFactory threadFactory = runnable -> {
            // Threads are named wallet_sdk_0, wallet_sdk_1 and so on, in creation order.
            Thread thread = new Thread(runnable, "wallet_sdk_" + counter.getAndIncrement());
            // Daemon threads do not keep the JVM alive while work is still pending.
            thread.setDaemon(true);
            return thread;
        };
        // The queue is unbounded, so the pool never grows past its three core threads. A fourth
        // task waits in the queue instead of starting a thread, so the maximum of five and the
        // 10-second keep-alive never come into play.
        threadPoolExecutor = new ThreadPoolExecutor(3, 5, 10, TimeUnit.SECONDS,
                new LinkedBlockingQueue<>(), threadFactory);
    }

    public static JobExecutor instance() {
        if (instance == null) {
            synchronized (JobExecutor.class) {
                if (instance == null) {
                    instance = new JobExecutor();
                }
            }
        }
        return instance;
    }

    @Override
    public void execute(Runnable runnable) {
        threadPoolExecutor.execute(runnable);
    }
}
