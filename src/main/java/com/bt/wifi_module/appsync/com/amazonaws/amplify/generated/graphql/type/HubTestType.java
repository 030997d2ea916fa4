package com.bt.wifi_module.appsync.com.amazonaws.amplify.generated.graphql.type;

/**
 * Hub speed test types
 */
public enum HubTestType {
  /**
   * Sent by name(), e.g. "UDPSpeedTest", so renaming a constant changes the request.
   */
  UDPSpeedTest,
  TCPSpeedTestMT,
  ;
}
