/*
 * Runs a namespace-aware SAX parse of a script string through ScriptProcessorXmlHandler and
 * returns the ordered test set. It also keeps the handler's scheduling values and duration total
 * for the getters. A SAX error is logged and rethrown, while I/O and parser configuration errors
 * are logged and make parse return null.
 */
package com.bralatro.mcc.api.scriptprocessor.parser;

import com.bralatro.mcc.api.tools.BralatroTools;

import java.io.IOException;
import java.io.StringReader;
import java.util.TreeSet;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class ScriptProcessorXmlParser {
    private String startTime;
    private String endTime;
    private String startTimeLocal;
    private String endTimeLocal;
    private String probability;
    private String periodicity;
    private Long totalDuration;

    public ScriptProcessorXmlParser() {
    }
	
	public TreeSet<BaseTest> parse(String xml) throws SAXException {
		SAXParserFactory factory = SAXParserFactory.newInstance();
		// The handler reads localName, which only a namespace-aware parser fills in.
		factory.setNamespaceAware(true);

		SAXParser saxParser;
		try {
			saxParser = factory.newSAXParser();

			ScriptProcessorXmlHandler handler = new ScriptProcessorXmlHandler();
			
			InputSource inputSource = new InputSource( new StringReader(xml) );
			saxParser.parse(inputSource, handler);

            // Copied only after a successful parse, so a failed call leaves the values from the
            // previous successful call, or null before any.
            this.startTime = handler.getStartTime();
            this.endTime = handler.getEndTime();
            this.startTimeLocal = handler.getStartTimeLocal();
            this.endTimeLocal = handler.getEndTimeLocal();
            this.probability = handler.getProbability();
            this.totalDuration = handler.getTotalDuration();
            this.periodicity = handler.getPeriodicity();
			
			return handler.getTestList();
        } catch (SAXException e) {
        	BralatroTools.logException(ScriptProcessorXmlParser.class.getName(), e);
        	throw e;
		} catch (IOException e) {
			BralatroTools.logException(ScriptProcessorXmlParser.class.getName(), e);
		} catch (ParserConfigurationException e) {
			BralatroTools.logException(ScriptProcessorXmlParser.class.getName(), e);
		}
		
		// Reached only after an IOException or a ParserConfigurationException.
		return null;
	}

	public boolean isRandomizerSetUp() {
        // Needs a complete start_time/end_time pair or a complete local pair, plus probability and
        // periodicity; start_time with only end_time_local gives false.
        return    ((startTime != null && endTime != null) || (startTimeLocal != null && endTimeLocal != null))
                && getProbability() != null 
                && getPeriodicity() != null;
    }

    public Long getTotalDuration() {
        return totalDuration;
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

}
