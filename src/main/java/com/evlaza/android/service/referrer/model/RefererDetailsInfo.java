/*
 * Holds referrer details as a mutable bean filled through setters: a referrer URL, two UTM values,
 * click and install times, and an instant-experience flag. Readers get the data back either as a
 * debug string from toString or as a hand-built JSON object from toJson. toJson routes the three
 * string fields through escapeJson before writing them.
 */
package com.evlaza.android.service.referrer.model;

/**
 * Represents the detailed information about a referrer.
 */
public class RefererDetailsInfo {

    /**
     * These strings stay null until set. toString prints null as the word null, while toJson
     * writes an empty string in its place.
     */
    private String referrerUrl;           // The referrer URL
    private String utmSource;             // UTM source parameter
    private String utmMedium;             // UTM medium parameter

    /**
     * Both times are plain longs that default to 0 when never set, and the class applies no unit
     * or range check to them.
     */
    private long referrerClickTime;       // The time the referrer was clicked
    private long appInstallTime;          // The time the app was installed
    private boolean instantExperienceLaunched; // Whether instant experience was launched

    public String getReferrerUrl() {
        return referrerUrl;
    }

    public void setReferrerUrl(String referrerUrl) {
        this.referrerUrl = referrerUrl;
    }

    public long getReferrerClickTime() {
        return referrerClickTime;
    }

    public void setReferrerClickTime(long referrerClickTime) {
        this.referrerClickTime = referrerClickTime;
    }

    public long getAppInstallTime() {
        return appInstallTime;
    }

    public void setAppInstallTime(long appInstallTime) {
        this.appInstallTime = appInstallTime;
    }

    public boolean isInstantExperienceLaunched() {
        return instantExperienceLaunched;
    }

    public void setInstantExperienceLaunched(boolean instantExperienceLaunched) {
        this.instantExperienceLaunched = instantExperienceLaunched;
    }

    public String getUtmSource() {
        return utmSource;
    }

    public void setUtmSource(String utmSource) {
        this.utmSource = utmSource;
    }

    public String getUtmMedium() {
        return utmMedium;
    }

    public void setUtmMedium(String utmMedium) {
        this.utmMedium = utmMedium;
    }

    @Override
    public String toString() {
        return "RefererDetailsInfo{" +
                "referrerUrl='" + referrerUrl + '\'' +
                ", utmSource='" + utmSource + '\'' +
                ", utmMedium='" + utmMedium + '\'' +
                ", referrerClickTime=" + referrerClickTime +
                ", appInstallTime=" + appInstallTime +
                ", instantExperienceLaunched=" + instantExperienceLaunched +
                '}';
    }


    /**
     * Every value, including the two longs and the boolean, is written as a quoted JSON string, so
     * a click time of 1500 appears as "1500" and the flag as "true" or "false". Consumers must
     * parse these back from strings. Field order is fixed and no whitespace is added.
     */
    public String toJson() {
        return "{" +
                "\"referrerUrl\":\"" + escapeJson(referrerUrl) + "\"," +
                "\"utmSource\":\"" + escapeJson(utmSource) + "\"," +
                "\"utmMedium\":\"" + escapeJson(utmMedium) + "\"," +
                "\"referrerClickTime\":\"" + referrerClickTime + "\"," +
                "\"appInstallTime\":\"" + appInstallTime + "\"," +
                "\"instantExperienceLaunched\":\"" + instantExperienceLaunched + "\"" +
                "}";
    }

    // Null becomes an empty string; backslashes and quotes are escaped for JSON
    private static String escapeJson(String value) {
        if (value == null) {
            return "";
        }
        // Backslashes are doubled first so the backslashes added before quotes are not doubled
        // again. In this order a"b becomes a\"b; in the reverse order it would become a\\"b and
        // leave the quote unescaped.
        return value.replace("\\", "\\\\").replace("\"", "\\\"");
    }

}
