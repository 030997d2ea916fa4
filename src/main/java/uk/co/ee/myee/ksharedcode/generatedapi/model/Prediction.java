/*
 * Holds six double scores and a list of rank strings and converts them to and from a
 * kotlinx.serialization structure. Double.MIN_VALUE is the default for each score, and
 * EmptyList.INSTANCE is the default for rank. deserialize records which elements arrived in the
 * seen1 bit mask, and the int constructor fills each absent field with its default. write$Self
 * skips any field equal to its default unless the encoder asks for defaults. The descriptor fixes
 * the element order 0 to 6, which write$Self, deserialize and childSerializers all follow.
 */
package uk.co.ee.myee.ksharedcode.generatedapi.model;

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
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Six double scores plus a rank list of strings. An unsupplied score is Double.MIN_VALUE and an
 * unsupplied rank is EmptyList.INSTANCE.
 */
@Serializable
public final class Prediction {

    /**
     * Built through the public byte constructor because the no-argument Companion constructor is
     * private.
     */
    public static final Companion Companion = new Companion((byte) 0);

    /**
     * Element 0. Its default, Double.MIN_VALUE, is the smallest positive double, not the most
     * negative one; the other five scores share this default.
     */
    private final double addLine;

    private final double tablet;

    private final double mbb;

    private final double handset;

    private final double watch;

    private final double simo;

    /**
     * Element 6. Absent input becomes EmptyList.INSTANCE; hashCode still checks for null before
     * hashing it.
     */
    @org.jetbrains.annotations.NotNull()
    private final java.util.List<java.lang.String> rank;

    // Only used for the default instance, so every score starts at Double.MIN_VALUE.
    private Prediction(double addLine, double tablet, double mbb, double handset, double watch, double simo, @org.jetbrains.annotations.NotNull()
                              java.util.List<java.lang.String> rank) {
        // The six double arguments are not read here; only rank is taken from the parameters.
        this.addLine = Double.MIN_VALUE;
        this.tablet = Double.MIN_VALUE;
        this.mbb = Double.MIN_VALUE;
        this.handset = Double.MIN_VALUE;
        this.watch = Double.MIN_VALUE;
        this.simo = Double.MIN_VALUE;
        this.rank = rank;
    }

    // Deserialization constructor: each bit of seen1 marks a field that was present in the input.
    public Prediction(int seen1, double addLine, double tablet, double mbb, double handset, double watch,
            double simo, java.util.List<java.lang.String> rank) {
        // Bit values 1 to 0x40 stand for elements 0 to 6. With seen1 = 0x21, only addLine and simo
        // keep the given values; the other scores become Double.MIN_VALUE, and rank becomes
        // EmptyList.INSTANCE.
        if ((seen1 & 1) != 0) {
            this.addLine = addLine;
        } else {
            this.addLine = Double.MIN_VALUE;
        }
        if ((seen1 & 2) != 0) {
            this.tablet = tablet;
        } else {
            this.tablet = Double.MIN_VALUE;
        }
        if ((seen1 & 4) != 0) {
            this.mbb = mbb;
        } else {
            this.mbb = Double.MIN_VALUE;
        }
        if ((seen1 & 8) != 0) {
            this.handset = handset;
        } else {
            this.handset = Double.MIN_VALUE;
        }
        if ((seen1 & 0x10) != 0) {
            this.watch = watch;
        } else {
            this.watch = Double.MIN_VALUE;
        }
        if ((seen1 & 0x20) != 0) {
            this.simo = simo;
        } else {
            this.simo = Double.MIN_VALUE;
        }
        // Returns early so the fallback below runs only when bit 0x40 is clear, keeping rank
        // assigned exactly once on each path.
        if ((seen1 & 0x40) != 0) {
            this.rank = rank;
            return;
        }
        this.rank = (List) EmptyList.INSTANCE;
    }

    /**
     * Public, unlike the seven-argument constructor. It supplies every default, and the
     * no-argument constructor delegates here.
     */
    public Prediction(byte unused) {
        this(Double.MIN_VALUE, Double.MIN_VALUE, Double.MIN_VALUE, Double.MIN_VALUE, Double.MIN_VALUE, Double.MIN_VALUE,
                (List) EmptyList.INSTANCE);
    }

    public Prediction() {
        this((byte) 0);
    }

    // Writes only the fields that differ from their defaults, unless defaults must be encoded.
    public static final void write$Self(@org.jetbrains.annotations.NotNull()
                                                Prediction self, @org.jetbrains.annotations.NotNull()
                                                CompositeEncoder output, @org.jetbrains.annotations.NotNull()
                                                SerialDescriptor serialDesc) {
        // Compared with != against the default, so a score of exactly Double.MIN_VALUE counts as
        // unset and is omitted unless shouldEncodeElementDefault returns true. A score of 0.0
        // differs from the default and is written.
        if (self.addLine != Double.MIN_VALUE || output.shouldEncodeElementDefault(serialDesc, 0)) {
            output.encodeDoubleElement(serialDesc, 0, self.addLine);
        }
        if (self.tablet != Double.MIN_VALUE || output.shouldEncodeElementDefault(serialDesc, 1)) {
            output.encodeDoubleElement(serialDesc, 1, self.tablet);
        }
        if (self.mbb != Double.MIN_VALUE || output.shouldEncodeElementDefault(serialDesc, 2)) {
            output.encodeDoubleElement(serialDesc, 2, self.mbb);
        }
        if (self.handset != Double.MIN_VALUE || output.shouldEncodeElementDefault(serialDesc, 3)) {
            output.encodeDoubleElement(serialDesc, 3, self.handset);
        }
        if (self.watch != Double.MIN_VALUE || output.shouldEncodeElementDefault(serialDesc, 4)) {
            output.encodeDoubleElement(serialDesc, 4, self.watch);
        }
        if (self.simo != Double.MIN_VALUE || output.shouldEncodeElementDefault(serialDesc, 5)) {
            output.encodeDoubleElement(serialDesc, 5, self.simo);
        }
        // Intrinsics.areEqual calls the list's own equals, so any empty rank list matches
        // EmptyList.INSTANCE and is skipped. A non-empty list is written through a new
        // ArrayListSerializer of strings.
        if (!Intrinsics.areEqual(self.rank, (List) EmptyList.INSTANCE)
                || output.shouldEncodeElementDefault(serialDesc, 6)) {
            output.encodeSerializableElement(serialDesc, 6,
                    new ArrayListSerializer<>((KSerializer<String>) StringSerializer.INSTANCE), self.rank);
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Prediction) {
                Prediction prediction = (Prediction) other;
                // Double.compare is used rather than ==, so NaN equals NaN and 0.0 differs from
                // -0.0, in line with the bit-based hash below.
                if (Double.compare(addLine, prediction.addLine) == 0
                        && Double.compare(tablet, prediction.tablet) == 0
                        && Double.compare(mbb, prediction.mbb) == 0
                        && Double.compare(handset, prediction.handset) == 0
                        && Double.compare(watch, prediction.watch) == 0
                        && Double.compare(simo, prediction.simo) == 0
                        && Intrinsics.areEqual(rank, prediction.rank)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each score is folded as in Double.hashCode, XORing the high and low 32 bits of its raw
        // bits. The results are combined as h * 31 + next in declaration order, with rank last.
        long addLineBits = Double.doubleToLongBits(addLine);
        long tabletBits = Double.doubleToLongBits(tablet);
        long mbbBits = Double.doubleToLongBits(mbb);
        long handsetBits = Double.doubleToLongBits(handset);
        long watchBits = Double.doubleToLongBits(watch);
        long simoBits = Double.doubleToLongBits(simo);
        return ((((((int) (addLineBits ^ addLineBits >>> 32) * 31
                + (int) (tabletBits ^ tabletBits >>> 32)) * 31
                + (int) (mbbBits ^ mbbBits >>> 32)) * 31
                + (int) (handsetBits ^ handsetBits >>> 32)) * 31
                + (int) (watchBits ^ watchBits >>> 32)) * 31
                + (int) (simoBits ^ simoBits >>> 32)) * 31
                + (rank != null ? rank.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Scores print through StringBuilder.append(double), so an unset score shows as 4.9E-324.
        return new StringBuilder().append("Prediction(addLine=").append(addLine).append(", tablet=")
                .append(tablet).append(", mbb=").append(mbb).append(", handset=").append(handset)
                .append(", watch=").append(watch).append(", simo=").append(simo)
                .append(", rank=").append(rank).append(")").toString();
    }

    public static final class Companion {

        private Companion() {
            super();
        }

        public Companion(byte unused) {
            this();
        }

        @org.jetbrains.annotations.NotNull()
        public final KSerializer<Prediction> serializer() {
            return (KSerializer) serializer.INSTANCE;
        }
    }

    public static final class serializer implements GeneratedSerializer<Prediction> {

        /**
         * Must stay above the static block. Static initializers run in textual order, and the
         * descriptor below takes INSTANCE as its serializer.
         */
        public static final serializer INSTANCE = new serializer();

        private static final SerialDescriptor descriptor;

        static {
            // The count 7 matches the seven addElement calls. Every element is flagged optional,
            // which lets input leave out any of them and fall back to the defaults above.
            PluginGeneratedSerialDescriptor classDescriptor = new PluginGeneratedSerialDescriptor("uk.co.ee.myee.ksharedcode.generatedapi.model.Prediction",
                    (GeneratedSerializer) INSTANCE, 7);
            classDescriptor.addElement("addLine", true);
            classDescriptor.addElement("tablet", true);
            classDescriptor.addElement("mbb", true);
            classDescriptor.addElement("handset", true);
            classDescriptor.addElement("watch", true);
            classDescriptor.addElement("simo", true);
            classDescriptor.addElement("rank", true);
            descriptor = classDescriptor;
        }

        @java.lang.Override()
        @org.jetbrains.annotations.NotNull()
        public final KSerializer<?>[] childSerializers() {
            // Indexes 0 to 5 use the plain double serializer and index 6 a list-of-strings
            // serializer, in descriptor order.
            return new KSerializer[]{(KSerializer) DoubleSerializer.INSTANCE,
                    (KSerializer) DoubleSerializer.INSTANCE,
                    (KSerializer) DoubleSerializer.INSTANCE,
                    (KSerializer) DoubleSerializer.INSTANCE,
                    (KSerializer) DoubleSerializer.INSTANCE,
                    (KSerializer) DoubleSerializer.INSTANCE,
                    new ArrayListSerializer<>((KSerializer<String>) StringSerializer.INSTANCE)};
        }

        @java.lang.Override()
        @org.jetbrains.annotations.NotNull()
        public final KSerializer<?>[] typeParametersSerializers() {
            // The class has no type parameters, so the shared empty array is returned.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @java.lang.Override()
        @org.jetbrains.annotations.NotNull()
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @java.lang.Override()
        @org.jetbrains.annotations.NotNull()
        public final Prediction deserialize(@org.jetbrains.annotations.NotNull()
                                                    Decoder decoder) {
            SerialDescriptor serialDesc = descriptor;
            CompositeDecoder input = decoder.beginStructure(serialDesc);
            // rank starts null. If element 6 never arrives, the constructor substitutes
            // EmptyList.INSTANCE.
            List rank = null;
            // Score locals start at 0.0, but an unread score never keeps that value: its bit stays
            // clear, and the constructor puts Double.MIN_VALUE instead.
            double addLine = 0.0;
            double tablet = 0.0;
            double mbb = 0.0;
            double handset = 0.0;
            double watch = 0.0;
            double simo = 0.0;
            int seen1 = 0;
            while (true) {
                // Elements may arrive in any order. Only DECODE_DONE ends the loop, and any index above 6
                // throws UnknownFieldException.
                int index = input.decodeElementIndex(serialDesc);
                switch (index) {
                    case CompositeDecoder.DECODE_DONE:
                        input.endStructure(serialDesc);
                        return new Prediction(seen1, addLine, tablet, mbb, handset, watch, simo, rank);
                    case 0:
                        addLine = input.decodeDoubleElement(serialDesc, 0);
                        seen1 |= 1;
                        continue;
                    case 1:
                        tablet = input.decodeDoubleElement(serialDesc, 1);
                        seen1 |= 2;
                        continue;
                    case 2:
                        mbb = input.decodeDoubleElement(serialDesc, 2);
                        seen1 |= 4;
                        continue;
                    case 3:
                        handset = input.decodeDoubleElement(serialDesc, 3);
                        seen1 |= 8;
                        continue;
                    case 4:
                        watch = input.decodeDoubleElement(serialDesc, 4);
                        seen1 |= 0x10;
                        continue;
                    case 5:
                        simo = input.decodeDoubleElement(serialDesc, 5);
                        seen1 |= 0x20;
                        continue;
                    case 6:
                        // A new ArrayListSerializer is built each time element 6 is read, and the
                        // current rank is passed as the previous value.
                        rank = input.decodeSerializableElement(serialDesc, 6,
                                new ArrayListSerializer((KSerializer) StringSerializer.INSTANCE), rank);
                        seen1 |= 0x40;
                        continue;
                    default:
                        throw new UnknownFieldException(index);
                }
            }
        }

        @java.lang.Override()
        public final void serialize(@org.jetbrains.annotations.NotNull()
                                            Encoder encoder, @org.jetbrains.annotations.NotNull()
                                            Prediction value) {
            SerialDescriptor serialDesc = descriptor;
            // output is closed by endStructure only after write$Self has emitted every field.
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            Prediction.write$Self(value, output, serialDesc);
            // Closes the structure opened above, only after write$Self has returned.
            output.endStructure(serialDesc);
        }

        /**
         * Private, so INSTANCE stays the only serializer object.
         */
        private serializer() {
            super();
        }
    }
}
