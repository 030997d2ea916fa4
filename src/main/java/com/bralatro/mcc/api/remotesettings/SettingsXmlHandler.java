/*
 * Handles SAX callbacks that turn a settings reply into a table of Setting objects. A settings
 * element starts a new table and adds its ProfileID attribute as MccApi/ProfileId. Each setting
 * element with a key attribute starts a Setting, character data collects in a shared buffer, and
 * the closing tag stores the trimmed text as the value. getSettings returns the table after
 * parsing, or null when no settings element was seen.
 */
package com.bralatro.mcc.api.remotesettings;

import com.bralatro.mcc.api.tools.BralatroTools;

import java.util.Hashtable;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class SettingsXmlHandler extends DefaultHandler {
	/**
	 * Created in startDocument and cleared at every end tag, so a setting's value is only the text
	 * since the previous closing element.
	 */
	private StringBuilder textBuffer;
	private Hashtable<String,Setting> settingsTable;
	private Setting currentSetting;
	
	public SettingsXmlHandler() {
		super();
	}
	
	@Override
	public void startElement(String namespaceURI, String localName,
			String qName, Attributes atts) throws SAXException {
		super.startElement(namespaceURI, localName, qName, atts);
		
		try {
			if (localName.equalsIgnoreCase("settings")) {
				settingsTable = new Hashtable<String,Setting>();
				// ProfileID is looked up by its exact attribute name, unlike setting keys, which
				// getAttributeValue matches ignoring case.
				String profileId = atts.getValue("ProfileID");
				if (profileId != null && !profileId.isEmpty()) {
					currentSetting = new Setting("MccApi/ProfileId",profileId);
					settingsTable.put(currentSetting.getKey(), currentSetting);
				}
			} else if (localName.equalsIgnoreCase("setting")) {
				String key = getAttributeValue(atts,"key");
				if (key != null) {
					currentSetting = new Setting(key, null);
				}
			}
		} catch (Exception e) {
			BralatroTools.logError(SettingsXmlHandler.class.getName(), "<" + localName + "> " + e.toString());
		}
	}

	@Override
	public void startDocument() throws SAXException {
		super.startDocument();
		
		textBuffer = new StringBuilder();
	}

	public Hashtable<String,Setting> getSettings() {
		return settingsTable;
	}

	/**
	 * Returns the value of the first attribute whose qualified name equals attName ignoring case,
	 * or null when none matches.
	 */
	public String getAttributeValue(Attributes atts, String attName) {
		String value = null;
		
		try {
			for (int i=0;i<atts.getLength();i++) {
				String name = atts.getQName(i);
				if (name != null && name.equalsIgnoreCase(attName)) {
					value = atts.getValue(i);
					break;
				}
			}
		} catch (Exception e) {
			
		}
		
		return value;
	}

	@Override
	public void endElement(String uri, String localName, String qName)
			throws SAXException {
		super.endElement(uri, localName, qName);
		
		try {
			if (localName.equalsIgnoreCase("setting")) {
				if (currentSetting != null) {
					currentSetting.setValue(textBuffer.toString().trim());
					if (settingsTable != null) {
						// Empty values are dropped, except for keys returned by
						// getSettingsOfListType, so an emptied list can still replace a stored
						// one.
						if (MccServiceRemoteSettings.getSettingsOfListType().contains(currentSetting.getKey())){
							settingsTable.put(currentSetting.getKey(),currentSetting);
						} else if (!currentSetting.getValue().isEmpty()) { // Only add setting to table if not empty
							settingsTable.put(currentSetting.getKey(),currentSetting);
						}
					}
				}
			}

			// Clearing at every end tag keeps the text of one element out of the next.
			textBuffer.setLength(0);
		} catch (Exception e) {
			BralatroTools.logError(SettingsXmlHandler.class.getName(), "</" + localName + "> " + e.toString());
		}
	}

	@Override
	public void endDocument() throws SAXException {
		super.endDocument();
		
	}


	@Override
	public void characters(char[] ch, int start, int length)
	throws SAXException {
		super.characters(ch, start, length);
		
		textBuffer.append(ch,start,length);
	}
}
