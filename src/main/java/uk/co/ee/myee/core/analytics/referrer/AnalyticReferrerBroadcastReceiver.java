/*
 * Forwards each received broadcast, with its context and intent, to an injected PageViewLogger
 * through getDefaultImpl. If nothing injected that field, the broadcast is logged as an error and
 * dropped.
 */
package uk.co.ee.myee.core.analytics.referrer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import o.PageViewLogger;
import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AnalyticReferrerBroadcastReceiver extends BroadcastReceiver {

    private static final Logger LOGGER = LoggerFactory.getLogger("AnalyticReferrerBroadcastReceiver");

    @Inject
    public PageViewLogger analyticProvider;


    @Override
    public void onReceive(final Context context, final Intent intent) {
        // The field is filled by injection, not by the constructor, so it can be null here.
        if (analyticProvider != null) {
            analyticProvider.getDefaultImpl(context, intent);
        } else {
            LOGGER.error("Unable to process referrer acquisition, analyticProvider is null");
        }
    }

}
