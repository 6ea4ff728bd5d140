// Stand-in for the wallet vendor's repackaged crash-reporting SDK (not obtainable): the OS an event happened on.
package id.dana.core.sentry.core.protocol;

public class OperatingSystem {
    private String name;
    private String version;
    private boolean rooted;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public boolean isRooted() {
        return rooted;
    }

    public void setRooted(boolean rooted) {
        this.rooted = rooted;
    }
}
