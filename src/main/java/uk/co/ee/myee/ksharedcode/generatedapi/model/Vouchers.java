package uk.co.ee.myee.ksharedcode.generatedapi.model;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import o.Toolbar$OnMenuItemClickListener;
import o.containsAll;
import o.createBackground;
import o.onCompatPaddingChanged;
import o.setAddPaddingForCorners;
import o.setMaxElevation;
import o.setMinWidthHeightInternal;
import o.setTrackResource;
import o.toArray;

/**
 * Serializable model with two lists. Either list that is missing from the input takes the value
 * setTrackResource.asInterface.
 */
@setMinWidthHeightInternal
public final class Vouchers {
    public static final Companion Companion = new Companion((byte) 0);
    public final List<Voucher> vouchers;
    private final List<Link> links;

    private Vouchers(List<Voucher> vouchers, List<Link> links) {
        Toolbar$OnMenuItemClickListener.Cancellable(vouchers, "vouchers");
        Toolbar$OnMenuItemClickListener.Cancellable(links, "links");
        this.vouchers = vouchers;
        this.links = links;
    }

    /**
     * Constructor used by deserialize. Bit 0 of i means vouchers was read and bit 1 means links
     * was read; a field whose bit is clear takes the default. For example, i = 2 keeps links and
     * defaults vouchers, and i = 3 keeps both.
     */
    public Vouchers(int i, List<Voucher> vouchers, List<Link> links) {
        if ((i & 1) != 0) {
            this.vouchers = vouchers;
        } else {
            this.vouchers = (List) setTrackResource.asInterface;
        }
        if ((i & 2) != 0) {
            this.links = links;
        } else {
            this.links = (List) setTrackResource.asInterface;
        }
    }

    /**
     * A field is written only when it differs from the default, or when
     * output.Cancellable(serialDescriptor) returns true. The indices 0 and 1 must match the order
     * in which names are added to the descriptor.
     */
    public static final void write(Vouchers self, onCompatPaddingChanged output, SerialDescriptor serialDescriptor) {
        Toolbar$OnMenuItemClickListener.Cancellable(self, "self");
        Toolbar$OnMenuItemClickListener.Cancellable(output, "output");
        Toolbar$OnMenuItemClickListener.Cancellable(serialDescriptor, "serialDesc");
        if (!Toolbar$OnMenuItemClickListener.cancel(self.vouchers, (List) setTrackResource.asInterface) || output.Cancellable(serialDescriptor)) {
            output.Cancellable(serialDescriptor, 0, new createBackground(Voucher.serializer.INSTANCE), self.vouchers);
        }
        if (!Toolbar$OnMenuItemClickListener.cancel(self.links, (List) setTrackResource.asInterface) || output.Cancellable(serialDescriptor)) {
            output.Cancellable(serialDescriptor, 1, new createBackground(Link.serializer.INSTANCE), self.links);
        }
    }

    /**
     * Both fields start with the same default value that deserialize uses for absent fields.
     */
    private Vouchers(byte b) {
        this((List) setTrackResource.asInterface, (List) setTrackResource.asInterface);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Vouchers) {
                Vouchers vouchers = (Vouchers) obj;
                if (Toolbar$OnMenuItemClickListener.cancel(this.vouchers, vouchers.vouchers) && Toolbar$OnMenuItemClickListener.cancel(this.links, vouchers.links)) {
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
        // Null-tolerant hash combining the two lists with factor 31. For example, list hashes 5
        // and 7 give 5 * 31 + 7 = 162.
        int hashCode = list != null ? list.hashCode() : 0;
        List<Link> list2 = this.links;
        return (hashCode * 31) + (list2 != null ? list2.hashCode() : 0);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "Vouchers(vouchers=" + this.vouchers + ", links=" + this.links + ")";
    }

    public Vouchers() {
        this((byte) 0);
    }

    public static final class serializer implements setAddPaddingForCorners<Vouchers> {
        public static final serializer INSTANCE;
        private static final SerialDescriptor $$serialDesc;

        private serializer() {
        }

        static {
            serializer serializer = new serializer();
            INSTANCE = serializer;
            // The element count 2 must equal the number of names added below. Their order sets
            // indices 0 and 1 in write and deserialize.
            containsAll descriptor = new containsAll("uk.co.ee.myee.ksharedcode.generatedapi.model.Vouchers", serializer, 2);
            descriptor.cancel("vouchers");
            descriptor.cancel("links");
            $$serialDesc = descriptor;
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            return toArray.asInterface;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            return new KSerializer[]{new createBackground(Voucher.serializer.INSTANCE), new createBackground(Link.serializer.INSTANCE)};
        }

        @Override
        public final Vouchers deserialize(Decoder decoder) {
            Toolbar$OnMenuItemClickListener.Cancellable(decoder, "decoder");
            SerialDescriptor serialDescriptor = $$serialDesc;
            setMaxElevation input = decoder.onTransact(serialDescriptor);
            Object vouchersList = null;
            Object linksList = null;
            int seenMask = 0;
            // Reads element indices until -1. An index seen twice passes the earlier value back in
            // as the previous one, and any index other than 0 or 1 throws UnknownFieldException.
            while (true) {
                int index = input.asInterface(serialDescriptor);
                if (index == -1) {
                    break;
                } else if (index == 0) {
                    vouchersList = input.asInterface(serialDescriptor, 0, new createBackground(Voucher.serializer.INSTANCE), vouchersList);
                    seenMask |= 1;
                } else if (index == 1) {
                    linksList = input.asInterface(serialDescriptor, 1, new createBackground(Link.serializer.INSTANCE), linksList);
                    seenMask |= 2;
                } else {
                    throw new UnknownFieldException(index);
                }
            }
            // The structure is closed before the object is built, so it is never built from a
            // half-read input.
            input.Cancellable(serialDescriptor);
            // seenMask tells the constructor which fields were absent, so it can apply their
            // defaults.
            return new Vouchers(seenMask, (List) vouchersList, (List) linksList);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return $$serialDesc;
        }

        @Override
        public final void serialize(Encoder encoder, Vouchers vouchers) {
            Toolbar$OnMenuItemClickListener.Cancellable(encoder, "encoder");
            Toolbar$OnMenuItemClickListener.Cancellable(vouchers, "value");
            SerialDescriptor serialDescriptor = $$serialDesc;
            // write must run between opening the structure here and closing it below.
            onCompatPaddingChanged output = encoder.getDefaultImpl(serialDescriptor);
            write(vouchers, output, serialDescriptor);
            output.onTransact(serialDescriptor);
        }
    }

    /**
     * Exposes the shared serializer instance.
     */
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
