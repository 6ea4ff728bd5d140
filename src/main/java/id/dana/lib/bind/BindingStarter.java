/*
 * Pairs a UserBinder with the executor chosen for it; run hands the binder to that executor.
 */
package id.dana.lib.bind;

public class BindingStarter {

    private UserBinder binder;

    private BindingExecutor executor;

    public BindingStarter(UserBinder binder, BindingExecutor executor) {
        this.binder = binder;
        this.executor = executor;
    }

    void run() {
        executor.execute(binder);
    }

}
