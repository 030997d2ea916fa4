package com.dynatrace.apm.uem.mobile.android.comm;

import com.dynatrace.apm.uem.mobile.android.CommConfig;
import com.dynatrace.apm.uem.mobile.android.BaseCommunicationManager;
import com.dynatrace.apm.uem.mobile.android.util.Utility;

import java.lang.reflect.Constructor;

/**
 * Factory creating the RX or the DT based comm manager via reflection, depending on the given flag.
 *
 */
public class CommHandlerFactory {
	private static final String LOGTAG = CommHandlerFactory.class.getSimpleName();

	/***
	 * Factory for available comm manager
	 *
	 * @param commCfg Configuration data
	 * @param useRX   flag for RX over DT comm manager
	 * @return the created comm manager, null on failure
	 */
	public static BaseCommunicationManager createCommManager(CommConfig commCfg, boolean useRX) {
		BaseCommunicationManager commMgr = null;

		try {
			final Class<?> objectMgrClass = Class.forName(useRX ?
				"com.dynatrace.apm.uem.mobile.android.comm.rx.RXCommunicationManager" :
				"com.dynatrace.apm.uem.mobile.android.comm.dt.DTCommunicationManager");
			final Constructor<?> commMgrConstructor = objectMgrClass.getDeclaredConstructor(CommConfig.class);

			commMgrConstructor.setAccessible(true);
			commMgr = (BaseCommunicationManager) commMgrConstructor.newInstance(commCfg);
		} catch (Exception e) {
			Utility.zlogE(LOGTAG, "Failed to initialize CommHandler", e);
		}

		return commMgr;
	}

	// render config info
	public static class AdkConfigSettings {
		public Integer versionNum = null;
		public String beacon = null;
		public Integer serverId = null;
		public Integer sendCrashData = null;
		public Integer sendErrorData = null;
		public Integer collectLcData = null;
		public Integer visitTimeout = null;
		public Integer sendEventTimeout = null;
		public Boolean uemActive = Boolean.valueOf(false);
	}
}
