package com.dynatrace.apm.uem.mobile.android.data;

/**
 * The Class Session. The class is a singleton. It allows to create
 * new session instance or fetch the last initiated from memory
 */
public class Session {

    /**
     * SessionID.
     */
    public long sessionId;

    /**
     *   serverTimeOffset
     */
    public long serverTimeOffset;

    public long oldServerTimeOffset;

    /**
     * Flag for availability of serverTimeOffset
     */
    public boolean hasServerTimeOffset = false;
    
    /**
     * The static sharedInstance of the Session class.
     */
    private static Session sharedInstance = null;

    /**
     * sessionStartTime.
     */
    public long sessionStartTime;

    /**
     * Creates the new session object and sets the sessionStartTime.
     */
    private Session(final long startTime)
    {
        this.sessionStartTime = startTime;
    }
    /**
     * Get the currently running time of the Session.
     */
    public long getRunningTime()
    {
        // Uses wall-clock time, so a change to the device clock shifts the result and can make it
        // negative.
        return System.currentTimeMillis() - sessionStartTime;
    }

    /**
     * Check if session does not exist the initialize a new session
     */
    public static void startNewSessionIfNeeded()
    {
        if (sharedInstance == null)
        {
            startNewSession();
        }
    }

    /**
     * Ends the current session and starts a new session.
     */
    public static void startNewSession()
    {
        // Replaces the shared instance without carrying over sessionId or the server time offset.
        // Code holding the old reference keeps using it.
        sharedInstance = new Session(System.currentTimeMillis());
    }

    /**
     * Returns the last initialized session object from memory. If session
     * object does not exist then initialize a new session object
     */
    public static Session currentSession()
    {
        startNewSessionIfNeeded();
        return sharedInstance;
    }

    public void setServerTimeOffset(long serverTime)
    {
        serverTimeOffset = serverTime;
        // Nothing here resets the flag. A new Session starts with it false.
        hasServerTimeOffset = true;
    }

}
