/*
 * Lifecycle observer that passes each insurance call type it receives to the analytics
 * claim-success tracker, once for every change it observes.
 */
package common;

import androidx.lifecycle.Observer;

/** Tracks a sent insurance request. */
public final class ClaimSuccessObserver implements Observer<InsuranceCallType> {
    private final InsuranceAnalytics analytics;

    public ClaimSuccessObserver(InsuranceAnalytics analytics) {
        this.analytics = analytics;
    }

    @Override
    public void onChanged(InsuranceCallType type) {
        analytics.trackClaimSuccess(type);
    }
}
