package o;

/** Opens the help section it is given. */
public final class HelpSectionOpener implements byteArrayToHexString<Object> {
    private final BillsHelpRouter router;

    public HelpSectionOpener(BillsHelpRouter router) {
        this.router = router;
    }

    @Override
    public void accept(Object section) {
        router.open(section);
    }
}
