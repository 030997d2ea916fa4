package o;

/** Opens the boosts tab (the pay as you go tabs' last). */
public final class BoostsTabOpener implements Runnable {
    private final saveState tabs;

    public BoostsTabOpener(saveState tabs) {
        this.tabs = tabs;
    }

    @Override
    public void run() {
        tabs.select(2);
    }
}
