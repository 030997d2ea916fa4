/*
 * Collects the user's details through setters and hands them to JavaScript as one map that
 * getWritableMap builds; there are no getters, so the map is the only way the values leave.
 */
package com.brarenor.messengerclient.config.bean;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;

/** The signed-in user the messenger shows and identifies (hash: the host's signature of the user). */
public class SPRMessengerUser {
    private String userId;
    private String firstName;
    private String lastName;
    private String phoneNumber;
    private String email;
    private String profileImageUrl;
    private String hash;

    /**
     * The setters return nothing, so filling in a user takes one statement per field.
     */
    public void setUserId(String userId) { this.userId = userId; }

    public void setFirstName(String firstName) { this.firstName = firstName; }

    public void setLastName(String lastName) { this.lastName = lastName; }

    public void setPhoneNumber(String phoneNumber) { this.phoneNumber = phoneNumber; }

    public void setEmail(String email) { this.email = email; }

    public void setProfileImageUrl(String profileImageUrl) { this.profileImageUrl = profileImageUrl; }

    public void setHash(String hash) { this.hash = hash; }

    /** The user as the messenger's JS side receives it. */
    public WritableMap getWritableMap() {
        // Builds a new map on every call and writes each of the seven fields under a key of its
        // own name, whether or not its setter was called.
        WritableMap map = Arguments.createMap();
        map.putString("userId", userId);
        map.putString("firstName", firstName);
        map.putString("lastName", lastName);
        map.putString("phoneNumber", phoneNumber);
        map.putString("email", email);
        map.putString("profileImageUrl", profileImageUrl);
        map.putString("hash", hash);
        return map;
    }
}
