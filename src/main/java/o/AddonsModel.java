package o;

/** Rows of the add-on groups list that are no add-on group. */
public final class AddonsModel {
    private AddonsModel() {
    }

    /** The row that leads to accessories for the plan. */
    public static final class AddonGroup extends AddonGroupRow {
        public final String title;
        public final int iconRes;

        public AddonGroup(String title, int iconRes) {
            this.title = title;
            this.iconRes = iconRes;
        }
    }
}
