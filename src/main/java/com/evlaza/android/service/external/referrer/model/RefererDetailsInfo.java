/*
 * Mutable holder that GoogleRefererHelper fills from the install referrer response and hands to
 * the listener. Its text forms are toString for logging and toJson, a JSON object built by string
 * concatenation.
 */
package com.evlaza.android.service.external.referrer.model;

public class RefererDetailsInfo {

	private String referrerUrl;
	private String utmSource;
	/**
	 * Stays null when the referrer has no '&' after its first character.
	 */
	private String utmMedium;
	/**
	 * Set from the referrer API's seconds-based timestamps; 0 until set.
	 */
	private long referrerClickTime;
	private long appInstallTime;
	private boolean instantExperienceLaunched;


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
	 * Quotes and backslashes in the strings are escaped; a null field becomes "null" in quotes, and
	 * the numbers and the boolean are also written as strings, e.g. "referrerClickTime":"0".
	 */
	public String toJson() {
		// Example: a referrerUrl of a"b is written as "referrerUrl":"a\"b". A null field and the
		// literal text null produce the same output.
		return "{" +
				"\"referrerUrl\":\"" + escapeJson(referrerUrl) + '\"' +
				",\"utmSource\":\"" + escapeJson(utmSource) + '\"' +
				",\"utmMedium\":\"" + escapeJson(utmMedium) + '\"' +
				",\"referrerClickTime\":\"" + referrerClickTime + '\"' +
				",\"appInstallTime\":\"" + appInstallTime + '\"' +
				",\"instantExperienceLaunched\":\"" + instantExperienceLaunched + '\"' +
				'}';
	}

	/**
	 * Only backslash and double quote are escaped; control characters such as newlines are copied
	 * unchanged.
	 */
	private static String escapeJson(String value) {
		// Backslashes are escaped before quotes, so the backslash added for a quote is not doubled.
		return value == null ? "null" : value.replace("\\", "\\\\").replace("\"", "\\\"");
	}
}
