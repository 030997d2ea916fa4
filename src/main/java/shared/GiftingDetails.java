package shared;

/** The data gift on offer to the account's lines. */
public class GiftingDetails {
    public String giftType;
    public Integer giftAmount;
    public String giftName;
    public String giftDescription;
    public String giftExpiry;
    public String giftId;
    public String giftUnit;
    public String giftStartDate;
    public String giftEndDate;
    public String giftPrice;
    public String giftCode;
    public String giftLabel;
}
