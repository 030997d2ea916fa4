package o;

import java.io.Serializable;

import uk.co.ee.myee.topup.fragments.TopUpTabFragment;

/**
 * What the top-up and balance screen is opened with: the number, its device-used, self and
 * top-ups links, the first screen, how the amount is chosen and the pack to pay for.
 */
public class TopUpArgs implements Serializable {
    public final String accountNumber;
    public final String accessToken;
    public final String productCode;
    public final String customerId;
    public final setTag<TopUpScreen> screen;
    public final TopUpTabFragment.InputType tabMode;
    public final PendingResult pendingResult;

    public TopUpArgs(String msisdn, String deviceUsedUrl, String selfUrl, String topUpsUrl, Enum<?> location,
                     Serializable inputType, shared.TopUpPackViewModel pack) {
        this.accountNumber = msisdn;
        this.accessToken = deviceUsedUrl;
        this.productCode = selfUrl;
        this.customerId = topUpsUrl;
        this.screen = location == null ? setTag.cancel() : setTag.getDefaultImpl(TopUpScreen.valueOf(location.name()));
        this.tabMode = inputType == null ? TopUpTabFragment.InputType.SELECT : (TopUpTabFragment.InputType) inputType;
        this.pendingResult = pack == null ? null : new PendingResult(pack.id, pack.name, pack.price);
    }
}
