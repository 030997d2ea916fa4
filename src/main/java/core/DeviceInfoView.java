package core;

/** Shows the device a number was used in. */
public interface DeviceInfoView {
    void showDeviceInfo(DeviceInfo device);

    void showLoading();

    void hideLoading();

    void showError(Throwable e);
}
