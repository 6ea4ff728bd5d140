/*
 * Observer base that ignores values and completion and logs each error, tagged with the
 * exception's simple class name.
 */
package id.dana.lib.foundation.base;

import id.dana.lib.logger.DANALog;

import io.reactivex.observers.DisposableObserver;

public class DefaultObserver<T> extends DisposableObserver<T> {
    @Override
    public void onNext(T t) {
    }

    @Override
    public void onError(Throwable e) {
        DANALog.e(DefaultObserver.class.getSimpleName(), e.getClass().getSimpleName(), e);
    }

    @Override
    public void onComplete() {

    }
}
