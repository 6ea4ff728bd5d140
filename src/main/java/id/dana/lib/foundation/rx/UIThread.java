/*
 * Singleton PostExecutionThread whose scheduler is RxAndroid's main-thread scheduler, so observeOn
 * with it delivers results on the Android main thread.
 */
package id.dana.lib.foundation.rx;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Delivers use-case results on the Android main thread.
 */
public final class UIThread implements PostExecutionThread {

    private static final UIThread INSTANCE = new UIThread();

    private UIThread() {
    }

    public static UIThread instance() {
        return INSTANCE;
    }

    @Override
    public Scheduler getScheduler() {
        return AndroidSchedulers.mainThread();
    }
}
