package o;

/** Opens the bills and payments tab (the legal owner's third pay monthly tab). */
public final class BillsTabOpener implements Runnable {
    private final saveState tabs;

    public BillsTabOpener(saveState tabs) {
        this.tabs = tabs;
    }

    @Override
    public void run() {
        tabs.select(2);
    }
}
