/*
 * Stand-in for the AWS AppSync Android client (aws-android-sdk-appsync is not served by any registry).
 * Called members only. Queries and mutations are POSTed as GraphQL JSON to the AppSync section's
 * ApiUrl, or to the address in the system property "appsync.url" when it is set (runs point it at a
 * local server); a subscription is POSTed the same way and its answer streams one JSON payload a line.
 */
package com.amazonaws.mobileconnectors.appsync;

import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;

/** A running subscription: every change arrives through the callback until it is cancelled. */
public interface AppSyncSubscriptionCall<T> {
  void execute(Callback<T> callback);

  void cancel();

  /** Receives each change, a failure, or the end of the stream. */
  interface Callback<T> {
    void onResponse(Response<T> response);

    void onFailure(ApolloException e);

    void onCompleted();
  }
}
