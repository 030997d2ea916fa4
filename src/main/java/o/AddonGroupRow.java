package o;

import java.util.List;

/** A row of the add-on groups list. */
public abstract class AddonGroupRow {

    /** An add-on group: its name (onTransact()), icon and add-ons (getLifecycle()). */
    public static class Cancellable extends AddonGroupRow {
        public final String title;
        public final int iconRes;
        private final List<BuyableAddon> addons;

        public Cancellable(String title, int iconRes, List<BuyableAddon> addons) {
            this.title = title;
            this.iconRes = iconRes;
            this.addons = addons;
        }

        public List<BuyableAddon> getLifecycle() {
            return addons;
        }

        public String onTransact() {
            return title;
        }
    }

    /** A partner's group, shown with its logo (onTransact). */
    public static class onTransact extends Cancellable {
        public final int onTransact;

        public onTransact(String title, int logoRes, List<BuyableAddon> addons) {
            super(title, 0, addons);
            this.onTransact = logoRes;
        }
    }

    /** The data add-ons group, with the days left of the allowance when known. */
    public static class getDefaultImpl extends Cancellable {
        public Integer days;

        public getDefaultImpl(String title, int iconRes, List<BuyableAddon> addons) {
            super(title, iconRes, addons);
        }
    }
}
