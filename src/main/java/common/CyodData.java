package common;

/** The data gifting model the usage screen hands to its allowances page (family usage). */
public class CyodData extends core.DataGiftingBundleModel {
    public JourneyType journeyType;
    public String ctnIdentifier;
    public String customerId;
    public String deviceInfo;
}
