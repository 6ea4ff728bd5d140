package id.dana.lib.foundation.base;

import io.reactivex.Observable;

import id.dana.lib.foundation.rx.PostExecutionThread;
import id.dana.lib.foundation.rx.ThreadExecutor;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 网络访问统一调度类
 * 异步任务调度与线程调度
 * Abstract class for a Use Case (Interactor in terms of Clean Architecture).
 * This class represents a execution unit for different use cases (this means any use
 * case in the application should extend this contract).
 * <p>
 * Each UseCase subscribes its observable on the thread executor and delivers the result
 * to the observer on the post execution thread.
 */
public abstract class UseCase<T, Params> {

    private final ThreadExecutor threadExecutor;
    private final PostExecutionThread postExecutionThread;
    private final CompositeDisposable compositeDisposable;

    public UseCase(ThreadExecutor threadExecutor,
                      PostExecutionThread postExecutionThread) {
        this.threadExecutor = threadExecutor;
        this.postExecutionThread = postExecutionThread;
        // One container per use case, so dispose() cancels every execution started on this
        // instance.
        this.compositeDisposable = new CompositeDisposable();
    }


    /**
     * 构建需要执行的任务
     * Builds the observable which will be used when executing the current use case.
     */
    protected abstract Observable<T> buildUseCaseObservable(Params params);

    /**
     * 添加到任务队列中
     * Adds a disposable to the list of subscriptions
     * so we can avoid memory leaks by disposing them.
     *
     * @param disposable the disposable
     */
    private void addDisposable(Disposable disposable) {
        // compositeDisposable is final and set in the constructor, so this check always passes.
        Preconditions.checkNotNull(compositeDisposable);
        compositeDisposable.add(disposable);
    }

    /**
     * unsubscription后台任务
     * Dispose from current subscriptions.
     */
    public void dispose() {
        if (!compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
    }

    /**
     * 执行异步任务
     * Executes the current use case.
     *
     * @param observer {@link io.reactivex.observers.DisposableObserver} which will be listening to the observable build
     */
    public void execute(io.reactivex.observers.DisposableObserver<T> observer) {
        // Passes null params, so buildUseCaseObservable must accept null.
        execute(observer, null);
    }

    /**
     * 执行异步任务
     * Executes the current use case.
     *
     * @param observer    {@link io.reactivex.observers.DisposableObserver} which will be listening to the observable build
     * @param requestData request data
     */
    public void execute(io.reactivex.observers.DisposableObserver<T> observer, Params requestData) {
        // A null observer throws IllegalArgumentException before anything is built.
        Preconditions.checkNotNull(observer);
        // The result is kept so that dispose() can reach it.
        addDisposable(buildUseCaseObservable(requestData)
                .subscribeOn(io.reactivex.schedulers.Schedulers.from(threadExecutor))
                .observeOn(postExecutionThread.getScheduler())
                .subscribeWith(observer));
    }
}
