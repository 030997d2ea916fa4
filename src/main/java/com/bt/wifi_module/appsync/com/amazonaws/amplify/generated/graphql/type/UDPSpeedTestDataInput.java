/*
 * Holds one direction's UDP speed-test result as an immutable GraphQL input value and serializes
 * it for a request. Callers fill a Builder through chained setters. Then build() rejects any null
 * among the nine object-typed fields and copies every value into a new instance through the
 * package-private constructor. The instance's marshaller() later writes all nineteen fields, in a
 * fixed order, to the InputFieldWriter it is given. Numeric fields are never checked, so any int
 * or double left unset in the Builder is sent as 0 or 0.0.
 */
package com.bt.wifi_module.appsync.com.amazonaws.amplify.generated.graphql.type;

import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

import javax.annotation.Nonnull;

/**
 * Every field is final and set only in the constructor, so an instance cannot change after
 * build(), and each getter just returns its field.
 */
public final class UDPSpeedTestDataInput implements InputType {
    private final @Nonnull Outcome outcome;

    private final @Nonnull String errorCode;

    private final @Nonnull String errorDetails;

    private final @Nonnull String serverHostname;

    private final @Nonnull String serverAddress;

    private final @Nonnull String wanType;

    private final int timeOfResults;

    private final int packetSize;

    private final int transmissionRate;

    private final int transmissionBytes;

    private final int transmissionDuration;

    private final int speed;

    private final double speedGbps;

    private final double speedMbps;

    private final @Nonnull String speedWithUnit;

    /**
     * usageBytes is the only boxed number here, so it is the only numeric field build() checks for
     * null.
     */
    private final @Nonnull Long usageBytes;

    private final double usageMbps;

    private final double usageGbps;

    private final @Nonnull String usageWithUnit;

    /**
     * Package-private and unchecked: it stores whatever it is given, including nulls, so the null
     * checks happen only when instances come through Builder.build().
     */
    UDPSpeedTestDataInput(@Nonnull Outcome outcome, @Nonnull String errorCode,
            @Nonnull String errorDetails, @Nonnull String serverHostname,
            @Nonnull String serverAddress, @Nonnull String wanType, int timeOfResults,
            int packetSize, int transmissionRate, int transmissionBytes, int transmissionDuration,
            int speed, double speedGbps, double speedMbps, @Nonnull String speedWithUnit,
            @Nonnull Long usageBytes, double usageMbps, double usageGbps,
            @Nonnull String usageWithUnit) {
        this.outcome = outcome;
        this.errorCode = errorCode;
        this.errorDetails = errorDetails;
        this.serverHostname = serverHostname;
        this.serverAddress = serverAddress;
        this.wanType = wanType;
        this.timeOfResults = timeOfResults;
        this.packetSize = packetSize;
        this.transmissionRate = transmissionRate;
        this.transmissionBytes = transmissionBytes;
        this.transmissionDuration = transmissionDuration;
        this.speed = speed;
        this.speedGbps = speedGbps;
        this.speedMbps = speedMbps;
        this.speedWithUnit = speedWithUnit;
        this.usageBytes = usageBytes;
        this.usageMbps = usageMbps;
        this.usageGbps = usageGbps;
        this.usageWithUnit = usageWithUnit;
    }

    public @Nonnull Outcome outcome() {
        return outcome;
    }

    public @Nonnull String errorCode() {
        return errorCode;
    }

    public @Nonnull String errorDetails() {
        return errorDetails;
    }

    public @Nonnull String serverHostname() {
        return serverHostname;
    }

    public @Nonnull String serverAddress() {
        return serverAddress;
    }

    public @Nonnull String wanType() {
        return wanType;
    }

    public int timeOfResults() {
        return timeOfResults;
    }

    public int packetSize() {
        return packetSize;
    }

    public int transmissionRate() {
        return transmissionRate;
    }

    public int transmissionBytes() {
        return transmissionBytes;
    }

    public int transmissionDuration() {
        return transmissionDuration;
    }

    public int speed() {
        return speed;
    }

    public double speedGbps() {
        return speedGbps;
    }

    public double speedMbps() {
        return speedMbps;
    }

    public @Nonnull String speedWithUnit() {
        return speedWithUnit;
    }

    public @Nonnull Long usageBytes() {
        return usageBytes;
    }

    public double usageMbps() {
        return usageMbps;
    }

    public double usageGbps() {
        return usageGbps;
    }

    public @Nonnull String usageWithUnit() {
        return usageWithUnit;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public InputFieldMarshaller marshaller() {
        // The anonymous marshaller reads this instance's fields when marshal runs rather than when
        // marshaller() is called; because the fields are final, both give the same values.
        return new InputFieldMarshaller() {
            @Override
            public void marshal(InputFieldWriter writer) throws IOException {
                // outcome is sent as the string from outcome.name(), not as a nested object; a
                // null outcome would fail here, which build() prevents.
                writer.writeString("outcome", outcome.name());
                writer.writeString("errorCode", errorCode);
                writer.writeString("errorDetails", errorDetails);
                writer.writeString("serverHostname", serverHostname);
                writer.writeString("serverAddress", serverAddress);
                writer.writeString("wanType", wanType);
                // No field is skipped, so an int left unset in the Builder and a measured zero are
                // written the same way, as 0.
                writer.writeInt("timeOfResults", timeOfResults);
                writer.writeInt("packetSize", packetSize);
                writer.writeInt("transmissionRate", transmissionRate);
                writer.writeInt("transmissionBytes", transmissionBytes);
                writer.writeInt("transmissionDuration", transmissionDuration);
                writer.writeInt("speed", speed);
                writer.writeDouble("speedGbps", speedGbps);
                writer.writeDouble("speedMbps", speedMbps);
                writer.writeString("speedWithUnit", speedWithUnit);
                // usageBytes is the one value written with writeLong, so a byte count past the int
                // range can be carried here, while transmissionBytes is limited to an int.
                writer.writeLong("usageBytes", usageBytes);
                writer.writeDouble("usageMbps", usageMbps);
                writer.writeDouble("usageGbps", usageGbps);
                writer.writeString("usageWithUnit", usageWithUnit);
            }
        };
    }

    /**
     * Builder for {@link UDPSpeedTestDataInput}.
     */
    public static final class Builder {
        /**
         * These mutable staging fields start as null, 0 or 0.0 and keep that value until the
         * matching setter runs.
         */
        private @Nonnull Outcome outcome;

        private @Nonnull String errorCode;

        private @Nonnull String errorDetails;

        private @Nonnull String serverHostname;

        private @Nonnull String serverAddress;

        private @Nonnull String wanType;

        private int timeOfResults;

        private int packetSize;

        private int transmissionRate;

        private int transmissionBytes;

        private int transmissionDuration;

        private int speed;

        private double speedGbps;

        private double speedMbps;

        private @Nonnull String speedWithUnit;

        private @Nonnull Long usageBytes;

        private double usageMbps;

        private double usageGbps;

        private @Nonnull String usageWithUnit;

        Builder() {
        }

        /**
         * Each setter stores its value as given, with no null check, and returns this so calls can
         * be chained; calling a setter twice keeps only the last value.
         */
        public Builder outcome(@Nonnull Outcome outcome) {
            this.outcome = outcome;
            return this;
        }

        public Builder errorCode(@Nonnull String errorCode) {
            this.errorCode = errorCode;
            return this;
        }

        public Builder errorDetails(@Nonnull String errorDetails) {
            this.errorDetails = errorDetails;
            return this;
        }

        public Builder serverHostname(@Nonnull String serverHostname) {
            this.serverHostname = serverHostname;
            return this;
        }

        public Builder serverAddress(@Nonnull String serverAddress) {
            this.serverAddress = serverAddress;
            return this;
        }

        public Builder wanType(@Nonnull String wanType) {
            this.wanType = wanType;
            return this;
        }

        public Builder timeOfResults(int timeOfResults) {
            this.timeOfResults = timeOfResults;
            return this;
        }

        public Builder packetSize(int packetSize) {
            this.packetSize = packetSize;
            return this;
        }

        public Builder transmissionRate(int transmissionRate) {
            this.transmissionRate = transmissionRate;
            return this;
        }

        public Builder transmissionBytes(int transmissionBytes) {
            this.transmissionBytes = transmissionBytes;
            return this;
        }

        public Builder transmissionDuration(int transmissionDuration) {
            this.transmissionDuration = transmissionDuration;
            return this;
        }

        public Builder speed(int speed) {
            this.speed = speed;
            return this;
        }

        public Builder speedGbps(double speedGbps) {
            this.speedGbps = speedGbps;
            return this;
        }

        public Builder speedMbps(double speedMbps) {
            this.speedMbps = speedMbps;
            return this;
        }

        public Builder speedWithUnit(@Nonnull String speedWithUnit) {
            this.speedWithUnit = speedWithUnit;
            return this;
        }

        public Builder usageBytes(@Nonnull Long usageBytes) {
            this.usageBytes = usageBytes;
            return this;
        }

        public Builder usageMbps(double usageMbps) {
            this.usageMbps = usageMbps;
            return this;
        }

        public Builder usageGbps(double usageGbps) {
            this.usageGbps = usageGbps;
            return this;
        }

        public Builder usageWithUnit(@Nonnull String usageWithUnit) {
            this.usageWithUnit = usageWithUnit;
            return this;
        }

        /**
         * The checks run in field order and the first null stops the build, so the message names
         * the earliest missing field; for example, a Builder given only outcome fails with
         * "errorCode == null".
         */
        public UDPSpeedTestDataInput build() {
            Utils.checkNotNull(outcome, "outcome == null");
            Utils.checkNotNull(errorCode, "errorCode == null");
            Utils.checkNotNull(errorDetails, "errorDetails == null");
            Utils.checkNotNull(serverHostname, "serverHostname == null");
            Utils.checkNotNull(serverAddress, "serverAddress == null");
            Utils.checkNotNull(wanType, "wanType == null");
            Utils.checkNotNull(speedWithUnit, "speedWithUnit == null");
            Utils.checkNotNull(usageBytes, "usageBytes == null");
            Utils.checkNotNull(usageWithUnit, "usageWithUnit == null");
            // The Builder is not reset, so it can be changed and built again; later setter calls
            // do not affect an instance already built, because values are copied here and object
            // values are shared by reference.
            return new UDPSpeedTestDataInput(outcome, errorCode, errorDetails, serverHostname, serverAddress, wanType, timeOfResults, packetSize, transmissionRate, transmissionBytes, transmissionDuration, speed, speedGbps, speedMbps, speedWithUnit, usageBytes, usageMbps, usageGbps, usageWithUnit);
        }
    }
}
