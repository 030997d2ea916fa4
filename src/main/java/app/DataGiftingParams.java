package app;

/** The number and kind of user the gifting screens are for. */
public class DataGiftingParams {
    public String msisdn;
    public UserType userType;
}
