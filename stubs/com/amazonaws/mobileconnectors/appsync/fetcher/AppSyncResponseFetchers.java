/*
 * Stand-in for the AWS AppSync Android client (aws-android-sdk-appsync is not served by any registry).
 * Called members only. Queries and mutations are POSTed as GraphQL JSON to the AppSync section's
 * ApiUrl, or to the address in the system property "appsync.url" when it is set (runs point it at a
 * local server); a subscription is POSTed the same way and its answer streams one JSON payload a line.
 */
package com.amazonaws.mobileconnectors.appsync.fetcher;

/** Where a query's answer may come from. This client keeps no cache, so every fetch asks the network. */
public enum AppSyncResponseFetchers {
  NETWORK_ONLY,
  CACHE_AND_NETWORK
}
