package com.dynatrace.apm.uem.mobile.android;

import java.util.Date;

/**
 * The Version class provides version information about the library.
 */
public class Version {

	/**
	 * Gets the major version number of the library.
	 */
	public static final int getMajor() {
		// Must match the first number of the version string below.
		return 6;
	}
	
	/**
	 * Gets the minor version number of the library.
	 */
	public static final int getMinor() {
		return 3;
	}
	
	/**
	 * Gets the revision number of the library.
	 */
	public static final int getRevision() {
		return 7;
	}
	
	/**
	 * Gets the build number of the library.
	 */
	public static final int getBuildNumber() {
		return 1007;
	}
	
	/**
	 * Gets the build date of the library.
	 */
	public static final Date getBuildDate() {
		return buildDate;
	}
	
	/**
	 * Gets the Ruxit flag of the library.
	 */
	public static final boolean isRuxit() {
		return false;
	}

	/**
	 * Gets the company that has compiled the library.
	 */
	public static final String getCompany() {
		return company;
	}
	
	/**
	 * Gets the mail address of the company.
	 */
	public static final String getMail() {
		return mail;
	}
	
	/**
	 * Gets the home URL of the company.
	 */
	public static final String getHome() {
		return home;
	}
	
	/**
	 * Gets the copyright which applies to the library.
	 */
	public static final String getCopyright() {
		return copyright;
	}
	
	/**
	 * Gets the version string of the library.
	 */
	public static final String getVersion() {
		return version;
	}
	
	/**
	 * Gets the timestamp of the build.
	 */
	public static final String getBuildTimeStamp() {
		return buildTimeStamp;
	}
	

	/**
	 * Milliseconds since the Unix epoch, as the Date(long) constructor expects; getBuildDate
	 * returns this same instance each time.
	 */
	private static Date buildDate = new Date(1470169229771L);
	private static String mail = new String("${version.companymail}");
	private static String home = new String("${version.companyURL}");
	private static String company = new String("${version.company}");
	private static String buildTimeStamp = new String("${TSTAMP}");
	private static String copyright = new String("${version.copyright}");
	/**
	 * Kept in step with getMajor, getMinor and getRevision: 6.3.7 is major 6, minor 3, revision 7.
	 * The build number is not part of this string.
	 */
	private static String version = new String("6.3.7");
	
}
