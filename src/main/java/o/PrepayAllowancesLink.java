package o;

/** The pay as you go home content: the line's allowances summary, from its "allowances-prepay" link. */
public final class PrepayAllowancesLink {
    private PrepayAllowancesLink() {
    }

    public static HomeAllowancesFragment onTransact() {
        return HomeAllowancesFragment.forLink("allowances-prepay");
    }
}
