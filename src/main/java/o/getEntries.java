package o;

/** Opens the help section it is given. */
public final class getEntries implements byteArrayToHexString<Object> {
    private final BillsHelpRouter router;

    public getEntries(BillsHelpRouter router) {
        this.router = router;
    }

    @Override
    public void accept(Object section) {
        router.open(section);
    }
}
