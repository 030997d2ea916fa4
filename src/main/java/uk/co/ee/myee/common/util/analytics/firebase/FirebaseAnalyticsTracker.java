package uk.co.ee.myee.common.util.analytics.firebase;

/**
 * Marker interface for Firebase Analytics tracking.
 */
public interface FirebaseAnalyticsTracker {
}
