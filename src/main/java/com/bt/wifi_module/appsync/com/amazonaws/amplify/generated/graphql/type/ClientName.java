/*
 * Enumerates the four client-name values available to the GraphQL layer as constants.
 */
package com.bt.wifi_module.appsync.com.amazonaws.amplify.generated.graphql.type;

public enum ClientName {
  MyBT,
  WifiPlugin,
  Resolve,
  NOKIA_SMP,
  ;
}
