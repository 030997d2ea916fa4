/*
 * Stand-in for the GraphQL client API that the AppSync SDK bundles (its 1.x form; the served
 * apollo-api 2.5.14 moved these types and added members the generated operations lack).
 * Called members only.
 */
package com.apollographql.apollo.api;

import java.util.Collections;
import java.util.Map;

/** One GraphQL error: its message and the server's other attributes. */
public final class Error {
  private final String message;
  private final Map<String, Object> customAttributes;

  public Error(String message, Map<String, Object> customAttributes) {
    this.message = message;
    this.customAttributes = customAttributes == null ? Collections.<String, Object>emptyMap() : customAttributes;
  }

  public String message() {
    return message;
  }

  public Map<String, Object> customAttributes() {
    return customAttributes;
  }

  @Override public String toString() {
    return "Error{message=" + message + ", customAttributes=" + customAttributes + "}";
  }
}
