/*
 * Stand-in for the GraphQL client API that the AppSync SDK bundles (its 1.x form; the served
 * apollo-api 2.5.14 moved these types and added members the generated operations lack).
 * Called members only.
 */
package com.apollographql.apollo.api;

import java.util.Collections;
import java.util.Map;

/** A GraphQL operation: its document, variables and the mapper that reads its data. */
public interface Operation<D extends Operation.Data, T, V extends Operation.Variables> {
  String queryDocument();

  V variables();

  ResponseFieldMapper<D> responseFieldMapper();

  T wrapData(D data);

  OperationName name();

  String operationId();

  /** The data an operation returns. */
  interface Data {
    ResponseFieldMarshaller marshaller();
  }

  /** The values of an operation's variables. */
  class Variables {
    protected Variables() {
    }

    public Map<String, Object> valueMap() {
      return Collections.emptyMap();
    }

    public InputFieldMarshaller marshaller() {
      return writer -> { };
    }
  }
}
