package com.bt.wifi_module.appsync.com.amazonaws.amplify.generated.graphql.type;

/**
 * Attribute types usable when filtering
 */
public enum ModelAttributeTypes {
  binary,
  binarySet,
  bool,
  list,
  map,
  number,
  numberSet,
  string,
  stringSet,
  /**
   * The leading underscore is there because null is a Java keyword. name() returns "_null", not
   * "null".
   */
  _null,
  ;
}
