/*
 * Contract for running one binding flow from a configured UserBinder.
 */
package id.dana.lib.bind;

public interface BindingExecutor {

    void execute(UserBinder userBinder);

}
