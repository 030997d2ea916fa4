/*
 * Kinds of notification display failure; video-call display is the only one.
 */
package com.brarenor.messengerclient.config.bean;

public enum SPRNotificationErrorTypes {
    VIDEO_CALL_DISPLAY_ERROR
}
