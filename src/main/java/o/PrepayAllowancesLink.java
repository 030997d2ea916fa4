package o;

/** The pay as you go home content: the line's allowances summary, from its "allowances-prepay" link. */
public final class PrepayAllowancesLink {
    private PrepayAllowancesLink() {
    }

    public static MapMakerInternalMap$EntryFactory$11 onTransact() {
        return MapMakerInternalMap$EntryFactory$11.forLink("allowances-prepay");
    }
}
