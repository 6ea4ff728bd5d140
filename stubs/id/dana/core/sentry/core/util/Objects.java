// Stand-in for the wallet vendor's repackaged crash-reporting SDK (not obtainable): argument checks.
package id.dana.core.sentry.core.util;

public final class Objects {
    private Objects() {
    }

    public static <T> T requireNonNull(T object, String message) {
        if (object == null) {
            throw new IllegalArgumentException(message);
        }
        return object;
    }
}
