/*
 * Holds the mail server, port, message size, addresses and optional credentials of an email test,
 * filled from script strings by the handler. Numeric and boolean text goes through the BaseTest
 * parsers, so a missing or malformed port or size becomes 0, and secure stays false unless its
 * text is "true".
 */
package com.bralatro.mcc.api.scriptprocessor.parser;

import com.bralatro.mcc.api.tools.BralatroTools;

public class EmailTest extends BaseTest {
	private String hostName;
	private int port;
	private int emailSize;
	private String emailAddressFrom;
	private String emailAddressTo;
	
	private String username;
	private String password;

	/**
	 * The handler sets username and password only when this is true, so both stay null for tests
	 * that are not secure.
	 */
	private boolean isSecure = false;
	
	public void setUsername(String username) {
		this.username = username;
	}

	public void setPort(String port) {
		setPort ( tryParseInt(port) );
	}

	public void setPort(int port) {
		this.port = port;
	}

	public void setPassword(String password) {
		// Stores the result of BralatroTools.stringToBase64, so getPassword returns that encoded
		// form, not the text passed in.
		this.password = BralatroTools.stringToBase64(password);
	}

	public void setIsSecure(boolean isSecure) {
		this.isSecure = isSecure;
	}

	/**
	 * "TRUE" and "true" enable it; "yes", "1" or null leave it false.
	 */
	public void setIsSecure(String isSecure) {
		setIsSecure ( tryParseBoolean(isSecure) );
	}

	public void setHostName(String hostName) {
		this.hostName = hostName;
	}

	public void setEmailSize(String size) {
		setEmailSize ( tryParseInt(size) );
	}

	public void setEmailSize(int size) {
		this.emailSize = size;
	}

	public void setEmailAddressTo(String emailAddressTo) {
		this.emailAddressTo = emailAddressTo;
	}

	public void setEmailAddressFrom(String emailAddressFrom) {
		this.emailAddressFrom = emailAddressFrom;
	}

	public boolean isSecure() {
		return isSecure;
	}

	public String getUsername() {
		return username;
	}

	public int getPort() {
		return port;
	}

	public String getPassword() {
		return password;
	}

	public String getHostName() {
		return hostName;
	}

	public int getEmailSize() {
		return emailSize;
	}

	public String getEmailAddressTo() {
		return emailAddressTo;
	}

	public String getEmailAddressFrom() {
		return emailAddressFrom;
	}
}
