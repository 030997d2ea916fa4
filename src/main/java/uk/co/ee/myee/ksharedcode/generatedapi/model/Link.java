/*
 * Holds a pair of link strings and converts them to and from kotlinx.serialization structures. The
 * nested serializer decodes elements 0 and 1, sets a bit for each one seen, and passes the mask to
 * the seen1 constructor, which fills each missing element with an empty string. writeSelf mirrors
 * this by omitting fields that equal that empty default. The two-string constructor is private, so
 * outside this class instances come only from the no-argument constructor or the seen1
 * constructor.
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
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class Link {
    public static final Companion Companion = new Companion((byte) 0);
    private final String rel;
    private final String href;

    /**
     * Both arguments go through Intrinsics.checkNotNullParameter, which the seen1
     * constructor does not call.
     */
    private Link(String rel, String href) {
        Intrinsics.checkNotNullParameter(rel, "rel");
        Intrinsics.checkNotNullParameter(href, "href");
        this.rel = rel;
        this.href = href;
    }

    // Bits of seen1 mark the fields present in the decoded input; missing ones get their defaults.
    public Link(int seen1, String rel, String href) {
        // Example: input with only href gives seen1 0x02, so rel becomes an empty string and href
        // takes the decoded text.
        if ((seen1 & 0x01) != 0) this.rel = rel;
        else this.rel = "";
        if ((seen1 & 0x02) != 0) this.href = href;
        else this.href = "";
    }

    public static void writeSelf(Link self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        // The "" compared against matches the seen1 default, so a field left at "" is omitted
        // unless output.shouldEncodeElementDefault(serialDesc, 0) returns true.
        if (!Intrinsics.areEqual(self.rel, "") || output.shouldEncodeElementDefault(serialDesc, 0)) {
            output.encodeStringElement(serialDesc, 0, self.rel);
        }
        if (!Intrinsics.areEqual(self.href, "") || output.shouldEncodeElementDefault(serialDesc, 1)) {
            output.encodeStringElement(serialDesc, 1, self.href);
        }
    }

    /**
     * The byte parameter only keeps this signature apart from the others. Both fields start as
     * empty strings, the same defaults that the seen1 constructor fills in and writeSelf compares
     * against.
     */
    private Link(byte b) {
        this("", "");
    }

    public Link() {
        this((byte) 0);
    }

    @Override
    public boolean equals(Object other) {
        // Identity returns true at once. Otherwise both fields are compared with
        // Intrinsics.areEqual, which treats two nulls as equal.
        if (this != other) {
            if (((other instanceof Link))) {
                Link link = (Link) other;
                if (Intrinsics.areEqual(rel, link.rel) && Intrinsics.areEqual(href, link.href)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String rel = this.rel;
        // Null counts as 0. Example: rel "a" (hash 97) and href "b" (hash 98) give 97*31 + 98 =
        // 3105.
        int i = rel != null ? rel.hashCode() : 0;
        String href = this.href;
        return i * 31 + (href != null ? href.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "Link(rel=" + rel + ", href=" + href + ")";
    }

    public static final class serializer implements GeneratedSerializer<Link> {
        public static final serializer INSTANCE = new serializer();
        private static final SerialDescriptor DESCRIPTOR;

        static {
            // INSTANCE is assigned before this block because its declaration comes first. The
            // count 2 matches the two addElement calls, and true marks both elements optional, so
            // an absent one falls back to the seen1 default.
            PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("uk.co.ee.myee.ksharedcode.generatedapi.model.Link", INSTANCE, 2);
            serialDesc.addElement("rel", true);
            serialDesc.addElement("href", true);
            DESCRIPTOR = serialDesc;
        }

        private serializer() {
        }

        /**
         * The class has no type parameters, so the array is empty.
         */
        public KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        public KSerializer<?>[] childSerializers() {
            // Neither entry is passed through BuiltinSerializersKt.getNullable, matching the non-null
            // String fields.
            return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE};
        }

        public Link deserialize(Decoder decoder) {
            CompositeDecoder input;
            int i;
            // These nulls are never kept for an absent element: its bit stays clear and the seen1
            // constructor uses an empty string instead.
            String rel = null;
            String href = null;

            Intrinsics.checkNotNullParameter(decoder, "decoder");
            input = decoder.beginStructure(DESCRIPTOR);
            i = 0;
            while (true) {
                int decodeElementIndex = input.decodeElementIndex(DESCRIPTOR);
                if (decodeElementIndex == CompositeDecoder.DECODE_DONE) {
                    break;
                }

                switch (decodeElementIndex) {
                    case 0:
                        rel = input.decodeStringElement(DESCRIPTOR, 0);
                        // Bit 0x01 stands for index 0 and 0x02 for index 1. A repeated element
                        // overwrites the earlier string.
                        i |= 0x01;
                        break;
                    case 1:
                        href = input.decodeStringElement(DESCRIPTOR, 1);
                        i |= 0x02;
                        break;
                    default:
                        throw new UnknownFieldException(decodeElementIndex);
                }
            }
            // Only reached once decodeElementIndex returns DECODE_DONE; an unknown index throws
            // before this call.
            input.endStructure(DESCRIPTOR);
            return new Link(i, rel, href);
        }

        public SerialDescriptor getDescriptor() {
            return DESCRIPTOR;
        }

        public void serialize(Encoder encoder, Link value) {
            CompositeEncoder output;

            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            // Opening and closing the structure with DESCRIPTOR brackets the element writes that
            // writeSelf makes.
            output = encoder.beginStructure(DESCRIPTOR);
            Link.writeSelf(value, output, DESCRIPTOR);
            output.endStructure(DESCRIPTOR);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Public so the outer class can build its Companion field while the no-argument
         * constructor stays private.
         */
        public Companion(byte b) {
            this();
        }

        public KSerializer<Link> serializer() {
            return Link.serializer.INSTANCE;
        }
    }
}
