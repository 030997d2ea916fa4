package com.bralatro.mcc.api.registration;

import org.xml.sax.InputSource;

import java.io.StringReader;

import javax.xml.parsers.SAXParserFactory;

/** Parses the registration server's XML answer with RegistrationXmlHandler. */
public class RegistrationXmlParser {
    /** Null when the XML cannot be parsed. */
    public RegistrationResult parse(String xml) {
        try {
            SAXParserFactory factory = SAXParserFactory.newInstance();
            factory.setNamespaceAware(true);
            RegistrationXmlHandler handler = new RegistrationXmlHandler();
            factory.newSAXParser().parse(new InputSource(new StringReader(xml)), handler);
            return handler.getRegistrationResult();
        } catch (Exception e) {
            return null;
        }
    }
}
