/*
 * Describes a status widget's title, description, status and update time, passed with a widget id
 * to SPRMessenger.updateWidget. It converts only the fields that are set into a React Native
 * bridge map.
 */
package com.brarenor.messengerclient.config.bean;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;

public class SPRMessengerWidgetDetailsConfig {
    public enum SPRStatus {
        ALL_SYSTEMS_OPERATIONAL,
        SERVICE_UNDER_MAINTENANCE,
        PARTIALLY_DEGRADED_SERVICE,
        DEGRADED_SYSTEM_SERVICE,
        MINOR_SYSTEM_OUTAGE,
        PARTIAL_SYSTEM_OUTAGE,
        MAJOR_SYSTEM_OUTAGE
    }

    private String title;
    private String description;
    private SPRStatus status;
    private Long updatedAt;

    public SPRMessengerWidgetDetailsConfig() {
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return this.description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Returns the enum constant's name, such as MAJOR_SYSTEM_OUTAGE, or an empty string when no
     * status is set.
     */
    public String getStatus() {
        if (this.status == null) {
            return "";
        }
        return this.status.toString();
    }

    public void setStatus(SPRStatus status) {
        this.status = status;
    }

    public Long getUpdatedAt() {
        return this.updatedAt;
    }

    public void setUpdatedAt(Long updatedAt) {
        this.updatedAt = updatedAt;
    }

    /**
     * Only non-null fields become keys, and all values are strings. updatedAt is written as the
     * Long's decimal text, so 42 becomes "42" and readers must parse it back.
     */
    public WritableMap getWritableMap() {
        WritableMap map = Arguments.createMap();
        if (this.title != null) {
            map.putString("title", this.title);
        }
        if (this.description != null) {
            map.putString("description", this.description);
        }
        if (this.status != null) {
            map.putString("status", this.status.toString());
        }
        if (this.updatedAt != null) {
            map.putString("updatedAt", this.updatedAt.toString());
        }
        return map;
    }
}
