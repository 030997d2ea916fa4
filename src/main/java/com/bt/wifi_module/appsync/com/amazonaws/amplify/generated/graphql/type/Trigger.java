/*
 * Names three API kinds as enum constants: web socket, GraphQL and HTTP.
 */
package com.bt.wifi_module.appsync.com.amazonaws.amplify.generated.graphql.type;

public enum Trigger {
  WEB_SOCKET_API,

  GRAPH_QL_API,

  HTTP_API
}
