package o;

/** The family usage screen's gifting state: the data bundles a member can gift, and the options. */
public class DataGiftingBundleModel extends core.DataGiftingBundleModel {
    public String bundles;
    public String bundleOptions;
}
