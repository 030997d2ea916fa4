package com.bralatro.mcc.api.remotesettings;

import org.xml.sax.InputSource;

import java.io.StringReader;
import java.util.Hashtable;

import javax.xml.parsers.SAXParserFactory;

/** Parses a settings profile XML with SettingsXmlHandler, keyed by the raw setting keys. */
public class SettingsXmlParser {
    /** Null when no settings element was seen. */
    public Hashtable<String, Setting> parse(String xml) throws Exception {
        SAXParserFactory factory = SAXParserFactory.newInstance();
        factory.setNamespaceAware(true);
        SettingsXmlHandler handler = new SettingsXmlHandler();
        factory.newSAXParser().parse(new InputSource(new StringReader(xml)), handler);
        return handler.getSettings();
    }
}
