/*
 * Holds the outcome of one ping measurement: the target URL, mean ping time, jitter, a copy of the
 * sample times with the slowest 5% removed, and a DNS lookup time that stays -1 unless set. The
 * measuring task fills it in through setters, and toString puts URL, ping time and jitter on one
 * line.
 */
package com.bralatro.mcc.api.scriptprocessor.tasks.ping;

import com.bralatro.mcc.api.scriptprocessor.tasks.TestResult;

import java.util.ArrayList;

public class PingTestResult extends TestResult {

    private String url;
    private long pingTime = 0;
    private long jitter = 0;
    private ArrayList<Long> pingTimes;
    private long dnsTime = -1;

    public PingTestResult() {

    }

    @Override
    public String toString() {

        StringBuffer buffer = new StringBuffer();

        buffer.append("URL=");
        buffer.append(getUrl());
        buffer.append(" pingTime=");
        buffer.append(getPingTime());
        buffer.append(" pingJitter=");
        buffer.append(getJitter());

        return buffer.toString();
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setPingTimes(ArrayList<Long> pingTimes) {

        // The caller's list is copied before trimming, so the list passed in keeps all its
        // samples.
        this.pingTimes = new ArrayList<Long>();
        this.pingTimes.addAll(pingTimes);

        // Drop the highest 5% of the ping times
        int numberToRemove = this.pingTimes.size() * 5 / 100;
        // The count uses integer division, so fewer than 20 samples remove nothing; for 45
        // samples, 45*5/100 = 2 of the largest are removed.
        while (numberToRemove > 0) {
            // Each pass scans for the current maximum, and the strict comparison picks the first
            // of equal maxima; removal only runs with at least 20 samples, so an index is always
            // found.
            long ld = Integer.MIN_VALUE;
            int ii = -1;
            for (int i = 0; i < this.pingTimes.size(); i++) {
                long x = this.pingTimes.get(i);
                if (x > ld) {
                    ld = x;
                    ii = i;
                }
            }
            this.pingTimes.remove(ii);
            numberToRemove--;
        }
    }

    public void setPingTime(long pingTime) {
        this.pingTime = pingTime;
    }

    public void setJitter(long jitter) {
        this.jitter = jitter;
    }

    public void setDnsTime(long dnsTime) {
        this.dnsTime = dnsTime;
    }

    public String getUrl() {
        return url;
    }

    public long getPingTime() {
        return pingTime;
    }

    public long getJitter() {
        return jitter;
    }

    public long getDnsTime() {
        return dnsTime;
    }

}
