package uk.co.ee.myee.ksharedcode.generatedapi.model;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import o.Toolbar$OnMenuItemClickListener;
import o.containsAll;
import o.idealIntArraySize;
import o.onCompatPaddingChanged;
import o.setAddPaddingForCorners;
import o.setMaxElevation;
import o.setMinWidthHeightInternal;
import o.toArray;

/**
 * Two-string model with rel at index 0 and href at index 1. Both default to "" rather than null.
 */
@setMinWidthHeightInternal
public final class Link {
    public static final Companion Companion = new Companion((byte) 0);
    private final String rel;
    private final String href;

    /**
     * Both arguments go through Toolbar$OnMenuItemClickListener.Cancellable, which the seen1
     * constructor does not call.
     */
    private Link(String rel, String href) {
        Toolbar$OnMenuItemClickListener.Cancellable(rel, "rel");
        Toolbar$OnMenuItemClickListener.Cancellable(href, "href");
        this.rel = rel;
        this.href = href;
    }

    // Bits of seen1 mark the fields present in the decoded input; missing ones get their defaults.
    public Link(int seen1, String rel, String href) {
        // A missing rel or href becomes "". Decoding therefore never leaves these fields null
        // through the absent path.
        if ((seen1 & 0x01) != 0) this.rel = rel;
        else this.rel = "";
        if ((seen1 & 0x02) != 0) this.href = href;
        else this.href = "";
    }

    public static void writeSelf(Link self, onCompatPaddingChanged output, SerialDescriptor serialDesc) {
        Toolbar$OnMenuItemClickListener.Cancellable(self, "self");
        Toolbar$OnMenuItemClickListener.Cancellable(output, "output");
        Toolbar$OnMenuItemClickListener.Cancellable(serialDesc, "serialDesc");
        // The "" compared against matches the seen1 default, so a field left at "" is omitted
        // unless output.Cancellable(serialDesc) returns true.
        if (!Toolbar$OnMenuItemClickListener.cancel(self.rel, "") || output.Cancellable(serialDesc)) {
            output.onTransact(serialDesc, 0, self.rel);
        }
        if (!Toolbar$OnMenuItemClickListener.cancel(self.href, "") || output.Cancellable(serialDesc)) {
            output.onTransact(serialDesc, 1, self.href);
        }
    }

    private Link(byte b) {
        // Equivalent to the seen1 constructor with seen1 = 0: both fields "".
        this("", "");
    }

    public Link() {
        this((byte) 0);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (((other instanceof Link))) {
                Link link = (Link) other;
                if (Toolbar$OnMenuItemClickListener.cancel(rel, link.rel) && Toolbar$OnMenuItemClickListener.cancel(href, link.href)) {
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
        int i = rel != null ? rel.hashCode() : 0;
        String href = this.href;
        // Combined as rel hash * 31 + href hash. For example, rel "a" (97) and href "" give 3007.
        return i * 31 + (href != null ? href.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "Link(rel=" + rel + ", href=" + href + ")";
    }

    public static final class serializer implements setAddPaddingForCorners<Link> {
        public static final serializer INSTANCE = new serializer();
        private static final SerialDescriptor DESCRIPTOR;

        static {
            // Count 2 must equal the names added. rel is index 0 and href index 1.
            containsAll serialDesc = new containsAll("uk.co.ee.myee.ksharedcode.generatedapi.model.Link", INSTANCE, 2);
            serialDesc.cancel("rel");
            serialDesc.cancel("href");
            DESCRIPTOR = serialDesc;
        }

        private serializer() {
        }

        public KSerializer<?>[] typeParametersSerializers() {
            return toArray.asInterface;
        }

        public KSerializer<?>[] childSerializers() {
            // Neither entry is passed through createFromParcel.Cancellable, matching the non-null
            // String fields.
            return new KSerializer[]{idealIntArraySize.asInterface, idealIntArraySize.asInterface};
        }

        public Link deserialize(Decoder decoder) {
            setMaxElevation input;
            int i;
            String rel = null;
            String href = null;

            Toolbar$OnMenuItemClickListener.Cancellable(decoder, "decoder");
            input = decoder.onTransact(DESCRIPTOR);
            i = 0;
            while (true) {
                int decodeElementIndex = input.asInterface(DESCRIPTOR);
                if (decodeElementIndex == -1) {
                    break;
                }

                switch (decodeElementIndex) {
                    case 0:
                        rel = input.initViewTreeOwners(DESCRIPTOR, 0);
                        i |= 0x01;
                        break;
                    case 1:
                        href = input.initViewTreeOwners(DESCRIPTOR, 1);
                        i |= 0x02;
                        break;
                    default:
                        throw new UnknownFieldException(decodeElementIndex);
                }
            }
            input.Cancellable(DESCRIPTOR);
            // Absent fields are not rejected here. The seen1 constructor fills them with "".
            return new Link(i, rel, href);
        }

        public SerialDescriptor getDescriptor() {
            return DESCRIPTOR;
        }

        public void serialize(Encoder encoder, Link value) {
            onCompatPaddingChanged output;

            Toolbar$OnMenuItemClickListener.Cancellable(encoder, "encoder");
            Toolbar$OnMenuItemClickListener.Cancellable(value, "value");
            output = encoder.getDefaultImpl(DESCRIPTOR);
            Link.writeSelf(value, output, DESCRIPTOR);
            output.onTransact(DESCRIPTOR);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte b) {
            this();
        }

        public KSerializer<Link> serializer() {
            return Link.serializer.INSTANCE;
        }
    }
}
