/*
 * Stand-in for the 3-D Secure 2 mobile SDK (not served by any registry): the members the app calls
 * only, written from those callers.
 */
package com.albedor.threeds.sdk.api.transaction.challenge;

/** The ACS's answer to the authentication request, which the challenge continues. */
public final class ChallengeParameters {
    private String threeDSServerTransactionID;
    private String acsTransactionID;
    private String acsRefNumber;
    private String acsSignedContent;

    public void set3DSServerTransactionID(String id) { threeDSServerTransactionID = id; }

    public String get3DSServerTransactionID() { return threeDSServerTransactionID; }

    public void setAcsTransactionID(String id) { acsTransactionID = id; }

    public String getAcsTransactionID() { return acsTransactionID; }

    public void setAcsRefNumber(String number) { acsRefNumber = number; }

    public String getAcsRefNumber() { return acsRefNumber; }

    public void setAcsSignedContent(String content) { acsSignedContent = content; }

    public String getAcsSignedContent() { return acsSignedContent; }
}
