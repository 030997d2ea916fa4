package o;

import java.io.Serializable;

/**
 * What the packs and add-ons page opens with (shared.PacksAndAddonsParams): the line's self link (sessionKey),
 * its add-ons (accountId), add-ons available (planId), credit (contractId), allowances (offerId), packs (tariff),
 * packs available (bundleId) and rollover (promoCode) links, whether it opens on add-ons (showPacksOnly), and
 * the section to open (selection).
 */
public class PrepayArguments implements Serializable {
    public final String sessionKey;
    public final String accountId;
    public final String planId;
    public final String contractId;
    public final String offerId;
    public final String tariff;
    public final String bundleId;
    public final String promoCode;
    public final boolean showPacksOnly;
    public final Selection selection;

    public PrepayArguments(String selfUrl, String addonsUrl, String addonsAvailableUrl, String prepayCreditUrl,
                           String allowancesPrepayUrl, String packsUrl, String packsAvailableUrl, String rolloverUrl,
                           boolean addons, Enum<?> screen) {
        this.sessionKey = selfUrl;
        this.accountId = addonsUrl;
        this.planId = addonsAvailableUrl;
        this.contractId = prepayCreditUrl;
        this.offerId = allowancesPrepayUrl;
        this.tariff = packsUrl;
        this.bundleId = packsAvailableUrl;
        this.promoCode = rolloverUrl;
        this.showPacksOnly = addons;
        this.selection = Selection.of(screen);
    }
}
