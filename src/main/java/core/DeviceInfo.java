package core;

/** The device a number was last used in: make and model. */
public class DeviceInfo {
    public final String make;
    public final String model;

    public DeviceInfo(String make, String model) {
        this.make = make;
        this.model = model;
    }
}
