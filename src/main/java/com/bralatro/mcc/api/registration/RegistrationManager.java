/*
 * Keeps one process-wide manager holding the device's last known registration details, restored
 * from private files on first access. performRegistrationCheck builds fresh details from the
 * context and compares them with the stored ones. If the device is registered and unchanged, it
 * fetches status by GET with the registration ID. Otherwise it posts an XML body, first sending
 * the device identifiers as JSON to a separate URL when the PII setting is "secured". The response
 * is parsed into a RegistrationResult; on success the new details replace the stored ones, and
 * both the details and the registrations table are written back. The finally block logs each
 * attempt through logRequest, whether it succeeds or throws.
 */
package com.bralatro.mcc.api.registration;

import android.content.Context;

import com.bralatro.mcc.api.MccServiceSettings;
import com.bralatro.mcc.api.tools.FileTools;
import com.bralatro.mcc.api.tools.HttpTools;
import com.bralatro.mcc.api.tools.BralatroTools;
import com.bralatro.timesyncapi.BralatroTime;

import java.io.IOException;
import java.util.Hashtable;

import org.json.JSONObject;

public class RegistrationManager {
	
	/**
	 * Created lazily under the class lock in getInstance.
	 */
	private static RegistrationManager instance = null;
	
	/**
	 * Filled only from the "registrations" private file and written back by saveRegistration;
	 * stays null if that file is absent or holds null.
	 */
	private Hashtable<String,RegistrationDetails> registrations;
	/**
	 * Starts as details built from the context, is replaced by saved details in load, and after
	 * each successful check holds the newly built details.
	 */
	private RegistrationDetails registrationDetails;
	
	/**
	 * Starts from details built from the context; load may then replace them with saved ones.
	 */
	protected RegistrationManager(Context context) {
		registrationDetails = new RegistrationDetails(context);
	}
	
	/**
	 * A missing file or a null object leaves the field unchanged. Any exception, including a
	 * failed cast, is logged and swallowed, so the second file is not read if the first step
	 * throws.
	 */
	public void load(Context context) {
		try {
			if (FileTools.privateFileExists(context, "registration")) {
				Object temp = FileTools.loadObjectFromPrivateFile(context, "registration");
				if (temp != null) {
					registrationDetails = (RegistrationDetails) temp;
					BralatroTools.logInfo(getClass().getName(),"Loaded Registration Details: " + registrationDetails.toString());
				}
			}
						
			if (FileTools.privateFileExists(context, "registrations")) {
				Object temp = FileTools.loadObjectFromPrivateFile(context, "registrations");
				if (temp != null) {
					registrations = (Hashtable<String, RegistrationDetails>) temp;
				}
			}

		} catch (Exception e) {
			BralatroTools.logException(getClass().getName(),e);
		}
	}

	
	public RegistrationDetails getRegistrationDetails() {
		return registrationDetails;
	}
	
	/**
	 * Only the first call creates and loads the instance, under the class lock, so concurrent
	 * first callers share one instance; later calls ignore the context argument.
	 */
	public static RegistrationManager getInstance(Context context) {
		synchronized(RegistrationManager.class) {
			if (instance == null) {
				instance = new RegistrationManager(context);
				instance.load(context);
			}
		}
		return instance;
	}
			
	/**
	 * Returns the updated details, rethrows IOException unchanged, and turns any other failure
	 * into a RegistrationException.
	 */
	public RegistrationDetails performRegistrationCheck(Context context) throws RegistrationException, IOException {
		String request = "";
		String requestMethod = "";
		String regURL = "";
		String data = "";
		String xmlString;

		try {
				
			RegistrationDetails newRegistrationDetails = new RegistrationDetails(context);

			// Set up URL and request method
			if (registrationDetails.isRegistered() && registrationDetails.equalsRegistrationDetails(newRegistrationDetails)) {
				// A known ID with unchanged device details only needs a status GET; a changed
				// device or a missing registration falls through to a full POST.
				regURL = MccServiceSettings.getRegistrationUrl(registrationDetails.getRegistrationId(), context);
				requestMethod = "GET";

				BralatroTools.log(getClass().getName(), "Performing a registration check.");
				data = HttpTools.getData(context, regURL);
			} else {
				// Base URL without an ID; secured mode swaps it for the PII URL and restores it
				// once the PII post succeeds.
				regURL = MccServiceSettings.getRegistrationUrl(null, context);

				//Perform PII registration (if enabled in configuration)
				if (MccServiceSettings.getPiiDataSetting().equalsIgnoreCase("secured")) {
					// In secured mode the registration is also sent to the PII URL
					regURL = MccServiceSettings.getPiiRegistrationUrl();

					// Secured mode stops here, before anything is sent, when no PII URL is
					// configured.
					if (regURL == null) {
						throw new RegistrationException("PII secure mode is enabled but the piiUrl is not configured, aborting registration.");
					}

					JSONObject piiPost = new JSONObject();
					piiPost.put("installationid", newRegistrationDetails.getInstallationId());
					piiPost.put("msisdn", newRegistrationDetails.getMsisdn());
					piiPost.put("imei", newRegistrationDetails.getImei());
					piiPost.put("imsi", newRegistrationDetails.getImsi());
					piiPost.put("simserialnumber", newRegistrationDetails.getSimSerial());
					piiPost.put("apptype", MccServiceSettings.getAppType());
		
					BralatroTools.log(getClass().getName(), "Submitting PII DATA to "+regURL);
					// Here postData's return is read as an error message: an empty string means
					// success, and any other text aborts the registration.
					String errorMessage = HttpTools.postData(context, regURL, piiPost.toString().getBytes(), "application/json; charset=utf-8", false);
					if (!errorMessage.isEmpty()) {
						BralatroTools.log(getClass().getName(), "error performing PII registration: " + errorMessage);
						throw new RegistrationException("Network error performing registration");
					}
		
					BralatroTools.log(getClass().getName(), "Successfully completed  PII registration");
					// The XML then goes to the normal registration URL, using the PII variant of
					// the body.
					regURL = MccServiceSettings.getRegistrationUrl(null, context);
					xmlString = newRegistrationDetails.toPiiXmlString();
				} else {
					xmlString = newRegistrationDetails.toXmlString();
				}

				// Encoded with the platform default charset.
				byte[] dataBytes = xmlString.getBytes();

				BralatroTools.log(getClass().getName(), xmlString);

				// request and requestMethod are set only on the POST path; on the GET path the
				// logged request stays empty.
				request = xmlString;
				requestMethod = "POST";

				BralatroTools.log(getClass().getName(), "Registration details have changed or the first registration attempt.");
				// Here postData's return value is the server response body handed to the parser.
				data = HttpTools.postData(context, regURL, dataBytes, "multipart/form-data", false);
			}
			
			BralatroTools.log(getClass().getName(), "Registration data: " + data);

			RegistrationResult result = null;
			RegistrationXmlParser xmlHandler = new RegistrationXmlParser();
			result = xmlHandler.parse(data);
			
			// A null parse result is treated as a bad response.
			if(result != null) {
				newRegistrationDetails.setRegistrationId(result.getRegistrationId());
				newRegistrationDetails.setRegistrationDate(BralatroTime.currentTimeMillis());
				newRegistrationDetails.setRegistrationMessage(result.getRegistrationMessage());
				newRegistrationDetails.setRegistrationPopupDisplayed(false);
				// Stored details are replaced only after a successful parse, so a failed check
				// keeps the previous registration.
				registrationDetails = newRegistrationDetails;
				BralatroTools.log(getClass().getName(), registrationDetails.toString());
				saveRegistration(context);
			} else {
				throw new RegistrationException("Error in received registration data");	
			}
			
		} catch (IOException e) {
			// Recorded in data so the request log shows the failure, then rethrown unchanged.
			BralatroTools.logException(getClass().getName(), e);
			data = e.toString();
			throw e;
			
		} catch (Exception e) {
			// The original message is only logged; the caller receives a generic
			// RegistrationException.
			BralatroTools.logException(getClass().getName(), e);
			data = e.toString();
			throw new RegistrationException("Network error performing registration");
			
		} finally {
			// Runs on success and failure. The file name carries the method, e.g.
			// "registration_POST_request.txt", or "registration__request.txt" if the failure came
			// before a method was chosen.
			MccServiceSettings.logRequest(context, "registration_"+requestMethod+"_request.txt", regURL, request, data);
		}
		
		return registrationDetails;
	}		
	
	
	/**
	 * Saves the current registration details and the table of registrations
	 * @param context 
	 * 
	 */
	
	private void saveRegistration(Context context) {
		
		// Store RegistrationDetails object
		// Store Hashtable of registrations
		
		try {
			// Both writes share one try, so if the first throws, the table is not saved.
			FileTools.saveObjectToPrivateFile(context, "registration", registrationDetails, false);
			FileTools.saveObjectToPrivateFile(context, "registrations", registrations, false);
		} catch (Exception e) {
			BralatroTools.logException(this.getClass().getName(), e);
		}
		
	}

	
}
