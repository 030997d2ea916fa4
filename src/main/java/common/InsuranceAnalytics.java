/*
 * Records taps and outcomes of the insurance add-on screens through the inherited trackAction.
 * Each method sends a fixed action label; the coverage and result methods also pass the chosen
 * CoverageOption or InsuranceCallType as a second argument.
 */
package common;

import android.content.Context;

/** The insurance add-ons' analytics. */
public class InsuranceAnalytics extends AddonAnalytics {
    public InsuranceAnalytics(Context context) {
        super(context);
    }

    public void trackClaimClick() {
        trackAction("insurance claim");
    }

    public void trackPolicyDocumentClick() {
        trackAction("insurance policy document");
    }

    public void trackAlreadyClaimedClick() {
        trackAction("insurance already claimed");
    }

    public void trackBuyClick(CoverageOption option) {
        trackAction("insurance buy", option);
    }

    public void trackCoverageShown(CoverageOption option) {
        trackAction("insurance coverage shown", option);
    }

    public void trackCoverageConfirmed(CoverageOption option) {
        trackAction("insurance coverage confirmed", option);
    }

    public void trackCoverageFailed(CoverageOption option) {
        trackAction("insurance coverage failed", option);
    }

    /**
     * The call type tells a successful purchase apart from a successful claim under the same
     * label; trackClaimError does the same for failures.
     */
    public void trackClaimSuccess(InsuranceCallType type) {
        trackAction("insurance sent", type);
    }

    public void trackClaimError(InsuranceCallType type) {
        trackAction("insurance failed", type);
    }
}
