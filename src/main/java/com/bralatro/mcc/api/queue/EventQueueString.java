/*
 * Carries the JSON array text produced by EventQueue.toJsonEventQueueString along with the uids it
 * contains.
 */
package com.bralatro.mcc.api.queue;

import java.util.ArrayList;

public class EventQueueString {

    public String s;
    public ArrayList<String> uids = new ArrayList<String>();

    /**
     * The contentType argument is not stored. size reports the uid count, not the text length.
     */
    public EventQueueString(String contentType) {

    }

    @Override
    public String toString() {
        return s;
    }

    public int size() {
        return uids.size();
    }

    public void setString(String text) {
        this.s = text;
    }

    public ArrayList<String> getUids() {
        return uids;
    }

    public String getString() {
        return s;
    }

    public void addUid(String uid) {
        uids.add(uid);
    }
}
