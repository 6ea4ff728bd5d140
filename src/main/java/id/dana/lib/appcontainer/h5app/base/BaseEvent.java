package id.dana.lib.appcontainer.h5app.base;

/**
 * A page event: its name and the data it carries.
 *
 * @param <T> the type of the data
 */
public class BaseEvent<T> {

    public String event;

    public T info;
}
