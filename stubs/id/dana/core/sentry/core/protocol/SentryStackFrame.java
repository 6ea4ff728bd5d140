// Stand-in for the wallet vendor's repackaged crash-reporting SDK (not obtainable): one stack frame of an exception.
package id.dana.core.sentry.core.protocol;

public class SentryStackFrame {
    private String module;
    private String function;

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public String getFunction() {
        return function;
    }

    public void setFunction(String function) {
        this.function = function;
    }
}
