package shared;

/** The device used with a number. */
public class DeviceInfo {
    public final String brand;
    public final String model;

    public DeviceInfo(String brand, String model) {
        this.brand = brand;
        this.model = model;
    }
}
