package com.dynatrace.android.agent.conf;

import com.dynatrace.android.agent.EventType;

/**
 * Holds the privacy state the agent checks before collecting data. Opt-in is fixed at
 * construction, while the crash confirmation and the collection level stay mutable.
 */
public class PrivacyConfiguration {

    private final boolean userOptIn;
    private boolean crashReportingConfirmed;
    private DataCollectionLevel dataCollectionLevel;

    public PrivacyConfiguration(boolean userOptIn) {
        this.userOptIn = userOptIn;
        // If the user did not explicitly opt in, we acknowledge that the crash reporting is enabled
        this.crashReportingConfirmed = !userOptIn;
        // If the user did explicitly opt in, we set default collection lvl to off
        this.dataCollectionLevel = userOptIn ? DataCollectionLevel.OFF : DataCollectionLevel.USER_BEHAVIOR;
    }

    /**
     * Check the collection level and user opt-in for the given event type.
     * The collection of events is always allowed when the user did not explicitly OPT_IN.
     * If the user did explicitly OPT_IN, only events which are equal to or below the current data collection level will be passed.
     * In the OPT_IN-state, CRASH is only reported if crash reporting is confirmed.
     *
     * @param eventType the type of the event
     * @return true if the given event type should be collected
     */
    public boolean shouldCollectEvent(EventType eventType) {
        // Crashes are handled first, so under opt-in they depend only on the confirmation flag and
        // never on the collection level.
        if (eventType == EventType.CRASH) {
            // crashes are reported unless the user did explicitly opt in
            // and did not confirm that he is ok to report the crash.
            return !isUserOptIn() || isCrashReportingConfirmed();
        }
        // allow all events when the user did not explicitly opt-in
        // only allow events equal to or lower then current dataCollectionLevel otherwise
        return !isUserOptIn() || eventType.getDataCollectionLevel().ordinal() <= getDataCollectionLevel().ordinal();
    }

    /**
     * Check if this agent should collect and report location data.
     * In the OPT_IN-state, location data is only collected at data collection level USER_BEHAVIOR.
     * The collection and reporting of the location data is allowed when the user did not explicitly OPT_IN.
     * @return true if location data privacy condition is fulfilled
     */
    public boolean shouldCollectLocation() {
        // Under opt-in, only USER_BEHAVIOR allows location. Any lower level blocks it.
        return !isUserOptIn() || getDataCollectionLevel() == DataCollectionLevel.USER_BEHAVIOR;
    }

    /**
     * This setting represents the level of allowed event collections after the user has opted in.
     * If opt-in is not used, this setting is not relevant.
     * If opt-in is used and {@link #isUserOptIn()} is true, the current data collection level will be applied to the current session.
     *
     * @return the current data collection level
     * @see #isUserOptIn()
     */
    public DataCollectionLevel getDataCollectionLevel() {
        return dataCollectionLevel;
    }

    /**
     * @see #getDataCollectionLevel()
     */
    public void setDataCollectionLevel(DataCollectionLevel dataCollectionLevel) {
        // Under opt-in, a null level makes shouldCollectEvent and shouldCollectLocation fail,
        // because they read this value directly.
        this.dataCollectionLevel = dataCollectionLevel;
    }

    /**
     * This setting represents the agents crash reporting confirmed state.
     * If opt-in is used, crashes are only collected when this is true.
     *
     * @return true if crash data can be collected and reported
     * @see #setCrashReportingConfirmed(boolean)
     */
    public boolean isCrashReportingConfirmed() {
        return crashReportingConfirmed;
    }

    /**
     * This method is used to control whether crashes should be collected or ignored.
     *
     * @param crashReportingConfirmed if true crashes will be collected
     * @see #isCrashReportingConfirmed()
     */
    public void setCrashReportingConfirmed(boolean crashReportingConfirmed) {
        this.crashReportingConfirmed = crashReportingConfirmed;
    }

    /**
     * This setting represents the agents opt-in settings state.
     * If false, the data collection level will be ignored, everything is strictly tracked.
     *
     * @return true when opt-in is used
     */
    public boolean isUserOptIn() {
        return userOptIn;
    }

    @Override
    public String toString() {
        return "PrivacyConfiguration{" +
                "dataCollectionLevel=" + dataCollectionLevel +
                ", crashReportingConfirmed=" + crashReportingConfirmed +
                ", userOptIn=" + userOptIn +
                '}';
    }
}
