/*
 * Holds a provider key and its object, read back through getters; the same pair that
 * Builder.addProvider takes as two arguments.
 */
package id.dana.lib.appcontainer;

public class DANAH5Provider {

    private String clazz;
    private Object provider;

    public DANAH5Provider(String clazz, Object provider) {
        this.clazz = clazz;
        this.provider = provider;
    }

    public String getClazz() {
        return clazz;
    }

    public Object getProvider() {
        return provider;
    }
}
