// Stand-in for the wallet vendor's repackaged crash-reporting SDK (not obtainable): creates the options object of a given class.
package id.dana.core.sentry.core;

import java.lang.reflect.InvocationTargetException;

public final class OptionsContainer<T> {
    private final Class<T> clazz;

    private OptionsContainer(Class<T> clazz) {
        this.clazz = clazz;
    }

    public static <T> OptionsContainer<T> create(Class<T> clazz) {
        return new OptionsContainer<>(clazz);
    }

    public T createInstance()
            throws InstantiationException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        return clazz.getDeclaredConstructor().newInstance();
    }
}
