package uk.co.ee.myee.ksharedcode.generatedapi.model;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import o.Toolbar$OnMenuItemClickListener;
import o.containsAll;
import o.createFromParcel;
import o.idealIntArraySize;
import o.onCompatPaddingChanged;
import o.setAddPaddingForCorners;
import o.setMaxElevation;
import o.setMinWidthHeightInternal;
import o.toArray;

/**
 * History entry with id (index 0), outcome (index 1) and outcomeDateTime (index 2). Only
 * outcomeDateTime defaults to null.
 */
@setMinWidthHeightInternal
public final class NextBestActionHistory {
    public static final Companion Companion = new Companion((byte) 0);
    private final String id;
    private final String outcome;
    private final String outcomeDateTime;

    /**
     * id and outcome go through Cancellable. outcomeDateTime is passed on as given and may be
     * null.
     */
    public NextBestActionHistory(String id, String outcome, String outcomeDateTime) {
        Toolbar$OnMenuItemClickListener.Cancellable(id, "id");
        Toolbar$OnMenuItemClickListener.Cancellable(outcome, "outcome");
        this.id = id;
        this.outcome = outcome;
        this.outcomeDateTime = outcomeDateTime;
    }

    // Bits of seen1 mark the fields present in the decoded input; missing ones get their defaults.
    public NextBestActionHistory(int seen1, String id, String outcome, String outcomeDateTime) {
        // Missing id or outcome become "" and a missing outcomeDateTime becomes null. These
        // defaults must match the comparison values in writeSelf.
        if ((seen1 & 0x01) != 0) this.id = id;
        else this.id = "";
        if ((seen1 & 0x02) != 0) this.outcome = outcome;
        else this.outcome = "";
        if ((seen1 & 0x04) != 0) this.outcomeDateTime = outcomeDateTime;
        else this.outcomeDateTime = null;
    }

    public static void writeSelf(NextBestActionHistory self, onCompatPaddingChanged output, SerialDescriptor serialDesc) {
        Toolbar$OnMenuItemClickListener.Cancellable(self, "self");
        Toolbar$OnMenuItemClickListener.Cancellable(output, "output");
        Toolbar$OnMenuItemClickListener.Cancellable(serialDesc, "serialDesc");
        // Compared with "", the seen1 default for id.
        if (!Toolbar$OnMenuItemClickListener.cancel(self.id, "") || output.Cancellable(serialDesc)) {
            output.onTransact(serialDesc, 0, self.id);
        }
        if (!Toolbar$OnMenuItemClickListener.cancel(self.outcome, "") || output.Cancellable(serialDesc)) {
            output.onTransact(serialDesc, 1, self.outcome);
        }
        // Compared with null, the seen1 default for outcomeDateTime. Unlike indices 0 and 1, it is
        // written with the nullable serializer.
        if (!Toolbar$OnMenuItemClickListener.cancel(self.outcomeDateTime, null) || output.Cancellable(serialDesc)) {
            output.asInterface(serialDesc, 2, idealIntArraySize.asInterface, self.outcomeDateTime);
        }
    }

    private NextBestActionHistory(byte b) {
        // The (String) cast selects the three-String constructor for the null argument.
        this("", "", (String) null);
    }

    public NextBestActionHistory() {
        this((byte) 0);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (((other instanceof NextBestActionHistory))) {
                NextBestActionHistory history = (NextBestActionHistory) other;
                if (Toolbar$OnMenuItemClickListener.cancel(id, history.id) &&
                        Toolbar$OnMenuItemClickListener.cancel(outcome, history.outcome) &&
                        Toolbar$OnMenuItemClickListener.cancel(outcomeDateTime, history.outcomeDateTime)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String id = this.id;
        int i = id != null ? id.hashCode() : 0;
        String outcome = this.outcome;
        int i1 = outcome != null ? outcome.hashCode() : 0;
        String outcomeDateTime = this.outcomeDateTime;
        // Equal to (id * 31 + outcome) * 31 + outcomeDateTime, since the sum is only reordered.
        // For example, ids "a" (97), outcome "" and a null date give 97 * 961 = 93217.
        return (i1 + i * 31) * 31 + (outcomeDateTime != null ? outcomeDateTime.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "NextBestActionHistory(id=" + id + ", outcome=" + outcome + ", outcomeDateTime=" + outcomeDateTime + ")";
    }

    public static final class serializer implements setAddPaddingForCorners<NextBestActionHistory> {
        public static final serializer INSTANCE = new serializer();
        private static final SerialDescriptor DESCRIPTOR;

        static {
            // Count 3 must equal the names added. Name order fixes the indices used in the switch
            // below.
            containsAll serialDesc = new containsAll("uk.co.ee.myee.ksharedcode.generatedapi.model.NextBestActionHistory", INSTANCE, 3);
            serialDesc.cancel("id");
            serialDesc.cancel("outcome");
            serialDesc.cancel("outcomeDateTime");
            DESCRIPTOR = serialDesc;
        }

        private serializer() {
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return toArray.asInterface;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Position is the element index. Only index 2 is passed through
            // createFromParcel.Cancellable, matching the one field that may be null.
            return new KSerializer[]{
                    idealIntArraySize.asInterface, idealIntArraySize.asInterface,
                    createFromParcel.Cancellable(idealIntArraySize.asInterface)
            };
        }

        @Override
        public NextBestActionHistory deserialize(Decoder decoder) {
            setMaxElevation input;
            int i;
            String id = null;
            String outcome = null;

            String outcomeDateTime = null;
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
                        id = input.initViewTreeOwners(DESCRIPTOR, 0);
                        i |= 0x01;
                        break;
                    case 1:
                        outcome = input.initViewTreeOwners(DESCRIPTOR, 1);
                        i |= 0x02;
                        break;
                    case 2:
                        // The current value is passed as the last argument, and the result
                        // replaces it.
                        outcomeDateTime = (String) input.cancel(DESCRIPTOR, 2, idealIntArraySize.asInterface, outcomeDateTime);
                        i |= 0x04;
                        break;
                    default:
                        throw new UnknownFieldException(decodeElementIndex);
                }
            }
            input.Cancellable(DESCRIPTOR);

            // No required-field check is made here. An input lacking id or outcome still builds an
            // object with "" in those fields.
            return new NextBestActionHistory(i, id, outcome, outcomeDateTime);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return DESCRIPTOR;
        }

        @Override
        public void serialize(Encoder encoder, NextBestActionHistory value) {
            onCompatPaddingChanged output;
            Toolbar$OnMenuItemClickListener.Cancellable(encoder, "encoder");
            Toolbar$OnMenuItemClickListener.Cancellable(value, "value");
            output = encoder.getDefaultImpl(DESCRIPTOR);
            NextBestActionHistory.writeSelf(value, output, DESCRIPTOR);
            output.onTransact(DESCRIPTOR);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte b) {
            this();
        }

        public KSerializer<NextBestActionHistory> serializer() {
            return NextBestActionHistory.serializer.INSTANCE;
        }
    }
}
