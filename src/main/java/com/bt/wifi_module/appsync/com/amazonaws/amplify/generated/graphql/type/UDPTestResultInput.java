/*
 * Groups an upload and a download UDP speed-test result with a version number into one immutable
 * GraphQL input. The Builder collects the three values and build() rejects a missing up or down.
 * Then marshaller() writes resultVersion as an int and each direction as a nested object built by
 * that child's own marshaller.
 */
package com.bt.wifi_module.appsync.com.amazonaws.amplify.generated.graphql.type;

import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

import javax.annotation.Nonnull;

public final class UDPTestResultInput implements InputType {
    private final int resultVersion;

    private final @Nonnull UDPSpeedTestDataInput up;

    private final @Nonnull UDPSpeedTestDataInput down;

    /**
     * Package-private and unchecked, so only build() keeps nulls out.
     */
    UDPTestResultInput(int resultVersion, @Nonnull UDPSpeedTestDataInput up,
            @Nonnull UDPSpeedTestDataInput down) {
        this.resultVersion = resultVersion;
        this.up = up;
        this.down = down;
    }

    public int resultVersion() {
        return resultVersion;
    }

    public @Nonnull UDPSpeedTestDataInput up() {
        return up;
    }

    public @Nonnull UDPSpeedTestDataInput down() {
        return down;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public InputFieldMarshaller marshaller() {
        return new InputFieldMarshaller() {
            @Override
            public void marshal(InputFieldWriter writer) throws IOException {
                writer.writeInt("resultVersion", resultVersion);
                // The writer is handed the child's marshaller, so each nested object carries all
                // nineteen of its own fields in its own order.
                writer.writeObject("up", up.marshaller());
                writer.writeObject("down", down.marshaller());
            }
        };
    }

    /**
     * Builder for {@link UDPTestResultInput}.
     */
    public static final class Builder {
        private int resultVersion;

        private @Nonnull UDPSpeedTestDataInput up;

        private @Nonnull UDPSpeedTestDataInput down;

        Builder() {
        }

        public Builder resultVersion(int resultVersion) {
            this.resultVersion = resultVersion;
            return this;
        }

        public Builder up(@Nonnull UDPSpeedTestDataInput up) {
            this.up = up;
            return this;
        }

        public Builder down(@Nonnull UDPSpeedTestDataInput down) {
            this.down = down;
            return this;
        }

        /**
         * resultVersion is never checked, so leaving it unset sends 0; up is checked first, so
         * when both are missing the error names up.
         */
        public UDPTestResultInput build() {
            Utils.checkNotNull(up, "up == null");
            Utils.checkNotNull(down, "down == null");
            return new UDPTestResultInput(resultVersion, up, down);
        }
    }
}
