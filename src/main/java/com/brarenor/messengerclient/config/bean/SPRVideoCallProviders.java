/*
 * Names two video-call providers as constants with no data of their own.
 */
package com.brarenor.messengerclient.config.bean;

public enum SPRVideoCallProviders {
    TWILIO, WEBRTC
}
