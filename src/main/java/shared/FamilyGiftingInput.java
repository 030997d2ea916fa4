package shared;

import java.io.Serializable;

/** The gifting state the family gifting screen starts with: the account, its data allowance and the gift on offer. */
public class FamilyGiftingInput implements Serializable {
    public AccountRole accountRole;
    public String accountNumber;
    public String accountSelfUrl;
    public String dataGiftsUrl;
    public String allowancesDataUrl;
    public boolean refreshRequested;
    public long dataTotal;
    public long dataUsed;
    public long dataRemaining;
    public String giftType;
    public int giftAmount;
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
