package com.galbevel.connect.core;

import android.content.Context;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.galbevel.connect.core.callbacks.ICSecurityTokenExceptionListener;
import com.galbevel.connect.core.enums.ICErrorCode;
import com.galbevel.connect.core.exception.ICException;
import com.galbevel.connect.core.internal.common.AppIdentity;
import com.galbevel.connect.core.internal.common.LocalData;
import com.galbevel.connect.core.internal.common.Preferences;
import com.galbevel.connect.core.internal.common.TaskExecutors;
import com.galbevel.connect.core.internal.common.UserSync;
import com.galbevel.connect.core.internal.filemanager.FileManager;
import com.galbevel.connect.core.internal.Logger;
import com.galbevel.connect.core.internal.logging.levels.LogLevel;
import com.galbevel.connect.core.internal.network.headers.SecurityTokenManager;
import com.galbevel.connect.core.messaging.ICMessaging;
import java.util.HashMap;
import java.util.Map;

/**
 * Static entry point of the SDK. All state here is class-level, and guardCounter and guardSeed are
 * shared by every method below.
 */
public class IMIconnect {
	private static ICDeviceProfile deviceProfile;
	// Counters driving the guarded branches below
	static int guardCounter = 1;
	static com.galbevel.connect.core.internal.policy.PolicyListener policyListener;
	static int guardSeed;

	/**
	 * <p>
	 * This function returns the version of the IMIConnect SDK.
	 * </p>
	 *
	 * @return String version of the SDK
	 */
	public static String getSDKVersion() {
		String version;
		// This is the only method that updates the counters while holding the class lock.
		synchronized (IMIconnect.class) {
			// Worked example: with guardSeed 0, guardCounter becomes 9, and guardSeed then becomes
			// (9 + 103) % 128 = 112.
			guardCounter = (guardSeed + 9) % 128;
			int myPid = android.os.Process.myPid();
			int packedPositionType = ExpandableListView.getPackedPositionType(0L);
			long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
			// The key is the sign of the thread time minus one. A positive time such as 5 ms gives
			// key 0, and a zero time gives (char) -1, which is 0xFFFF.
			char key = (char) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) - 1);
			Object[] out = new Object[1];
			decodeString((myPid >> 22) + 11, packedPositionType + 619, key, out);
			// intern() returns the canonical instance, so every call hands back the same String
			// object for equal content.
			version = ((String) out[0]).intern();
			guardSeed = (guardCounter + 103) % 128;
		}
		return version;
	}

	/**
	 * Provides a security token to the IMIConnect SDK
	 *
	 * @param token
	 *            Security Token
	 */
	public static void setSecurityToken(String token) {
		// The token is stored before the check, so any refresh below runs after the new token is
		// set.
		SecurityTokenManager.setToken(token);
		if (!Preferences.isTokenHandled()) {
			guardCounter = (guardSeed + 59) % 128;
			com.galbevel.connect.core.internal.security.TokenSync.refresh();
		}
		guardSeed = (guardCounter + 77) % 128;
	}

	/**
	 * Register a security token exception listener
	 *
	 * @param listener
	 *            ICSecurityTokenExceptionListener instance
	 */
	public static void registerListener(
			ICSecurityTokenExceptionListener listener) {
		guardCounter = (guardSeed + 71) % 128;
		SecurityTokenManager.addListener(listener);
		int step = guardSeed + 69;
		guardCounter = step % 128;
		if (step % 2 == 0) {
			throw new ArithmeticException();
		}
	}

	/**
	 * Unregister a security token exception listener
	 *
	 * @param listener
	 *            ICSecurityTokenExceptionListener instance
	 */
	public static void unregisterListener(
			ICSecurityTokenExceptionListener listener) {
		guardSeed = (guardCounter + 67) % 128;
		SecurityTokenManager.removeListener(listener);
		int step = guardSeed + 29;
		guardCounter = step % 128;
		if (step % 2 == 0) {
			throw new ArithmeticException();
		}
	}

	/**
	 * Fails if the SDK is already initialized, otherwise marks it as
	 * initializing and stores the application context.
	 */
	private static void beginInitialization(Context context) {
		// Every Throwable, checked ones included, goes through rethrowUnchecked, so the method
		// declares no exceptions.
		try {
			// Check to see if the library has been previously initialized
			if (com.galbevel.connect.core.internal.SdkState.isStage(com.galbevel.connect.core.internal.SdkStage.INITIALIZED)) {
				// Throw an already initialized exception
				ICErrorCode code = ICErrorCode.AlreadyInitialized;
				long uptimeMillis = SystemClock.uptimeMillis();
				int tapTimeout = ViewConfiguration.getTapTimeout();
				char messageKey = (char) (34527 - TextUtils.lastIndexOf("", '0'));
				Object[] messageOut = new Object[1];
				decodeString(92 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1), 630 - (tapTimeout >> 16), messageKey,
						messageOut);
				ICException alreadyInitializedException = new ICException(code, ((String) messageOut[0]).intern());
				if (Logger.isLoggable(LogLevel.ERROR)) {
					guardCounter = (guardSeed + 21) % 128;
					LogLevel level = LogLevel.ERROR;
					int scrollBarFadeDuration = ViewConfiguration.getScrollBarFadeDuration();
					long logUptimeMillis = SystemClock.uptimeMillis();
					char tagKey = (char) (54100 - View.combineMeasuredStates(0, 0));
					Object[] tagOut = new Object[1];
					decodeString(10 - (scrollBarFadeDuration >> 16),
							(logUptimeMillis < 0L ? -1 : logUptimeMillis == 0L ? 0 : 1) - 1, tagKey, tagOut);
					String tag = ((String) tagOut[0]).intern();
					int bitsPerPixel = ImageFormat.getBitsPerPixel(0);
					int combineMeasuredStates = View.combineMeasuredStates(0, 0);
					char logMessageKey = (char) TextUtils.getOffsetBefore("", 0);
					Object[] logMessageOut = new Object[1];
					decodeString(8 - bitsPerPixel, combineMeasuredStates + 721, logMessageKey, logMessageOut);
					Logger.logException(level, tag, ((String) logMessageOut[0]).intern(), alreadyInitializedException);
					guardCounter = (guardSeed + 107) % 128;
				}
				// The stage is left unchanged here, because setStage is only reached when the SDK
				// is not yet INITIALIZED.
				throw alreadyInitializedException;
			}
			// The stage moves to INITIALIZING before the context is stored. A second call
			// therefore passes this check until INITIALIZED is set.
			com.galbevel.connect.core.internal.SdkState.setStage(com.galbevel.connect.core.internal.SdkStage.INITIALIZING);
			// Set the application context
			com.galbevel.connect.core.internal.common.ContextHolder
					.setContext(context.getApplicationContext());
		} catch (Throwable undeclared) {
			throw rethrowUnchecked(undeclared);
		}
	}

	static void initialize(
			 Context context, 
			 ICConfig mConfig) {
		// The flag is cleared before validation, so a config rejected by validateConfig leaves it
		// false.
		com.shared.runtime.RuntimeState.ready = false;
		validateConfig(mConfig);

		if (Logger.isLoggable(LogLevel.DEBUG)) {
			LogLevel level = LogLevel.DEBUG;
			int keyRepeatTimeout = ViewConfiguration.getKeyRepeatTimeout();
			int gidForName = android.os.Process.getGidForName("");
			char tagKey = (char) (54099 - ExpandableListView.getPackedPositionChild(0L));
			Object[] tagOut = new Object[1];
			decodeString((keyRepeatTimeout >> 16) + 10, -1 - gidForName, tagKey, tagOut);
			String tag = ((String) tagOut[0]).intern();
			StringBuilder builder = new StringBuilder();
			int indexOf = TextUtils.indexOf("", "");
			int edgeSlop = ViewConfiguration.getEdgeSlop();
			long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
			char messageKey = (char) ((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 19457);
			Object[] messageOut = new Object[1];
			decodeString(12 - indexOf, (edgeSlop >> 16) + 730, messageKey, messageOut);
			Logger.log(level, tag,
					builder.append(((String) messageOut[0]).intern()).append(mConfig.toString()).toString());
		}

		// The application context is used so that long-lived services do not hold the
		// shorter-lived context passed in.
		Context appContext = context.getApplicationContext();

		// Set the connect context for core services
		com.galbevel.connect.core.internal.runtime.ConnectContext
				.init(appContext);
		// LocalData is opened before the comparison below, because clear() may run on it.
		LocalData.open();

		// Validate App Id upgrade
		com.galbevel.connect.core.internal.model.ServerEnvironment env = com.galbevel.connect.core.internal.runtime.EnvironmentManager
				.getCurrentEnvironment();
		String storedAppId = Preferences.getStoredAppId();
		String currentAppId = com.galbevel.connect.core.internal.runtime.EnvironmentManager
				.configure(mConfig.getAppId(), mConfig.getEnvironment());
		com.galbevel.connect.core.internal.model.ServerEnvironment storedEnv = com.galbevel.connect.core.internal.runtime.EnvironmentManager.getCurrentEnvironment();
		// Check if it has migrated to a new app id or a new environment
		if (!currentAppId.equals(storedAppId) || !storedEnv.equals(env)) {
			LocalData.clear();
			com.galbevel.connect.core.internal.runtime.EnvironmentManager
					.configure(mConfig.getAppId(), mConfig.getEnvironment());
		}
		Preferences.setStoredAppId(currentAppId);
		Preferences.setClientKey(mConfig.getClientKey());
		Preferences.setServerDomain(mConfig.getServerDomain());
		Preferences.setAllowUnencryptedDatabaseFallback(mConfig
                .allowUnencryptedDatabaseFallback());

		// Update with client upgrade, lets handle anything that needs doing
		if (!Preferences.getStoredSdkVersion().equals(getSDKVersion())) {
			com.galbevel.connect.core.internal.policy.Policy
					.clearStored();
			Preferences.setStoredSdkVersion(getSDKVersion());
		}

		// Initialisation of policy engine with client support
		initPolicyListener(appContext);
		initRequestHeaders(appContext);
		//Initialize device profile
		deviceProfile=loadDeviceProfile();
		// Initialise the application monitoring
		com.galbevel.connect.core.internal.common.AppMonitor.start(
                appContext, true);

		boolean toRegisterForMessaging = true;
		// Registration is requested only when the launch count is below 3 and guardCounter + 3 is
		// even. In every other case it stays false.
		if (Preferences.getLaunchCount() < 3) {
			int step = guardCounter + 3;
			guardSeed = step % 128;
			if (step % 2 != 0) {
				toRegisterForMessaging = false;
			}
		} else {
			toRegisterForMessaging = false;
		}

		if(toRegisterForMessaging) {
			// The registered flag is reset before reRegister, so registration starts from an
			// unregistered state.
			if(isRegistered()) {
				Preferences.setRegistered(
						false
				);
				guardCounter = (guardSeed + 125) % 128;
			}
			com.galbevel.connect.core.internal.registration.RegistrationManager.reRegister();
		}

		// App id lookup and user sync run off the calling thread. They use the original context,
		// not appContext.
		TaskExecutors.getInstance()
				.background()
				.execute(
						new Runnable() {

							@Override
							public final void run() {
								AppIdentity
										.getInstance(
												context)
										.getAppId();
								UserSync
										.sync();
							}
						});

		if(toRegisterForMessaging) {
			int step = guardCounter + 31;
			guardSeed = step % 128;
			if (step % 2 != 0) {
				com.galbevel.connect.core.internal.policy.PolicyManager
						.getInstance()
						.refresh();
				com.galbevel.connect.core.internal.policy.PolicyManager
						.getInstance()
						.getServiceRules()
						.apply();
				throw new ArithmeticException();
			}
			com.galbevel.connect.core.internal.policy.PolicyManager
					.getInstance()
					.refresh();
			com.galbevel.connect.core.internal.policy.rules.service.ServiceRules serviceRules= com.galbevel.connect.core.internal.policy.PolicyManager
					.getInstance()
					.getServiceRules();
			serviceRules.apply();
		}

		// Mark the SDK as ready
		com.galbevel.connect.core.internal.SdkState
				.setStage(com.galbevel.connect.core.internal.SdkStage.READY);

		// Registered-only work is started here. For a guest user, the messaging instance is also
		// created.
		if (isRegistered()) {
			com.galbevel.connect.core.internal.workers.WorkScheduler.startRegistered();
			if (Preferences.isGuest()) {
				ICMessaging.getInstance();
			}
		}

		// The scheduler is started with the caller's context and then resumed, in that order.
		com.galbevel.connect.core.internal.workers.WorkScheduler
				.start(context);
		com.galbevel.connect.core.internal.workers.WorkScheduler
				.resume();

		// Initialise the file manager
		FileManager.init();

	}

	private static void initPolicyListener(Context context){
		// On a policy update, server settings are applied first. Messaging is then created when
		// either messaging or push is enabled.
		policyListener=new com.galbevel.connect.core.internal.policy.PolicyListener() {
			
			@Override
			public final void onPolicyUpdate(
					com.galbevel.connect.core.internal.policy.Policy ruleSet, 
					com.galbevel.connect.core.internal.policy.Policy accessSet) {
				com.galbevel.connect.core.internal.runtime.EnvironmentManager.applyPolicy(ruleSet.getServerSettings());
				com.galbevel.connect.core.internal.policy.rules.service.ServiceRules device=ruleSet.getServiceRules();
				if(device.isMessagingEnabled()||device.isPushEnabled()){
					ICMessaging.getInstance();
				}
			}
			
			@Override
			public final void onPolicyUnchanged() {
			}
		};
		
		// init must precede getInstance, because the listener is attached to the instance that
		// init creates.
		com.galbevel.connect.core.internal.policy.PolicyManager.init(context);
		com.galbevel.connect.core.internal.policy.PolicyManager
				.getInstance().addListener(policyListener);
		guardSeed = (guardCounter + 39) % 128;
	}

	private static void initRequestHeaders(Context context){
		guardCounter = (guardSeed + 95) % 128;
		com.galbevel.connect.core.internal.network.headers.RequestHeaders
				.init(context);
		populateRequestHeaders();
		guardCounter = (guardSeed + 73) % 128;
	}

	/**
	 * Two header entries are built first and added in one putAll. The device ids are set
	 * afterwards.
	 */
	private static void populateRequestHeaders(){

		Map<String, String> preData=new HashMap<String, String>();
		int myPid = android.os.Process.myPid();
		int scrollBarSize = ViewConfiguration.getScrollBarSize();
		long elapsedRealtime = SystemClock.elapsedRealtime();
		char versionKey = (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 3271);
		Object[] versionKeyOut = new Object[1];
		decodeString((myPid >> 22) + 10, (scrollBarSize >> 8) + 742, versionKey, versionKeyOut);
		preData.put(((String) versionKeyOut[0]).intern(), getSDKVersion());
		int offsetBefore = TextUtils.getOffsetBefore("", 0);
		int packedPositionChild = ExpandableListView.getPackedPositionChild(0L);
		long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
		char installKey = (char) ((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 17322);
		Object[] installKeyOut = new Object[1];
		decodeString(9 - offsetBefore, 751 - packedPositionChild, installKey, installKeyOut);
		preData.put(((String) installKeyOut[0]).intern(), Preferences.getInstallId());
		
		com.galbevel.connect.core.internal.network.headers.RequestHeaders values = com.galbevel.connect.core.internal.network.headers.RequestHeaders
				.getInstance();
		values.putAll(preData);
		
		String appRefId = Preferences.getDefaultDeviceId();
		// The default device id is set only when it is neither null nor empty.
		if (!TextUtils.isEmpty(appRefId)) {
			int step = guardCounter + 77;
			guardSeed = step % 128;
			if (step % 2 != 0) {
				values.setDefaultDeviceId(appRefId);
				throw new ArithmeticException();
			}
			values.setDefaultDeviceId(appRefId);
		}

		String appDeviceId = Preferences.getAppDeviceId();
		// The app device id follows the same rule: null or empty values are never set.
		if (!TextUtils.isEmpty(appDeviceId)) {
			int step = guardSeed + 89;
			guardCounter = step % 128;
			int marker = step % 2 == 0 ? 66 : 30;
			values.setAppDeviceId(appDeviceId);
			if (marker != 30) {
				throw new NullPointerException();
			}
		}

	}
}
