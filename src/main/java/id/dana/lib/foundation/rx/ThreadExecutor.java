package id.dana.lib.foundation.rx;

import java.util.concurrent.Executor;

/**
 * Executor that the use cases run their work on.
 */
public interface ThreadExecutor extends Executor {
}
