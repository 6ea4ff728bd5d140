// Stand-in for the wallet vendor's repackaged crash-reporting SDK (not obtainable): device and OS contexts of an event.
package id.dana.core.sentry.core.protocol;

public class Contexts {
    private Device device;
    private OperatingSystem operatingSystem;

    public Device getDevice() {
        return device;
    }

    public void setDevice(Device device) {
        this.device = device;
    }

    public OperatingSystem getOperatingSystem() {
        return operatingSystem;
    }

    public void setOperatingSystem(OperatingSystem operatingSystem) {
        this.operatingSystem = operatingSystem;
    }
}
