package o;

/**
 * The add-on in use the pay as you go add-ons page opens (its details screen's model): the add-on, with the
 * line's number and its add-ons and credit links.
 */
public class PrepayAddonInUseModel extends AddonInUseModel {
    public final String msisdn;
    public final String addonsUrl;
    public final String prepayCreditUrl;

    public PrepayAddonInUseModel(getDefaultImpl builder) {
        super(builder.onTransact.asInterface, new AddonInUseDetails(builder.onTransact.title, builder.onTransact.asInterface,
                builder.onTransact.getLastCustomNonConfigurationInstance, builder.onTransact.access$001,
                builder.onTransact.ComponentActivity$NonConfigurationInstances, null, null, null, null));
        this.msisdn = builder.Cancellable;
        this.addonsUrl = builder.cancel;
        this.prepayCreditUrl = builder.asInterface;
    }

    public static final class getDefaultImpl {
        public BuyableAddon onTransact;
        public String Cancellable;
        public String cancel;
        public String asInterface;
    }
}
