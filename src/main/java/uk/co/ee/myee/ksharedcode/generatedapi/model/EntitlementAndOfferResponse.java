/*
 * Wraps a single optional list of Product values and converts it to and from a
 * kotlinx.serialization format through the nested serializer singleton. Decoding reads the one
 * "products" element, sets bit 1 of a mask when it appears, and passes the mask to the
 * two-argument public constructor, which stores null when the bit is clear. Encoding runs through
 * write$Self, which skips a null list unless the encoder requests defaults, so null survives a
 * round trip as an absent element.
 */
package uk.co.ee.myee.ksharedcode.generatedapi.model;

import kotlinx.serialization.internal.ArrayListSerializer;
import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

@Serializable
public final class EntitlementAndOfferResponse {
    /**
     * Static holder through which callers reach the serializer with Companion.serializer().
     */
    public static final Companion Companion = new Companion((byte) 0);
    /**
     * Null when the input has no products element, and for an instance made with the no-argument
     * constructor.
     */
    private final List<Product> products;

    /**
     * Creates an instance whose products list is null.
     */
    public EntitlementAndOfferResponse() {
        this((byte) 0);
    }

    @Override
    public final String toString() {
        return "EntitlementAndOfferResponse(products=" + this.products + ")";
    }

    @Override
    public final int hashCode() {
        // Returns the list's own hash, which depends on each Product's hashCode in order, or 0 for
        // a null list.
        List<Product> list = this.products;
        if (list != null) {
            return list.hashCode();
        }
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        // Identity is checked first. Otherwise the other object must be the same class and hold a
        // list equal to this one under null-safe comparison.
        if (this != obj) {
            return (obj instanceof EntitlementAndOfferResponse) && Intrinsics.areEqual(this.products, ((EntitlementAndOfferResponse) obj).products);
        }
        return true;
    }

    /**
     * The byte parameter only tells this constructor apart from the public no-argument one.
     */
    private EntitlementAndOfferResponse(byte b) {
        this((List) null);
    }

    private EntitlementAndOfferResponse(List<Product> list) {
        this.products = list;
    }

    // Bit 1 of seen tells whether products was present in the decoded input
    public EntitlementAndOfferResponse(int seen, List<Product> list) {
        // With seen = 0, from input that has no products key, the field is null even if a list is
        // passed.
        if ((seen & 1) != 0) {
            this.products = list;
        } else {
            this.products = null;
        }
    }

    /**
     * Writes into an encoder the caller has already opened and will close. Nothing else is
     * emitted.
     */
    public static final void write$Self(EntitlementAndOfferResponse entitlementAndOfferResponse, CompositeEncoder compositeEncoder, SerialDescriptor serialDescriptor) {
        Intrinsics.checkNotNullParameter(entitlementAndOfferResponse, "self");
        Intrinsics.checkNotNullParameter(compositeEncoder, "output");
        Intrinsics.checkNotNullParameter(serialDescriptor, "serialDesc");
        // products is written unless Intrinsics.areEqual matches it to null, or
        // whenever the encoder's shouldEncodeElementDefault check on the descriptor returns true. A skipped list
        // decodes back to null.
        if (!Intrinsics.areEqual((Object) entitlementAndOfferResponse.products, (Object) null) || compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 0)) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 0, new ArrayListSerializer((KSerializer) Product.serializer.INSTANCE), entitlementAndOfferResponse.products);
        }
    }

    /**
     * Stateless singleton with one element at index 0. The descriptor, childSerializers,
     * deserialize and write$Self must all agree on that index.
     */
    public static final class serializer implements GeneratedSerializer<EntitlementAndOfferResponse> {
        private static final SerialDescriptor descriptor;
        public static final serializer INSTANCE = new serializer();

        private serializer() {
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // The only child is a nullable list serializer, so a JSON-style null for products
            // decodes without error.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(new ArrayListSerializer((KSerializer) Product.serializer.INSTANCE))};
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        static {
            // The element count of 1 must equal the single addElement call below.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("uk.co.ee.myee.ksharedcode.generatedapi.model.EntitlementAndOfferResponse", (GeneratedSerializer) INSTANCE, 1);
            // The true flag marks products optional, so an empty object decodes to an instance
            // with a null list.
            pluginGeneratedSerialDescriptor.addElement("products", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public final EntitlementAndOfferResponse deserialize(Decoder decoder) {
            try {
                Intrinsics.checkNotNullParameter(decoder, "decoder");
                SerialDescriptor serialDescriptor = descriptor;
                CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
                // Stays null unless index 0 is decoded. It is also fed back as the previous value
                // for a repeated key.
                List products = null;
                int seen = 0;
                while (true) {
                    int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                    if (index == CompositeDecoder.DECODE_DONE) {
                        break;
                    }
                    // Only index 0 is known, and DECODE_DONE above ends the loop. Any other index throws
                    // UnknownFieldException rather than being skipped.
                    if (index != 0) {
                        throw new UnknownFieldException(index);
                    }
                    products = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 0, new ArrayListSerializer((KSerializer) Product.serializer.INSTANCE), products);
                    seen |= 1;
                }
                // The structure is closed only after DECODE_DONE, so the whole object is consumed
                // before construction.
                compositeDecoder.endStructure(serialDescriptor);
                return new EntitlementAndOfferResponse(seen, products);
            } catch (Throwable thrown) {
                // Any failure, UnknownFieldException included, leaves as the same throwable
                // object.
                throw rethrow$(thrown);
            }
        }

        /**
         * Opens a structure, lets write$Self emit products, then closes it. The value must not be
         * null.
         */
        @Override
        public final void serialize(Encoder encoder, EntitlementAndOfferResponse value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
            EntitlementAndOfferResponse.write$Self(value, compositeEncoder, serialDescriptor);
            compositeEncoder.endStructure(serialDescriptor);
        }

        // Rethrows any throwable without wrapping it
        private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
            // The unchecked cast to T lets a checked exception leave undeclared. The return type
            // only allows callers to write throw.
            throw (T) thrown;
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte b) {
            this();
        }

        /**
         * Returns the same object as serializer.INSTANCE, so all callers share one serializer.
         */
        public final KSerializer<EntitlementAndOfferResponse> serializer() {
            return (KSerializer) serializer.INSTANCE;
        }
    }
}
