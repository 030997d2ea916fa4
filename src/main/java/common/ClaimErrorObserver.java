/*
 * Lifecycle observer that passes each insurance call type it receives to the analytics claim-error
 * tracker, once for every change it observes.
 */
package common;

import androidx.lifecycle.Observer;

/** Tracks a failed insurance request. */
public final class ClaimErrorObserver implements Observer<InsuranceCallType> {
    private final InsuranceAnalytics analytics;

    public ClaimErrorObserver(InsuranceAnalytics analytics) {
        this.analytics = analytics;
    }

    @Override
    public void onChanged(InsuranceCallType type) {
        analytics.trackClaimError(type);
    }
}
