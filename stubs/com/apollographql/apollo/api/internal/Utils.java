/*
 * Stand-in for the GraphQL client API that the AppSync SDK bundles (its 1.x form; the served
 * apollo-api 2.5.14 moved these types and added members the generated operations lack).
 * Called members only.
 */
package com.apollographql.apollo.api.internal;

/** Null checks for generated code. */
public final class Utils {
  private Utils() {
  }

  public static <T> T checkNotNull(T reference, Object errorMessage) {
    if (reference == null) throw new NullPointerException(String.valueOf(errorMessage));
    return reference;
  }
}
