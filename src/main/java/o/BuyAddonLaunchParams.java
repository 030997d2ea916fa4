package o;

import shared.BuyAddonModel;

/**
 * What the buy flow is opened for, as the add-on lists and overlays build it: the number
 * (getLastCustomNonConfigurationInstance), a group to open (getDefaultImpl), whether the viewer is
 * the legal owner (access$001), the line's kind (getLifecycle; postpay when unset), and the day the
 * allowance refreshes (onTransact).
 */
public class BuyAddonLaunchParams extends BuyAddonModel {
    public final String onTransact;

    public BuyAddonLaunchParams(Cancellable builder, byte unused) {
        super(builder.getLastCustomNonConfigurationInstance, builder.access$001, builder.getDefaultImpl, null,
                builder.getLifecycle == null ? LinePaymentType.POSTPAY : builder.getLifecycle);
        this.onTransact = builder.onTransact;
    }

    /** Builder; asInterface is set by the callers (false) and read by none. */
    public static class Cancellable {
        public String getLastCustomNonConfigurationInstance;
        public String getDefaultImpl;
        public boolean access$001;
        public Boolean asInterface;
        public String onTransact;
        public LinePaymentType getLifecycle;
    }
}
