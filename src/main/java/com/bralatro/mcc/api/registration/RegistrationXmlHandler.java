/*
 * SAX handler that turns a registration response into a RegistrationResult. A registration start
 * tag creates the result and marks the handler as inside that element. While inside, the text
 * gathered since the last end tag is trimmed and stored when registration_id or message closes.
 * Tag names are matched case-insensitively on the local name.
 */
package com.bralatro.mcc.api.registration;

import com.bralatro.mcc.api.tools.BralatroTools;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class RegistrationXmlHandler extends DefaultHandler {
	
	private RegistrationResult result;

	/**
	 * Holds "registration" while inside that element and is cleared at its end tag; only inside it
	 * are child values recorded.
	 */
	private String currentElement = "";
	private StringBuilder textBuffer;

	public RegistrationXmlHandler() {
		super();
	}
	
	public void startElement(String namespaceURI, String localName, String qName, Attributes attr) throws SAXException {
		super.startElement(namespaceURI, localName, qName, attr);
		try {
			if (localName.equalsIgnoreCase("registration")) {
				attr.getValue("version");
				// A second registration element replaces the earlier result.
				result = new RegistrationResult();
				currentElement = localName;
			}

		} catch (Exception e) {
			BralatroTools.logError(RegistrationXmlHandler.class.getName(), "<" + localName + "> " + e.toString());
		}
	}

	public void startDocument() throws SAXException {
		super.startDocument();
		// The buffer is created here; characters and endElement depend on it.
		textBuffer = new StringBuilder();
	}
	
	/**
	 * Null if no registration element was seen.
	 */
	public RegistrationResult getRegistrationResult() {
		return result;
	}
	
	public void endElement(String namespaceURI, String localName, String qName) throws SAXException {
		super.endElement(namespaceURI, localName, qName);
		try {
			if (currentElement.equalsIgnoreCase("registration")) {
				if (localName.equalsIgnoreCase("registration_id")) {
					// The buffer holds only the text since the previous end tag, so
					// "<registration_id> 42 </registration_id>" stores "42".
					result.setRegistrationId(textBuffer.toString().trim());

				} else if (localName.equalsIgnoreCase("message")) {
					result.setRegistrationMessage(textBuffer.toString().trim());

				} else if (localName.equalsIgnoreCase("registration")) {
					currentElement = "";
				}
			}

			// Clearing on every end tag keeps one element's text out of the next.
			textBuffer.setLength(0);
		} catch (Exception e) {
			BralatroTools.logError(RegistrationXmlHandler.class.getName(), "</" + localName + "> " + e.toString());
		}
	}

	public void endDocument() throws SAXException {
		super.endDocument();
	}
	
	
	public void characters(char[] ch, int start, int length) throws SAXException {
		super.characters(ch, start, length);

		// SAX may deliver an element's text in several chunks, so the chunks are appended until
		// the end tag.
		textBuffer.append(ch, start, length);
	}
}
