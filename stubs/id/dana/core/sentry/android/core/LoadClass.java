// Stand-in for the wallet vendor's repackaged crash-reporting SDK (not obtainable): looks a class up by name.
package id.dana.core.sentry.android.core;

public final class LoadClass implements ILoadClass {
    @Override
    public Class<?> loadClass(String name) throws ClassNotFoundException {
        return Class.forName(name);
    }
}
