package com.bt.wifi_module.appsync.com.amazonaws.amplify.generated.graphql.type;

/**
 * Enumeration presenting Status possible values.
 */
public enum Status {
  /**
   * ModelStatusInput writes these by name(), so each constant's spelling is the value sent.
   * Renaming one changes what filters send.
   */
  IN_PROGRESS,

  SUCCESS,

  ERROR,

  PENDING_HUB_TRIGGERING
}
