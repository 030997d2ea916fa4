/*
 * Stand-in for the GraphQL client API that the AppSync SDK bundles (its 1.x form; the served
 * apollo-api 2.5.14 moved these types and added members the generated operations lack).
 * Called members only.
 */
package com.apollographql.apollo.api;

/** An optional input value: defined (possibly null) or absent. */
public final class Input<V> {
  public final V value;
  public final boolean defined;

  private Input(V value, boolean defined) {
    this.value = value;
    this.defined = defined;
  }

  public static <V> Input<V> fromNullable(V value) {
    return new Input<>(value, true);
  }

  public static <V> Input<V> absent() {
    return new Input<>(null, false);
  }
}
