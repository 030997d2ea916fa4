package o;

/** What the click-to-call dialog's buttons do: each option gets its own label, cancel gets nothing. */
public interface ClickToCallListener {
    void onButton0Clicked(String label);

    void onButton1Clicked(String label);

    void onButton2Clicked(String label);

    void onButton3Clicked(String label);

    void onCancelClicked();
}
