package o;

/** Opens the boosts tab (the pay as you go tabs' last). */
public final class finishUpdate implements Runnable {
    private final saveState tabs;

    public finishUpdate(saveState tabs) {
        this.tabs = tabs;
    }

    @Override
    public void run() {
        tabs.select(2);
    }
}
