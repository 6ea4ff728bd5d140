// Stand-in for the wallet vendor's repackaged crash-reporting SDK (not obtainable): the user an event belongs to.
package id.dana.core.sentry.core.protocol;

public class User {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
