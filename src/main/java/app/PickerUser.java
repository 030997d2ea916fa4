package app;

/** A member offered by the gifter/giftee picker. */
public class PickerUser {
    public String name;
    public String avatarUrl;
    public String planName;
    public String allowance;
    public String msisdn;
    public String userId;
    public boolean selected;
}
