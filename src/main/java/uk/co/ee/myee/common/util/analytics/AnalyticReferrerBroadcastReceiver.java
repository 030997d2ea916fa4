/*
 * Hands each received referrer broadcast, with its context, to the injected PageViewTracker. If
 * injection has not set the tracker, nothing is forwarded and the broadcast is only logged as an
 * error.
 */
package uk.co.ee.myee.common.util.analytics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import javax.inject.Inject;
import o.PageViewTracker;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import uk.co.ee.myee.data.AppDependencyUnavailableException;

/**
 * Receives referrer broadcasts and forwards them to the analytics provider.
 */
public class AnalyticReferrerBroadcastReceiver extends BroadcastReceiver {

    private static final Logger logger = LoggerFactory.getLogger(AnalyticReferrerBroadcastReceiver.class.getSimpleName());

    @Inject
    public PageViewTracker asInterface;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (asInterface != null) {
            asInterface.asInterface(context, intent);
        } else {
            // The exception is built only so the log entry carries a stack trace; it is never
            // thrown, so onReceive still returns normally.
            final Exception appDependencyUnavailable = new AppDependencyUnavailableException("Unable to process referrer acquisition, analyticProvider is null");
            logger.error("Unable to process referrer acquisition, analyticProvider is null", appDependencyUnavailable);
        }
    }

}
