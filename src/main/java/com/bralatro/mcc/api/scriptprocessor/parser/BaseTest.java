/*
 * Holds the settings every parsed script test shares (order, timeout, label, duration) and lets
 * the handler set them from raw attribute strings. Any absent or unparsable number becomes 0.
 * Tests sort by ascending order, which fixes their position in the handler's TreeSet.
 */
package com.bralatro.mcc.api.scriptprocessor.parser;

public abstract class BaseTest implements Comparable<BaseTest> {
    private int order = 0;
    private long timeout = 0L;
    private String label = null;
    private long duration = 0;

    /**
     * Returns 0 for null, empty or non-numeric text, because Long.parseLong throws
     * NumberFormatException for each of these; "1500" gives 1500.
     */
    public long tryParseLong(String str) {
        long l = 0;

        try {
            l = Long.parseLong(str);
        } catch (NumberFormatException e) {
        }

        return l;
    }

    public int tryParseInt(String str) {
        int i = 0;

        try {
            i = Integer.parseInt(str);
        } catch (NumberFormatException e) {
        }

        return i;
    }

    /**
     * Yields true only for "true" in any letter case; null and any other text give false.
     */
    public boolean tryParseBoolean(String str) {
        return Boolean.parseBoolean(str);
    }

    @Override
    public String toString() {
        return getClass().getName() + " (order=" + order + "  timeout=" + timeout + " label=" + label + " duration=" + duration + " timeout=" + timeout + ")";
    }

    public void setTimeout(String timeout) {
        setTimeout ( tryParseLong(timeout) );
    }

    public void setTimeout(long timeout) {
        this.timeout = timeout;
    }

    public void setOrder(String order) {
        setOrder ( tryParseInt ( order ) );
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setDuration(String duration) {
        setDuration ( tryParseLong ( duration ) );
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getTimeout() {
        return timeout;
    }

    public long getDuration() {
        return duration;
    }

    @Override
    public int compareTo(BaseTest another) {
        // Sorts ascending by order. The TreeSet treats a result of 0 as equality, so a second test
        // with the same order as one already in the set is not added.
        int result = this.order - another.order;
        return result;
    }
}
