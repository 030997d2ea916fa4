/*
 * Holds a list of Voucher and a list of Link and converts them to and from kotlinx.serialization
 * formats through the nested serializer singleton. On decoding, deserialize reads each element
 * into a local slot and records which ones arrived in a bit mask. It then hands that mask to the
 * public int constructor, which puts EmptyList.INSTANCE in every slot that did not arrive. On
 * encoding, serialize opens a structure and leaves the field writes to the static write method.
 * The element order in the descriptor (vouchers 0, links 1) is shared by write, childSerializers
 * and deserialize, and all three must change together.
 */
package uk.co.ee.myee.ksharedcode.generatedapi.model;

import kotlinx.serialization.internal.ArrayListSerializer;
import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

/**
 * Serializable model with two lists. Either list that is missing from the input takes the value
 * EmptyList.INSTANCE.
 */
@Serializable
public final class Vouchers {
    /**
     * Companion.serializer() hands out the same singleton as serializer.INSTANCE.
     */
    public static final Companion Companion = new Companion((byte) 0);
    /**
     * Both lists are final and set exactly once by whichever constructor runs; only vouchers is
     * public.
     */
    public final List<Voucher> vouchers;
    private final List<Link> links;

    /**
     * checkNotNullParameter throws on a null list, so this path never stores null.
     */
    private Vouchers(List<Voucher> vouchers, List<Link> links) {
        Intrinsics.checkNotNullParameter(vouchers, "vouchers");
        Intrinsics.checkNotNullParameter(links, "links");
        this.vouchers = vouchers;
        this.links = links;
    }

    /**
     * Bit value 1 marks vouchers as decoded and bit value 2 marks links; for example mask 2 keeps
     * the given links and puts EmptyList in vouchers, whatever was passed for it.
     */
    public Vouchers(int i, List<Voucher> vouchers, List<Link> links) {
        if ((i & 1) != 0) {
            this.vouchers = vouchers;
        } else {
            this.vouchers = (List) EmptyList.INSTANCE;
        }
        if ((i & 2) != 0) {
            this.links = links;
        } else {
            this.links = (List) EmptyList.INSTANCE;
        }
    }

    /**
     * A field is written only when it differs from the default, or when
     * output.shouldEncodeElementDefault returns true. The indices 0 and 1 must match the order
     * in which names are added to the descriptor.
     */
    public static final void write(Vouchers self, CompositeEncoder output, SerialDescriptor serialDescriptor) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDescriptor, "serialDesc");
        // List equality is element-wise, so any empty list, not only EmptyList.INSTANCE itself,
        // counts as the default here and is left out.
        if (!Intrinsics.areEqual(self.vouchers, (List) EmptyList.INSTANCE) || output.shouldEncodeElementDefault(serialDescriptor, 0)) {
            output.encodeSerializableElement(serialDescriptor, 0, new ArrayListSerializer(Voucher.serializer.INSTANCE), self.vouchers);
        }
        if (!Intrinsics.areEqual(self.links, (List) EmptyList.INSTANCE) || output.shouldEncodeElementDefault(serialDescriptor, 1)) {
            output.encodeSerializableElement(serialDescriptor, 1, new ArrayListSerializer(Link.serializer.INSTANCE), self.links);
        }
    }

    /**
     * Both slots start as EmptyList.INSTANCE, the same default that write compares against.
     */
    private Vouchers(byte b) {
        this((List) EmptyList.INSTANCE, (List) EmptyList.INSTANCE);
    }

    /**
     * Equal when both lists are equal element by element; identity is checked first as a shortcut.
     */
    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Vouchers) {
                Vouchers vouchers = (Vouchers) obj;
                if (Intrinsics.areEqual(this.vouchers, vouchers.vouchers) && Intrinsics.areEqual(this.links, vouchers.links)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        List<Voucher> list = this.vouchers;
        // Combines the two list hashes as vouchersHash * 31 + linksHash; with two empty lists
        // (List hashCode 1 each) the result is 1 * 31 + 1 = 32.
        int hashCode = list != null ? list.hashCode() : 0;
        List<Link> list2 = this.links;
        return (hashCode * 31) + (list2 != null ? list2.hashCode() : 0);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "Vouchers(vouchers=" + this.vouchers + ", links=" + this.links + ")";
    }

    /**
     * Public no-arg route to the all-empty instance, through the private byte constructor.
     */
    public Vouchers() {
        this((byte) 0);
    }

    /**
     * Stateless singleton; the descriptor is built once in the static block and shared by every
     * call.
     */
    public static final class serializer implements GeneratedSerializer<Vouchers> {
        public static final serializer INSTANCE;
        private static final SerialDescriptor $$serialDesc;

        private serializer() {
        }

        static {
            serializer serializer = new serializer();
            INSTANCE = serializer;
            // Two elements; passing true to addElement marks each as optional, which lets a
            // decoder accept input where it is absent.
            PluginGeneratedSerialDescriptor descriptor = new PluginGeneratedSerialDescriptor("uk.co.ee.myee.ksharedcode.generatedapi.model.Vouchers", serializer, 2);
            descriptor.addElement("vouchers", true);
            descriptor.addElement("links", true);
            $$serialDesc = descriptor;
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            // Vouchers has no type parameters, so there is nothing to supply.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // Array order must match the descriptor indices: the Voucher list first, the Link list
            // second.
            return new KSerializer[]{new ArrayListSerializer(Voucher.serializer.INSTANCE), new ArrayListSerializer(Link.serializer.INSTANCE)};
        }

        @Override
        public final Vouchers deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = $$serialDesc;
            CompositeDecoder input = decoder.beginStructure(serialDescriptor);
            // Slots stay null and their mask bits stay clear until their index is read.
            Object vouchersList = null;
            Object linksList = null;
            int seenMask = 0;
            // Reads element indices until DECODE_DONE. An index seen twice passes the earlier value back in
            // as the previous one, and any index other than 0 or 1 throws UnknownFieldException.
            while (true) {
                int index = input.decodeElementIndex(serialDescriptor);
                if (index == CompositeDecoder.DECODE_DONE) {
                    break;
                } else if (index == 0) {
                    vouchersList = input.decodeSerializableElement(serialDescriptor, 0, new ArrayListSerializer(Voucher.serializer.INSTANCE), vouchersList);
                    seenMask |= 1;
                } else if (index == 1) {
                    linksList = input.decodeSerializableElement(serialDescriptor, 1, new ArrayListSerializer(Link.serializer.INSTANCE), linksList);
                    seenMask |= 2;
                } else {
                    throw new UnknownFieldException(index);
                }
            }
            // The structure is closed before the object is built, so a decoder that rejects
            // leftover input fails before any Vouchers exists.
            input.endStructure(serialDescriptor);
            // An input holding only "links" ends with seenMask 2, so vouchers falls back to
            // EmptyList.
            return new Vouchers(seenMask, (List) vouchersList, (List) linksList);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return $$serialDesc;
        }

        @Override
        public final void serialize(Encoder encoder, Vouchers vouchers) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(vouchers, "value");
            SerialDescriptor serialDescriptor = $$serialDesc;
            // write must run between beginStructure and endStructure, because the element writes
            // belong to the opened structure.
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            write(vouchers, output, serialDescriptor);
            output.endStructure(serialDescriptor);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte b) {
            this();
        }

        public final KSerializer<Vouchers> serializer() {
            return serializer.INSTANCE;
        }
    }
}
