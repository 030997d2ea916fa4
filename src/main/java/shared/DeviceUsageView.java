package shared;

/** View of the device presenter. */
public interface DeviceUsageView {
    void onLoadStarted();

    void showDevice(DeviceInfo device);

    void onError(Throwable error);

    void onCleared();
}
