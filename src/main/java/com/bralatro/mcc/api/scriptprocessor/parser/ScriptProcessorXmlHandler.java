/*
 * Acts as a SAX callback handler that turns a test script into a TreeSet of BaseTest objects
 * ordered by their order attribute, while also collecting scheduling attributes and a running
 * duration total. startDocument must run first to create the set. startElement builds each test
 * element from its type attribute and fills in type-specific and common attributes before adding
 * it, except browser groups, which wait for their url children and are added in endElement.
 * Exceptions inside either element callback are logged and swallowed, so a bad element is skipped
 * rather than aborting the parse.
 */
package com.bralatro.mcc.api.scriptprocessor.parser;

import android.os.Build;

import com.bralatro.mcc.api.tools.BralatroLogger;
import com.bralatro.mcc.api.tools.BralatroTools;

import java.util.TreeSet;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class ScriptProcessorXmlHandler extends DefaultHandler {

    private String startTime;
    private String endTime;
    private String startTimeLocal;
    private String endTimeLocal;
    private String probability;
    /**
     * Sums the duration or timeout attributes of wait, speed, video and http tests, plus 60000 per
     * data experience test. It starts at 0 and only grows; startDocument does not reset it.
     */
    private Long totalDuration = 0l;
    private String periodicity;

    /**
     * Set to null at each test start, so url elements after an unrecognised test are not attached
     * to an earlier browser group.
     */
    private BaseTest currentTest;
    private TreeSet<BaseTest> testList;
	
	public ScriptProcessorXmlHandler() {
	}
	
	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
		super.startElement(uri, localName, qName, attributes);
		
		try {
			// These scheduling attributes are read from every element, not just the root, so when
			// several elements carry the same one, the last one seen wins.
			if (getAttributeValue(attributes, "start_time") != null) {
				startTime = getAttributeValue(attributes, "start_time");
			}
			if (getAttributeValue(attributes, "end_time") != null) {
				endTime = getAttributeValue(attributes, "end_time");
			}
			if (getAttributeValue(attributes, "start_time_local") != null) {
				startTimeLocal = getAttributeValue(attributes, "start_time_local");
			}
			if (getAttributeValue(attributes, "end_time_local") != null) {
				endTimeLocal = getAttributeValue(attributes, "end_time_local");
			}
			if (getAttributeValue(attributes, "probability") != null) {
				probability = getAttributeValue(attributes, "probability");
			}
			if (getAttributeValue(attributes, "periodicity") != null) {
				periodicity = getAttributeValue(attributes, "periodicity");
				// Values under 900000 are raised to it, so "60000" becomes "900000". If the text
				// is not a number, parseLong throws, the raw text stays in periodicity and the
				// failure is only logged.
				long periodicityMs = Long.parseLong(periodicity);
				if (periodicityMs < 900000) {
					periodicity = "900000";
				}
			}
		} catch (Exception e) {
			BralatroLogger.getInstance().log(ScriptProcessorXmlHandler.class.getName(), "Failed to assign scheduled script values - " + e.getMessage());
		}
		
		try {
			if (localName.equalsIgnoreCase("test")) {
				currentTest = null;

				// An absent type, or one that matches no branch, leaves currentTest null, so the
				// element adds nothing.
				String testType = getAttributeValue(attributes, "type");

				if (testType != null) {
					if (testType.equalsIgnoreCase("wait")) {
						currentTest = new WaitTest();
						((WaitTest)currentTest).setRefreshLocation(getAttributeValue(attributes, "refresh_location"));
						if (getAttributeValue(attributes, "duration") != null) {
							// A non-numeric duration throws here and jumps to the outer catch
							// after currentTest was assigned but before the common attributes and
							// the add, so that wait test is dropped; each parseLong on a timeout
							// below behaves the same way.
							totalDuration = totalDuration + Long.parseLong(getAttributeValue(attributes, "duration"));
						}
					} else if (testType.equalsIgnoreCase("waituntil")) {
						currentTest = new WaitUntil();
						((WaitUntil)currentTest).setTimeOfDay(getAttributeValue(attributes, "waituntil_time"));
						((WaitUntil)currentTest).setDayOfWeek(getAttributeValue(attributes, "waituntil_weekday"));
						((WaitUntil)currentTest).setDate(getAttributeValue(attributes, "waituntil_date"));
					} else if (testType.equalsIgnoreCase("speedtest")) {
						// SpeedTest is only created on API 21 and above
						if(Build.VERSION.SDK_INT >= 21) {
						 	currentTest = new SpeedTest();
							((SpeedTest)currentTest).setDownloadUrl(getAttributeValue(attributes, "url_dl"));
							((SpeedTest)currentTest).setDownloadDuration(getAttributeValue(attributes, "duration_dl"));
							((SpeedTest)currentTest).setDownloadTimeout(getAttributeValue(attributes, "timeout_dl"));
							((SpeedTest)currentTest).setDownloadMultithreaded(getAttributeValue(attributes, "downloadmultithread"));
							if (getAttributeValue(attributes, "timeout_dl") != null) {
								// The download, upload and ping timeouts each add to the total
								// when present.
								totalDuration = totalDuration + Long.parseLong(getAttributeValue(attributes, "timeout_dl"));
							}
							((SpeedTest)currentTest).setUploadUrl(getAttributeValue(attributes, "url_ul"));
							((SpeedTest)currentTest).setUploadDuration(getAttributeValue(attributes, "duration_ul"));
							((SpeedTest)currentTest).setUploadTimeout(getAttributeValue(attributes, "timeout_ul"));
							if (getAttributeValue(attributes, "timeout_ul") != null) {
								totalDuration = totalDuration + Long.parseLong(getAttributeValue(attributes, "timeout_ul"));
							}
							((SpeedTest)currentTest).setUploadMultithreaded(getAttributeValue(attributes, "uploadmultithread"));
							((SpeedTest)currentTest).setPingUrl(getAttributeValue(attributes, "url_ping"));
							((SpeedTest)currentTest).setPingDuration(getAttributeValue(attributes, "duration_ping"));
							((SpeedTest)currentTest).setPingTimeout(getAttributeValue(attributes, "timeout_ping"));
							if (getAttributeValue(attributes, "timeout_ping") != null) {
								totalDuration = totalDuration + Long.parseLong(getAttributeValue(attributes, "timeout_ping"));
							}
							((SpeedTest)currentTest).setDoPingFirst(getAttributeValue(attributes, "do_ping_first"));
						}
					} else if (testType.equalsIgnoreCase("videotest")) {
						currentTest = new VideoDownloadTest();
						((VideoDownloadTest)currentTest).setUrl(getAttributeValue(attributes, "url"));
						((VideoDownloadTest)currentTest).setBitrate(getAttributeValue(attributes, "bitrate"));
						((VideoDownloadTest)currentTest).setResolution(getAttributeValue(attributes, "resolution"));
						if (getAttributeValue(attributes, "timeout") != null) {
							totalDuration = totalDuration + Long.parseLong(getAttributeValue(attributes, "timeout"));
						}
					} else if (testType.equalsIgnoreCase("emailtest")) {
						currentTest = new EmailTest();
						((EmailTest)currentTest).setHostName(getAttributeValue(attributes, "host"));
						((EmailTest)currentTest).setPort(getAttributeValue(attributes, "port"));
						((EmailTest)currentTest).setEmailSize(getAttributeValue(attributes, "size"));
						((EmailTest)currentTest).setEmailAddressFrom(getAttributeValue(attributes, "email_from"));
						((EmailTest)currentTest).setEmailAddressTo(getAttributeValue(attributes, "email_to"));
						((EmailTest)currentTest).setIsSecure(getAttributeValue(attributes, "secure"));
						// isSecure was just set from the secure attribute, so credentials are read
						// only for secure tests.
						if (((EmailTest)currentTest).isSecure()) {
							((EmailTest)currentTest).setPassword(getAttributeValue(attributes, "password"));
							((EmailTest)currentTest).setUsername(getAttributeValue(attributes, "username"));
						}
					} else if (testType.equalsIgnoreCase("wifi_turnoff")) {
						currentTest = new WifiOffTest();
					} else if (testType.equalsIgnoreCase("wifi_restore")) {
						currentTest = new WifiRestoreTest();
					} else if (testType.equalsIgnoreCase("browsertest")) {
						currentTest = new BrowserGroupTest();
					} else if (testType.equalsIgnoreCase("httptest")) {
						currentTest = new BrowserTest();
						((BrowserTest)currentTest).setUrl(getAttributeValue(attributes, "url"));
						if (getAttributeValue(attributes, "duration") != null) {
							totalDuration = totalDuration + Long.parseLong(getAttributeValue(attributes, "duration"));
						}
					} else if (testType.equalsIgnoreCase("dataexperiencetest")) {
						// Below API 21, currentTest stays null and the element is skipped, with
						// nothing added to the total.
						if (Build.VERSION.SDK_INT >= 21) {
							currentTest = new DataExperienceTest();
							((DataExperienceTest) currentTest).setDownloadUrl(getAttributeValue(attributes, "url_dl"));
							((DataExperienceTest) currentTest).setMaxDownloadSize(getAttributeValue(attributes, "max_size_dl"));
							((DataExperienceTest) currentTest).setUploadUrl(getAttributeValue(attributes, "url_ul"));
							((DataExperienceTest) currentTest).setMaxUploadSize(getAttributeValue(attributes, "max_size_ul"));
							((DataExperienceTest) currentTest).setPingUrl(getAttributeValue(attributes, "url_ping"));
							// A flat 60000 is added for each data experience test, whatever its
							// attributes.
							totalDuration += 60000L;
						}
					}
				}
				
				if (currentTest != null) {
					// A missing duration, order or timeout parses to 0 through the BaseTest string
					// setters, and a missing label stays null.
					String duration = getAttributeValue(attributes, "duration");
					currentTest.setDuration(duration);
					
					String label = getAttributeValue(attributes, "label");
					currentTest.setLabel(label);
					
					String order = getAttributeValue(attributes, "order");
					currentTest.setOrder(order);
					
					String timeout = getAttributeValue(attributes, "timeout");
					currentTest.setTimeout(timeout);
					
					// A timeout shorter than the duration is replaced by duration plus 10000:
					// duration "30000" with no timeout gives timeout 0, which then becomes 40000.
					// Equal values are kept.
					if (currentTest.getTimeout() < currentTest.getDuration()) {
						currentTest.setTimeout ( 10000 + currentTest.getDuration() );
					}
					
					// If this is not a Browser Group Test add it now, else it will be added on END_ELEMENT
					if (currentTest instanceof BrowserGroupTest == false) {
						// Insertion position comes from the order attribute; a test whose order
						// matches one already present is not stored.
						testList.add ( currentTest );
					}
				}
			} else if (localName.equalsIgnoreCase("url")) {
				// Url elements are recorded whenever currentTest is a browser group. Unlike
				// getAttributeValue, these lookups use attributes.getValue, which matches names
				// exactly, so an attribute written "Delay" is not found.
				if (currentTest != null && currentTest instanceof BrowserGroupTest) {
					((BrowserGroupTest)currentTest).addUrl(attributes.getValue("delay"), attributes.getValue("label"), attributes.getValue("url"));
				}
				
			}
		} catch (Exception e) {
			BralatroTools.logException(ScriptProcessorXmlHandler.class + "Parsing Error", e);
		}
	}

	@Override
	public void startDocument() throws SAXException {
		super.startDocument();
		
		// Created here rather than in the constructor, so getTestList returns null until a parse
		// has started.
		testList = new TreeSet<BaseTest>();
	}

	public Long getTotalDuration() { 
		return totalDuration;
	}

	public TreeSet<BaseTest> getTestList() {
		return testList;
	}

	public String getStartTimeLocal() {
		return startTimeLocal;
	}

	public String getStartTime() {
		return startTime;
	}

	public String getProbability() {
		return probability;
	}

	public String getPeriodicity() {
		return periodicity;
	}

	public String getEndTimeLocal() {
		return endTimeLocal;
	}

	public String getEndTime() {
		return endTime;
	}

	/**
	 * Matches the qualified name ignoring case and returns the value of the first match, so "URL"
	 * finds a "url" attribute; returns null when nothing matches.
	 */
	public String getAttributeValue(Attributes attributes, String lookup) {
		try {
			for (int i=0; i<attributes.getLength(); i++) {
				String name = attributes.getQName(i);
				if (name != null && name.equalsIgnoreCase(lookup)) {
					return attributes.getValue(i);
				}
			}
		} catch (Exception e) { }
		return null;
	}

	@Override
	public void endElement(String uri, String localName, String qName) throws SAXException {
		super.endElement(uri, localName, qName);
		
		try {
			if (localName.equalsIgnoreCase("test")) {
				// Browser groups are added when their test element closes, after all nested url
				// elements have been collected.
				if (currentTest != null && currentTest instanceof BrowserGroupTest) {
					testList.add ( currentTest );
				}
			}
		} catch (Exception e) {
			BralatroTools.logException(ScriptProcessorXmlHandler.class + "Parsing Error", e);
		}
	}

	@Override
	public void endDocument() throws SAXException {
		super.endDocument();
	}
}
