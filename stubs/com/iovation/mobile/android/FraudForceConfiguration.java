/*
 * Stand-in for the FraudForce device-reputation SDK (not served by any registry): the members the
 * app calls only, written from those callers.
 */
package com.iovation.mobile.android;

public final class FraudForceConfiguration {
    final String subscriberKey;
    final boolean networkCalls;

    private FraudForceConfiguration(Builder b) {
        subscriberKey = b.subscriberKey;
        networkCalls = b.networkCalls;
    }

    public static final class Builder {
        private String subscriberKey;
        private boolean networkCalls;

        public Builder subscriberKey(String key) {
            subscriberKey = key;
            return this;
        }

        public Builder enableNetworkCalls(boolean enable) {
            networkCalls = enable;
            return this;
        }

        public FraudForceConfiguration build() {
            return new FraudForceConfiguration(this);
        }
    }
}
