package com.dynatrace.apm.uem.mobile.android.comm;

import com.dynatrace.apm.uem.mobile.android.AdkSettings;
import com.dynatrace.apm.uem.mobile.android.BaseCommunicationManager;

import java.util.Map;

/**
 * General interface for communcation flow to take.<br>
 * Based on Template pattern.
 * 
 * 
 */
public interface ICommHandlerActions {
	/**
	 * @return monitor name for dynatrace monitor
	 */
	String getDefaultMonitor();

	/**
	 * get maximum length of data (should be rendered based on content by comm impl)
	 * 
	 * @return maximum data length to send
	 */
	int maxSendLength();

	/**
	 * Flow implementation for sending data
	 * 
	 * @param id
	 *            handle id
	 * @param adkCfg
	 *            configuration data
	 * @param addOnData
	 *            optional additional data to be send
	 * @param data
	 *            main data to send
	 * @return flag if send ok
	 */
	boolean sendData(long id, AdkSettings adkCfg, Map<String, String> addOnData, String data);

	/**
	 * flow implementation for sending crash file.<br>
	 * prepare all data needed in here<br>
	 * use {@link AbsCommHandlerActions#execPostFileRequest(String, String, byte[])} to do the posting
	 * 
	 * @param adkCfg
	 *            configuration data
	 * @param crashFileName
	 *            crash file to send
	 * @param additionalInfo
	 *            additional crash info to prepare POST
	 * @return flag if send ok
	 */
	boolean sendCrashFile(AdkSettings adkCfg, String crashFileName, Map<String, String> additionalInfo);

	/**
	 * implement flow for sending beacon
	 * 
	 * @param id
	 *            handle id
	 * @param adkCfg
	 *            configuration data
	 */
	void sendBeacon(long id, AdkSettings adkCfg);

	/**
	 * get config info rendered from data
	 * 
	 * @param cfgInfo
	 *            to be parsed
	 * @return Object with config info
	 */
	CommHandlerFactory.AdkConfigSettings parseConfigResponse(String cfgInfo);

	/**
	 * inject backpointer access
	 * 
	 * @param parentMgr
	 */
	void setCommunicationManager(BaseCommunicationManager parentMgr);
	
	/**
	 * @return current monitor name
	 */
	String getMonitor();

	/**
	 * @param monitor
	 *            monitor name to use
	 */
	void setMonitor(String monitor);
}
