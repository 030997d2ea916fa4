/*
 * A plain holder of notification settings, with a getter and a setter for each field. The push
 * helper reads it for the channel sound and the small icon.
 */
package com.brarenor.messengerclient.config.bean;

import android.net.Uri;

/** How the messenger's notifications look and sound. */
public class SPRNotificationPreferences {
    /**
     * A smallIcon of 0 or less, including the unset default, makes the push helper use the
     * platform's chat icon instead.
     */
    private int smallIcon;
    private int largeIcon;
    private int callIcon;
    private Uri sound;
    private boolean soundDisabled;

    public int getSmallIcon() { return smallIcon; }

    public void setSmallIcon(int smallIcon) { this.smallIcon = smallIcon; }

    public int getLargeIcon() { return largeIcon; }

    public void setLargeIcon(int largeIcon) { this.largeIcon = largeIcon; }

    public int getCallIcon() { return callIcon; }

    public void setCallIcon(int callIcon) { this.callIcon = callIcon; }

    public Uri getSound() { return sound; }

    public void setSound(Uri sound) { this.sound = sound; }

    public boolean isSoundDisabled() { return soundDisabled; }

    public void setSoundDisabled(boolean soundDisabled) { this.soundDisabled = soundDisabled; }
}
