// Stand-in for the wallet vendor's repackaged crash-reporting SDK (not obtainable): the device an event happened on.
package id.dana.core.sentry.core.protocol;

import java.util.TimeZone;

/**
 * Holds only some of the SDK device's fields; memory, storage, orientation and charging state, for
 * instance, are absent.
 */
public class Device {
    private String id;
    private String brand;
    private String model;
    private String manufacturer;
    private String modelId;
    private boolean simulator;
    /**
     * A primitive float here, so an unset level reads as 0 rather than the SDK's null.
     */
    private float batteryLevel;
    private String[] archs = new String[0];
    private int screenDpi;
    private int screenHeightPixels;
    private int screenWidthPixels;
    private TimeZone timezone;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public String getModelId() {
        return modelId;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }

    public boolean isSimulator() {
        return simulator;
    }

    public void setSimulator(boolean simulator) {
        this.simulator = simulator;
    }

    public float getBatteryLevel() {
        return batteryLevel;
    }

    public void setBatteryLevel(float batteryLevel) {
        this.batteryLevel = batteryLevel;
    }

    public String[] getArchs() {
        return archs;
    }

    public void setArchs(String[] archs) {
        this.archs = archs;
    }

    public int getScreenDpi() {
        return screenDpi;
    }

    public void setScreenDpi(int screenDpi) {
        this.screenDpi = screenDpi;
    }

    public int getScreenHeightPixels() {
        return screenHeightPixels;
    }

    public void setScreenHeightPixels(int screenHeightPixels) {
        this.screenHeightPixels = screenHeightPixels;
    }

    public int getScreenWidthPixels() {
        return screenWidthPixels;
    }

    public void setScreenWidthPixels(int screenWidthPixels) {
        this.screenWidthPixels = screenWidthPixels;
    }

    public TimeZone getTimezone() {
        return timezone;
    }

    public void setTimezone(TimeZone timezone) {
        this.timezone = timezone;
    }
}
