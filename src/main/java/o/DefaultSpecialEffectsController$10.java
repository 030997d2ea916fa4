package o;

/** Analytics data of a page: its section. */
public class DefaultSpecialEffectsController$10 {
    public final String section;

    DefaultSpecialEffectsController$10(String section) {
        this.section = section;
    }

    @Override
    public String toString() {
        return section == null ? "" : " section=" + section;
    }

    /** Builder: onTransact is the section, cancel() builds. */
    public static class getDefaultImpl {
        public String onTransact;

        public DefaultSpecialEffectsController$10 cancel() {
            return new DefaultSpecialEffectsController$10(onTransact);
        }
    }
}
