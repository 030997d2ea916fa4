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
import o.createFromParcel;
import o.onCompatPaddingChanged;
import o.setAddPaddingForCorners;
import o.setMaxElevation;
import o.setMinWidthHeightInternal;
import o.toArray;

/**
 * Response carrying an optional list of products at descriptor index 0. A list missing from the
 * input decodes to null.
 */
@setMinWidthHeightInternal
public final class EntitlementAndOfferResponse {
    public static final Companion Companion = new Companion((byte) 0);
    private final List<Product> products;

    public EntitlementAndOfferResponse() {
        this((byte) 0);
    }

    @Override
    public final String toString() {
        return "EntitlementAndOfferResponse(products=" + this.products + ")";
    }

    @Override
    public final int hashCode() {
        List<Product> list = this.products;
        // An absent list hashes to 0, while an empty list hashes to 1 under the List contract, so
        // the two give different hashes.
        if (list != null) {
            return list.hashCode();
        }
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof EntitlementAndOfferResponse) && Toolbar$OnMenuItemClickListener.cancel(this.products, ((EntitlementAndOfferResponse) obj).products);
        }
        return true;
    }

    private EntitlementAndOfferResponse(byte b) {
        this((List) null);
    }

    private EntitlementAndOfferResponse(List<Product> list) {
        this.products = list;
    }

    // Bit 1 of seen tells whether products was present in the decoded input
    public EntitlementAndOfferResponse(int seen, List<Product> list) {
        // seen is only ever 0 or 1 here. With 0, the list argument is dropped and products stays
        // null.
        if ((seen & 1) != 0) {
            this.products = list;
        } else {
            this.products = null;
        }
    }

    public static final void write$Self(EntitlementAndOfferResponse entitlementAndOfferResponse, onCompatPaddingChanged compositeEncoder, SerialDescriptor serialDescriptor) {
        Toolbar$OnMenuItemClickListener.Cancellable(entitlementAndOfferResponse, "self");
        Toolbar$OnMenuItemClickListener.Cancellable(compositeEncoder, "output");
        Toolbar$OnMenuItemClickListener.Cancellable(serialDescriptor, "serialDesc");
        // products is written unless Toolbar$OnMenuItemClickListener.cancel matches it to null, or
        // whenever the encoder's Cancellable check on the descriptor returns true. A skipped list
        // decodes back to null.
        if (!Toolbar$OnMenuItemClickListener.cancel((Object) entitlementAndOfferResponse.products, (Object) null) || compositeEncoder.Cancellable(serialDescriptor)) {
            compositeEncoder.asInterface(serialDescriptor, 0, new createBackground((KSerializer) Product.serializer.INSTANCE), entitlementAndOfferResponse.products);
        }
    }

    public static final class serializer implements setAddPaddingForCorners<EntitlementAndOfferResponse> {
        private static final SerialDescriptor descriptor;
        public static final serializer INSTANCE = new serializer();

        private serializer() {
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            return toArray.asInterface;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            return new KSerializer[]{createFromParcel.Cancellable(new createBackground((KSerializer) Product.serializer.INSTANCE))};
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        static {
            // The single name gives products index 0, which deserialize and write$Self hard-code.
            // The count 1 must match the names registered.
            containsAll pluginGeneratedSerialDescriptor = new containsAll("uk.co.ee.myee.ksharedcode.generatedapi.model.EntitlementAndOfferResponse", (setAddPaddingForCorners) INSTANCE, 1);
            pluginGeneratedSerialDescriptor.cancel("products");
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public final EntitlementAndOfferResponse deserialize(Decoder decoder) {
            try {
                Toolbar$OnMenuItemClickListener.Cancellable(decoder, "decoder");
                SerialDescriptor serialDescriptor = descriptor;
                setMaxElevation compositeDecoder = decoder.onTransact(serialDescriptor);
                List products = null;
                int seen = 0;
                while (true) {
                    int index = compositeDecoder.asInterface(serialDescriptor);
                    if (index == -1) {
                        break;
                    }
                    // Only index 0 is known, and -1 above ends the loop. Any other index throws
                    // UnknownFieldException rather than being skipped.
                    if (index != 0) {
                        throw new UnknownFieldException(index);
                    }
                    // The list read so far is passed back in, so a repeated products key hands the
                    // decoder the earlier result.
                    products = compositeDecoder.cancel(serialDescriptor, 0, new createBackground((KSerializer) Product.serializer.INSTANCE), products);
                    seen |= 1;
                }
                compositeDecoder.Cancellable(serialDescriptor);
                return new EntitlementAndOfferResponse(seen, products);
            } catch (Throwable thrown) {
                // Checked exceptions pass through unchanged even though deserialize declares none.
                throw rethrow$(thrown);
            }
        }

        @Override
        public final void serialize(Encoder encoder, EntitlementAndOfferResponse value) {
            Toolbar$OnMenuItemClickListener.Cancellable(encoder, "encoder");
            Toolbar$OnMenuItemClickListener.Cancellable(value, "value");
            SerialDescriptor serialDescriptor = descriptor;
            onCompatPaddingChanged compositeEncoder = encoder.getDefaultImpl(serialDescriptor);
            EntitlementAndOfferResponse.write$Self(value, compositeEncoder, serialDescriptor);
            compositeEncoder.onTransact(serialDescriptor);
        }

        // Rethrows any throwable without wrapping it
        private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte b) {
            this();
        }

        public final KSerializer<EntitlementAndOfferResponse> serializer() {
            return (KSerializer) serializer.INSTANCE;
        }
    }
}
