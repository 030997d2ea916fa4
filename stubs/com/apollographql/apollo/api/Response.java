/*
 * Stand-in for the GraphQL client API that the AppSync SDK bundles (its 1.x form; the served
 * apollo-api 2.5.14 moved these types and added members the generated operations lack).
 * Called members only.
 */
package com.apollographql.apollo.api;

import java.util.Collections;
import java.util.List;

/** An operation's answer: its data and errors. */
public final class Response<T> {
  private final Operation operation;
  private final T data;
  private final List<Error> errors;

  public Response(Operation operation, T data, List<Error> errors) {
    this.operation = operation;
    this.data = data;
    this.errors = errors == null ? Collections.<Error>emptyList() : errors;
  }

  public Operation operation() {
    return operation;
  }

  public T data() {
    return data;
  }

  public List<Error> errors() {
    return errors;
  }

  public boolean hasErrors() {
    return !errors.isEmpty();
  }
}
