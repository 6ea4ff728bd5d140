// Stand-in for the wallet vendor's repackaged crash-reporting SDK (not obtainable): looks a class up by name.
package id.dana.core.sentry.android.core;

public interface ILoadClass {
    Class<?> loadClass(String name) throws ClassNotFoundException;
}
