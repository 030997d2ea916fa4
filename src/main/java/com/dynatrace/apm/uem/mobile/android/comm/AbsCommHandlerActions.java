package com.dynatrace.apm.uem.mobile.android.comm;

import android.os.Bundle;
import android.os.Message;

import com.dynatrace.apm.uem.mobile.android.Global;
import com.dynatrace.apm.uem.mobile.android.BaseCommunicationManager;
import com.dynatrace.apm.uem.mobile.android.util.Utility;

import java.io.File;

/**
 * Default implementation for dealing with communication flow.
 * 
 */
public abstract class AbsCommHandlerActions implements ICommHandlerActions {

	// Logger tag name
	private static final String LOGTAG = AbsCommHandlerActions.class.getSimpleName();

	private BaseCommunicationManager communicationManager = null;
	protected String monitor = getDefaultMonitor();

	/**
	 * Default implementation - the string is returned unchanged
	 * 
	 * @param str
	 * @return encoded string
	 */
	protected String encode(String str) {
		return str;
	}

	/**
	 * Dummy function;
	 * 
	 * @param host
	 * @param queryCgi
	 * @param data
	 * @return
	 */
	protected int execPostFileRequest(String host, String queryCgi, byte[] data) {
		return HttpConstants.HTTP_RC_500;
	}

	/**
	 * Impl to create msg attached data
	 * 
	 * @param file
	 *            the file which content to be posted crash .zip file
	 * @return result http code
	 */
	protected int execPostFileRequest(String addr, String queryCgi, String file) {
		int nHttpRc = HttpConstants.HTTP_RC_500;
		try {
			nHttpRc = execPostFileRequest(addr, queryCgi, Utility.readFile(new File(file)));
		} catch (Exception e) {
			Utility.zlogE(LOGTAG, "Failed to POST crash data", e);
		}
		return nHttpRc;
	}

	/**
	 * Passes the response data held in the message to the communication manager.
	 */
	protected void handleMessage(Message msg) {
		if (msg.getData().containsKey(HttpConstants.RESPONSE)) {
			boolean success = msg.getData().getBoolean(HttpConstants.RESPONSE_SUCCESS);
			String resp = msg.getData().getString(HttpConstants.RESPONSE);
			long respId = msg.getData().getLong(HttpConstants.RESPONSE_ID);
			long respRxTime = msg.getData().getLong(HttpConstants.RESPONSE_RECEIVE_TIME);
			communicationManager.parseResults(resp, respId, success, respRxTime);
		}
	}

	/**
	 * Add time to messages sent by Comm Handler
	 * 
	 * @param id
	 * @param statusCode
	 * @param reasonMsg
	 * @param body
	 * @param rxTime
	 * @param t
	 * @return
	 */
	protected Message createMessage(long id, int statusCode, String reasonMsg, String body, long rxTime, Throwable t) {
		if (Global.DEBUG) {
			Utility.zlogD(LOGTAG, String.format("Response code: %s msg: %s body: %s", statusCode, reasonMsg, body));
		}
		Bundle data = new Bundle();
		Message result = new Message();
		data.putLong(HttpConstants.RESPONSE_ID, id);
		data.putLong(HttpConstants.RESPONSE_RECEIVE_TIME, rxTime);
		if (statusCode > 0) {
			if (statusCode >= 200 && statusCode <= 299) {
				data.putBoolean(HttpConstants.RESPONSE_SUCCESS, true);
			} else if (statusCode == 404) {
				communicationManager.handleInvalidBeacon();
				data.putBoolean(HttpConstants.RESPONSE_SUCCESS, false);
			} else { // Just notify others about error no action here
				data.putBoolean(HttpConstants.RESPONSE_SUCCESS, false);
			}
			data.putString(HttpConstants.RESPONSE, body);
		} else {
			data.putBoolean(HttpConstants.RESPONSE_SUCCESS, false);
			if (t != null) {
				data.putString(HttpConstants.RESPONSE, "Error - " + t.getMessage());
			} else {
				data.putString(HttpConstants.RESPONSE, "Error - " + reasonMsg);
			}
		}
		result.setData(data);
		return result;
	}

	/**
	 * Get current system time.
	 * 
	 * @return system time
	 */
	public static long getSystemTime() {
		return System.currentTimeMillis();
	}

	/**
	 * get tokens from response (only if starts with prefix)
	 * 
	 * @param resp
	 * @param prefix
	 *            to check for
	 * @param sep
	 *            to split tokens within resp
	 * @param minTokens
	 *            minimun token count for success
	 * @param startTokenSeq
	 *            if not null define to cut resp from start
	 * @param endTokenSeq
	 *            if not null define to cut resp from end
	 * @return token array or null (no prefix,no minTokens match, ...)
	 */
	protected String[] getTokensFromResponse(String resp, String prefix, String sep, int minTokens,
			Character startTokenSeq, Character endTokenSeq) {
		String tokenHdr[] = null;

		if (resp != null && resp.startsWith(prefix)) {
			if (startTokenSeq != null && endTokenSeq != null) {
				int sIdx = resp.indexOf(startTokenSeq) + 1;
				int eIdx = -1;

				if (sIdx > 0) {
					eIdx = resp.indexOf(endTokenSeq, sIdx);
					if (eIdx > sIdx) {
						tokenHdr = resp.substring(sIdx, eIdx).split(sep);
					}
				}
			} else {
				tokenHdr = resp.substring(prefix.length()).split(sep);
			}

			if (tokenHdr == null || tokenHdr.length < minTokens) {
				if (Global.DEBUG) {
					Utility.zlogD(LOGTAG, "Invalid response: " + resp);
				}
				tokenHdr = null;
			}
		}

		return tokenHdr;
	}

	@Override
	public String getMonitor() {
		return this.monitor;
	}

	@Override
	public void setMonitor(String monitor) {
		this.monitor = monitor;
	}

	@Override
	public void setCommunicationManager(BaseCommunicationManager commMgr) {
		this.communicationManager = commMgr;
	}
}
