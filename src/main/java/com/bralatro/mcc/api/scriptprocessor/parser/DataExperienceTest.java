package com.bralatro.mcc.api.scriptprocessor.parser;

public class DataExperienceTest extends BaseTest {

    private long maxDownloadSize = 2097152L; // 2MB
    private long downloadDurationTime = 5000;
    private String downloadUrl;

    private long maxUploadSize = 512000L; // 500KB
    private long uploadDurationTime = 5000;
    private String uploadUrl;

    private long pingDurationTime = 5000;
    private String pingUrl;

    public void setUploadUrl(String url) {
        this.uploadUrl = url;
    }

    public void setPingUrl(String url) {
        this.pingUrl = url;
    }

    public void setMaxUploadSize(String maxUploadSize) {
        // A null argument leaves the current value untouched, but text that does not parse as a
        // long resets the value to the 512000 default instead of keeping an earlier one; "1024"
        // sets 1024.
        if (maxUploadSize != null) {
            try {
                long uploadSize = Long.parseLong(maxUploadSize);
                this.maxUploadSize = uploadSize;
            } catch (Exception e) {
                this.maxUploadSize = 512000L;
            }
        }
    }

    public void setMaxDownloadSize(String maxDownloadSize){
        // Follows the same rule as setMaxUploadSize: null keeps the current value, and unparsable
        // text restores 2097152.
        if (maxDownloadSize != null) {
            try {
                long size = Long.parseLong(maxDownloadSize);
                this.maxDownloadSize = size;
            } catch (Exception e) {
                this.maxDownloadSize = 2097152L;
            }
        }
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getUploadUrl() {
        if (uploadUrl != null) {
            if (uploadUrl.toLowerCase().startsWith("http://") == false
                    && uploadUrl.toLowerCase().startsWith("https://") == false) {
                return "http://" + uploadUrl;
            } else {
                return uploadUrl;
            }
        } else {
            return null;
        }
    }

    public long getUploadDurationTime() {
        return uploadDurationTime;
    }

    public String getPingUrl() {
        if (pingUrl != null) {
            if (pingUrl.toLowerCase().startsWith("http://") == false
                    && pingUrl.toLowerCase().startsWith("https://") == false) {
                return "http://" + pingUrl;
            } else {
                return pingUrl;
            }
        } else {
            return null;
        }
    }

    public long getPingDurationTime() {
        return pingDurationTime;
    }

    public long getMaxUploadSize() {
        return maxUploadSize;
    }

    public long getMaxDownloadSize() {
        return maxDownloadSize;
    }

    public String getDownloadUrl() {
        // The stored field is never rewritten; the prefix is added again on each call.
        if (downloadUrl != null) {
            if (downloadUrl.toLowerCase().startsWith("http://") == false
                    && downloadUrl.toLowerCase().startsWith("https://") == false) {
                return "http://" + downloadUrl;
            } else {
                return downloadUrl;
            }
        } else {
            return null;
        }
    }

    public long getDownloadDurationTime() {
        return downloadDurationTime;
    }
}
