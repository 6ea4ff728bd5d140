// Stand-in for Room's RxJava 2 support (androidx.room:room-rxjava2). 2.0.0 lacks createSingle, and 2.8.x,
// the other served line, carries Kotlin metadata the build's Kotlin 1.7.22 cannot read: the Single a DAO
// query returns, emitting the query's result or its EmptyResultSetException.
package androidx.room;

import java.util.concurrent.Callable;

import io.reactivex.Single;

public class RxRoom {

    public static <T> Single<T> createSingle(final Callable<? extends T> callable) {
        return Single.create(emitter -> {
            try {
                emitter.onSuccess(callable.call());
            } catch (EmptyResultSetException e) {
                emitter.tryOnError(e);
            }
        });
    }
}
