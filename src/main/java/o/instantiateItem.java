package o;

/** Opens the bills and payments tab (the legal owner's third pay monthly tab). */
public final class instantiateItem implements Runnable {
    private final saveState tabs;

    public instantiateItem(saveState tabs) {
        this.tabs = tabs;
    }

    @Override
    public void run() {
        tabs.select(2);
    }
}
