/*
 * Groups four optional parts and converts them to and from a kotlinx.serialization format,
 * delegating each part to that part type's own serializer. The nested serializer singleton decodes
 * elements by index into locals, sets one bit per element found, and hands the mask to the public
 * five-argument constructor, which nulls any part whose bit is clear. Encoding goes through
 * write$Self, which skips null parts unless the encoder requests defaults. Equality and hashing
 * cover all four parts, null included.
 */
package uk.co.ee.myee.ksharedcode.generatedapi.model;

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
public final class EntitlementObject {
    /**
     * Static holder through which callers reach the serializer with Companion.serializer().
     */
    public static final Companion Companion = new Companion((byte) 0);
    /**
     * Each of the four parts is nullable. A part is null when its element is missing from decoded
     * input or when the no-argument constructor was used.
     */
    private final PartnerProduct partnerProduct;
    private final PartnerIntegratorEntitlement partnerIntegratorEntitlement;
    private final PcgEntitlement pcgEntitlement;
    private final DandpEntitlement dandpEntitlement;

    /**
     * Creates an instance with all four parts null.
     */
    public EntitlementObject() {
        this((byte) 0);
    }

    @Override
    public final String toString() {
        // Each part is rendered through its own toString, and null parts print as null.
        return "EntitlementObject(partnerProduct=" + this.partnerProduct + ", partnerIntegratorEntitlement=" + this.partnerIntegratorEntitlement + ", pcgEntitlement=" + this.pcgEntitlement + ", dandpEntitlement=" + this.dandpEntitlement + ")";
    }

    @Override
    public final int hashCode() {
        PartnerProduct partnerProduct = this.partnerProduct;
        // Each part adds its hash, or 0 if null, and the running total is multiplied by 31 before
        // the next one. With every part null the result is 0. With only dandpEntitlement set to
        // hash h, the earlier terms stay 0 and the result is exactly h.
        int i = (partnerProduct != null ? partnerProduct.hashCode() : 0) * 31;
        PartnerIntegratorEntitlement partnerIntegratorEntitlement = this.partnerIntegratorEntitlement;
        int hashCode = (i + (partnerIntegratorEntitlement != null ? partnerIntegratorEntitlement.hashCode() : 0)) * 31;
        PcgEntitlement pcgEntitlement = this.pcgEntitlement;
        int hashCode2 = (hashCode + (pcgEntitlement != null ? pcgEntitlement.hashCode() : 0)) * 31;
        DandpEntitlement dandpEntitlement = this.dandpEntitlement;
        return hashCode2 + (dandpEntitlement != null ? dandpEntitlement.hashCode() : 0);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // Compares all four parts in declaration order with the null-safe areEqual, and stops
            // at the first mismatch.
            return (obj instanceof EntitlementObject) && Intrinsics.areEqual(this.partnerProduct, ((EntitlementObject) obj).partnerProduct) && Intrinsics.areEqual(this.partnerIntegratorEntitlement, ((EntitlementObject) obj).partnerIntegratorEntitlement) && Intrinsics.areEqual(this.pcgEntitlement, ((EntitlementObject) obj).pcgEntitlement) && Intrinsics.areEqual(this.dandpEntitlement, ((EntitlementObject) obj).dandpEntitlement);
        }
        return true;
    }

    /**
     * The byte parameter only tells this constructor apart from the public no-argument one.
     */
    private EntitlementObject(byte b) {
        this((PartnerProduct) null, (PartnerIntegratorEntitlement) null, (PcgEntitlement) null, (DandpEntitlement) null);
    }

    /**
     * Stores the four parts as given, with no checks.
     */
    private EntitlementObject(PartnerProduct partnerProduct, PartnerIntegratorEntitlement partnerIntegratorEntitlement, PcgEntitlement pcgEntitlement, DandpEntitlement dandpEntitlement) {
        this.partnerProduct = partnerProduct;
        this.partnerIntegratorEntitlement = partnerIntegratorEntitlement;
        this.pcgEntitlement = pcgEntitlement;
        this.dandpEntitlement = dandpEntitlement;
    }

    // Bits of seen tell which fields were present in the decoded input
    public EntitlementObject(int seen, PartnerProduct partnerProduct, PartnerIntegratorEntitlement partnerIntegratorEntitlement, PcgEntitlement pcgEntitlement, DandpEntitlement dandpEntitlement) {
        // Bits 1, 2, 4 and 8 match indices 0 to 3 as set in deserialize. For example, input
        // holding only pcgEntitlement gives seen = 4, so the other three parts become null
        // whatever arguments were passed.
        if ((seen & 1) != 0) {
            this.partnerProduct = partnerProduct;
        } else {
            this.partnerProduct = null;
        }
        if ((seen & 2) != 0) {
            this.partnerIntegratorEntitlement = partnerIntegratorEntitlement;
        } else {
            this.partnerIntegratorEntitlement = null;
        }
        if ((seen & 4) != 0) {
            this.pcgEntitlement = pcgEntitlement;
        } else {
            this.pcgEntitlement = null;
        }
        if ((seen & 8) != 0) {
            this.dandpEntitlement = dandpEntitlement;
        } else {
            this.dandpEntitlement = null;
        }
    }

    /**
     * Writes into an encoder the caller has already opened and will close. The parts go out in
     * index order 0 to 3.
     */
    public static final void write$Self(EntitlementObject entitlementObject, CompositeEncoder compositeEncoder, SerialDescriptor serialDescriptor) {
        Intrinsics.checkNotNullParameter(entitlementObject, "self");
        Intrinsics.checkNotNullParameter(compositeEncoder, "output");
        Intrinsics.checkNotNullParameter(serialDescriptor, "serialDesc");
        // Each part is written unless Intrinsics.areEqual matches it to null,
        // or whenever the encoder's shouldEncodeElementDefault check on the descriptor returns true. A skipped
        // part decodes back to null, so the round trip keeps it.
        if (!Intrinsics.areEqual((Object) entitlementObject.partnerProduct, (Object) null) || compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 0)) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 0, (KSerializer) PartnerProduct.serializer.INSTANCE, entitlementObject.partnerProduct);
        }
        // Same skip rule for index 1. A null partnerIntegratorEntitlement is omitted unless
        // defaults are requested.
        if (!Intrinsics.areEqual((Object) entitlementObject.partnerIntegratorEntitlement, (Object) null) || compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1)) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 1, (KSerializer) PartnerIntegratorEntitlement.serializer.INSTANCE, entitlementObject.partnerIntegratorEntitlement);
        }
        // Same skip rule for index 2.
        if (!Intrinsics.areEqual((Object) entitlementObject.pcgEntitlement, (Object) null) || compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 2)) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 2, (KSerializer) PcgEntitlement.serializer.INSTANCE, entitlementObject.pcgEntitlement);
        }
        // Same skip rule for index 3. The part is encoded by DandpEntitlement's own serializer.
        if (!Intrinsics.areEqual((Object) entitlementObject.dandpEntitlement, (Object) null) || compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 3)) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 3, (KSerializer) DandpEntitlement.serializer.INSTANCE, entitlementObject.dandpEntitlement);
        }
    }

    /**
     * Stateless singleton whose element indices 0 to 3 follow the order of the addElement calls.
     * childSerializers, deserialize and write$Self must keep that same order.
     */
    public static final class serializer implements GeneratedSerializer<EntitlementObject> {
        private static final SerialDescriptor descriptor;
        public static final serializer INSTANCE = new serializer();

        private serializer() {
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            // The class takes no type parameters, so the shared empty array is returned.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // Each part's serializer is wrapped as nullable, so an explicit null in the input
            // decodes to a null part instead of failing.
            return new KSerializer[]{BuiltinSerializersKt.getNullable((KSerializer) PartnerProduct.serializer.INSTANCE), BuiltinSerializersKt.getNullable((KSerializer) PartnerIntegratorEntitlement.serializer.INSTANCE), BuiltinSerializersKt.getNullable((KSerializer) PcgEntitlement.serializer.INSTANCE), BuiltinSerializersKt.getNullable((KSerializer) DandpEntitlement.serializer.INSTANCE)};
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        static {
            // The element count of 4 must equal the number of addElement calls below. The serial
            // name is the fully qualified class name.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("uk.co.ee.myee.ksharedcode.generatedapi.model.EntitlementObject", (GeneratedSerializer) INSTANCE, 4);
            // The true flag marks each part optional, so an empty object decodes to an instance
            // with all four parts null.
            pluginGeneratedSerialDescriptor.addElement("partnerProduct", true);
            pluginGeneratedSerialDescriptor.addElement("partnerIntegratorEntitlement", true);
            pluginGeneratedSerialDescriptor.addElement("pcgEntitlement", true);
            pluginGeneratedSerialDescriptor.addElement("dandpEntitlement", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public final EntitlementObject deserialize(Decoder decoder) {
            try {
                Intrinsics.checkNotNullParameter(decoder, "decoder");
                SerialDescriptor serialDescriptor = descriptor;
                CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
                // All four locals start null and are replaced only when their index is decoded.
                // Each is also fed back as the previous value if its key repeats.
                PartnerProduct partnerProduct = null;
                PartnerIntegratorEntitlement partnerIntegratorEntitlement = null;
                PcgEntitlement pcgEntitlement = null;
                DandpEntitlement dandpEntitlement = null;
                // Collects one bit per decoded part. Input with partnerProduct and
                // dandpEntitlement gives 1 | 8 = 9.
                int seen = 0;
                while (true) {
                    // DECODE_DONE ends the loop. An index outside 0 to 3 throws UnknownFieldException
                    // instead of being skipped.
                    int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                    if (index == CompositeDecoder.DECODE_DONE) {
                        break;
                    }
                    switch (index) {
                        case 0:
                            // Decoding a part delegates to that part type's serializer, which
                            // reads the nested structure by its own rules.
                            partnerProduct = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 0, (KSerializer) PartnerProduct.serializer.INSTANCE, partnerProduct);
                            seen |= 1;
                            break;
                        case 1:
                            partnerIntegratorEntitlement = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 1, (KSerializer) PartnerIntegratorEntitlement.serializer.INSTANCE, partnerIntegratorEntitlement);
                            seen |= 2;
                            break;
                        case 2:
                            pcgEntitlement = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 2, (KSerializer) PcgEntitlement.serializer.INSTANCE, pcgEntitlement);
                            seen |= 4;
                            break;
                        case 3:
                            dandpEntitlement = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 3, (KSerializer) DandpEntitlement.serializer.INSTANCE, dandpEntitlement);
                            seen |= 8;
                            break;
                        default:
                            throw new UnknownFieldException(index);
                    }
                }
                // The structure is closed only after DECODE_DONE, so the whole object is consumed
                // before it is built.
                compositeDecoder.endStructure(serialDescriptor);
                return new EntitlementObject(seen, partnerProduct, partnerIntegratorEntitlement, pcgEntitlement, dandpEntitlement);
            } catch (Throwable thrown) {
                // Any failure, whether from a nested part's serializer or UnknownFieldException,
                // leaves as the same throwable object.
                throw rethrow$(thrown);
            }
        }

        /**
         * Opens a structure, lets write$Self emit the four parts, then closes it. The value must
         * not be null.
         */
        @Override
        public final void serialize(Encoder encoder, EntitlementObject value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
            EntitlementObject.write$Self(value, compositeEncoder, serialDescriptor);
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

        /**
         * This public constructor exists so the static Companion field can be built. The byte
         * argument is ignored.
         */
        public Companion(byte b) {
            this();
        }

        /**
         * Returns the same object as serializer.INSTANCE, so all callers share one serializer.
         */
        public final KSerializer<EntitlementObject> serializer() {
            return (KSerializer) serializer.INSTANCE;
        }
    }
}
