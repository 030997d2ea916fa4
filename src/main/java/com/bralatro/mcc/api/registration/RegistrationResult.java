/*
 * Holds the registration ID and message taken from a registration response; both stay null until
 * the parsing code sets them one at a time.
 */
package com.bralatro.mcc.api.registration;

public class RegistrationResult {
	private String registrationId = null;
	private String registrationMessage = null;
	
	public RegistrationResult() {
		
	}
	
	@Override
	public String toString() {
		// Fields still unset print as the text "null".
		return new StringBuffer()
		.append("RegistrationResult: ID:" + registrationId + " message:" + registrationMessage).toString();
	}
	
	public void setRegistrationMessage(String registrationMessage) {
		this.registrationMessage = registrationMessage;
	}
	
	public void setRegistrationId(String registrationId) {
		this.registrationId = registrationId;
	}
	
	public String getRegistrationMessage() {
		return registrationMessage;
	}
	
	public String getRegistrationId() {
		return registrationId;
	}
}
