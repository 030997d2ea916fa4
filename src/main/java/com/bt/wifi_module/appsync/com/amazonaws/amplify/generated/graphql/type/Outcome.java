package com.bt.wifi_module.appsync.com.amazonaws.amplify.generated.graphql.type;

/**
 * Enumeration presenting Outcome possible values.
 */
public enum Outcome {
  /**
   * Declaration order fixes ordinal(), so reordering these constants changes any value derived
   * from it.
   */
  OK,

  FAIL
}
