/*
 * Declares a GraphQL query for a batch of speed-test records, plus the typed classes that carry
 * its input variables and decode its reply. A caller builds SyncSpeedTestsQuery directly or
 * through Builder. The library sends OPERATION_DEFINITION with the Variables values, then decodes
 * the reply through responseFieldMapper(), whose Data.Mapper descends into SyncSpeedTests, Item,
 * the TCP and UDP result classes and HubError. Each response class has a static $responseFields
 * array whose positions must match the indexed reads in its Mapper and the indexed writes in its
 * marshaller, so a field change touches all three. Response objects are fixed once built and cache
 * their toString and hashCode lazily.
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
import com.bt.wifi_module.appsync.com.amazonaws.amplify.generated.graphql.type.CustomType;
import com.bt.wifi_module.appsync.com.amazonaws.amplify.generated.graphql.type.HubTestType;
import com.bt.wifi_module.appsync.com.amazonaws.amplify.generated.graphql.type.ModelSpeedTestFilterInput;
import com.bt.wifi_module.appsync.com.amazonaws.amplify.generated.graphql.type.Outcome;
import com.bt.wifi_module.appsync.com.amazonaws.amplify.generated.graphql.type.Status;
import com.bt.wifi_module.appsync.com.amazonaws.amplify.generated.graphql.type.Trigger;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Implements the library's Query contract with Data serving as both the raw and the wrapped result
 * type, which is why wrapData can hand its argument straight back. The only per-instance state is
 * the Variables object. The document text, identifier and name are constants, so two instances
 * differ only in the four variable values they were built with.
 */
public final class SyncSpeedTestsQuery implements Query<SyncSpeedTestsQuery.Data, SyncSpeedTestsQuery.Data, SyncSpeedTestsQuery.Variables> {
    /**
     * The GraphQL text sent to the server. It declares four variables whose names must match the
     * keys that Variables puts in valueMap and writes in marshaller(). Each field it selects must
     * have an entry of the same response name in the $responseFields array of the class that reads
     * it. Every nested selection asks for __typename because the response classes require that
     * field and reject a null for it in their constructors, so dropping it from the text would
     * make decoding fail.
     */
    public static final String OPERATION_DEFINITION = "query SyncSpeedTests($filter: ModelSpeedTestFilterInput, $lastSync: AWSTimestamp, $limit: Int, $nextToken: String) {\n"
            + "  syncSpeedTests(filter: $filter, lastSync: $lastSync, limit: $limit, nextToken: $nextToken) {\n"
            + "    __typename\n"
            + "    items {\n"
            + "      __typename\n"
            + "      TCPTestResult {\n"
            + "        __typename\n"
            + "        down {\n"
            + "          __typename\n"
            + "          bytesTransferred\n"
            + "          intervalNumber\n"
            + "          numberOfThreads\n"
            + "          outcome\n"
            + "          serverAddress\n"
            + "          serverHostname\n"
            + "          speed\n"
            + "          speedAtMeasuredInterval\n"
            + "          speedGbps\n"
            + "          speedMbps\n"
            + "          speedWithUnit\n"
            + "          testDuration\n"
            + "          timeOfResults\n"
            + "          usageBytes\n"
            + "          usageGbps\n"
            + "          usageMbps\n"
            + "          usageWithUnit\n"
            + "          wanType\n"
            + "          warmupBytes\n"
            + "          warmupTime\n"
            + "        }\n"
            + "        resultVersion\n"
            + "        up {\n"
            + "          __typename\n"
            + "          bytesTransferred\n"
            + "          intervalNumber\n"
            + "          numberOfThreads\n"
            + "          outcome\n"
            + "          serverAddress\n"
            + "          serverHostname\n"
            + "          speed\n"
            + "          speedAtMeasuredInterval\n"
            + "          speedGbps\n"
            + "          speedMbps\n"
            + "          speedWithUnit\n"
            + "          testDuration\n"
            + "          timeOfResults\n"
            + "          usageBytes\n"
            + "          usageGbps\n"
            + "          usageMbps\n"
            + "          usageWithUnit\n"
            + "          wanType\n"
            + "          warmupBytes\n"
            + "          warmupTime\n"
            + "        }\n"
            + "      }\n"
            + "      UDPTestResult {\n"
            + "        __typename\n"
            + "        down {\n"
            + "          __typename\n"
            + "          errorCode\n"
            + "          errorDetails\n"
            + "          outcome\n"
            + "          packetSize\n"
            + "          serverAddress\n"
            + "          serverHostname\n"
            + "          speed\n"
            + "          speedGbps\n"
            + "          speedMbps\n"
            + "          speedWithUnit\n"
            + "          timeOfResults\n"
            + "          transmissionBytes\n"
            + "          transmissionDuration\n"
            + "          transmissionRate\n"
            + "          usageBytes\n"
            + "          usageGbps\n"
            + "          usageMbps\n"
            + "          usageWithUnit\n"
            + "          wanType\n"
            + "        }\n"
            + "        resultVersion\n"
            + "        up {\n"
            + "          __typename\n"
            + "          errorCode\n"
            + "          errorDetails\n"
            + "          outcome\n"
            + "          packetSize\n"
            + "          serverAddress\n"
            + "          serverHostname\n"
            + "          speed\n"
            + "          speedGbps\n"
            + "          speedMbps\n"
            + "          speedWithUnit\n"
            + "          timeOfResults\n"
            + "          transmissionBytes\n"
            + "          transmissionDuration\n"
            + "          transmissionRate\n"
            + "          usageBytes\n"
            + "          usageGbps\n"
            + "          usageMbps\n"
            + "          usageWithUnit\n"
            + "          wanType\n"
            + "        }\n"
            + "      }\n"
            + "      _deleted\n"
            + "      _lastChangedAt\n"
            + "      _version\n"
            + "      completedAt\n"
            + "      createdAt\n"
            + "      deviceId\n"
            + "      error\n"
            + "      executionDuration\n"
            + "      hubError {\n"
            + "        __typename\n"
            + "        code\n"
            + "        message\n"
            + "        type\n"
            + "      }\n"
            + "      id\n"
            + "      line\n"
            + "      platform\n"
            + "      result\n"
            + "      status\n"
            + "      trigger\n"
            + "      type\n"
            + "      updatedAt\n"
            + "    }\n"
            + "    nextToken\n"
            + "    startedAt\n"
            + "  }\n"
            + "}";

    /**
     * Same string as OPERATION_DEFINITION under a second name. Nothing is appended to it here, so
     * queryDocument() sends exactly the definition above.
     */
    public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

    /**
     * One shared name object for every instance. The name it returns matches the operation name
     * written after the query keyword in the definition, so the two go together when either is
     * edited.
     */
    private static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "SyncSpeedTests";
        }
    };

    /**
     * Built once in the constructor and never replaced, so variables() returns the same object for
     * the lifetime of the query.
     */
    private final SyncSpeedTestsQuery.Variables variables;

    /**
     * Accepts each of the four variables as nullable and packs them at once into a Variables
     * object, which also records them in its value map. For example, passing null, null, 50 and
     * null yields a map with four entries where only limit holds a value, 50; the other three keys
     * are still present, with null values.
     */
    public SyncSpeedTestsQuery(@Nullable ModelSpeedTestFilterInput filter, @Nullable Long lastSync,
            @Nullable Integer limit, @Nullable String nextToken) {
        variables = new SyncSpeedTestsQuery.Variables(filter, lastSync, limit, nextToken);
    }

    /**
     * Entry point for the fluent form. It returns a new Builder whose four fields start as null,
     * so any variable the caller does not set is passed on as null.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Returns one fixed identifier string that does not depend on the variables, so every instance
     * of this query reports the same value.
     */
    @Override
    public String operationId() {
        return "c2ae127bf084012059c5abfe50653ce7ff3798381c753b433d1209718eb23cc8";
    }

    /**
     * Returns the full document text held in QUERY_DOCUMENT; it is the same for every instance,
     * whatever the variables.
     */
    @Override
    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    /**
     * Because the raw and the wrapped data types are both Data, no conversion is needed and the
     * argument is returned exactly as it came in, including a null.
     */
    @Override
    public SyncSpeedTestsQuery.Data wrapData(SyncSpeedTestsQuery.Data data) {
        return data;
    }

    /**
     * Hands back the Variables object created by the constructor rather than a copy, so callers
     * see the very instance that the marshaller reads from.
     */
    @Override
    public SyncSpeedTestsQuery.Variables variables() {
        return variables;
    }

    /**
     * Creates a new Data.Mapper on each call. That mapper creates its own SyncSpeedTests.Mapper,
     * which creates an Item.Mapper, and so on down the tree, so no mapper objects are shared
     * between separate calls.
     */
    @Override
    public ResponseFieldMapper<SyncSpeedTestsQuery.Data> responseFieldMapper() {
        return new SyncSpeedTestsQuery.Data.Mapper();
    }

    /**
     * Returns the shared OPERATION_NAME object instead of creating a new one on each call.
     */
    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    /**
     * Collects the four optional variables before a query is built. Fields start as null and each
     * setter simply overwrites its field, so setting a value twice keeps the last one, and a
     * variable never set goes out as null. build() passes the current values into a new query, so
     * a setter called after build() affects only queries built later, not ones already returned.
     */
    public static final class Builder {
        /**
         * Holds the filter object until build(). The reference is stored and passed on as given,
         * with no copy made here.
         */
        @Nullable
        private ModelSpeedTestFilterInput filter;

        /**
         * Boxed Long so that an unset value can be null. It feeds the lastSync variable, which the
         * definition types as AWSTimestamp.
         */
        @Nullable
        private Long lastSync;

        /**
         * Boxed Integer for the Int-typed limit variable; null stands for not set.
         */
        @Nullable
        private Integer limit;

        /**
         * String passed as the nextToken variable. The reply carries a nextToken field of the same
         * name and type, so a value read from one reply can be passed straight back here.
         */
        @Nullable
        private String nextToken;

        /**
         * Package-private, so code outside this package obtains a Builder through
         * SyncSpeedTestsQuery.builder().
         */
        Builder() {
        }

        /**
         * Stores the filter and returns this same builder for chaining; passing null clears a
         * value set earlier.
         */
        public Builder filter(@Nullable ModelSpeedTestFilterInput filter) {
            this.filter = filter;
            return this;
        }

        /**
         * Stores lastSync and returns this builder. For example,
         * builder().lastSync(100L).lastSync(null) leaves lastSync null, because the second call
         * overwrites the first.
         */
        public Builder lastSync(@Nullable Long lastSync) {
            this.lastSync = lastSync;
            return this;
        }

        /**
         * Stores the limit. The value is not range-checked here, so zero or a negative number
         * reaches the query unchanged.
         */
        public Builder limit(@Nullable Integer limit) {
            this.limit = limit;
            return this;
        }

        /**
         * Stores the nextToken string as given. An empty string stays an empty string and is not
         * turned into null.
         */
        public Builder nextToken(@Nullable String nextToken) {
            this.nextToken = nextToken;
            return this;
        }

        /**
         * Creates a new query from the current four field values on every call. One builder can
         * therefore produce several queries, each holding whatever was set when build() ran.
         */
        public SyncSpeedTestsQuery build() {
            return new SyncSpeedTestsQuery(filter, lastSync, limit, nextToken);
        }
    }

    /**
     * Immutable holder for the four operation variables. It offers them three ways: typed getters,
     * a name-to-value map, and a marshaller that writes them to an InputFieldWriter. All three are
     * filled from the same constructor arguments, so they cannot disagree.
     */
    public static final class Variables extends Operation.Variables {
        /**
         * The four fields below mirror the four valueMap entries. They are final and nullable, and
         * null here means the variable was not supplied.
         */
        @Nullable
        private final ModelSpeedTestFilterInput filter;

        @Nullable
        private final Long lastSync;

        @Nullable
        private final Integer limit;

        @Nullable
        private final String nextToken;

        /**
         * Name-to-value view of the variables. A LinkedHashMap keeps the insertion order filter,
         * lastSync, limit, nextToken and accepts null values, so all four keys are present even
         * when unset. The field is transient, so default Java serialization leaves it out.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        /**
         * Package-private and called from the query constructor. Each value is stored twice, once
         * in its typed field and once in valueMap, so the key strings must equal the variable
         * names in OPERATION_DEFINITION without the dollar sign.
         */
        Variables(@Nullable ModelSpeedTestFilterInput filter, @Nullable Long lastSync,
                @Nullable Integer limit, @Nullable String nextToken) {
            this.filter = filter;
            this.lastSync = lastSync;
            this.limit = limit;
            this.nextToken = nextToken;
            this.valueMap.put("filter", filter);
            this.valueMap.put("lastSync", lastSync);
            this.valueMap.put("limit", limit);
            this.valueMap.put("nextToken", nextToken);
        }

        /**
         * The four getters return the stored values directly; any of them may return null when
         * that variable was not supplied.
         */
        @Nullable
        public ModelSpeedTestFilterInput filter() {
            return filter;
        }

        @Nullable
        public Long lastSync() {
            return lastSync;
        }

        @Nullable
        public Integer limit() {
            return limit;
        }

        @Nullable
        public String nextToken() {
            return nextToken;
        }

        /**
         * Returns a read-only view of the internal map rather than the map itself. A caller's put
         * or remove on the view throws UnsupportedOperationException instead of changing the
         * variables sent.
         */
        @Override
        public Map<String, Object> valueMap() {
            return Collections.unmodifiableMap(valueMap);
        }

        /**
         * Creates a new marshaller on each call. It closes over this object's final fields, so it
         * writes the values given at construction, in the same order as valueMap: filter,
         * lastSync, limit, nextToken.
         */
        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) {
                    // The filter is a nested input object, so its own marshaller is handed over to
                    // write its fields. When the filter is null, null is written instead, which
                    // avoids calling marshaller() on a null reference.
                    writer.writeObject("filter", filter != null ? filter.marshaller() : null);
                    // lastSync is written as a Long, matching the AWSTimestamp variable type; the
                    // boxed value may be null.
                    writer.writeLong("lastSync", lastSync);
                    // limit and nextToken are plain scalars and are passed to the writer as they
                    // are, null included.
                    writer.writeInt("limit", limit);
                    writer.writeString("nextToken", nextToken);
                }
            };
        }
    }

    /**
     * Data class representing the GraphQL response
     */
    public static class Data implements Operation.Data {
        /**
         * Describes the single top-level field. The arguments map tells the library that each
         * argument of syncSpeedTests takes its value from the operation variable of the same name
         * rather than from a literal. The true flag marks the field as optional, so a null result
         * is accepted. Both the marshaller and the Mapper address this entry as index 0.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forObject("syncSpeedTests", "syncSpeedTests", new UnmodifiableMapBuilder<String, Object>(4)
                        .put("filter", new UnmodifiableMapBuilder<String, Object>(2)
                                .put("kind", "Variable")
                                .put("variableName", "filter")
                                .build()
                        )
                        .put("lastSync", new UnmodifiableMapBuilder<String, Object>(2)
                                .put("kind", "Variable")
                                .put("variableName", "lastSync")
                                .build()
                        )
                        .put("nextToken", new UnmodifiableMapBuilder<String, Object>(2)
                                .put("kind", "Variable")
                                .put("variableName", "nextToken")
                                .build()
                        )
                        .put("limit", new UnmodifiableMapBuilder<String, Object>(2)
                                .put("kind", "Variable")
                                .put("variableName", "limit")
                                .build()
                        )
                        .build(), true, Collections.<ResponseField.Condition>emptyList())
        };

        /**
         * The decoded top-level result; null when the server returns no object for syncSpeedTests.
         */
        @Nullable
        final SyncSpeedTests syncSpeedTests;

        /**
         * Cached toString text, null until first requested. It is volatile, so text written by one
         * thread is visible to others.
         */
        private volatile String $toString;

        /**
         * Cached hash and its flag. The separate flag is needed because 0 is a legal hash value
         * and could not double as "not yet computed". hashCode() writes the value before setting
         * the flag, and both are volatile, so a thread that reads the flag as true also sees the
         * stored hash.
         */
        private volatile int $hashCode;

        private volatile boolean $hashCodeMemoized;

        /**
         * Unlike the nested classes, this constructor checks nothing, since the top-level field is
         * optional and null is a valid value.
         */
        public Data(@Nullable SyncSpeedTests syncSpeedTests) {
            this.syncSpeedTests = syncSpeedTests;
        }

        /**
         * Returns the stored result as is, possibly null, so callers must check it before reading
         * items.
         */
        @Nullable
        public SyncSpeedTests syncSpeedTests() {
            return this.syncSpeedTests;
        }

        /**
         * Writes this object back in the same shape the Mapper reads, as field 0. The nested
         * object is written through its own marshaller, and a null result is written as null.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeObject($responseFields[0], syncSpeedTests != null ? syncSpeedTests.marshaller() : null);
                }
            };
        }

        /**
         * Builds the text once and reuses it afterwards, so the nested object's toString runs only
         * on the first request. With a null result the text is Data{syncSpeedTests=null}. If two
         * threads call this at once, both may build the string and the last one written is kept.
         */
        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Data{"
                        + "syncSpeedTests=" + syncSpeedTests
                        + "}";
            }
            return $toString;
        }

        /**
         * Equality by value. The same instance is equal at once. Any other object must be a Data,
         * or a subclass since the class is not final, whose result is equal, with two null results
         * counting as equal. A null argument fails the instanceof test and yields false.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof SyncSpeedTestsQuery.Data) {
                SyncSpeedTestsQuery.Data that = (SyncSpeedTestsQuery.Data) o;
                return ((this.syncSpeedTests == null) ? (that.syncSpeedTests == null) : this.syncSpeedTests.equals(that.syncSpeedTests));
            }
            return false;
        }

        /**
         * Computes the hash once with the multiply-and-XOR scheme used by every response class
         * here, then caches it. With a null result, h starts at 1, becomes 1 × 1000003 = 1000003,
         * and XOR with 0 leaves 1000003. That value is stored and returned on later calls without
         * recomputation.
         */
        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= (syncSpeedTests == null) ? 0 : syncSpeedTests.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Decodes the top-level reply. It owns one SyncSpeedTests.Mapper, created along with it
         * and reused on each map() call.
         */
        public static final class Mapper implements ResponseFieldMapper<SyncSpeedTestsQuery.Data> {
            final SyncSpeedTests.Mapper syncSpeedTestsFieldMapper = new SyncSpeedTests.Mapper();

            @Override
            public SyncSpeedTestsQuery.Data map(ResponseReader reader) {
                // readObject is given the descriptor at index 0 and a callback. The callback
                // receives a reader for the nested object and delegates to the child mapper, so
                // decoding proceeds depth-first down the response tree.
                final SyncSpeedTests syncSpeedTests = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<SyncSpeedTests>() {
                    @Override
                    public SyncSpeedTests read(ResponseReader reader) {
                        return syncSpeedTestsFieldMapper.map(reader);
                    }
                });
                // Wraps whatever readObject returned, null included, since the Data constructor
                // accepts null.
                return new SyncSpeedTestsQuery.Data(syncSpeedTests);
            }
        }
    }

    /**
     * Container for one reply to the sync field: the list of records plus the nextToken and
     * startedAt values that accompany it. Its Mapper is invoked from Data.Mapper and in turn
     * drives Item.Mapper for each list element.
     */
    public static class SyncSpeedTests {
        /**
         * Four descriptors in the order the Mapper reads them and the marshaller writes them. Only
         * __typename is marked non-optional (false); items, nextToken and startedAt may be null.
         * startedAt is declared with the AWSTIMESTAMP custom type, which is why it is read through
         * readCustomType and cast to Long rather than read as a plain number.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forList("items", "items", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("nextToken", "nextToken", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forCustomType("startedAt", "startedAt", null, true, CustomType.AWSTIMESTAMP, Collections.<ResponseField.Condition>emptyList())
        };

        /**
         * Required type name; the constructor rejects null, so equals and hashCode use it without
         * null checks.
         */
        @Nonnull
        final String __typename;

        /**
         * The records of this reply. The list may be null, which is distinct from an empty list.
         * equals treats the two as different, and hashCode adds 0 for null but 1 for an empty
         * list, since List.hashCode of an empty list is 1.
         */
        @Nullable
        final List<Item> items;

        /**
         * Token string as returned by the server, kept unparsed; null when absent.
         */
        @Nullable
        final String nextToken;

        /**
         * Value of the AWSTIMESTAMP custom scalar, held as a Long after the Mapper's cast; null
         * when absent.
         */
        @Nullable
        final Long startedAt;

        /**
         * Lazy caches for toString and hashCode, using the same write-value-then-flag order as in
         * Data.
         */
        private volatile String $toString;

        private volatile int $hashCode;

        private volatile boolean $hashCodeMemoized;

        /**
         * Only __typename is checked for null. The items list reference is stored as passed, with
         * no copy made here, so the caller's list and this object share the same list.
         */
        public SyncSpeedTests(@Nonnull String __typename, @Nullable List<Item> items,
                @Nullable String nextToken, @Nullable Long startedAt) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.items = items;
            this.nextToken = nextToken;
            this.startedAt = startedAt;
        }

        /**
         * The accessors below return the stored fields unchanged; only __typename() is guaranteed
         * non-null.
         */
        @Nonnull
        public String __typename() {
            return this.__typename;
        }

        @Nullable
        public List<Item> items() {
            return this.items;
        }

        @Nullable
        public String nextToken() {
            return this.nextToken;
        }

        @Nullable
        public Long startedAt() {
            return this.startedAt;
        }

        /**
         * Writes the four fields in descriptor order. Each list element is cast to Item and
         * written through its own marshaller, so the list has to contain Item objects; anything
         * else fails the cast with ClassCastException.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    writer.writeList($responseFields[1], items, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
                            listItemWriter.writeObject(((Item) value).marshaller());
                        }
                    });
                    writer.writeString($responseFields[2], nextToken);
                    // writeCustom needs the CustomTypeField form of the descriptor, and
                    // forCustomType built that entry, so the cast matches how the array was
                    // filled.
                    writer.writeCustom((ResponseField.CustomTypeField) $responseFields[3], startedAt);
                }
            };
        }

        /**
         * Caches text that includes the list's own toString, which calls Item.toString on each
         * element. For a large batch the first call can produce a long string; later calls reuse
         * it.
         */
        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "SyncSpeedTests{"
                        + "__typename=" + __typename + ", "
                        + "items=" + items + ", "
                        + "nextToken=" + nextToken + ", "
                        + "startedAt=" + startedAt
                        + "}";
            }
            return $toString;
        }

        /**
         * Compares __typename directly because the constructor guarantees it is non-null, and the
         * other three fields in a null-aware way. List equality is positional, so the same records
         * in a different order make two objects unequal.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof SyncSpeedTests) {
                SyncSpeedTests that = (SyncSpeedTests) o;
                return this.__typename.equals(that.__typename)
                        && ((this.items == null) ? (that.items == null) : this.items.equals(that.items))
                        && ((this.nextToken == null) ? (that.nextToken == null) : this.nextToken.equals(that.nextToken))
                        && ((this.startedAt == null) ? (that.startedAt == null) : this.startedAt.equals(that.startedAt));
            }
            return false;
        }

        /**
         * Four rounds of multiplying by 1000003 and then XOR-ing in one field's hash, with 0 for
         * null. For instance, if __typename hashed to 5, the first round would give 1000003 XOR 5
         * = 1000006. Later multiplications exceed the int range and wrap around, which Java int
         * arithmetic allows without error.
         */
        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= (items == null) ? 0 : items.hashCode();
                h *= 1000003;
                h ^= (nextToken == null) ? 0 : nextToken.hashCode();
                h *= 1000003;
                h ^= (startedAt == null) ? 0 : startedAt.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * One Item.Mapper is created with this mapper and reused for every element of every list
         * it decodes.
         */
        public static final class Mapper implements ResponseFieldMapper<SyncSpeedTests> {
            final Item.Mapper itemFieldMapper = new Item.Mapper();

            @Override
            public SyncSpeedTests map(ResponseReader reader) {
                // Fields are read in descriptor order, index 0 to 3, the same order the marshaller
                // writes them.
                final String __typename = reader.readString($responseFields[0]);
                // The list reader calls this callback once per element. Each element is read as an
                // object and decoded by the shared Item mapper.
                final List<Item> items = reader.readList($responseFields[1], new ResponseReader.ListReader<Item>() {
                    @Override
                    public Item read(ResponseReader.ListItemReader listItemReader) {
                        return listItemReader.readObject(new ResponseReader.ObjectReader<Item>() {
                            @Override
                            public Item read(ResponseReader reader) {
                                return itemFieldMapper.map(reader);
                            }
                        });
                    }
                });
                final String nextToken = reader.readString($responseFields[2]);
                // readCustomType returns an Object, so the value is cast to Long; if it returned
                // another class, the cast would throw ClassCastException.
                final Long startedAt = (Long) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[3]);
                // The constructor then checks that __typename is present, so a reply lacking it
                // fails here.
                return new SyncSpeedTests(__typename, items, nextToken, startedAt);
            }
        }
    }

    /**
     * One speed-test record. It holds one optional TCP result object and one optional UDP result
     * object. It also holds the bookkeeping fields _version, _deleted and _lastChangedAt,
     * timestamps kept as text, JSON payloads kept as text, a HubError object and three enum
     * fields.
     */
    public static class Item {
        /**
         * Twenty descriptors, of which only __typename and id are non-optional. id uses the ID
         * custom type, error and result use AWSJSON, and _lastChangedAt uses AWSTIMESTAMP. status,
         * trigger and type are declared as strings here even though the class stores them as
         * enums, because the Mapper converts them after reading.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forObject("TCPTestResult", "TCPTestResult", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forObject("UDPTestResult", "UDPTestResult", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forBoolean("_deleted", "_deleted", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forCustomType("_lastChangedAt", "_lastChangedAt", null, true, CustomType.AWSTIMESTAMP, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forInt("_version", "_version", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("completedAt", "completedAt", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("createdAt", "createdAt", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("deviceId", "deviceId", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forCustomType("error", "error", null, true, CustomType.AWSJSON, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forInt("executionDuration", "executionDuration", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forObject("hubError", "hubError", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("line", "line", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("platform", "platform", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forCustomType("result", "result", null, true, CustomType.AWSJSON, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("status", "status", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("trigger", "trigger", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("type", "type", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("updatedAt", "updatedAt", null, true, Collections.<ResponseField.Condition>emptyList())
        };

        @Nonnull
        final String __typename;

        /**
         * The field has the same name as its type. Inside this class an expression such as
         * TCPTestResult.marshaller() refers to the field, because Java resolves an ambiguous
         * simple name to a variable before a type, while declarations still see the class.
         */
        @Nullable
        final TCPTestResult TCPTestResult;

        /**
         * Named the same way as the TCP field. It may be null independently of the TCP field, so a
         * record can carry either result, both or neither.
         */
        @Nullable
        final UDPTestResult UDPTestResult;

        /**
         * Boxed Boolean with three states: true, false, and null when the server omits the value.
         */
        @Nullable
        final Boolean _deleted;

        /**
         * Holds the AWSTIMESTAMP scalar as a Long after the Mapper's cast; null when absent.
         */
        @Nullable
        final Long _lastChangedAt;

        /**
         * Nullable Integer, so equals() compares it with equals rather than ==.
         */
        @Nullable
        final Integer _version;

        /**
         * Kept as the server's string and not parsed into a date here, so its format is whatever
         * the server sends; createdAt and updatedAt are handled the same way.
         */
        @Nullable
        final String completedAt;

        @Nullable
        final String createdAt;

        @Nullable
        final String deviceId;

        /**
         * Holds the AWSJSON value as a String; it is not parsed into a JSON structure here.
         */
        @Nullable
        final String error;

        /**
         * Nullable Integer read with readInt; no unit conversion happens in this class.
         */
        @Nullable
        final Integer executionDuration;

        /**
         * Nested object, null when the server sends none; otherwise decoded by HubError.Mapper.
         */
        @Nullable
        final HubError hubError;

        /**
         * One of the two required fields; the constructor rejects a null.
         */
        @Nonnull
        final String id;

        @Nullable
        final String line;

        @Nullable
        final String platform;

        /**
         * Like error, this keeps the AWSJSON value as unparsed text.
         */
        @Nullable
        final String result;

        /**
         * status, trigger and type are enum constants converted from strings in the Mapper; a null
         * string stays null.
         */
        @Nullable
        final Status status;

        @Nullable
        final Trigger trigger;

        @Nullable
        final HubTestType type;

        @Nullable
        final String updatedAt;

        /**
         * Lazy caches following the same pattern as the other response classes.
         */
        private volatile String $toString;

        private volatile int $hashCode;

        private volatile boolean $hashCodeMemoized;

        /**
         * Checks only __typename and id for null, __typename first, so a record missing both
         * reports __typename. Every other argument is stored as passed, including null.
         */
        public Item(@Nonnull String __typename, @Nullable TCPTestResult TCPTestResult,
                @Nullable UDPTestResult UDPTestResult, @Nullable Boolean _deleted,
                @Nullable Long _lastChangedAt, @Nullable Integer _version,
                @Nullable String completedAt, @Nullable String createdAt,
                @Nullable String deviceId, @Nullable String error, @Nullable Integer executionDuration,
                @Nullable HubError hubError, @Nonnull String id, @Nullable String line,
                @Nullable String platform, @Nullable String result, @Nullable Status status,
                @Nullable Trigger trigger, @Nullable HubTestType type, @Nullable String updatedAt) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.TCPTestResult = TCPTestResult;
            this.UDPTestResult = UDPTestResult;
            this._deleted = _deleted;
            this._lastChangedAt = _lastChangedAt;
            this._version = _version;
            this.completedAt = completedAt;
            this.createdAt = createdAt;
            this.deviceId = deviceId;
            this.error = error;
            this.executionDuration = executionDuration;
            this.hubError = hubError;
            this.id = Utils.checkNotNull(id, "id == null");
            this.line = line;
            this.platform = platform;
            this.result = result;
            this.status = status;
            this.trigger = trigger;
            this.type = type;
            this.updatedAt = updatedAt;
        }

        /**
         * The accessors return fields unchanged. Only __typename() and id() are guaranteed
         * non-null by the constructor; the rest may return null.
         */
        @Nonnull
        public String __typename() {
            return this.__typename;
        }

        @Nullable
        public TCPTestResult TCPTestResult() {
            return this.TCPTestResult;
        }

        @Nullable
        public UDPTestResult UDPTestResult() {
            return this.UDPTestResult;
        }

        @Nullable
        public Boolean _deleted() {
            return this._deleted;
        }

        @Nullable
        public Long _lastChangedAt() {
            return this._lastChangedAt;
        }

        @Nullable
        public Integer _version() {
            return this._version;
        }

        @Nullable
        public String completedAt() {
            return this.completedAt;
        }

        @Nullable
        public String createdAt() {
            return this.createdAt;
        }

        @Nullable
        public String deviceId() {
            return this.deviceId;
        }

        @Nullable
        public String error() {
            return this.error;
        }

        @Nullable
        public Integer executionDuration() {
            return this.executionDuration;
        }

        @Nullable
        public HubError hubError() {
            return this.hubError;
        }

        @Nonnull
        public String id() {
            return this.id;
        }

        @Nullable
        public String line() {
            return this.line;
        }

        @Nullable
        public String platform() {
            return this.platform;
        }

        @Nullable
        public String result() {
            return this.result;
        }

        @Nullable
        public Status status() {
            return this.status;
        }

        @Nullable
        public Trigger trigger() {
            return this.trigger;
        }

        @Nullable
        public HubTestType type() {
            return this.type;
        }

        @Nullable
        public String updatedAt() {
            return this.updatedAt;
        }

        /**
         * Writes the twenty fields by descriptor index, the inverse of Mapper.map. Custom-type
         * fields go through writeCustom with the descriptor cast to CustomTypeField. Nested
         * objects go through their own marshallers, with null written when absent, and enums are
         * written as their name() strings.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    // Here TCPTestResult and UDPTestResult name the fields, not the classes, so
                    // marshaller() is an instance call guarded by the null test.
                    writer.writeObject($responseFields[1], TCPTestResult != null ? TCPTestResult.marshaller() : null);
                    writer.writeObject($responseFields[2], UDPTestResult != null ? UDPTestResult.marshaller() : null);
                    writer.writeBoolean($responseFields[3], _deleted);
                    writer.writeCustom((ResponseField.CustomTypeField) $responseFields[4], _lastChangedAt);
                    writer.writeInt($responseFields[5], _version);
                    writer.writeString($responseFields[6], completedAt);
                    writer.writeString($responseFields[7], createdAt);
                    writer.writeString($responseFields[8], deviceId);
                    writer.writeCustom((ResponseField.CustomTypeField) $responseFields[9], error);
                    writer.writeInt($responseFields[10], executionDuration);
                    writer.writeObject($responseFields[11], hubError != null ? hubError.marshaller() : null);
                    writer.writeCustom((ResponseField.CustomTypeField) $responseFields[12], id);
                    writer.writeString($responseFields[13], line);
                    writer.writeString($responseFields[14], platform);
                    writer.writeCustom((ResponseField.CustomTypeField) $responseFields[15], result);
                    // Enums are written as name() strings, the same strings that valueOf in the
                    // Mapper turns back into constants, so writing and then reading keeps the
                    // value.
                    writer.writeString($responseFields[16], status != null ? status.name() : null);
                    writer.writeString($responseFields[17], trigger != null ? trigger.name() : null);
                    writer.writeString($responseFields[18], type != null ? type.name() : null);
                    writer.writeString($responseFields[19], updatedAt);
                }
            };
        }

        /**
         * Caches a text form covering all twenty fields. Nested objects contribute their own
         * toString, and enums print their constant names.
         */
        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Item{"
                        + "__typename=" + __typename + ", "
                        + "TCPTestResult=" + TCPTestResult + ", "
                        + "UDPTestResult=" + UDPTestResult + ", "
                        + "_deleted=" + _deleted + ", "
                        + "_lastChangedAt=" + _lastChangedAt + ", "
                        + "_version=" + _version + ", "
                        + "completedAt=" + completedAt + ", "
                        + "createdAt=" + createdAt + ", "
                        + "deviceId=" + deviceId + ", "
                        + "error=" + error + ", "
                        + "executionDuration=" + executionDuration + ", "
                        + "hubError=" + hubError + ", "
                        + "id=" + id + ", "
                        + "line=" + line + ", "
                        + "platform=" + platform + ", "
                        + "result=" + result + ", "
                        + "status=" + status + ", "
                        + "trigger=" + trigger + ", "
                        + "type=" + type + ", "
                        + "updatedAt=" + updatedAt
                        + "}";
            }
            return $toString;
        }

        /**
         * __typename and id are compared directly since they cannot be null. The other eighteen
         * comparisons are null-aware, so two nulls match and a null against a value does not.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Item) {
                Item that = (Item) o;
                return this.__typename.equals(that.__typename)
                        && ((this.TCPTestResult == null) ? (that.TCPTestResult == null) : this.TCPTestResult.equals(that.TCPTestResult))
                        && ((this.UDPTestResult == null) ? (that.UDPTestResult == null) : this.UDPTestResult.equals(that.UDPTestResult))
                        && ((this._deleted == null) ? (that._deleted == null) : this._deleted.equals(that._deleted))
                        && ((this._lastChangedAt == null) ? (that._lastChangedAt == null) : this._lastChangedAt.equals(that._lastChangedAt))
                        && ((this._version == null) ? (that._version == null) : this._version.equals(that._version))
                        && ((this.completedAt == null) ? (that.completedAt == null) : this.completedAt.equals(that.completedAt))
                        && ((this.createdAt == null) ? (that.createdAt == null) : this.createdAt.equals(that.createdAt))
                        && ((this.deviceId == null) ? (that.deviceId == null) : this.deviceId.equals(that.deviceId))
                        && ((this.error == null) ? (that.error == null) : this.error.equals(that.error))
                        && ((this.executionDuration == null) ? (that.executionDuration == null) : this.executionDuration.equals(that.executionDuration))
                        && ((this.hubError == null) ? (that.hubError == null) : this.hubError.equals(that.hubError))
                        && this.id.equals(that.id)
                        && ((this.line == null) ? (that.line == null) : this.line.equals(that.line))
                        && ((this.platform == null) ? (that.platform == null) : this.platform.equals(that.platform))
                        && ((this.result == null) ? (that.result == null) : this.result.equals(that.result))
                        && ((this.status == null) ? (that.status == null) : this.status.equals(that.status))
                        && ((this.trigger == null) ? (that.trigger == null) : this.trigger.equals(that.trigger))
                        && ((this.type == null) ? (that.type == null) : this.type.equals(that.type))
                        && ((this.updatedAt == null) ? (that.updatedAt == null) : this.updatedAt.equals(that.updatedAt));
            }
            return false;
        }

        /**
         * Twenty multiply-XOR rounds in field order, cached after the first call. Order matters:
         * the same values fed in a different order would give a different hash, although equals
         * would be unaffected.
         */
        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= (TCPTestResult == null) ? 0 : TCPTestResult.hashCode();
                h *= 1000003;
                h ^= (UDPTestResult == null) ? 0 : UDPTestResult.hashCode();
                h *= 1000003;
                h ^= (_deleted == null) ? 0 : _deleted.hashCode();
                h *= 1000003;
                h ^= (_lastChangedAt == null) ? 0 : _lastChangedAt.hashCode();
                h *= 1000003;
                h ^= (_version == null) ? 0 : _version.hashCode();
                h *= 1000003;
                h ^= (completedAt == null) ? 0 : completedAt.hashCode();
                h *= 1000003;
                h ^= (createdAt == null) ? 0 : createdAt.hashCode();
                h *= 1000003;
                h ^= (deviceId == null) ? 0 : deviceId.hashCode();
                h *= 1000003;
                h ^= (error == null) ? 0 : error.hashCode();
                h *= 1000003;
                h ^= (executionDuration == null) ? 0 : executionDuration.hashCode();
                h *= 1000003;
                h ^= (hubError == null) ? 0 : hubError.hashCode();
                h *= 1000003;
                h ^= id.hashCode();
                h *= 1000003;
                h ^= (line == null) ? 0 : line.hashCode();
                h *= 1000003;
                h ^= (platform == null) ? 0 : platform.hashCode();
                h *= 1000003;
                h ^= (result == null) ? 0 : result.hashCode();
                h *= 1000003;
                h ^= (status == null) ? 0 : status.hashCode();
                h *= 1000003;
                h ^= (trigger == null) ? 0 : trigger.hashCode();
                h *= 1000003;
                h ^= (type == null) ? 0 : type.hashCode();
                h *= 1000003;
                h ^= (updatedAt == null) ? 0 : updatedAt.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Creates its three child mappers once, for the TCP, UDP and HubError objects, and reuses
         * them on every map() call.
         */
        public static final class Mapper implements ResponseFieldMapper<Item> {
            final TCPTestResult.Mapper tCPTestResultFieldMapper = new TCPTestResult.Mapper();

            final UDPTestResult.Mapper uDPTestResultFieldMapper = new UDPTestResult.Mapper();

            final HubError.Mapper hubErrorFieldMapper = new HubError.Mapper();

            @Override
            public Item map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                // The local variable named TCPTestResult is declared with the class of the same
                // name. From here on in this method, the simple name in expressions denotes the
                // local; the UDP local below works the same way.
                final TCPTestResult TCPTestResult = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<TCPTestResult>() {
                    @Override
                    public TCPTestResult read(ResponseReader reader) {
                        return tCPTestResultFieldMapper.map(reader);
                    }
                });
                final UDPTestResult UDPTestResult = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<UDPTestResult>() {
                    @Override
                    public UDPTestResult read(ResponseReader reader) {
                        return uDPTestResultFieldMapper.map(reader);
                    }
                });
                final Boolean _deleted = reader.readBoolean($responseFields[3]);
                // Custom scalars come back as Object and are cast here: _lastChangedAt to Long,
                // and error, id and result to String.
                final Long _lastChangedAt = (Long) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[4]);
                final Integer _version = reader.readInt($responseFields[5]);
                final String completedAt = reader.readString($responseFields[6]);
                final String createdAt = reader.readString($responseFields[7]);
                final String deviceId = reader.readString($responseFields[8]);
                final String error = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[9]);
                final Integer executionDuration = reader.readInt($responseFields[10]);
                final HubError hubError = reader.readObject($responseFields[11], new ResponseReader.ObjectReader<HubError>() {
                    @Override
                    public HubError read(ResponseReader reader) {
                        return hubErrorFieldMapper.map(reader);
                    }
                });
                // Cast like the other custom values, but unlike them it must be non-null, or the
                // constructor call below throws.
                final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[12]);
                final String line = reader.readString($responseFields[13]);
                final String platform = reader.readString($responseFields[14]);
                final String result = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[15]);
                // The three enum fields are first read as plain strings and converted only when
                // the record is assembled.
                final String status = reader.readString($responseFields[16]);
                final String trigger = reader.readString($responseFields[17]);
                final String type = reader.readString($responseFields[18]);
                final String updatedAt = reader.readString($responseFields[19]);
                // Each enum string is turned into a constant with valueOf only when it is
                // non-null. A string matching no constant name, for example a differently cased
                // spelling of an existing one, makes valueOf throw IllegalArgumentException, and
                // the exception leaves this method.
                return new Item(__typename, TCPTestResult, UDPTestResult, _deleted, _lastChangedAt,
                        _version, completedAt, createdAt, deviceId, error, executionDuration, hubError, id, line, platform, result, status != null ? Status.valueOf(status) : null, trigger != null ? Trigger.valueOf(trigger) : null, type != null ? HubTestType.valueOf(type) : null, updatedAt);
            }
        }
    }

    /**
     * The TCP result of a record, holding one Down and one Up measurement plus an integer
     * resultVersion. Unlike Item, all four of its fields are required.
     */
    public static class TCPTestResult {
        /**
         * All four descriptors are non-optional (false). This matches the constructor checks on
         * __typename, down and up and the primitive int used for resultVersion.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forObject("down", "down", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forInt("resultVersion", "resultVersion", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forObject("up", "up", null, false, Collections.<ResponseField.Condition>emptyList())
        };

        @Nonnull
        final String __typename;

        /**
         * down and up use the Down and Up classes, whose field sets differ from the UDP ones.
         */
        @Nonnull
        final Down down;

        /**
         * Primitive int, so it cannot hold null; it is compared with == and enters the hash as its
         * own value.
         */
        final int resultVersion;

        @Nonnull
        final Up up;

        /**
         * Lazy caches for toString and hashCode.
         */
        private volatile String $toString;

        private volatile int $hashCode;

        private volatile boolean $hashCodeMemoized;

        /**
         * Rejects null for __typename, down and up, in that order; resultVersion needs no check as
         * a primitive.
         */
        public TCPTestResult(@Nonnull String __typename, @Nonnull Down down, int resultVersion,
                @Nonnull Up up) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.down = Utils.checkNotNull(down, "down == null");
            this.resultVersion = resultVersion;
            this.up = Utils.checkNotNull(up, "up == null");
        }

        /**
         * Accessors return stored values; down() and up() are non-null by construction.
         */
        @Nonnull
        public String __typename() {
            return this.__typename;
        }

        @Nonnull
        public Down down() {
            return this.down;
        }

        public int resultVersion() {
            return this.resultVersion;
        }

        @Nonnull
        public Up up() {
            return this.up;
        }

        /**
         * down and up are non-null by construction, so their marshallers are called without the
         * null guards used in Item.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    writer.writeObject($responseFields[1], down.marshaller());
                    writer.writeInt($responseFields[2], resultVersion);
                    writer.writeObject($responseFields[3], up.marshaller());
                }
            };
        }

        /**
         * Cached text that embeds the full Down and Up texts, so it can be long.
         */
        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "TCPTestResult{"
                        + "__typename=" + __typename + ", "
                        + "down=" + down + ", "
                        + "resultVersion=" + resultVersion + ", "
                        + "up=" + up
                        + "}";
            }
            return $toString;
        }

        /**
         * Field-by-field equality; resultVersion uses == as a primitive, and the other fields use
         * equals.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof TCPTestResult) {
                TCPTestResult that = (TCPTestResult) o;
                return this.__typename.equals(that.__typename)
                        && this.down.equals(that.down)
                        && this.resultVersion == that.resultVersion
                        && this.up.equals(that.up);
            }
            return false;
        }

        /**
         * resultVersion is XOR-ed in as its own int value, which is also what Integer.hashCode
         * would give. For instance, XOR of 1000003 with a resultVersion of 5 is 1000006.
         */
        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= down.hashCode();
                h *= 1000003;
                h ^= resultVersion;
                h *= 1000003;
                h ^= up.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Owns one Down mapper and one Up mapper, reused across map() calls.
         */
        public static final class Mapper implements ResponseFieldMapper<TCPTestResult> {
            final Down.Mapper downFieldMapper = new Down.Mapper();

            final Up.Mapper upFieldMapper = new Up.Mapper();

            @Override
            public TCPTestResult map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                // down and up are read as nested objects through callbacks to the child mappers; a
                // null from readObject would be rejected by the constructor.
                final Down down = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Down>() {
                    @Override
                    public Down read(ResponseReader reader) {
                        return downFieldMapper.map(reader);
                    }
                });
                // Stored in a primitive int, so no null can reach the constructor through this
                // variable.
                final int resultVersion = reader.readInt($responseFields[2]);
                final Up up = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<Up>() {
                    @Override
                    public Up read(ResponseReader reader) {
                        return upFieldMapper.map(reader);
                    }
                });
                // Assembles the result; the constructor's null checks run here.
                return new TCPTestResult(__typename, down, resultVersion, up);
            }
        }
    }

    /**
     * One direction of a TCP measurement. Up has the same fields and code, but they are separate
     * classes, so TCPTestResult.down() and up() return distinct types and a change to one must be
     * repeated in the other.
     */
    public static class Down {
        /**
         * Twenty-one non-optional descriptors. bytesTransferred and usageBytes use the LONG custom
         * type and are read as Long through readCustomType. The other counts, such as warmupBytes,
         * are plain Int values held in an int, so they are limited to 2147483647.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forCustomType("bytesTransferred", "bytesTransferred", null, false, CustomType.LONG, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forInt("intervalNumber", "intervalNumber", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forInt("numberOfThreads", "numberOfThreads", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("outcome", "outcome", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("serverAddress", "serverAddress", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("serverHostname", "serverHostname", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forInt("speed", "speed", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forInt("speedAtMeasuredInterval", "speedAtMeasuredInterval", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forDouble("speedGbps", "speedGbps", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forDouble("speedMbps", "speedMbps", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("speedWithUnit", "speedWithUnit", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forInt("testDuration", "testDuration", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forInt("timeOfResults", "timeOfResults", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forCustomType("usageBytes", "usageBytes", null, false, CustomType.LONG, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forDouble("usageGbps", "usageGbps", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forDouble("usageMbps", "usageMbps", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("usageWithUnit", "usageWithUnit", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("wanType", "wanType", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forInt("warmupBytes", "warmupBytes", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forInt("warmupTime", "warmupTime", null, false, Collections.<ResponseField.Condition>emptyList())
        };

        @Nonnull
        final String __typename;

        /**
         * Boxed Long from the LONG custom type; the constructor rejects null.
         */
        @Nonnull
        final Long bytesTransferred;

        final int intervalNumber;

        final int numberOfThreads;

        /**
         * Outcome enum converted from its name string in the Mapper; non-null by construction.
         */
        @Nonnull
        final Outcome outcome;

        @Nonnull
        final String serverAddress;

        @Nonnull
        final String serverHostname;

        /**
         * speed is an int while speedGbps and speedMbps are doubles; the three are stored as
         * received, and none is derived from another here.
         */
        final int speed;

        final int speedAtMeasuredInterval;

        final double speedGbps;

        final double speedMbps;

        /**
         * Ready-made text from the server, not computed in this class; usageWithUnit is handled
         * the same way.
         */
        @Nonnull
        final String speedWithUnit;

        final int testDuration;

        final int timeOfResults;

        /**
         * A Long like bytesTransferred, and likewise checked for null in the constructor.
         */
        @Nonnull
        final Long usageBytes;

        final double usageGbps;

        final double usageMbps;

        @Nonnull
        final String usageWithUnit;

        @Nonnull
        final String wanType;

        /**
         * warmupBytes and warmupTime are plain ints, so unlike the Long byte counts they cannot
         * exceed 2147483647.
         */
        final int warmupBytes;

        final int warmupTime;

        /**
         * Lazy caches for toString and hashCode.
         */
        private volatile String $toString;

        private volatile int $hashCode;

        private volatile boolean $hashCodeMemoized;

        /**
         * Checks nine reference arguments for null, one at a time in field order, so the first
         * missing one is the one reported. The twelve primitive arguments need no check.
         */
        public Down(@Nonnull String __typename, @Nonnull Long bytesTransferred, int intervalNumber,
                int numberOfThreads, @Nonnull Outcome outcome, @Nonnull String serverAddress,
                @Nonnull String serverHostname, int speed, int speedAtMeasuredInterval,
                double speedGbps, double speedMbps, @Nonnull String speedWithUnit, int testDuration,
                int timeOfResults, @Nonnull Long usageBytes, double usageGbps, double usageMbps,
                @Nonnull String usageWithUnit, @Nonnull String wanType, int warmupBytes,
                int warmupTime) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.bytesTransferred = Utils.checkNotNull(bytesTransferred, "bytesTransferred == null");
            this.intervalNumber = intervalNumber;
            this.numberOfThreads = numberOfThreads;
            this.outcome = Utils.checkNotNull(outcome, "outcome == null");
            this.serverAddress = Utils.checkNotNull(serverAddress, "serverAddress == null");
            this.serverHostname = Utils.checkNotNull(serverHostname, "serverHostname == null");
            this.speed = speed;
            this.speedAtMeasuredInterval = speedAtMeasuredInterval;
            this.speedGbps = speedGbps;
            this.speedMbps = speedMbps;
            this.speedWithUnit = Utils.checkNotNull(speedWithUnit, "speedWithUnit == null");
            this.testDuration = testDuration;
            this.timeOfResults = timeOfResults;
            this.usageBytes = Utils.checkNotNull(usageBytes, "usageBytes == null");
            this.usageGbps = usageGbps;
            this.usageMbps = usageMbps;
            this.usageWithUnit = Utils.checkNotNull(usageWithUnit, "usageWithUnit == null");
            this.wanType = Utils.checkNotNull(wanType, "wanType == null");
            this.warmupBytes = warmupBytes;
            this.warmupTime = warmupTime;
        }

        /**
         * Accessors return stored values unchanged; the reference-typed ones are non-null by
         * construction.
         */
        @Nonnull
        public String __typename() {
            return this.__typename;
        }

        @Nonnull
        public Long bytesTransferred() {
            return this.bytesTransferred;
        }

        public int intervalNumber() {
            return this.intervalNumber;
        }

        public int numberOfThreads() {
            return this.numberOfThreads;
        }

        @Nonnull
        public Outcome outcome() {
            return this.outcome;
        }

        @Nonnull
        public String serverAddress() {
            return this.serverAddress;
        }

        @Nonnull
        public String serverHostname() {
            return this.serverHostname;
        }

        public int speed() {
            return this.speed;
        }

        public int speedAtMeasuredInterval() {
            return this.speedAtMeasuredInterval;
        }

        public double speedGbps() {
            return this.speedGbps;
        }

        public double speedMbps() {
            return this.speedMbps;
        }

        @Nonnull
        public String speedWithUnit() {
            return this.speedWithUnit;
        }

        public int testDuration() {
            return this.testDuration;
        }

        public int timeOfResults() {
            return this.timeOfResults;
        }

        @Nonnull
        public Long usageBytes() {
            return this.usageBytes;
        }

        public double usageGbps() {
            return this.usageGbps;
        }

        public double usageMbps() {
            return this.usageMbps;
        }

        @Nonnull
        public String usageWithUnit() {
            return this.usageWithUnit;
        }

        @Nonnull
        public String wanType() {
            return this.wanType;
        }

        public int warmupBytes() {
            return this.warmupBytes;
        }

        public int warmupTime() {
            return this.warmupTime;
        }

        /**
         * Writes twenty-one values by descriptor index, the byte counts through writeCustom and
         * the enum as its name.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], bytesTransferred);
                    writer.writeInt($responseFields[2], intervalNumber);
                    writer.writeInt($responseFields[3], numberOfThreads);
                    // outcome is non-null by construction, so name() is called without a guard.
                    writer.writeString($responseFields[4], outcome.name());
                    writer.writeString($responseFields[5], serverAddress);
                    writer.writeString($responseFields[6], serverHostname);
                    writer.writeInt($responseFields[7], speed);
                    writer.writeInt($responseFields[8], speedAtMeasuredInterval);
                    writer.writeDouble($responseFields[9], speedGbps);
                    writer.writeDouble($responseFields[10], speedMbps);
                    writer.writeString($responseFields[11], speedWithUnit);
                    writer.writeInt($responseFields[12], testDuration);
                    writer.writeInt($responseFields[13], timeOfResults);
                    writer.writeCustom((ResponseField.CustomTypeField) $responseFields[14], usageBytes);
                    writer.writeDouble($responseFields[15], usageGbps);
                    writer.writeDouble($responseFields[16], usageMbps);
                    writer.writeString($responseFields[17], usageWithUnit);
                    writer.writeString($responseFields[18], wanType);
                    writer.writeInt($responseFields[19], warmupBytes);
                    writer.writeInt($responseFields[20], warmupTime);
                }
            };
        }

        /**
         * Doubles appear in Double.toString form, for example 94.5, and outcome prints its
         * constant name.
         */
        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Down{"
                        + "__typename=" + __typename + ", "
                        + "bytesTransferred=" + bytesTransferred + ", "
                        + "intervalNumber=" + intervalNumber + ", "
                        + "numberOfThreads=" + numberOfThreads + ", "
                        + "outcome=" + outcome + ", "
                        + "serverAddress=" + serverAddress + ", "
                        + "serverHostname=" + serverHostname + ", "
                        + "speed=" + speed + ", "
                        + "speedAtMeasuredInterval=" + speedAtMeasuredInterval + ", "
                        + "speedGbps=" + speedGbps + ", "
                        + "speedMbps=" + speedMbps + ", "
                        + "speedWithUnit=" + speedWithUnit + ", "
                        + "testDuration=" + testDuration + ", "
                        + "timeOfResults=" + timeOfResults + ", "
                        + "usageBytes=" + usageBytes + ", "
                        + "usageGbps=" + usageGbps + ", "
                        + "usageMbps=" + usageMbps + ", "
                        + "usageWithUnit=" + usageWithUnit + ", "
                        + "wanType=" + wanType + ", "
                        + "warmupBytes=" + warmupBytes + ", "
                        + "warmupTime=" + warmupTime
                        + "}";
            }
            return $toString;
        }

        /**
         * Doubles are compared by their bit patterns via doubleToLongBits, so NaN equals NaN while
         * 0.0 and -0.0 are unequal. This matches the hashing below, which also goes through the
         * bit pattern.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Down) {
                Down that = (Down) o;
                return this.__typename.equals(that.__typename)
                        && this.bytesTransferred.equals(that.bytesTransferred)
                        && this.intervalNumber == that.intervalNumber
                        && this.numberOfThreads == that.numberOfThreads
                        && this.outcome.equals(that.outcome)
                        && this.serverAddress.equals(that.serverAddress)
                        && this.serverHostname.equals(that.serverHostname)
                        && this.speed == that.speed
                        && this.speedAtMeasuredInterval == that.speedAtMeasuredInterval
                        && Double.doubleToLongBits(this.speedGbps) == Double.doubleToLongBits(that.speedGbps)
                        && Double.doubleToLongBits(this.speedMbps) == Double.doubleToLongBits(that.speedMbps)
                        && this.speedWithUnit.equals(that.speedWithUnit)
                        && this.testDuration == that.testDuration
                        && this.timeOfResults == that.timeOfResults
                        && this.usageBytes.equals(that.usageBytes)
                        && Double.doubleToLongBits(this.usageGbps) == Double.doubleToLongBits(that.usageGbps)
                        && Double.doubleToLongBits(this.usageMbps) == Double.doubleToLongBits(that.usageMbps)
                        && this.usageWithUnit.equals(that.usageWithUnit)
                        && this.wanType.equals(that.wanType)
                        && this.warmupBytes == that.warmupBytes
                        && this.warmupTime == that.warmupTime;
            }
            return false;
        }

        /**
         * Double.valueOf(x).hashCode() folds the 64-bit pattern into an int, consistent with the
         * bit-pattern comparison in equals. Twenty-one rounds are applied in field order, and the
         * result is cached.
         */
        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= bytesTransferred.hashCode();
                h *= 1000003;
                h ^= intervalNumber;
                h *= 1000003;
                h ^= numberOfThreads;
                h *= 1000003;
                h ^= outcome.hashCode();
                h *= 1000003;
                h ^= serverAddress.hashCode();
                h *= 1000003;
                h ^= serverHostname.hashCode();
                h *= 1000003;
                h ^= speed;
                h *= 1000003;
                h ^= speedAtMeasuredInterval;
                h *= 1000003;
                h ^= Double.valueOf(speedGbps).hashCode();
                h *= 1000003;
                h ^= Double.valueOf(speedMbps).hashCode();
                h *= 1000003;
                h ^= speedWithUnit.hashCode();
                h *= 1000003;
                h ^= testDuration;
                h *= 1000003;
                h ^= timeOfResults;
                h *= 1000003;
                h ^= usageBytes.hashCode();
                h *= 1000003;
                h ^= Double.valueOf(usageGbps).hashCode();
                h *= 1000003;
                h ^= Double.valueOf(usageMbps).hashCode();
                h *= 1000003;
                h ^= usageWithUnit.hashCode();
                h *= 1000003;
                h ^= wanType.hashCode();
                h *= 1000003;
                h ^= warmupBytes;
                h *= 1000003;
                h ^= warmupTime;
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Needs no child mappers, because every field here is a scalar or an enum.
         */
        public static final class Mapper implements ResponseFieldMapper<Down> {
            @Override
            public Down map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                // Both byte counts come from readCustomType and are cast to Long.
                final Long bytesTransferred = (Long) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
                // Integer values go into primitive locals, so no null can pass through them to the
                // constructor.
                final int intervalNumber = reader.readInt($responseFields[2]);
                final int numberOfThreads = reader.readInt($responseFields[3]);
                final String outcome = reader.readString($responseFields[4]);
                final String serverAddress = reader.readString($responseFields[5]);
                final String serverHostname = reader.readString($responseFields[6]);
                final int speed = reader.readInt($responseFields[7]);
                final int speedAtMeasuredInterval = reader.readInt($responseFields[8]);
                final double speedGbps = reader.readDouble($responseFields[9]);
                final double speedMbps = reader.readDouble($responseFields[10]);
                final String speedWithUnit = reader.readString($responseFields[11]);
                final int testDuration = reader.readInt($responseFields[12]);
                final int timeOfResults = reader.readInt($responseFields[13]);
                final Long usageBytes = (Long) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[14]);
                final double usageGbps = reader.readDouble($responseFields[15]);
                final double usageMbps = reader.readDouble($responseFields[16]);
                final String usageWithUnit = reader.readString($responseFields[17]);
                final String wanType = reader.readString($responseFields[18]);
                final int warmupBytes = reader.readInt($responseFields[19]);
                final int warmupTime = reader.readInt($responseFields[20]);
                // outcome is converted with valueOf only when non-null. A null outcome is still
                // handed to the constructor, whose check rejects it, and an unknown name makes
                // valueOf throw IllegalArgumentException.
                return new Down(__typename, bytesTransferred, intervalNumber, numberOfThreads, outcome != null ? Outcome.valueOf(outcome) : null, serverAddress, serverHostname, speed, speedAtMeasuredInterval, speedGbps, speedMbps, speedWithUnit, testDuration, timeOfResults, usageBytes, usageGbps, usageMbps, usageWithUnit, wanType, warmupBytes, warmupTime);
            }
        }
    }

    /**
     * Counterpart of Down for the other direction of the TCP result, with the same fields, the
     * same checks and the same order of reads and writes.
     */
    public static class Up {
        /**
         * Its own copy of the twenty-one descriptors used by Down; the indices in the Mapper and
         * marshaller below refer to this array.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forCustomType("bytesTransferred", "bytesTransferred", null, false, CustomType.LONG, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forInt("intervalNumber", "intervalNumber", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forInt("numberOfThreads", "numberOfThreads", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("outcome", "outcome", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("serverAddress", "serverAddress", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("serverHostname", "serverHostname", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forInt("speed", "speed", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forInt("speedAtMeasuredInterval", "speedAtMeasuredInterval", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forDouble("speedGbps", "speedGbps", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forDouble("speedMbps", "speedMbps", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("speedWithUnit", "speedWithUnit", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forInt("testDuration", "testDuration", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forInt("timeOfResults", "timeOfResults", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forCustomType("usageBytes", "usageBytes", null, false, CustomType.LONG, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forDouble("usageGbps", "usageGbps", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forDouble("usageMbps", "usageMbps", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("usageWithUnit", "usageWithUnit", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("wanType", "wanType", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forInt("warmupBytes", "warmupBytes", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forInt("warmupTime", "warmupTime", null, false, Collections.<ResponseField.Condition>emptyList())
        };

        @Nonnull
        final String __typename;

        /**
         * Long byte count from the LONG custom type, checked for null.
         */
        @Nonnull
        final Long bytesTransferred;

        final int intervalNumber;

        final int numberOfThreads;

        /**
         * Outcome constant; the constructor rejects null.
         */
        @Nonnull
        final Outcome outcome;

        @Nonnull
        final String serverAddress;

        @Nonnull
        final String serverHostname;

        final int speed;

        final int speedAtMeasuredInterval;

        /**
         * Gigabit and megabit speeds as doubles, taken as received.
         */
        final double speedGbps;

        final double speedMbps;

        @Nonnull
        final String speedWithUnit;

        final int testDuration;

        final int timeOfResults;

        @Nonnull
        final Long usageBytes;

        final double usageGbps;

        final double usageMbps;

        @Nonnull
        final String usageWithUnit;

        @Nonnull
        final String wanType;

        /**
         * Primitive warm-up values, limited to the int range.
         */
        final int warmupBytes;

        final int warmupTime;

        /**
         * Lazy caches for toString and hashCode.
         */
        private volatile String $toString;

        private volatile int $hashCode;

        private volatile boolean $hashCodeMemoized;

        /**
         * The same nine null checks as Down, in field order; the primitives pass through
         * unchecked.
         */
        public Up(@Nonnull String __typename, @Nonnull Long bytesTransferred, int intervalNumber,
                int numberOfThreads, @Nonnull Outcome outcome, @Nonnull String serverAddress,
                @Nonnull String serverHostname, int speed, int speedAtMeasuredInterval,
                double speedGbps, double speedMbps, @Nonnull String speedWithUnit, int testDuration,
                int timeOfResults, @Nonnull Long usageBytes, double usageGbps, double usageMbps,
                @Nonnull String usageWithUnit, @Nonnull String wanType, int warmupBytes,
                int warmupTime) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.bytesTransferred = Utils.checkNotNull(bytesTransferred, "bytesTransferred == null");
            this.intervalNumber = intervalNumber;
            this.numberOfThreads = numberOfThreads;
            this.outcome = Utils.checkNotNull(outcome, "outcome == null");
            this.serverAddress = Utils.checkNotNull(serverAddress, "serverAddress == null");
            this.serverHostname = Utils.checkNotNull(serverHostname, "serverHostname == null");
            this.speed = speed;
            this.speedAtMeasuredInterval = speedAtMeasuredInterval;
            this.speedGbps = speedGbps;
            this.speedMbps = speedMbps;
            this.speedWithUnit = Utils.checkNotNull(speedWithUnit, "speedWithUnit == null");
            this.testDuration = testDuration;
            this.timeOfResults = timeOfResults;
            this.usageBytes = Utils.checkNotNull(usageBytes, "usageBytes == null");
            this.usageGbps = usageGbps;
            this.usageMbps = usageMbps;
            this.usageWithUnit = Utils.checkNotNull(usageWithUnit, "usageWithUnit == null");
            this.wanType = Utils.checkNotNull(wanType, "wanType == null");
            this.warmupBytes = warmupBytes;
            this.warmupTime = warmupTime;
        }

        /**
         * Accessors return stored values; the reference-typed ones are non-null by construction.
         */
        @Nonnull
        public String __typename() {
            return this.__typename;
        }

        @Nonnull
        public Long bytesTransferred() {
            return this.bytesTransferred;
        }

        public int intervalNumber() {
            return this.intervalNumber;
        }

        public int numberOfThreads() {
            return this.numberOfThreads;
        }

        @Nonnull
        public Outcome outcome() {
            return this.outcome;
        }

        @Nonnull
        public String serverAddress() {
            return this.serverAddress;
        }

        @Nonnull
        public String serverHostname() {
            return this.serverHostname;
        }

        public int speed() {
            return this.speed;
        }

        public int speedAtMeasuredInterval() {
            return this.speedAtMeasuredInterval;
        }

        public double speedGbps() {
            return this.speedGbps;
        }

        public double speedMbps() {
            return this.speedMbps;
        }

        @Nonnull
        public String speedWithUnit() {
            return this.speedWithUnit;
        }

        public int testDuration() {
            return this.testDuration;
        }

        public int timeOfResults() {
            return this.timeOfResults;
        }

        @Nonnull
        public Long usageBytes() {
            return this.usageBytes;
        }

        public double usageGbps() {
            return this.usageGbps;
        }

        public double usageMbps() {
            return this.usageMbps;
        }

        @Nonnull
        public String usageWithUnit() {
            return this.usageWithUnit;
        }

        @Nonnull
        public String wanType() {
            return this.wanType;
        }

        public int warmupBytes() {
            return this.warmupBytes;
        }

        public int warmupTime() {
            return this.warmupTime;
        }

        /**
         * Writes twenty-one values in descriptor order, mirroring Mapper.map.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], bytesTransferred);
                    writer.writeInt($responseFields[2], intervalNumber);
                    writer.writeInt($responseFields[3], numberOfThreads);
                    // outcome is non-null by construction, so its name is written without a guard.
                    writer.writeString($responseFields[4], outcome.name());
                    writer.writeString($responseFields[5], serverAddress);
                    writer.writeString($responseFields[6], serverHostname);
                    writer.writeInt($responseFields[7], speed);
                    writer.writeInt($responseFields[8], speedAtMeasuredInterval);
                    writer.writeDouble($responseFields[9], speedGbps);
                    writer.writeDouble($responseFields[10], speedMbps);
                    writer.writeString($responseFields[11], speedWithUnit);
                    writer.writeInt($responseFields[12], testDuration);
                    writer.writeInt($responseFields[13], timeOfResults);
                    writer.writeCustom((ResponseField.CustomTypeField) $responseFields[14], usageBytes);
                    writer.writeDouble($responseFields[15], usageGbps);
                    writer.writeDouble($responseFields[16], usageMbps);
                    writer.writeString($responseFields[17], usageWithUnit);
                    writer.writeString($responseFields[18], wanType);
                    writer.writeInt($responseFields[19], warmupBytes);
                    writer.writeInt($responseFields[20], warmupTime);
                }
            };
        }

        /**
         * Same text layout as Down's but prefixed with Up, so logs tell the two directions apart.
         */
        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Up{"
                        + "__typename=" + __typename + ", "
                        + "bytesTransferred=" + bytesTransferred + ", "
                        + "intervalNumber=" + intervalNumber + ", "
                        + "numberOfThreads=" + numberOfThreads + ", "
                        + "outcome=" + outcome + ", "
                        + "serverAddress=" + serverAddress + ", "
                        + "serverHostname=" + serverHostname + ", "
                        + "speed=" + speed + ", "
                        + "speedAtMeasuredInterval=" + speedAtMeasuredInterval + ", "
                        + "speedGbps=" + speedGbps + ", "
                        + "speedMbps=" + speedMbps + ", "
                        + "speedWithUnit=" + speedWithUnit + ", "
                        + "testDuration=" + testDuration + ", "
                        + "timeOfResults=" + timeOfResults + ", "
                        + "usageBytes=" + usageBytes + ", "
                        + "usageGbps=" + usageGbps + ", "
                        + "usageMbps=" + usageMbps + ", "
                        + "usageWithUnit=" + usageWithUnit + ", "
                        + "wanType=" + wanType + ", "
                        + "warmupBytes=" + warmupBytes + ", "
                        + "warmupTime=" + warmupTime
                        + "}";
            }
            return $toString;
        }

        /**
         * Same comparison rules as Down. A Down and an Up with identical values are not equal,
         * because the instanceof test requires an Up.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Up) {
                Up that = (Up) o;
                return this.__typename.equals(that.__typename)
                        && this.bytesTransferred.equals(that.bytesTransferred)
                        && this.intervalNumber == that.intervalNumber
                        && this.numberOfThreads == that.numberOfThreads
                        && this.outcome.equals(that.outcome)
                        && this.serverAddress.equals(that.serverAddress)
                        && this.serverHostname.equals(that.serverHostname)
                        && this.speed == that.speed
                        && this.speedAtMeasuredInterval == that.speedAtMeasuredInterval
                        && Double.doubleToLongBits(this.speedGbps) == Double.doubleToLongBits(that.speedGbps)
                        && Double.doubleToLongBits(this.speedMbps) == Double.doubleToLongBits(that.speedMbps)
                        && this.speedWithUnit.equals(that.speedWithUnit)
                        && this.testDuration == that.testDuration
                        && this.timeOfResults == that.timeOfResults
                        && this.usageBytes.equals(that.usageBytes)
                        && Double.doubleToLongBits(this.usageGbps) == Double.doubleToLongBits(that.usageGbps)
                        && Double.doubleToLongBits(this.usageMbps) == Double.doubleToLongBits(that.usageMbps)
                        && this.usageWithUnit.equals(that.usageWithUnit)
                        && this.wanType.equals(that.wanType)
                        && this.warmupBytes == that.warmupBytes
                        && this.warmupTime == that.warmupTime;
            }
            return false;
        }

        /**
         * Same rounds as Down, so a Down and an Up with equal values produce the same hash while
         * comparing unequal, which the hashCode contract permits.
         */
        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= bytesTransferred.hashCode();
                h *= 1000003;
                h ^= intervalNumber;
                h *= 1000003;
                h ^= numberOfThreads;
                h *= 1000003;
                h ^= outcome.hashCode();
                h *= 1000003;
                h ^= serverAddress.hashCode();
                h *= 1000003;
                h ^= serverHostname.hashCode();
                h *= 1000003;
                h ^= speed;
                h *= 1000003;
                h ^= speedAtMeasuredInterval;
                h *= 1000003;
                h ^= Double.valueOf(speedGbps).hashCode();
                h *= 1000003;
                h ^= Double.valueOf(speedMbps).hashCode();
                h *= 1000003;
                h ^= speedWithUnit.hashCode();
                h *= 1000003;
                h ^= testDuration;
                h *= 1000003;
                h ^= timeOfResults;
                h *= 1000003;
                h ^= usageBytes.hashCode();
                h *= 1000003;
                h ^= Double.valueOf(usageGbps).hashCode();
                h *= 1000003;
                h ^= Double.valueOf(usageMbps).hashCode();
                h *= 1000003;
                h ^= usageWithUnit.hashCode();
                h *= 1000003;
                h ^= wanType.hashCode();
                h *= 1000003;
                h ^= warmupBytes;
                h *= 1000003;
                h ^= warmupTime;
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Scalar-only mapper with no child mappers.
         */
        public static final class Mapper implements ResponseFieldMapper<Up> {
            @Override
            public Up map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                // Byte counts are cast to Long from readCustomType's Object result.
                final Long bytesTransferred = (Long) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
                // Integer reads are stored in primitive locals.
                final int intervalNumber = reader.readInt($responseFields[2]);
                final int numberOfThreads = reader.readInt($responseFields[3]);
                final String outcome = reader.readString($responseFields[4]);
                final String serverAddress = reader.readString($responseFields[5]);
                final String serverHostname = reader.readString($responseFields[6]);
                final int speed = reader.readInt($responseFields[7]);
                final int speedAtMeasuredInterval = reader.readInt($responseFields[8]);
                final double speedGbps = reader.readDouble($responseFields[9]);
                final double speedMbps = reader.readDouble($responseFields[10]);
                final String speedWithUnit = reader.readString($responseFields[11]);
                final int testDuration = reader.readInt($responseFields[12]);
                final int timeOfResults = reader.readInt($responseFields[13]);
                final Long usageBytes = (Long) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[14]);
                final double usageGbps = reader.readDouble($responseFields[15]);
                final double usageMbps = reader.readDouble($responseFields[16]);
                final String usageWithUnit = reader.readString($responseFields[17]);
                final String wanType = reader.readString($responseFields[18]);
                final int warmupBytes = reader.readInt($responseFields[19]);
                final int warmupTime = reader.readInt($responseFields[20]);
                // Converts outcome with valueOf when non-null; a null still reaches the
                // constructor check.
                return new Up(__typename, bytesTransferred, intervalNumber, numberOfThreads, outcome != null ? Outcome.valueOf(outcome) : null, serverAddress, serverHostname, speed, speedAtMeasuredInterval, speedGbps, speedMbps, speedWithUnit, testDuration, timeOfResults, usageBytes, usageGbps, usageMbps, usageWithUnit, wanType, warmupBytes, warmupTime);
            }
        }
    }

    /**
     * The UDP result of a record. It has the same shape as TCPTestResult, but its two directions
     * use Down1 and Up1, which carry error, packet and transmission fields instead of thread,
     * interval and warm-up fields.
     */
    public static class UDPTestResult {
        /**
         * Four non-optional descriptors, matching the constructor checks and the primitive
         * resultVersion.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forObject("down", "down", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forInt("resultVersion", "resultVersion", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forObject("up", "up", null, false, Collections.<ResponseField.Condition>emptyList())
        };

        @Nonnull
        final String __typename;

        /**
         * Down1 rather than Down, because the UDP selection asks for a different set of fields.
         */
        @Nonnull
        final Down1 down;

        /**
         * Primitive int, compared with == and hashed as its own value.
         */
        final int resultVersion;

        @Nonnull
        final Up1 up;

        /**
         * Lazy caches for toString and hashCode.
         */
        private volatile String $toString;

        private volatile int $hashCode;

        private volatile boolean $hashCodeMemoized;

        /**
         * Rejects null for __typename, down and up, in that order.
         */
        public UDPTestResult(@Nonnull String __typename, @Nonnull Down1 down, int resultVersion,
                @Nonnull Up1 up) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.down = Utils.checkNotNull(down, "down == null");
            this.resultVersion = resultVersion;
            this.up = Utils.checkNotNull(up, "up == null");
        }

        /**
         * Accessors; down() and up() are non-null by construction.
         */
        @Nonnull
        public String __typename() {
            return this.__typename;
        }

        @Nonnull
        public Down1 down() {
            return this.down;
        }

        public int resultVersion() {
            return this.resultVersion;
        }

        @Nonnull
        public Up1 up() {
            return this.up;
        }

        /**
         * down and up are non-null, so their marshallers are called directly.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    writer.writeObject($responseFields[1], down.marshaller());
                    writer.writeInt($responseFields[2], resultVersion);
                    writer.writeObject($responseFields[3], up.marshaller());
                }
            };
        }

        /**
         * Cached text embedding the Down1 and Up1 texts.
         */
        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "UDPTestResult{"
                        + "__typename=" + __typename + ", "
                        + "down=" + down + ", "
                        + "resultVersion=" + resultVersion + ", "
                        + "up=" + up
                        + "}";
            }
            return $toString;
        }

        /**
         * A TCPTestResult and a UDPTestResult never compare equal, because each equals checks for
         * its own class.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof UDPTestResult) {
                UDPTestResult that = (UDPTestResult) o;
                return this.__typename.equals(that.__typename)
                        && this.down.equals(that.down)
                        && this.resultVersion == that.resultVersion
                        && this.up.equals(that.up);
            }
            return false;
        }

        /**
         * Four rounds in field order, with resultVersion XOR-ed in directly.
         */
        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= down.hashCode();
                h *= 1000003;
                h ^= resultVersion;
                h *= 1000003;
                h ^= up.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Owns one Down1 mapper and one Up1 mapper, reused across calls.
         */
        public static final class Mapper implements ResponseFieldMapper<UDPTestResult> {
            final Down1.Mapper down1FieldMapper = new Down1.Mapper();

            final Up1.Mapper up1FieldMapper = new Up1.Mapper();

            @Override
            public UDPTestResult map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                // Each direction is read as a nested object through its child mapper's callback.
                final Down1 down = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Down1>() {
                    @Override
                    public Down1 read(ResponseReader reader) {
                        return down1FieldMapper.map(reader);
                    }
                });
                // Primitive local, so no null reaches the constructor for resultVersion.
                final int resultVersion = reader.readInt($responseFields[2]);
                final Up1 up = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<Up1>() {
                    @Override
                    public Up1 read(ResponseReader reader) {
                        return up1FieldMapper.map(reader);
                    }
                });
                // The constructor's checks reject a missing direction here.
                return new UDPTestResult(__typename, down, resultVersion, up);
            }
        }
    }

    /**
     * One direction of a UDP measurement, holding error fields, packet size, transmission figures,
     * and speed and usage figures. Up1 mirrors it exactly.
     */
    public static class Down1 {
        /**
         * Twenty non-optional descriptors. Only usageBytes uses the LONG custom type, while
         * transmissionBytes is a plain Int held in an int.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("errorCode", "errorCode", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("errorDetails", "errorDetails", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("outcome", "outcome", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forInt("packetSize", "packetSize", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("serverAddress", "serverAddress", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("serverHostname", "serverHostname", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forInt("speed", "speed", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forDouble("speedGbps", "speedGbps", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forDouble("speedMbps", "speedMbps", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("speedWithUnit", "speedWithUnit", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forInt("timeOfResults", "timeOfResults", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forInt("transmissionBytes", "transmissionBytes", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forInt("transmissionDuration", "transmissionDuration", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forInt("transmissionRate", "transmissionRate", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forCustomType("usageBytes", "usageBytes", null, false, CustomType.LONG, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forDouble("usageGbps", "usageGbps", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forDouble("usageMbps", "usageMbps", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("usageWithUnit", "usageWithUnit", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("wanType", "wanType", null, false, Collections.<ResponseField.Condition>emptyList())
        };

        /**
         * Required type name, checked in the constructor.
         */
        @Nonnull
        final String __typename;

        /**
         * errorCode and errorDetails are required strings, so a reply lacking either fails
         * construction.
         */
        @Nonnull
        final String errorCode;

        @Nonnull
        final String errorDetails;

        /**
         * Outcome constant converted in the Mapper; non-null by construction.
         */
        @Nonnull
        final Outcome outcome;

        /**
         * Packet size as a primitive int, taken as received.
         */
        final int packetSize;

        @Nonnull
        final String serverAddress;

        @Nonnull
        final String serverHostname;

        final int speed;

        final double speedGbps;

        final double speedMbps;

        @Nonnull
        final String speedWithUnit;

        final int timeOfResults;

        /**
         * transmissionBytes, transmissionDuration and transmissionRate are ints as received; no
         * rate is computed from bytes and duration here.
         */
        final int transmissionBytes;

        final int transmissionDuration;

        final int transmissionRate;

        /**
         * The only Long byte count in this class, from the LONG custom type.
         */
        @Nonnull
        final Long usageBytes;

        final double usageGbps;

        final double usageMbps;

        @Nonnull
        final String usageWithUnit;

        @Nonnull
        final String wanType;

        /**
         * Lazy caches for toString and hashCode.
         */
        private volatile String $toString;

        private volatile int $hashCode;

        private volatile boolean $hashCodeMemoized;

        /**
         * Ten reference arguments are checked for null in field order; the ten primitives are not.
         */
        public Down1(@Nonnull String __typename, @Nonnull String errorCode,
                @Nonnull String errorDetails, @Nonnull Outcome outcome, int packetSize,
                @Nonnull String serverAddress, @Nonnull String serverHostname, int speed,
                double speedGbps, double speedMbps, @Nonnull String speedWithUnit, int timeOfResults,
                int transmissionBytes, int transmissionDuration, int transmissionRate,
                @Nonnull Long usageBytes, double usageGbps, double usageMbps,
                @Nonnull String usageWithUnit, @Nonnull String wanType) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.errorCode = Utils.checkNotNull(errorCode, "errorCode == null");
            this.errorDetails = Utils.checkNotNull(errorDetails, "errorDetails == null");
            this.outcome = Utils.checkNotNull(outcome, "outcome == null");
            this.packetSize = packetSize;
            this.serverAddress = Utils.checkNotNull(serverAddress, "serverAddress == null");
            this.serverHostname = Utils.checkNotNull(serverHostname, "serverHostname == null");
            this.speed = speed;
            this.speedGbps = speedGbps;
            this.speedMbps = speedMbps;
            this.speedWithUnit = Utils.checkNotNull(speedWithUnit, "speedWithUnit == null");
            this.timeOfResults = timeOfResults;
            this.transmissionBytes = transmissionBytes;
            this.transmissionDuration = transmissionDuration;
            this.transmissionRate = transmissionRate;
            this.usageBytes = Utils.checkNotNull(usageBytes, "usageBytes == null");
            this.usageGbps = usageGbps;
            this.usageMbps = usageMbps;
            this.usageWithUnit = Utils.checkNotNull(usageWithUnit, "usageWithUnit == null");
            this.wanType = Utils.checkNotNull(wanType, "wanType == null");
        }

        /**
         * Accessors return stored values; the reference-typed ones are non-null by construction.
         */
        @Nonnull
        public String __typename() {
            return this.__typename;
        }

        @Nonnull
        public String errorCode() {
            return this.errorCode;
        }

        @Nonnull
        public String errorDetails() {
            return this.errorDetails;
        }

        @Nonnull
        public Outcome outcome() {
            return this.outcome;
        }

        public int packetSize() {
            return this.packetSize;
        }

        @Nonnull
        public String serverAddress() {
            return this.serverAddress;
        }

        @Nonnull
        public String serverHostname() {
            return this.serverHostname;
        }

        public int speed() {
            return this.speed;
        }

        public double speedGbps() {
            return this.speedGbps;
        }

        public double speedMbps() {
            return this.speedMbps;
        }

        @Nonnull
        public String speedWithUnit() {
            return this.speedWithUnit;
        }

        public int timeOfResults() {
            return this.timeOfResults;
        }

        public int transmissionBytes() {
            return this.transmissionBytes;
        }

        public int transmissionDuration() {
            return this.transmissionDuration;
        }

        public int transmissionRate() {
            return this.transmissionRate;
        }

        @Nonnull
        public Long usageBytes() {
            return this.usageBytes;
        }

        public double usageGbps() {
            return this.usageGbps;
        }

        public double usageMbps() {
            return this.usageMbps;
        }

        @Nonnull
        public String usageWithUnit() {
            return this.usageWithUnit;
        }

        @Nonnull
        public String wanType() {
            return this.wanType;
        }

        /**
         * Indices here differ from Down's; for example, speedGbps is index 8 in this array but 9
         * in Down's, so code copied between the classes must use each class's own positions.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    writer.writeString($responseFields[1], errorCode);
                    writer.writeString($responseFields[2], errorDetails);
                    // outcome is non-null by construction, so name() needs no guard.
                    writer.writeString($responseFields[3], outcome.name());
                    writer.writeInt($responseFields[4], packetSize);
                    writer.writeString($responseFields[5], serverAddress);
                    writer.writeString($responseFields[6], serverHostname);
                    writer.writeInt($responseFields[7], speed);
                    writer.writeDouble($responseFields[8], speedGbps);
                    writer.writeDouble($responseFields[9], speedMbps);
                    writer.writeString($responseFields[10], speedWithUnit);
                    writer.writeInt($responseFields[11], timeOfResults);
                    writer.writeInt($responseFields[12], transmissionBytes);
                    writer.writeInt($responseFields[13], transmissionDuration);
                    writer.writeInt($responseFields[14], transmissionRate);
                    writer.writeCustom((ResponseField.CustomTypeField) $responseFields[15], usageBytes);
                    writer.writeDouble($responseFields[16], usageGbps);
                    writer.writeDouble($responseFields[17], usageMbps);
                    writer.writeString($responseFields[18], usageWithUnit);
                    writer.writeString($responseFields[19], wanType);
                }
            };
        }

        /**
         * Cached text of all twenty fields, with doubles in Double.toString form.
         */
        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Down1{"
                        + "__typename=" + __typename + ", "
                        + "errorCode=" + errorCode + ", "
                        + "errorDetails=" + errorDetails + ", "
                        + "outcome=" + outcome + ", "
                        + "packetSize=" + packetSize + ", "
                        + "serverAddress=" + serverAddress + ", "
                        + "serverHostname=" + serverHostname + ", "
                        + "speed=" + speed + ", "
                        + "speedGbps=" + speedGbps + ", "
                        + "speedMbps=" + speedMbps + ", "
                        + "speedWithUnit=" + speedWithUnit + ", "
                        + "timeOfResults=" + timeOfResults + ", "
                        + "transmissionBytes=" + transmissionBytes + ", "
                        + "transmissionDuration=" + transmissionDuration + ", "
                        + "transmissionRate=" + transmissionRate + ", "
                        + "usageBytes=" + usageBytes + ", "
                        + "usageGbps=" + usageGbps + ", "
                        + "usageMbps=" + usageMbps + ", "
                        + "usageWithUnit=" + usageWithUnit + ", "
                        + "wanType=" + wanType
                        + "}";
            }
            return $toString;
        }

        /**
         * Bit-pattern comparison for the four doubles, == for ints, equals for references.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Down1) {
                Down1 that = (Down1) o;
                return this.__typename.equals(that.__typename)
                        && this.errorCode.equals(that.errorCode)
                        && this.errorDetails.equals(that.errorDetails)
                        && this.outcome.equals(that.outcome)
                        && this.packetSize == that.packetSize
                        && this.serverAddress.equals(that.serverAddress)
                        && this.serverHostname.equals(that.serverHostname)
                        && this.speed == that.speed
                        && Double.doubleToLongBits(this.speedGbps) == Double.doubleToLongBits(that.speedGbps)
                        && Double.doubleToLongBits(this.speedMbps) == Double.doubleToLongBits(that.speedMbps)
                        && this.speedWithUnit.equals(that.speedWithUnit)
                        && this.timeOfResults == that.timeOfResults
                        && this.transmissionBytes == that.transmissionBytes
                        && this.transmissionDuration == that.transmissionDuration
                        && this.transmissionRate == that.transmissionRate
                        && this.usageBytes.equals(that.usageBytes)
                        && Double.doubleToLongBits(this.usageGbps) == Double.doubleToLongBits(that.usageGbps)
                        && Double.doubleToLongBits(this.usageMbps) == Double.doubleToLongBits(that.usageMbps)
                        && this.usageWithUnit.equals(that.usageWithUnit)
                        && this.wanType.equals(that.wanType);
            }
            return false;
        }

        /**
         * Twenty rounds in field order; doubles go through Double.hashCode, consistent with
         * equals.
         */
        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= errorCode.hashCode();
                h *= 1000003;
                h ^= errorDetails.hashCode();
                h *= 1000003;
                h ^= outcome.hashCode();
                h *= 1000003;
                h ^= packetSize;
                h *= 1000003;
                h ^= serverAddress.hashCode();
                h *= 1000003;
                h ^= serverHostname.hashCode();
                h *= 1000003;
                h ^= speed;
                h *= 1000003;
                h ^= Double.valueOf(speedGbps).hashCode();
                h *= 1000003;
                h ^= Double.valueOf(speedMbps).hashCode();
                h *= 1000003;
                h ^= speedWithUnit.hashCode();
                h *= 1000003;
                h ^= timeOfResults;
                h *= 1000003;
                h ^= transmissionBytes;
                h *= 1000003;
                h ^= transmissionDuration;
                h *= 1000003;
                h ^= transmissionRate;
                h *= 1000003;
                h ^= usageBytes.hashCode();
                h *= 1000003;
                h ^= Double.valueOf(usageGbps).hashCode();
                h *= 1000003;
                h ^= Double.valueOf(usageMbps).hashCode();
                h *= 1000003;
                h ^= usageWithUnit.hashCode();
                h *= 1000003;
                h ^= wanType.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Scalar-only mapper with no child mappers.
         */
        public static final class Mapper implements ResponseFieldMapper<Down1> {
            @Override
            public Down1 map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                final String errorCode = reader.readString($responseFields[1]);
                final String errorDetails = reader.readString($responseFields[2]);
                // outcome is read as a raw string and converted when the object is assembled.
                final String outcome = reader.readString($responseFields[3]);
                final int packetSize = reader.readInt($responseFields[4]);
                final String serverAddress = reader.readString($responseFields[5]);
                final String serverHostname = reader.readString($responseFields[6]);
                final int speed = reader.readInt($responseFields[7]);
                final double speedGbps = reader.readDouble($responseFields[8]);
                final double speedMbps = reader.readDouble($responseFields[9]);
                final String speedWithUnit = reader.readString($responseFields[10]);
                final int timeOfResults = reader.readInt($responseFields[11]);
                final int transmissionBytes = reader.readInt($responseFields[12]);
                final int transmissionDuration = reader.readInt($responseFields[13]);
                final int transmissionRate = reader.readInt($responseFields[14]);
                // usageBytes is the only value cast from readCustomType in this mapper.
                final Long usageBytes = (Long) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[15]);
                final double usageGbps = reader.readDouble($responseFields[16]);
                final double usageMbps = reader.readDouble($responseFields[17]);
                final String usageWithUnit = reader.readString($responseFields[18]);
                final String wanType = reader.readString($responseFields[19]);
                // valueOf runs only on a non-null outcome; an unknown name throws
                // IllegalArgumentException, and a null is rejected by the constructor.
                return new Down1(__typename, errorCode, errorDetails, outcome != null ? Outcome.valueOf(outcome) : null, packetSize, serverAddress, serverHostname, speed, speedGbps, speedMbps, speedWithUnit, timeOfResults, transmissionBytes, transmissionDuration, transmissionRate, usageBytes, usageGbps, usageMbps, usageWithUnit, wanType);
            }
        }
    }

    /**
     * Counterpart of Down1 for the other UDP direction, with the same fields, checks and index
     * layout.
     */
    public static class Up1 {
        /**
         * Its own twenty descriptors, in the same order as Down1's; the indices below refer to
         * this array.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("errorCode", "errorCode", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("errorDetails", "errorDetails", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("outcome", "outcome", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forInt("packetSize", "packetSize", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("serverAddress", "serverAddress", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("serverHostname", "serverHostname", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forInt("speed", "speed", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forDouble("speedGbps", "speedGbps", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forDouble("speedMbps", "speedMbps", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("speedWithUnit", "speedWithUnit", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forInt("timeOfResults", "timeOfResults", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forInt("transmissionBytes", "transmissionBytes", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forInt("transmissionDuration", "transmissionDuration", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forInt("transmissionRate", "transmissionRate", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forCustomType("usageBytes", "usageBytes", null, false, CustomType.LONG, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forDouble("usageGbps", "usageGbps", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forDouble("usageMbps", "usageMbps", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("usageWithUnit", "usageWithUnit", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("wanType", "wanType", null, false, Collections.<ResponseField.Condition>emptyList())
        };

        /**
         * Required type name, checked in the constructor.
         */
        @Nonnull
        final String __typename;

        /**
         * errorCode and errorDetails are required here too.
         */
        @Nonnull
        final String errorCode;

        @Nonnull
        final String errorDetails;

        /**
         * Outcome constant; null is rejected.
         */
        @Nonnull
        final Outcome outcome;

        /**
         * Primitive packet size.
         */
        final int packetSize;

        @Nonnull
        final String serverAddress;

        @Nonnull
        final String serverHostname;

        final int speed;

        final double speedGbps;

        final double speedMbps;

        @Nonnull
        final String speedWithUnit;

        final int timeOfResults;

        /**
         * Transmission figures stored as ints, not derived from one another.
         */
        final int transmissionBytes;

        final int transmissionDuration;

        final int transmissionRate;

        /**
         * Long byte count from the LONG custom type.
         */
        @Nonnull
        final Long usageBytes;

        final double usageGbps;

        final double usageMbps;

        @Nonnull
        final String usageWithUnit;

        @Nonnull
        final String wanType;

        /**
         * Lazy caches for toString and hashCode.
         */
        private volatile String $toString;

        private volatile int $hashCode;

        private volatile boolean $hashCodeMemoized;

        /**
         * Ten null checks in field order, matching Down1.
         */
        public Up1(@Nonnull String __typename, @Nonnull String errorCode,
                @Nonnull String errorDetails, @Nonnull Outcome outcome, int packetSize,
                @Nonnull String serverAddress, @Nonnull String serverHostname, int speed,
                double speedGbps, double speedMbps, @Nonnull String speedWithUnit, int timeOfResults,
                int transmissionBytes, int transmissionDuration, int transmissionRate,
                @Nonnull Long usageBytes, double usageGbps, double usageMbps,
                @Nonnull String usageWithUnit, @Nonnull String wanType) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.errorCode = Utils.checkNotNull(errorCode, "errorCode == null");
            this.errorDetails = Utils.checkNotNull(errorDetails, "errorDetails == null");
            this.outcome = Utils.checkNotNull(outcome, "outcome == null");
            this.packetSize = packetSize;
            this.serverAddress = Utils.checkNotNull(serverAddress, "serverAddress == null");
            this.serverHostname = Utils.checkNotNull(serverHostname, "serverHostname == null");
            this.speed = speed;
            this.speedGbps = speedGbps;
            this.speedMbps = speedMbps;
            this.speedWithUnit = Utils.checkNotNull(speedWithUnit, "speedWithUnit == null");
            this.timeOfResults = timeOfResults;
            this.transmissionBytes = transmissionBytes;
            this.transmissionDuration = transmissionDuration;
            this.transmissionRate = transmissionRate;
            this.usageBytes = Utils.checkNotNull(usageBytes, "usageBytes == null");
            this.usageGbps = usageGbps;
            this.usageMbps = usageMbps;
            this.usageWithUnit = Utils.checkNotNull(usageWithUnit, "usageWithUnit == null");
            this.wanType = Utils.checkNotNull(wanType, "wanType == null");
        }

        /**
         * Accessors; the reference-typed ones are non-null by construction.
         */
        @Nonnull
        public String __typename() {
            return this.__typename;
        }

        @Nonnull
        public String errorCode() {
            return this.errorCode;
        }

        @Nonnull
        public String errorDetails() {
            return this.errorDetails;
        }

        @Nonnull
        public Outcome outcome() {
            return this.outcome;
        }

        public int packetSize() {
            return this.packetSize;
        }

        @Nonnull
        public String serverAddress() {
            return this.serverAddress;
        }

        @Nonnull
        public String serverHostname() {
            return this.serverHostname;
        }

        public int speed() {
            return this.speed;
        }

        public double speedGbps() {
            return this.speedGbps;
        }

        public double speedMbps() {
            return this.speedMbps;
        }

        @Nonnull
        public String speedWithUnit() {
            return this.speedWithUnit;
        }

        public int timeOfResults() {
            return this.timeOfResults;
        }

        public int transmissionBytes() {
            return this.transmissionBytes;
        }

        public int transmissionDuration() {
            return this.transmissionDuration;
        }

        public int transmissionRate() {
            return this.transmissionRate;
        }

        @Nonnull
        public Long usageBytes() {
            return this.usageBytes;
        }

        public double usageGbps() {
            return this.usageGbps;
        }

        public double usageMbps() {
            return this.usageMbps;
        }

        @Nonnull
        public String usageWithUnit() {
            return this.usageWithUnit;
        }

        @Nonnull
        public String wanType() {
            return this.wanType;
        }

        /**
         * Writes twenty values by this class's own indices.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    writer.writeString($responseFields[1], errorCode);
                    writer.writeString($responseFields[2], errorDetails);
                    // Writes the outcome's constant name, which the Mapper reads back with
                    // valueOf.
                    writer.writeString($responseFields[3], outcome.name());
                    writer.writeInt($responseFields[4], packetSize);
                    writer.writeString($responseFields[5], serverAddress);
                    writer.writeString($responseFields[6], serverHostname);
                    writer.writeInt($responseFields[7], speed);
                    writer.writeDouble($responseFields[8], speedGbps);
                    writer.writeDouble($responseFields[9], speedMbps);
                    writer.writeString($responseFields[10], speedWithUnit);
                    writer.writeInt($responseFields[11], timeOfResults);
                    writer.writeInt($responseFields[12], transmissionBytes);
                    writer.writeInt($responseFields[13], transmissionDuration);
                    writer.writeInt($responseFields[14], transmissionRate);
                    writer.writeCustom((ResponseField.CustomTypeField) $responseFields[15], usageBytes);
                    writer.writeDouble($responseFields[16], usageGbps);
                    writer.writeDouble($responseFields[17], usageMbps);
                    writer.writeString($responseFields[18], usageWithUnit);
                    writer.writeString($responseFields[19], wanType);
                }
            };
        }

        /**
         * Text prefixed with Up1, otherwise laid out like Down1's.
         */
        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Up1{"
                        + "__typename=" + __typename + ", "
                        + "errorCode=" + errorCode + ", "
                        + "errorDetails=" + errorDetails + ", "
                        + "outcome=" + outcome + ", "
                        + "packetSize=" + packetSize + ", "
                        + "serverAddress=" + serverAddress + ", "
                        + "serverHostname=" + serverHostname + ", "
                        + "speed=" + speed + ", "
                        + "speedGbps=" + speedGbps + ", "
                        + "speedMbps=" + speedMbps + ", "
                        + "speedWithUnit=" + speedWithUnit + ", "
                        + "timeOfResults=" + timeOfResults + ", "
                        + "transmissionBytes=" + transmissionBytes + ", "
                        + "transmissionDuration=" + transmissionDuration + ", "
                        + "transmissionRate=" + transmissionRate + ", "
                        + "usageBytes=" + usageBytes + ", "
                        + "usageGbps=" + usageGbps + ", "
                        + "usageMbps=" + usageMbps + ", "
                        + "usageWithUnit=" + usageWithUnit + ", "
                        + "wanType=" + wanType
                        + "}";
            }
            return $toString;
        }

        /**
         * A Down1 and an Up1 with identical values are unequal, because the instanceof test
         * requires an Up1.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Up1) {
                Up1 that = (Up1) o;
                return this.__typename.equals(that.__typename)
                        && this.errorCode.equals(that.errorCode)
                        && this.errorDetails.equals(that.errorDetails)
                        && this.outcome.equals(that.outcome)
                        && this.packetSize == that.packetSize
                        && this.serverAddress.equals(that.serverAddress)
                        && this.serverHostname.equals(that.serverHostname)
                        && this.speed == that.speed
                        && Double.doubleToLongBits(this.speedGbps) == Double.doubleToLongBits(that.speedGbps)
                        && Double.doubleToLongBits(this.speedMbps) == Double.doubleToLongBits(that.speedMbps)
                        && this.speedWithUnit.equals(that.speedWithUnit)
                        && this.timeOfResults == that.timeOfResults
                        && this.transmissionBytes == that.transmissionBytes
                        && this.transmissionDuration == that.transmissionDuration
                        && this.transmissionRate == that.transmissionRate
                        && this.usageBytes.equals(that.usageBytes)
                        && Double.doubleToLongBits(this.usageGbps) == Double.doubleToLongBits(that.usageGbps)
                        && Double.doubleToLongBits(this.usageMbps) == Double.doubleToLongBits(that.usageMbps)
                        && this.usageWithUnit.equals(that.usageWithUnit)
                        && this.wanType.equals(that.wanType);
            }
            return false;
        }

        /**
         * Same rounds as Down1, so equal values in the two classes hash alike.
         */
        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= errorCode.hashCode();
                h *= 1000003;
                h ^= errorDetails.hashCode();
                h *= 1000003;
                h ^= outcome.hashCode();
                h *= 1000003;
                h ^= packetSize;
                h *= 1000003;
                h ^= serverAddress.hashCode();
                h *= 1000003;
                h ^= serverHostname.hashCode();
                h *= 1000003;
                h ^= speed;
                h *= 1000003;
                h ^= Double.valueOf(speedGbps).hashCode();
                h *= 1000003;
                h ^= Double.valueOf(speedMbps).hashCode();
                h *= 1000003;
                h ^= speedWithUnit.hashCode();
                h *= 1000003;
                h ^= timeOfResults;
                h *= 1000003;
                h ^= transmissionBytes;
                h *= 1000003;
                h ^= transmissionDuration;
                h *= 1000003;
                h ^= transmissionRate;
                h *= 1000003;
                h ^= usageBytes.hashCode();
                h *= 1000003;
                h ^= Double.valueOf(usageGbps).hashCode();
                h *= 1000003;
                h ^= Double.valueOf(usageMbps).hashCode();
                h *= 1000003;
                h ^= usageWithUnit.hashCode();
                h *= 1000003;
                h ^= wanType.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Scalar-only mapper with no child mappers.
         */
        public static final class Mapper implements ResponseFieldMapper<Up1> {
            @Override
            public Up1 map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                final String errorCode = reader.readString($responseFields[1]);
                final String errorDetails = reader.readString($responseFields[2]);
                // outcome is read as a string first.
                final String outcome = reader.readString($responseFields[3]);
                final int packetSize = reader.readInt($responseFields[4]);
                final String serverAddress = reader.readString($responseFields[5]);
                final String serverHostname = reader.readString($responseFields[6]);
                final int speed = reader.readInt($responseFields[7]);
                final double speedGbps = reader.readDouble($responseFields[8]);
                final double speedMbps = reader.readDouble($responseFields[9]);
                final String speedWithUnit = reader.readString($responseFields[10]);
                final int timeOfResults = reader.readInt($responseFields[11]);
                final int transmissionBytes = reader.readInt($responseFields[12]);
                final int transmissionDuration = reader.readInt($responseFields[13]);
                final int transmissionRate = reader.readInt($responseFields[14]);
                // Cast of the LONG custom value to Long.
                final Long usageBytes = (Long) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[15]);
                final double usageGbps = reader.readDouble($responseFields[16]);
                final double usageMbps = reader.readDouble($responseFields[17]);
                final String usageWithUnit = reader.readString($responseFields[18]);
                final String wanType = reader.readString($responseFields[19]);
                // Enum conversion when non-null, then the constructor's null checks.
                return new Up1(__typename, errorCode, errorDetails, outcome != null ? Outcome.valueOf(outcome) : null, packetSize, serverAddress, serverHostname, speed, speedGbps, speedMbps, speedWithUnit, timeOfResults, transmissionBytes, transmissionDuration, transmissionRate, usageBytes, usageGbps, usageMbps, usageWithUnit, wanType);
            }
        }
    }

    /**
     * Error details attached to a record: an int code plus message and type strings, all required.
     * Its type is kept as a plain String, unlike Item's type field, which is an enum.
     */
    public static class HubError {
        /**
         * Four non-optional descriptors in the order the Mapper and marshaller use.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forInt("code", "code", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("message", "message", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("type", "type", null, false, Collections.<ResponseField.Condition>emptyList())
        };

        @Nonnull
        final String __typename;

        /**
         * Primitive code, compared with == and hashed as its own value.
         */
        final int code;

        @Nonnull
        final String message;

        @Nonnull
        final String type;

        /**
         * Lazy caches for toString and hashCode.
         */
        private volatile String $toString;

        private volatile int $hashCode;

        private volatile boolean $hashCodeMemoized;

        /**
         * Rejects null for __typename, message and type, in that order.
         */
        public HubError(@Nonnull String __typename, int code, @Nonnull String message,
                @Nonnull String type) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.code = code;
            this.message = Utils.checkNotNull(message, "message == null");
            this.type = Utils.checkNotNull(type, "type == null");
        }

        /**
         * Accessors; the string ones are non-null by construction.
         */
        @Nonnull
        public String __typename() {
            return this.__typename;
        }

        public int code() {
            return this.code;
        }

        @Nonnull
        public String message() {
            return this.message;
        }

        @Nonnull
        public String type() {
            return this.type;
        }

        /**
         * Writes the four fields by index; type is written as the plain string it holds.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    writer.writeInt($responseFields[1], code);
                    writer.writeString($responseFields[2], message);
                    writer.writeString($responseFields[3], type);
                }
            };
        }

        /**
         * Cached text; for a code of 3 it contains code=3 between the type name and the message.
         */
        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "HubError{"
                        + "__typename=" + __typename + ", "
                        + "code=" + code + ", "
                        + "message=" + message + ", "
                        + "type=" + type
                        + "}";
            }
            return $toString;
        }

        /**
         * Value equality over all four fields; code uses ==.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof HubError) {
                HubError that = (HubError) o;
                return this.__typename.equals(that.__typename)
                        && this.code == that.code
                        && this.message.equals(that.message)
                        && this.type.equals(that.type);
            }
            return false;
        }

        /**
         * Four rounds, with code XOR-ed in directly; for instance 1000003 XOR 3 is 1000000.
         */
        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= code;
                h *= 1000003;
                h ^= message.hashCode();
                h *= 1000003;
                h ^= type.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Scalar-only mapper with no child mappers.
         */
        public static final class Mapper implements ResponseFieldMapper<HubError> {
            @Override
            public HubError map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                final int code = reader.readInt($responseFields[1]);
                final String message = reader.readString($responseFields[2]);
                final String type = reader.readString($responseFields[3]);
                // The constructor rejects a missing __typename, message or type here.
                return new HubError(__typename, code, message, type);
            }
        }
    }
}
