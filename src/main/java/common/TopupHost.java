package common;

/** The screen that opens the top-up journey. */
public interface TopupHost {
    void openTopUp();
}
