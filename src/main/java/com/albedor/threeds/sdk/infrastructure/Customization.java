/*
 * Declares one lookup from an issuer name to its public key.
 */
package com.albedor.threeds.sdk.infrastructure;

import java.security.PublicKey;

public interface Customization {

    PublicKey ThreeDS2ServiceInstance(String issuerName) throws setOverScrollMode;
}
