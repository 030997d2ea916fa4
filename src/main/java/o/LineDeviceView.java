package o;

/** View of the device presenter: loading on (f_) and off (e_), the device, or the error. */
public interface LineDeviceView {
    void f_();

    void e_();

    void getDefaultImpl(NumberDevice device);

    void asInterface(Throwable error);
}
