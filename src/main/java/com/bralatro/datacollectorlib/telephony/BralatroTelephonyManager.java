package com.bralatro.datacollectorlib.telephony;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.telephony.CellInfo;
import android.telephony.CellLocation;
import android.telephony.PhoneStateListener;
import android.telephony.ServiceState;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bralatro.datacollectorlib.BralatroLogger;
import com.bralatro.datacollectorlib.BralatroTools;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Wrapper around {@link android.telephony.TelephonyManager TelephonyManager}
 * to deal with some edge cases (dual SIMs, data-only SIMs, missing SIMs...)
 */
public class BralatroTelephonyManager {

	// singleton instance
	private static BralatroTelephonyManager mBralatroTelephonyManager;

	private TelephonyManager mTelephonyManager;
	private boolean isDualSim = false;
	private boolean allowCollection = false;
	/**
	 * Throughout these fields, -1 means not selected.
	 */
	private int operatorSlot = -1;
	private int operatorSimId = -1;
	private int collectionSlot = -1;
	private int collectionSimId = -1;
	private int dataSimSlot = -1;
	private int dataSimId = -1;
	private int voiceSimSlot = -1;
	private boolean hasOperatorSim;
	/**
	 * -2 until setup runs; setup stores -1 for an empty or unresolved slot.
	 */
	public int simId0 = -2;
	public int simId1 = -2;
	public String defaultCollectionSimId = "-1";

	// to track if Android was able to automatically select the correct SIM as the default one
	// (SubscriptionManager work-around)
	private boolean isDefaultTelephonySim = false;
	private boolean isSlot0Empty;
	private boolean isSlot1Empty;
	private boolean isRequestCellInfoAllowed;

	private BralatroTelephonyManager(Context context, TelephonyManager tm) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			// Field initializers have already run, so collectionSimId is still -1 here.
			// setupBralatroTelephonyManager below rebinds the manager on API 24+ once a
			// collection SIM has been chosen.
			mTelephonyManager = tm.createForSubscriptionId(collectionSimId);
		} else {
			mTelephonyManager = tm;
		}

		// The receiver field is initialised before this constructor body runs, so it is non-null
		// here. Being a singleton, it is registered once and re-runs setup on every local
		// SIM-change broadcast.
		LocalBroadcastManager.getInstance(context).registerReceiver(mSimChangedReceiver,
				new IntentFilter("MccService.SIM_CARD_CHANGED_ACTION"));

		setupBralatroTelephonyManager(context);
	}

	/**
	 * Singleton instantiation method
	 *
	 * @param context the context
	 * @return an instance of {@link BralatroTelephonyManager BralatroTelephonyManager}
	 */
	public static BralatroTelephonyManager getInstance(Context context) {
		if (mBralatroTelephonyManager == null) {
			mBralatroTelephonyManager = new BralatroTelephonyManager(context,
					(TelephonyManager) context
							.getSystemService(Context.TELEPHONY_SERVICE));
		}
		return mBralatroTelephonyManager;
	}

	private static Method getMethodViaReflection(Class telephonyClass, String methodName,
	                                             Class[] paramTypes) {
		// getDeclaredMethod only sees methods declared by that exact class, not inherited ones.
		// Any lookup failure gives null, which callers treat as the method being unavailable.
		Method getSimOperatorName = null;
		try {
			getSimOperatorName = telephonyClass.getDeclaredMethod(methodName, paramTypes);
		} catch (Exception e) {
			// no such method
		}
		return getSimOperatorName;
	}

	/**
	 * Configure this class according to the available SIMs (if there are two, check the details
	 * of each one, identify the operator if there is any and the data SIM, and enable
	 * SIMs for collection according to the collection settings).
	 * Sets a flag "allowCollection" internally that can be accessed at any time.
	 */
	public void setupBralatroTelephonyManager(Context context) {

		// Settings are reloaded on every setup, so a SIM change broadcast also picks up new
		// collection settings.
		TelephonyHelper.updateSettings(context);
		isRequestCellInfoAllowed = TelephonyHelper.isRequestCellInfoAllowed();

		boolean dataSimCollectionOnly = TelephonyHelper.getDataSimCollectionOnly();
		boolean allowCompetitorSim = TelephonyHelper.getAllowCompetitorSim();

		try {
			simId0 = getSimId(0);
			simId1 = getSimId(1);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// INVALID_SUBSCRIPTION_ID is -1, the value getSimId gives for an unresolved slot.
		isSlot0Empty = simId0 == SubscriptionManager.INVALID_SUBSCRIPTION_ID;

		isSlot1Empty = simId1 == SubscriptionManager.INVALID_SUBSCRIPTION_ID;

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
			SubscriptionManager sm = (SubscriptionManager) context.getSystemService
											(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
			// This counts the subscriptions the device can hold at once, not the SIMs inserted, so
			// a dual SIM phone with one card still takes the dual SIM path.
			if (sm != null && sm.getActiveSubscriptionInfoCountMax() > 1) {
				isDualSim = true;
			}
		}

		// Below API 22, or on a single-subscription device, slot 0 is used as the data SIM, the
		// voice SIM and, if permitted, the collection SIM. dataSimCollectionOnly has no effect on
		// this path and is only logged.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1 || !isDualSim) {

			isDualSim = false;

			dataSimSlot = 0;
			dataSimId = simId0;
			voiceSimSlot = 0;

			// isDualSim is false here, so getSimOperator(context) reads straight from
			// mTelephonyManager, whatever subscription it is currently bound to.
			if (TelephonyHelper.isOperatorSim(getSimOperator(context))) {
				hasOperatorSim = true;
				operatorSimId = simId0;
				operatorSlot = 0;
			} else {
				hasOperatorSim = false;
				operatorSimId = -1;
				operatorSlot = -1;
			}

			// Collection needs either an operator SIM or permission to collect a competitor SIM.
			// Otherwise collection is disabled and no collection SIM is selected.
			if (hasOperatorSim || allowCompetitorSim) {
				allowCollection = true;
				collectionSlot = 0;
				collectionSimId = simId0;
			} else {
				allowCollection = false;
				collectionSlot = -1;
				collectionSimId = -1;
			}

			// Rebinds to the chosen subscription. When collection is not allowed this uses
			// collectionSimId -1.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
				TelephonyManager tm = (TelephonyManager) context
						.getSystemService(Context.TELEPHONY_SERVICE);
				if (tm != null) {
					mTelephonyManager = tm.createForSubscriptionId(collectionSimId);
				}
			}

			BralatroLogger.getInstance().log(getClass().getSimpleName(),
					"Selected operator SIM slot/id: " + operatorSlot + " / " + operatorSimId +
							"\nData Access SIM Slot/id: " + dataSimSlot + " / " + dataSimId +
							"\nCollection SIM slot/id: " + collectionSlot + " / " + collectionSimId +
							"\nDataSimCollectionOnly/allowCompetitorSim:  "
							+ dataSimCollectionOnly + " / " + allowCompetitorSim);
			BralatroLogger.getInstance().log(getClass().getSimpleName(),
					"Finished setting up a single SIM device. Collection allowed: " + allowCollection);
			
			return;
		}

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
			// check which SIM is for data
			if (isDataSim(simId1)) {
				dataSimSlot = 1;
				dataSimId = simId1;
			} else {
				// Slot 0 is recorded whenever slot 1 is not the default data subscription, even if
				// slot 0 is not either. The voice SIM below follows the same rule.
				dataSimSlot = 0;
				dataSimId = simId0;
			}

			if (isVoiceSim(simId1)) {
				voiceSimSlot = 1;
			} else {
				voiceSimSlot = 0;
			}

			// check if any of the SIMs is from the right operator
			String operator0 = getSimOperator(simId0, context);
			String operator1 = getSimOperator(simId1, context);
			boolean operator0Exists = TelephonyHelper.isOperatorSim(operator0);
			boolean operator1Exists = TelephonyHelper.isOperatorSim(operator1);
			hasOperatorSim = operator0Exists || operator1Exists;
			// Both flags are already computed, so the non-short-circuit & gives the same result as
			// &&.
			if (operator0Exists & operator1Exists) {
				// When both SIMs belong to the operator, the one holding data wins.
				if (simId1 == dataSimId) {
					// when both are present, give preference of the data SIM
					operatorSimId = simId1;
					operatorSlot = 1;
				} else {
					operatorSimId = simId0;
					operatorSlot = 0;
				}
			} else if (operator1Exists) {
				operatorSimId = simId1;
				operatorSlot = 1;
			} else if (operator0Exists) {
				operatorSimId = simId0;
				operatorSlot = 0;
			} else {
				operatorSimId = -1;
				operatorSlot = -1;
			}

			// Decide which SIM to collect, depending on preferences; with none chosen, collection
			// is disabled
			allowCollection = false;
			collectionSimId = -1;
			collectionSlot = -1;
			if (dataSimCollectionOnly && allowCompetitorSim) {
				// Decision table, for example with the operator SIM id 3 in slot 0 and the data
				// SIM id 5 in slot 1. Data-only with competitors allowed collects 5. Data-only
				// alone collects nothing, because 3 is not the data SIM. Competitors alone
				// collects 3, and neither setting collects 3. With no operator SIM, only the first
				// and third settings allow collection, both on the data SIM.
				collectionSimId = dataSimId;
				collectionSlot = dataSimSlot;
				allowCollection = true;
			} else if (dataSimCollectionOnly){
				// only collection if this is the data SIM
				if(operatorSimId == dataSimId) {
					collectionSimId = operatorSimId;
					collectionSlot = operatorSlot;
					allowCollection = true;
				}
			} else if (allowCompetitorSim){
				// the operator SIM is preferred; the data SIM is only collected if there is
				// no operator SIM
				allowCollection = true;
				if (hasOperatorSim) {
					collectionSimId = operatorSimId;
					collectionSlot = operatorSlot;
				} else {
					collectionSimId = dataSimId;
					collectionSlot = dataSimSlot;
				}
			} else if (hasOperatorSim) {
				allowCollection = true;
				collectionSimId = operatorSimId;
				collectionSlot = operatorSlot;
			}

			// if collection SIM has been updated, we need to create new TelephonyManagers
			// (or use reflection to call those methods from the old TelephonyManager)
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
				TelephonyManager tm = (TelephonyManager) context
									.getSystemService(Context.TELEPHONY_SERVICE);
				if (tm != null) {
					mTelephonyManager = tm.createForSubscriptionId(collectionSimId);
				}
			}

			// track which SIM has been selected by Android, and if it is the one we have
			// decided to collect
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N && isDualSim) {
				// isDualSim is always true here because the single SIM path has already returned.
				// Before API 24 the TelephonyManager is not bound to a subscription, so direct
				// calls reach the collection SIM only when Android's default subscription is that
				// SIM. The result feeds isCorrectSimCollected().
				long defaultSubscriptionId = getDefaultSubId();
				if (defaultSubscriptionId != -1 &&
						defaultSubscriptionId == collectionSimId) {
					isDefaultTelephonySim = true;
					BralatroLogger.getInstance().log(getClass().getSimpleName(),
							"The default Telephony Subscription ID " + defaultSubscriptionId + " is matching the collection one");
				} else {
					isDefaultTelephonySim = false;
					BralatroLogger.getInstance().log(getClass().getSimpleName(),
							"The default Telephony Subscription ID " + defaultSubscriptionId + " is NOT matching the collection one " + collectionSimId);
				}
			}

			BralatroLogger.getInstance().log(getClass().getSimpleName(),
					"Selected operator SIM slot/id: " + operatorSlot + " / " + operatorSimId +
					"\nData Access SIM Slot/id: " + dataSimSlot + " / " + dataSimId +
					"\nCollection SIM slot/id: " + collectionSlot + " / " + collectionSimId +
					"\nDataSimCollectionOnly/allowCompetitorSim:  "
					+ dataSimCollectionOnly + " / " + allowCompetitorSim);

			BralatroLogger.getInstance().log(getClass().getSimpleName(),
					"Finished setting up a dual SIM device. Collection allowed: " + allowCollection);
		}
	}

	public void updateRequestCellInfoBlocklist(ArrayList<String> blocklist, Context context){
		TelephonyHelper.updateRequestCellInfoBlocklist(blocklist, context);
		// Re-read so that the next requestCellInfoUpdate sees the new blocklist.
		isRequestCellInfoAllowed = TelephonyHelper.isRequestCellInfoAllowed();
	}

	public void updateSnrConfig(String snrConfig, Context context){
		TelephonyHelper.updateSnrConfig(snrConfig, context);
	}

	// Resolves the subscription id of a SIM slot via reflection; an empty slot gives -1
	private int getSimId(int simSlot) {

		int simId = -2;

		try {
			// getSubId is tried as returning int[] first, then long[]. A wrong cast, a missing
			// method, an empty array or a null result each give -1, which moves on to the next
			// attempt.
			simId = getIntSimID(simSlot);
			if (simId < 0) {
				simId = getLongSimID(simSlot);
			}
			// Integer.MAX_VALUE is also mapped to -1, so it is treated like an empty slot.
			if (simId == Integer.MAX_VALUE) {
				simId = -1;
			}
		} catch (Exception e) {
			BralatroLogger.getInstance().log(getClass().getName(),
					"Could not get simId for slot " + String.valueOf(simSlot));
		}

		return simId;
	}

	public int getPhoneCount() {
	    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
	        return mTelephonyManager.getPhoneCount();
        }
        // -1 below API 23, where getPhoneCount is not available.
        return -1;
    }

	/**
	 * Returns the IMEI number associated with the collection slot.
	 *
	 * @return the IMEI number associated with the collection slot
	 */
	public String getImei() {
		if (isCorrectSimCollected()) {
			// From API 26 the bound manager's getImei() is used; earlier the slot-based
			// getDeviceId is used.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				return mTelephonyManager.getImei();
			} else {
				return getDeviceId(collectionSlot);
			}
		} else {
			return getImei(collectionSlot);
		}
	}

	/**
	 * Returns the IMEI number associated with a given slot.
	 *
	 * @return the IMEI number associated with a given slot
	 */
	protected String getImei(int slotId) {
		// Uses getImei(int) on the slot. If that method does not exist it falls back to
		// getDeviceId(slot), and any other failure gives null.
		try {

			Class cl = Class.forName("android.telephony.TelephonyManager");
			Class[] paramString = new Class[1];
			paramString[0] = Integer.TYPE;
			Method m = cl.getMethod("getImei", paramString);
			return (String) m.invoke(mTelephonyManager, slotId);
		} catch (NoSuchMethodException nsme) {
			// getImei is not available, fall back to the device id
			return getDeviceId(slotId);
		} catch (Exception ex) {
			// Manage other exception
			return null;
		}
	}

	public String getDeviceSoftwareVersion() {
		if (isCorrectSimCollected()) {
			return mTelephonyManager.getDeviceSoftwareVersion();
		}
		return getDeviceSoftwareVersion(collectionSlot);
	}

	/**
	 * Returns the Software version number associated with a given slot.
	 *
	 * @return the software version number associated with a given slot, or null if unavailable
	 */
	private String getDeviceSoftwareVersion(int slotId) {
		try {
			String methodName = "getDeviceSoftwareVersion";
			Method theMethod = getMethodViaReflection(mTelephonyManager.getClass(), methodName, new Class[]{int.class});
			if (theMethod != null) {
				return (String) theMethod.invoke(mTelephonyManager, slotId);
			}
		} catch (Exception e) {
		}
		return null;
	}

	/**
	 * Returns the DeviceId associated with the collection slot
	 *
	 * @return the device id associated with the collection slot
	 */
	@Deprecated
	public String getDeviceId() {
		
		if (isCorrectSimCollected()) {
			return mTelephonyManager.getDeviceId();
		} else {
			return getDeviceId(collectionSlot);
		}
	}

	/**
	 * Returns the DeviceId associated with a given slot (slot 0 for negative values)
	 *
	 * @return the device id associated with a given slot
	 */
	@Deprecated
	public String getDeviceId(int slotId) {
		// collectionSlot is -1 when no SIM is selected, which this clamps to slot 0.
		if (slotId<0){
			slotId = 0;
		}

		try {
			String methodName = "getDeviceId";
			Method theMethod = getMethodViaReflection(mTelephonyManager.getClass(), methodName, new Class[]{int.class});

			if (theMethod != null) {
				return (String) theMethod.invoke(mTelephonyManager, slotId);
			}
		} catch (Exception e) {
		}
		return null;
	}

	@Deprecated
	public CellLocation getCellLocation() {
		if (isCorrectSimCollected()) {
			return mTelephonyManager.getCellLocation();
		}

		// There is no per-subscription fallback, so this is null whenever the collection SIM
		// cannot be reached directly.
		return null;
	}

	public String getNetworkOperatorName() {
		if (isCorrectSimCollected()) {
			return mTelephonyManager.getNetworkOperatorName();
		}
		return getNetworkOperatorName(collectionSimId);
	}

	private String getNetworkOperatorName(int subscriptionId) {
		try {
			String methodName = "getNetworkOperatorName";
			Method theMethod = getMethodViaReflection(mTelephonyManager.getClass(), methodName, new Class[]{int.class});
			if (theMethod != null) {
				return (String) theMethod.invoke(mTelephonyManager, subscriptionId);
			}
		} catch (Exception e) {
		}
		return null;

	}

	public String getNetworkOperator() {
		if (isCorrectSimCollected()) {
			return mTelephonyManager.getNetworkOperator();
		}
		// Callers pass collectionSimId, a subscription id, to these reflective helpers even where
		// the parameter is named slotId.
		return getNetworkOperator(collectionSimId);
	}

	private String getNetworkOperator(int slotId) {
		//try the latest method name
		String retVal = (String) callReflectionLongSimMethod("getSimOperator", slotId);

		// The variant with a long parameter is tried first, then the int one.
		if (retVal == null) {
			retVal = (String) callReflectionIntSimMethod("getSimOperator", slotId);
		}

		return retVal;
	}
 
	public int getNetworkType() {
		try {
			if (isCorrectSimCollected()) {
				return mTelephonyManager.getNetworkType();
			}

			return getNetworkType(collectionSimId);
		} catch (Exception e) {
			return TelephonyManager.NETWORK_TYPE_UNKNOWN;
		}
	}

	private int getNetworkType(int slotId) {
		try {
			String methodName = "getNetworkType";
			Method theMethod = getMethodViaReflection(mTelephonyManager.getClass(), methodName, new Class[]{int.class});
			if (theMethod != null) {
				// A null result fails on unboxing; that and any other failure end as -1.
				return (Integer) theMethod.invoke(mTelephonyManager, slotId);
			}
		} catch (Exception e) {
		}
		return -1;
	}

	public int getVoiceNetworkType() {
		try {
			if (isCorrectSimCollected()) {
				return mTelephonyManager.getVoiceNetworkType();
			}

			return getVoiceNetworkType(collectionSimId);
		} catch (Exception e) {
			return TelephonyManager.NETWORK_TYPE_UNKNOWN;
		}
	}

	private int getVoiceNetworkType(int slotId) {
		try {
			String methodName = "getVoiceNetworkType";
			Method theMethod = getMethodViaReflection(mTelephonyManager.getClass(), methodName, new Class[]{int.class});
			if (theMethod != null) {
				return (Integer) theMethod.invoke(mTelephonyManager, slotId);
			}
		} catch (Exception e) {
		}
		return -1;
	}

	public int getSimState() {
		if (isCorrectSimCollected()) {
			return mTelephonyManager.getSimState();
		}

		return getSimState(collectionSimId);
	}

	private int getSimState(int simId) {
		try {
			String methodName = "getSimState";
			Method theMethod = getMethodViaReflection(mTelephonyManager.getClass(), methodName, new Class[]{int.class});
			if (theMethod != null) {
				return (Integer) theMethod.invoke(mTelephonyManager, simId);
			}
		} catch (Exception e) {
		}
		return -1;
	}

	public String getSimOperator(Context context) {
		if (isCorrectSimCollected()) {
			return mTelephonyManager.getSimOperator();
		}

		return getSimOperator(collectionSimId, context);
	}

	public String getSimOperator(int simId, Context context) {
		try {
			// below API 29 the per-subscription method is called via reflection,
			// otherwise a TelephonyManager bound to the subscription is used
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {

				//try the latest method name
				String operator = (String) callReflectionLongSimMethod("getSimOperator", simId);

				if (operator == null) {
					operator = (String) callReflectionIntSimMethod("getSimOperator", simId);
				}
				return operator;
			}

			TelephonyManager tm = (TelephonyManager)
					context.getSystemService(Context.TELEPHONY_SERVICE);
			if (tm != null) {
				// A fresh manager is created on each call, bound to simId rather than to the
				// collection SIM.
				return tm.createForSubscriptionId(simId).getSimOperator();
			}
		} catch (Exception e) {
		}
		return null;
	}

	public String getSimOperatorName() {
		if (isCorrectSimCollected()) {
			return mTelephonyManager.getSimOperatorName();
		}

		return getSimOperatorName(collectionSimId);
	}

	private String getSimOperatorName(int subscriptionId) {
		try {
			String methodName = "getSimOperatorName";
			Method theMethod = getMethodViaReflection(mTelephonyManager.getClass(), methodName, new Class[]{int.class});

			// Tries the alternative name getSimOperatorNameForSubscription when
			// getSimOperatorName(int) is not declared.
			if (theMethod == null) {
				methodName = "getSimOperatorNameForSubscription";
				theMethod = getMethodViaReflection(mTelephonyManager.getClass(), methodName, new Class[]{int.class});
			}

			if (theMethod != null) {
				return (String) theMethod.invoke(mTelephonyManager, subscriptionId);
			}
		} catch (Exception e) {
		}
		return null;
	}

	public String getSimCountryIso() {
		if (isCorrectSimCollected()) {
			return mTelephonyManager.getSimCountryIso();
		}

		return getSimCountryIso(collectionSimId);
	}

	private String getSimCountryIso(int subscriptionId) {
		try {
			String methodName = "getSimCountryIso";
			Method theMethod = getMethodViaReflection(mTelephonyManager.getClass(), methodName, new Class[]{int.class});

			if (theMethod != null) {
				return (String) theMethod.invoke(mTelephonyManager, subscriptionId);
			}
		} catch (Exception e) {
		}
		return null;


	}

	public String getSimSerialNumber() {
		if (isCorrectSimCollected()) {
			return mTelephonyManager.getSimSerialNumber();
		}

		return getSimSerialNumber(collectionSimId);
	}

	private String getSimSerialNumber(int subscriptionId) {
		try {
			String methodName = "getSimSerialNumber";
			Method theMethod = getMethodViaReflection(mTelephonyManager.getClass(), methodName, new Class[]{int.class});

			if (theMethod != null) {
				return (String) theMethod.invoke(mTelephonyManager, subscriptionId);
			}
		} catch (Exception e) {
		}
		return null;
	}

	public String getSubscriberId() {
		try {
			if (isCorrectSimCollected()) {
				return mTelephonyManager.getSubscriberId();
			}

			return getSubscriberId(collectionSimId);
		} catch (Exception e) {
			return null;
		}
	}

	private String getSubscriberId(int subscriptionId) {
		try {
			String methodName = "getSubscriberId";
			Method theMethod = getMethodViaReflection(mTelephonyManager.getClass(), methodName, new Class[]{int.class});

			if (theMethod != null) {
				return (String) theMethod.invoke(mTelephonyManager, subscriptionId);
			}
		} catch (Exception e) {
		}
		return null;
	}

	public int getCallState() {
		try {

			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
				if (isCorrectSimCollected()) {
					return mTelephonyManager.getCallState();
				}
			} else {
				if (isCorrectSimCollected()) {
					return mTelephonyManager.getCallStateForSubscription();
				}
			}

			return getCallState(collectionSimId);
		} catch (Exception e) {
			// Any exception from either branch or the reflective fallback is logged and reported
			// as -1.
			BralatroLogger.getInstance().logException(getClass().getSimpleName(),e);
			return -1;
		}
	}

	private int getCallState(int subscriptionId) {
		try {
			String methodName = "getCallState";
			Method theMethod = getMethodViaReflection(mTelephonyManager.getClass(), methodName, new Class[]{int.class});

			if (theMethod != null) {
				return (Integer) theMethod.invoke(mTelephonyManager, subscriptionId);
			}
		} catch (Exception e) {
		}
		return -1;
	}

	public int getDataState() {
		if (isCorrectSimCollected()) {
			return mTelephonyManager.getDataState();
		}

		// Likewise -1 whenever the collection SIM cannot be reached directly.
		return -1;
	}

	@SuppressWarnings("deprecation")
	public void listen(PhoneStateListener listener, int events) {
		// When collection is not allowed, or the collection SIM cannot be reached directly, the
		// listener is silently not registered.
		if (arePhoneListenersPermitted()) {
			mTelephonyManager.listen(listener, events);
		}
	}

	public List<CellInfo> getAllCellInfo() {
		// Unlike most getters this does not check isCorrectSimCollected(), so on dual SIM devices
		// before API 24 it reads whatever the unbound manager returns.
		return mTelephonyManager.getAllCellInfo();
	}

    //Only Android Q and above
	public void requestCellInfoUpdate(Context context) {
		try {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
				// Skipped when the blocklist forbids it or the device is in airplane mode. The
				// callback ignores the returned list.
				if (isRequestCellInfoAllowed && !BralatroTools.inAirplaneMode(context)) {
					mTelephonyManager.requestCellInfoUpdate(context.getMainExecutor(),
							new TelephonyManager.CellInfoCallback() {

					@Override
					public void onCellInfo(List<CellInfo> cellInfo) {
					}

					@Override
					public void onError(int errorCode, Throwable detail) {
						super.onError(errorCode, detail);
					}
				});
				}else{
					BralatroLogger.getInstance().log(getClass().getSimpleName(),
							"skipping requestCellInfoUpdate, allowed: "
							+ isRequestCellInfoAllowed
							+ " in airplane mode: "
							+ BralatroTools.inAirplaneMode(context));
				}
			}
		} catch (Exception ex) {
		}
	}

	public ServiceState getServiceState() {
		// From API 26 the bound manager is used directly, without checking
		// isCorrectSimCollected(). Earlier, the per-subscriber method is tried and null is
		// returned if it is missing.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			return mTelephonyManager.getServiceState();
		}

		return getServiceState(collectionSimId);
	}

	private ServiceState getServiceState(int subscriptionId) {
		try {
			String methodName = "getServiceStateForSubscriber";
			Method theMethod = getMethodViaReflection(mTelephonyManager.getClass(), methodName, new Class[]{int.class});

			if (theMethod != null) {
				return (ServiceState) theMethod.invoke(mTelephonyManager, subscriptionId);
			}
		} catch (Exception e) {
		}
		return null;
	}

	public boolean hasCarrierPrivileges() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
			return mTelephonyManager.hasCarrierPrivileges();
		}
		return false;
	}

	public boolean isDataEnabled() {
		return mTelephonyManager.isDataEnabled();
	}

	public boolean isNetworkRoaming() {
		return mTelephonyManager.isNetworkRoaming();
	}

	public boolean isDataSim(int simId) {
		boolean retVal = false;

		// Below API 22 both isDataSim and isVoiceSim always return false.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
				int simIdDefaultData = SubscriptionManager.getDefaultDataSubscriptionId();
				retVal = simIdDefaultData == simId;
			} else {
				try {
					long simIdDefaultData = getDefaultDataSubId();
					// -1 from the reflective lookup means no default could be read, so it never
					// matches.
					if (simIdDefaultData > -1 && simIdDefaultData == simId) {
						retVal = true;
					}
				} catch (Exception e) {

				}
			}
		}

		return retVal;
	}

	public boolean isVoiceSim(int simId) {
		boolean retVal = false;

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
				int simIdDefaultVoice = SubscriptionManager.getDefaultVoiceSubscriptionId();
				retVal = simIdDefaultVoice == simId;
			} else {
				try {
					long simIdDefaultVoice = getDefaultVoiceSubId();
					if (simIdDefaultVoice > -1 && simIdDefaultVoice == simId) {
						retVal = true;
					}
				} catch (Exception e) {

				}
			}
		}

		return retVal;
	}

	public boolean isEnabledDataUsingOperatorSim() {
		return isDataSim(operatorSimId);
	}

	//SubscriptionId ONLY on SDK 22 to SDK 23
	private long getDefaultDataSubId() {
		long subID = -1;
		try {
			String methodName = "getDefaultDataSubId";
			Class c = Class
					.forName("android.telephony.SubscriptionManager");
			Method theMethod =
					getMethodViaReflection(c, methodName, null);

			if (theMethod != null) {
				// The method may be declared to return int or long, so the return type is checked
				// before unboxing.
				if (theMethod.getReturnType().equals(int.class)) {
					subID = (Integer) theMethod.invoke(null, (Object[]) null);
				} else {
					subID = (Long) theMethod.invoke(null, (Object[]) null);
				}
			}
		} catch (Exception e) {
		}
		return subID;
	}

	private long getDefaultSubId() {
		long subID = -1;
		try {
			String methodName = "getDefaultSubId";
			Class c = Class
					.forName("android.telephony.SubscriptionManager");
			Method theMethod =
					getMethodViaReflection(c, methodName, null);

			if (theMethod != null) {
				if (theMethod.getReturnType().equals(int.class)) {
					subID = (Integer) theMethod.invoke(null, (Object[]) null);
				} else {
					subID = (Long) theMethod.invoke(null, (Object[]) null);
				}
				// Side effect: the public defaultCollectionSimId mirrors the last default id read,
				// and keeps "-1" while the method cannot be found.
				defaultCollectionSimId = Long.toString(subID);
			}
		} catch (Exception e) {
		}
		return subID;
	}

	//SubscriptionId ONLY on SDK 22 to SDK 23
	private long getDefaultVoiceSubId() {
		long subID = -1;
		try {
			String methodName = "getDefaultVoiceSubId";
			Class c = Class
					.forName("android.telephony.SubscriptionManager");
			Method theMethod =
					getMethodViaReflection(c, methodName, null);

			if (theMethod != null) {
				if (theMethod.getReturnType().equals(int.class)) {
					subID = (Integer) theMethod.invoke(null, (Object[]) null);
				} else {
					subID = (Long) theMethod.invoke(null, (Object[]) null);
				}
			}
		} catch (Exception e) {
		}
		return subID;
	}

	private int getLongSimID(int simSlot) {
		try {
			Class c = Class
					.forName("android.telephony.SubscriptionManager");

			String methodName = "getSubId";

			Method m = c.getMethod(methodName, int.class);
			long[] retVal = (long[]) m.invoke(null, simSlot);
			// Going through a string makes an id outside the int range throw
			// NumberFormatException, which is reported as -1.
			return Integer.parseInt(retVal[0] + "");
		} catch (Exception e) {
			return -1;
		}
	}

	private int getIntSimID(int simSlot) {
		try {
			Class c = Class
					.forName("android.telephony.SubscriptionManager");

			String methodName = "getSubId";

			Method m = c.getMethod(methodName, int.class);
			int[] retVal = (int[]) m.invoke(null, simSlot);

			return Integer.parseInt(retVal[0] + "");
		} catch (Exception e) {
			return -1;
		}
	}

	private Object callReflectionIntSimMethod(String methodName, int param) {
		try {
			Method theMethod = getMethodViaReflection(mTelephonyManager.getClass(), methodName, new Class[]{int.class});
			if (theMethod != null) {
				return theMethod.invoke(mTelephonyManager, param);
			}
		} catch (Exception ex) {

		}
		return null;
	}

	private Object callReflectionLongSimMethod(String methodName, int simId) {
		try {
			Method theMethod = getMethodViaReflection(mTelephonyManager.getClass(), methodName, new Class[]{long.class});
			if (theMethod != null) {
				// simId is widened to long to match methods declared with a long parameter.
				return theMethod.invoke(mTelephonyManager, (long) simId);
			}
		} catch (Exception ex) {

		}

		return null;
	}

	// broadcast receiver that receives the signal that the SIM cards have changed,
	// so the configuration is set up again for the current SIMs
	private BroadcastReceiver mSimChangedReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			try {
				BralatroLogger.getInstance().log(getClass().getName(),
						"New SIM detected. Setting up BralatroTelephonyManager");
				setupBralatroTelephonyManager(context);
			} catch(Exception e) {}
		}
	};

	/**
	 * Whether or not this class is allowed to collect data from a SIM.
	 * Default behaviour is to allow collection only from SIM that is owned
	 * by the operator specified in the settings, otherwise not collect anything,
	 * unless explicitly requested to collect data from other SIMs.
	 *
	 * @return Whether or not this class is allowed to collect data from a SIM.
	 */
	public boolean isCollectionAllowed() {
		return allowCollection;
	}

	/**
	 * Whether or not this device is a dual SIM device (supports more than one active
	 * subscription).
	 *
	 * @return whether or not this device is a dual SIM device.
	 */
	public boolean isDualSim() {
		return isDualSim;
	}

	/**
	 * Whether or not this device has a SIM card from the predefined mobile operator.
	 *
	 * @return Whether or not this device has a SIM card from the predefined mobile operator.
	 */
	public boolean hasOperatorSim() {
		return hasOperatorSim;
	}

	/**
	 * Obtain the id of the SIM from the specified operator, so it can be referenced from
	 * SubscriptionManager.
	 * NB: this is not the same as the slot. For instance, in a dual SIM device in which the specified
	 * operator SIM is in slot 0 and the simId for slot 0 is 2, calling this method would return 2.
	 *
	 * @return The SIM id of the SIM from the predefined mobile operator in a single/dual
	 * SIM device. Returns -1 if it does not have a SIM card from that operator.
	 */
	private int getOperatorSimId() {
		return operatorSimId;
	}

	/**
	 * Obtain the slot of the SIM from the specified operator.
	 *
	 * @return The slot of the SIM from the predefined mobile operator in a single/dual
	 * SIM device. It can return 0 or 1 for dual SIM devices or 0 for single SIM devices.
	 * Returns -1 if none of the SIMs is from that operator.
	 */
	private int getOperatorSlot() {
		return operatorSlot;
	}

	/**
	 * Obtain the slot of the SIM that is used to collect data.
	 *
	 * @return The slot of the SIM for collecting data in a single/dual
	 * SIM device. It can return 0 or 1 for dual SIM devices or 0 for single SIM devices.
	 * Returns -1 if no SIM has been selected for collection.
	 */
	public int getCollectionSlot() {
		return collectionSlot;
	}

	/**
	 * Obtain the simId associated with the SIM used to collect data.
	 *
	 * @return The SIM id of the SIM for collecting data in a single/dual
	 * SIM device.
	 */
	public int getCollectionSimId() {
		return collectionSimId;
	}

	public int getDataSimSlot() {
		return dataSimSlot;
	}

	public int getDataSimId() {
		return dataSimId;
	}

	public boolean isSlot0Empty() {
		return isSlot0Empty;
	}

	public boolean isSlot1Empty() {
		return isSlot1Empty;
	}

	public boolean isCorrectSimCollected() {
		// From API 24 the TelephonyManager is bound to the collection subscription; before that
		// on dual SIM devices it can only be used directly if the default subscription is the
		// collection one
		return !isDualSim || Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
				|| isDefaultTelephonySim;
	}

	public boolean arePhoneListenersPermitted() {
		return allowCollection && isCorrectSimCollected();
	}

	public boolean isDataSimCollected() {
		// Always true on a single SIM device.
		return !isDualSim  ||
				(isDualSim && collectionSlot == dataSimSlot);
	}

	public boolean isVoiceSimCollected() {
		return !isDualSim  ||
				(isDualSim && collectionSlot == voiceSimSlot);
	}

	public String getSnrPrimaryMethod(){
		return TelephonyHelper.INSTANCE.getSnrPrimaryMethod();
	}

	public String getSnrSecondaryMethod(){
		return TelephonyHelper.INSTANCE.getSnrSecondaryMethod();
	}
}
