/*
 * Stand-in for the 3-D Secure 2 mobile SDK (not served by any registry): the members the app calls
 * only, written from those callers.
 */
package com.albedor.threeds.sdk.api.transaction;

/** What the 3DS server needs from the app to authenticate: the device and this SDK's keys and ids. */
public final class AuthenticationRequestParameters {
    private final String sdkTransactionID;
    private final String deviceData;
    private final String sdkEphemeralPublicKey;
    private final String sdkAppID;
    private final String sdkReferenceNumber;
    private final String messageVersion;

    public AuthenticationRequestParameters(String sdkTransactionID, String deviceData, String sdkEphemeralPublicKey,
            String sdkAppID, String sdkReferenceNumber, String messageVersion) {
        this.sdkTransactionID = sdkTransactionID;
        this.deviceData = deviceData;
        this.sdkEphemeralPublicKey = sdkEphemeralPublicKey;
        this.sdkAppID = sdkAppID;
        this.sdkReferenceNumber = sdkReferenceNumber;
        this.messageVersion = messageVersion;
    }

    public String getSDKTransactionID() { return sdkTransactionID; }

    public String getDeviceData() { return deviceData; }

    public String getSDKEphemeralPublicKey() { return sdkEphemeralPublicKey; }

    public String getSDKAppID() { return sdkAppID; }

    public String getSDKReferenceNumber() { return sdkReferenceNumber; }

    public String getMessageVersion() { return messageVersion; }
}
