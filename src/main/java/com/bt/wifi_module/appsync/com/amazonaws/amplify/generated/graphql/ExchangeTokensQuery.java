/*
 * Describes a single GraphQL query named ExchangeTokens for the Apollo client: it carries one
 * optional TokensInput variable and turns the server's exchangeTokens object into typed, immutable
 * values. The query object supplies its text, name, fixed operation id and Variables, and hands
 * out a Data.Mapper that reads the response. Data.Mapper reads the one exchangeTokens object
 * through ExchangeTokens.Mapper, which reads seven scalar fields. The marshallers run the same
 * steps in reverse, writing Data and ExchangeTokens back out through a ResponseWriter and
 * Variables through an InputFieldWriter. Each $responseFields array is indexed by position, so the
 * text, the readers and the writers must keep the same field order.
 */
package com.bt.wifi_module.appsync.com.amazonaws.amplify.generated.graphql;

import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;
import com.bt.wifi_module.appsync.com.amazonaws.amplify.generated.graphql.type.TokensInput;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public final class ExchangeTokensQuery implements Query<ExchangeTokensQuery.Data, ExchangeTokensQuery.Data, ExchangeTokensQuery.Variables> {
  /**
   * Query text sent to the server; every field selected inside exchangeTokens has a matching
   * ResponseField in ExchangeTokens.$responseFields, so adding or renaming one here needs the same
   * change there and in the mapper and marshaller.
   */
  public static final String OPERATION_DEFINITION = "query ExchangeTokens($input: TokensInput) {\n"
      + "  exchangeTokens(input: $input) {\n"
      + "    __typename\n"
      + "    AccessKeyId\n"
      + "    Expiration\n"
      + "    SecretAccessKey\n"
      + "    SessionToken\n"
      + "    customerAtHome\n"
      + "    hubSupported\n"
      + "  }\n"
      + "}";

  /**
   * The document is the bare operation definition, with nothing added to it.
   */
  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  /**
   * One shared instance is returned by name() for every query object; its value equals the
   * operation name written in the query text.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "ExchangeTokens";
    }
  };

  private final ExchangeTokensQuery.Variables variables;

  /**
   * Variables is built at once, so variables() never returns null even when input is null.
   */
  public ExchangeTokensQuery(@Nullable TokensInput input) {
    variables = new ExchangeTokensQuery.Variables(input);
  }

  @Override
  public String operationId() {
    // Returned unchanged on every call, independent of the variables passed in.
    return "c20112989a3dc68c4e8e16608dd28eebaa55e05b83366d56780a0fe769e25ed0";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public ExchangeTokensQuery.Data wrapData(ExchangeTokensQuery.Data data) {
    return data;
  }

  @Override
  public ExchangeTokensQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<ExchangeTokensQuery.Data> responseFieldMapper() {
    // Each call makes a fresh mapper, and that mapper owns its nested ExchangeTokens mapper.
    return new ExchangeTokensQuery.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Builder offers the same construction as the constructor; a builder whose input is never set
   * builds a query with a null input.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private @Nullable TokensInput input;

    Builder() {
    }

    public Builder input(@Nullable TokensInput input) {
      this.input = input;
      return this;
    }

    /**
     * May be called more than once; each call yields a new query holding the builder's current
     * input.
     */
    public ExchangeTokensQuery build() {
      return new ExchangeTokensQuery(input);
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Single object field whose "input" argument is bound to the query variable named "input", not
     * to a literal; the true flag marks it optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("exchangeTokens", "exchangeTokens", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "input")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the response has no exchangeTokens object.
     */
    final @Nullable ExchangeTokensQuery.ExchangeTokens exchangeTokens;

    /**
     * Lazily cached string; the fields are final, so if two threads both build it they get the
     * same text.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable ExchangeTokensQuery.ExchangeTokens exchangeTokens) {
      this.exchangeTokens = exchangeTokens;
    }

    public @Nullable ExchangeTokensQuery.ExchangeTokens exchangeTokens() {
      return this.exchangeTokens;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes a null object when exchangeTokens is absent, so nothing inside it is
          // marshalled.
          writer.writeObject($responseFields[0], exchangeTokens != null ? exchangeTokens.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "exchangeTokens=" + exchangeTokens
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ExchangeTokensQuery.Data) {
        ExchangeTokensQuery.Data that = (ExchangeTokensQuery.Data) o;
        return ((this.exchangeTokens == null) ? (that.exchangeTokens == null) : this.exchangeTokens.equals(that.exchangeTokens));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computed once and memoized; with exchangeTokens null the result is 1 * 1000003 ^ 0 =
      // 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (exchangeTokens == null) ? 0 : exchangeTokens.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<ExchangeTokensQuery.Data> {
      /**
       * Created once per Data.Mapper and reused for every response that mapper reads.
       */
      final ExchangeTokensQuery.ExchangeTokens.Mapper exchangeTokensFieldMapper = new ExchangeTokensQuery.ExchangeTokens.Mapper();

      @Override
      public ExchangeTokensQuery.Data map(ResponseReader reader) {
        // The object reader hands the nested field's reader to the ExchangeTokens mapper, which
        // builds the inner value.
        final ExchangeTokensQuery.ExchangeTokens exchangeTokens = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<ExchangeTokensQuery.ExchangeTokens>() {
          @Override
          public ExchangeTokensQuery.ExchangeTokens read(ResponseReader reader) {
            return exchangeTokensFieldMapper.map(reader);
          }
        });
        return new ExchangeTokensQuery.Data(exchangeTokens);
      }
    }
  }

  public static class ExchangeTokens {
    /**
     * Indices 0 to 6 are used by both marshaller() and Mapper.map(), so the order here fixes the
     * order of reads and writes; only __typename is marked non-optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("AccessKeyId", "AccessKeyId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("Expiration", "Expiration", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("SecretAccessKey", "SecretAccessKey", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("SessionToken", "SessionToken", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("customerAtHome", "customerAtHome", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("hubSupported", "hubSupported", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nonnull String __typename;

    final @Nullable String AccessKeyId;

    final @Nullable String Expiration;

    final @Nullable String SecretAccessKey;

    final @Nullable String SessionToken;

    final @Nullable Boolean customerAtHome;

    final @Nullable Boolean hubSupported;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public ExchangeTokens(@Nonnull String __typename, @Nullable String AccessKeyId,
        @Nullable String Expiration, @Nullable String SecretAccessKey,
        @Nullable String SessionToken, @Nullable Boolean customerAtHome,
        @Nullable Boolean hubSupported) {
      // __typename is the one required field; a null value from the response is rejected here
      // rather than stored.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.AccessKeyId = AccessKeyId;
      this.Expiration = Expiration;
      this.SecretAccessKey = SecretAccessKey;
      this.SessionToken = SessionToken;
      this.customerAtHome = customerAtHome;
      this.hubSupported = hubSupported;
    }

    public @Nonnull String __typename() {
      return this.__typename;
    }

    public @Nullable String AccessKeyId() {
      return this.AccessKeyId;
    }

    public @Nullable String Expiration() {
      return this.Expiration;
    }

    public @Nullable String SecretAccessKey() {
      return this.SecretAccessKey;
    }

    public @Nullable String SessionToken() {
      return this.SessionToken;
    }

    public @Nullable Boolean customerAtHome() {
      return this.customerAtHome;
    }

    public @Nullable Boolean hubSupported() {
      return this.hubSupported;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the seven fields in the same index order that Mapper.map() reads them.
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], AccessKeyId);
          writer.writeString($responseFields[2], Expiration);
          writer.writeString($responseFields[3], SecretAccessKey);
          writer.writeString($responseFields[4], SessionToken);
          writer.writeBoolean($responseFields[5], customerAtHome);
          writer.writeBoolean($responseFields[6], hubSupported);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "ExchangeTokens{"
          + "__typename=" + __typename + ", "
          + "AccessKeyId=" + AccessKeyId + ", "
          + "Expiration=" + Expiration + ", "
          + "SecretAccessKey=" + SecretAccessKey + ", "
          + "SessionToken=" + SessionToken + ", "
          + "customerAtHome=" + customerAtHome + ", "
          + "hubSupported=" + hubSupported
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ExchangeTokensQuery.ExchangeTokens) {
        ExchangeTokensQuery.ExchangeTokens that = (ExchangeTokensQuery.ExchangeTokens) o;
        // Two instances are equal only when all seven fields match, with a null field equal only
        // to a null field.
        return this.__typename.equals(that.__typename)
         && ((this.AccessKeyId == null) ? (that.AccessKeyId == null) : this.AccessKeyId.equals(that.AccessKeyId))
         && ((this.Expiration == null) ? (that.Expiration == null) : this.Expiration.equals(that.Expiration))
         && ((this.SecretAccessKey == null) ? (that.SecretAccessKey == null) : this.SecretAccessKey.equals(that.SecretAccessKey))
         && ((this.SessionToken == null) ? (that.SessionToken == null) : this.SessionToken.equals(that.SessionToken))
         && ((this.customerAtHome == null) ? (that.customerAtHome == null) : this.customerAtHome.equals(that.customerAtHome))
         && ((this.hubSupported == null) ? (that.hubSupported == null) : this.hubSupported.equals(that.hubSupported));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Each field is folded in by multiplying by 1000003 and then XOR-ing its hash, with null
        // fields adding 0, so equal objects get equal hashes as equals() requires.
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (AccessKeyId == null) ? 0 : AccessKeyId.hashCode();
        h *= 1000003;
        h ^= (Expiration == null) ? 0 : Expiration.hashCode();
        h *= 1000003;
        h ^= (SecretAccessKey == null) ? 0 : SecretAccessKey.hashCode();
        h *= 1000003;
        h ^= (SessionToken == null) ? 0 : SessionToken.hashCode();
        h *= 1000003;
        h ^= (customerAtHome == null) ? 0 : customerAtHome.hashCode();
        h *= 1000003;
        h ^= (hubSupported == null) ? 0 : hubSupported.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<ExchangeTokensQuery.ExchangeTokens> {
      @Override
      public ExchangeTokensQuery.ExchangeTokens map(ResponseReader reader) {
        // Reads happen by position in $responseFields; a null __typename here makes the
        // constructor below reject the response.
        final String __typename = reader.readString($responseFields[0]);
        final String AccessKeyId = reader.readString($responseFields[1]);
        final String Expiration = reader.readString($responseFields[2]);
        final String SecretAccessKey = reader.readString($responseFields[3]);
        final String SessionToken = reader.readString($responseFields[4]);
        // The two boolean fields may come back null because both are declared optional.
        final Boolean customerAtHome = reader.readBoolean($responseFields[5]);
        final Boolean hubSupported = reader.readBoolean($responseFields[6]);
        return new ExchangeTokensQuery.ExchangeTokens(__typename, AccessKeyId, Expiration, SecretAccessKey, SessionToken, customerAtHome, hubSupported);
      }
    }
  }

  /**
   * Holds the query's single variable both as a typed field and as a name-to-value map.
   */
  public static final class Variables extends Operation.Variables {
    private final @Nullable TokensInput input;

    /**
     * LinkedHashMap keeps keys in insertion order; transient leaves the map out of Java
     * serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@Nullable TokensInput input) {
      this.input = input;
      // The "input" key is stored even when input is null, so the map always has exactly one
      // entry.
      this.valueMap.put("input", input);
    }

    public @Nullable TokensInput input() {
      return input;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view and cannot add or change variables.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) {
          // A null input is written as a null object under "input" instead of being omitted.
          writer.writeObject("input", input != null ? input.marshaller() : null);
        }
      };
    }
  }
}
