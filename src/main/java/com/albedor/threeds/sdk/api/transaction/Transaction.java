package com.albedor.threeds.sdk.api.transaction;

import android.app.Activity;

import com.albedor.threeds.sdk.api.transaction.challenge.ChallengeParameters;
import com.albedor.threeds.sdk.api.transaction.challenge.ChallengeStatusReceiver;
import com.albedor.threeds.sdk.api.ui.ProgressView;

/**
 * Use this interface to manage the lifecycle of the 3-D Secure transaction.
 */
public interface Transaction {
  /**
   * Gets information needed to perform 3-D Secure authentication.
   *
   * @return the authentication request parameters
   */
  AuthenticationRequestParameters getAuthenticationRequestParameters();

  /**
   * Executes the challenge flow.
   *
   * @param activity              the android activity
   * @param challengeParameters   the parameters received from ACS
   * @param statusReceiver        the handler of a status change
   * @param timeOutInMinutes      the timeout of the challenge flow
   */
  void doChallenge(Activity activity,
                   ChallengeParameters challengeParameters,
                   ChallengeStatusReceiver statusReceiver,
                   int timeOutInMinutes);

  /**
   * Closes the 3-D Secure SDK Transaction and releases related resources.
   */
  void close();

  /**
   * Gets the ProgressView instance.
   *
   * @param activity The android activity
   * @return the ProgressView instance.
   */
  ProgressView getProgressView(Activity activity);
}
