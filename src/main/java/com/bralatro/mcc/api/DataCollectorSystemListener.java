/*
 * Bridges Android system callbacks to a DataCollector. A PhoneStateListener subclass forwards
 * service, data connection, cell location and call-state changes, and a broadcast receiver
 * forwards connectivity changes. The constructor only stores the context and collector: init must
 * run to create the listeners, register them and start a background handler thread, and shutdown
 * removes the registrations. Wi-Fi connections arrive either through a ConnectivityManager network
 * callback (API 24 and later, with ACCESS_NETWORK_STATE) or through network-state broadcasts on
 * older releases. Both paths meet in queueWifiEvent, which shares lastWifiEventTime and handler to
 * rate-limit events and build them off the callback thread.
 */
package com.bralatro.mcc.api;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.telephony.CellLocation;
import android.telephony.PhoneStateListener;
import android.telephony.ServiceState;

import androidx.core.content.ContextCompat;

import com.bralatro.datacollectorlib.telephony.BralatroTelephonyManager;
import com.bralatro.mcc.api.queue.EventQueue;
import com.bralatro.mcc.api.tools.BralatroTools;
import com.bralatro.mcc.api.types.DataCollection;
import com.bralatro.mcc.api.types.DataSnapshotProvider;

public class DataCollectorSystemListener {
	
	/**
	 * Created in init and set back to null by shutdown once unregistered.
	 */
	private PhoneStateMonitor phoneStateMonitor = null;
	private ConnectivityReceiver connectivityReceiver = null;

	private ConnectivityManager connectivityManager;
	/**
	 * Set only when registerNetworkCallbacks takes the API 24 path with permission granted;
	 * otherwise it stays null and unregisterNetworkCallback does nothing.
	 */
	private ConnectivityManager.NetworkCallback networkCallback;

	private Context context = null;
	private DataCollector dataCollector = null;

	// For Wi-Fi connectivity events
	private long lastWifiEventTime = 0;
	/**
	 * Bound to the HandlerThread started in init; while null, queueWifiEvent posts nothing.
	 */
	private Handler handler = null;

	/**
	 * The steps run in order inside one try, so an exception in an earlier step skips the later
	 * ones and is only logged.
	 */
	public void shutdown()
	{
		try
		{
			if (this.phoneStateMonitor != null)
			{
				BralatroTelephonyManager tm = BralatroTelephonyManager.getInstance(context);
				tm.listen(this.phoneStateMonitor, PhoneStateListener.LISTEN_NONE);
				this.phoneStateMonitor = null;
			}
			
			if (this.connectivityReceiver != null)
			{
				context.unregisterReceiver(this.connectivityReceiver);
				this.connectivityReceiver = null;
			}

			unregisterNetworkCallback();
		}
		catch (Exception ex)
		{
			BralatroTools.logException(DataCollectorSystemListener.class.getName(), ex);
		}
	}
	
	/**
	 * Builds a bitmask in which service state is always included. For example, on API 33 with
	 * target 33, fine location granted and READ_PHONE_STATE denied, the mask is SERVICE_STATE |
	 * DATA_CONNECTION_STATE | CELL_LOCATION.
	 */
	public void reinitialisePhoneStateListeners()
	{
		try
		{
			// Get telephony manager service
			BralatroTelephonyManager tm = BralatroTelephonyManager.getInstance(this.context);
			
			int listen = PhoneStateListener.LISTEN_SERVICE_STATE;

		    // Data connection state is skipped only below API 23 without READ_PHONE_STATE.
		    if (Build.VERSION.SDK_INT < 23 && ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
				// Don't have permission
		    }
			else {
				listen = listen | PhoneStateListener.LISTEN_DATA_CONNECTION_STATE;
			}
		    
		    int targetSdkVersion = context.getApplicationContext().getApplicationInfo().targetSdkVersion;

			// Call state is added on API 23 to 30, for apps targeting below 31, or whenever
			// READ_PHONE_STATE is granted.
			if ((Build.VERSION.SDK_INT >= 23 && Build.VERSION.SDK_INT < 31)
					|| targetSdkVersion < 31
					|| ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
				listen = listen | PhoneStateListener.LISTEN_CALL_STATE;
			}
		    
		    if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {				
				BralatroTools.logWarning(getClass().getName(), "Location permission not available, not listening for cell location");
			}
		    else {
		    	listen = listen | PhoneStateListener.LISTEN_CELL_LOCATION;
		    }
		    
		    // Clear any previous registration first...
		    tm.listen(this.phoneStateMonitor, PhoneStateListener.LISTEN_NONE);

		    // ... and then set it only for the required items
			tm.listen(this.phoneStateMonitor, listen);
		}
		catch (Exception ex)
		{
			BralatroTools.logException(DataCollectorSystemListener.class.getName(), ex);
		}
	}
	
	/**
	 * Both listener objects must exist before the registrations that use them. The handler is
	 * created before the network callback is registered, so a Wi-Fi callback that fires at once
	 * finds it. On older releases registerNetworkCallbacks registers the same receiver a second
	 * time for Wi-Fi broadcasts.
	 */
	public void init()
	{
		try
		{
			this.phoneStateMonitor = new PhoneStateMonitor();
			this.connectivityReceiver = new ConnectivityReceiver();
			
			reinitialisePhoneStateListeners();			
			
			context.registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

			HandlerThread handlerThread = new HandlerThread("HandlerThread");
			handlerThread.start();
			handler = new Handler(handlerThread.getLooper());

			// For Wi-Fi connectivity events
			registerNetworkCallbacks(context);
		}
		catch (Exception ex)
		{
			BralatroTools.logException(DataCollectorSystemListener.class.getName(), ex);
		}
	}

	/**
	 * Each callback forwards only when a collector is set. The service and data-connection
	 * callbacks refresh the cell location before notifying, so the collector sees the current
	 * cell.
	 */
	class PhoneStateMonitor extends PhoneStateListener {
	    @Override
	    public void onServiceStateChanged(ServiceState serviceState) {
	    	super.onServiceStateChanged(serviceState);

	    	if (dataCollector != null) {
	    		// Refresh cell location, then notify the collector
	    		dataCollector.refreshCellLocation();
	    		dataCollector.callbackServiceStateChanged(serviceState);
	    	}
	    }
	    
	    @Override
	    public void onDataConnectionStateChanged(int state, int networkType) {
	    	super.onDataConnectionStateChanged(state, networkType);

	    	if (dataCollector != null) {
	    		// Refresh cell location, then notify the collector
	    		dataCollector.refreshCellLocation();
	    		dataCollector.callbackDataConnectionStateChanged(state, networkType);
	    	}
	    }

	    @Override
	    public void onCellLocationChanged(CellLocation location) {
	    	super.onCellLocationChanged(location);

	    	if (dataCollector != null ) {
	    		dataCollector.callbackCellLocationChanged();
	    	}
	    }

		@Override
		public void onCallStateChanged(int state, String incomingNumber) {
			super.onCallStateChanged(state, incomingNumber);

			if (dataCollector != null) {
				dataCollector.callbackCallStateChanged(state);
			}
		}

		private PhoneStateMonitor() {}
	};
	
	/**
	 * Handles connectivity changes, which are always forwarded, and Wi-Fi network-state
	 * broadcasts, which are only registered below API 24.
	 */
	class ConnectivityReceiver extends BroadcastReceiver
	{
		@Override
		public void onReceive(Context context, Intent intent) {
			try
			{
				if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
					if (dataCollector != null)
					{
						dataCollector.callBackNetworkConnectivityChanged();
					}
				} else if (intent.getAction().equals(WifiManager.NETWORK_STATE_CHANGED_ACTION)) {
					// A sticky broadcast is replayed on registration, so without this check an
					// already existing connection would be queued as a new event. Both collection
					// settings must also be enabled.
					if (!isInitialStickyBroadcast() &&
							MccServiceSettings.getCollectWifiEvents(DataCollectorSystemListener.this.context) &&
							MccServiceSettings.getCollectWifiHotspots(DataCollectorSystemListener.this.context)) {

						NetworkInfo info = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
						if (info != null && info.isConnected())
							queueWifiEvent(context);
					}
				}
			}
			catch (Exception ex)
			{
				BralatroTools.logException(ConnectivityReceiver.class.getName(), ex);
			}
		}

		private ConnectivityReceiver() {}
	}
	
	/**
	 * Registers nothing; init does that.
	 */
	public DataCollectorSystemListener(Context context, DataCollector dataCollector)
	{
		this.context = context;
		this.dataCollector = dataCollector;
	}

	/**
	 * Below API 24 Wi-Fi changes come from broadcasts. On API 24 and later without
	 * ACCESS_NETWORK_STATE, no Wi-Fi path is registered at all.
	 */
	private void registerNetworkCallbacks(Context context) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			if (ContextCompat.checkSelfPermission(this.context, Manifest.permission.ACCESS_NETWORK_STATE) == PackageManager.PERMISSION_GRANTED) {
				networkCallback = new ConnectivityManager.NetworkCallback() {
					@Override
					public void onAvailable(Network network) {
						super.onAvailable(network);
						if (MccServiceSettings.getCollectWifiEvents(DataCollectorSystemListener.this.context) &&
								MccServiceSettings.getCollectWifiHotspots(DataCollectorSystemListener.this.context))
							queueWifiEvent(context);
					}
				};
				connectivityManager = (ConnectivityManager)this.context.getSystemService(Context.CONNECTIVITY_SERVICE);
				if (connectivityManager != null) {
					// Restricting the request to Wi-Fi transport means onAvailable only reports
					// Wi-Fi networks.
					NetworkRequest networkRequest = new NetworkRequest.Builder()
							.addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
							.build();
					connectivityManager.registerNetworkCallback(networkRequest, networkCallback);
				}
			}
		}
		else
		{
			this.context.registerReceiver(connectivityReceiver, new IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION));
		}
	}

	/**
	 * Called from a binder or main thread, it only timestamps the event and posts the snapshot
	 * work to the handler thread.
	 */
	private void queueWifiEvent(Context context) {
		try {
			BralatroTools.log(getClass().getName(), "Wi-Fi hotspot connected");

			long currentTime = SystemClock.elapsedRealtime();
			//Trigger only one event max. in 10 seconds.
			if (Math.abs(lastWifiEventTime - currentTime) > 10000) {
				lastWifiEventTime = currentTime;

				if (handler != null) {
					handler.post(new Runnable() {
						@Override
						public void run() {
							try {
								// The snapshot is read on the handler thread and queued only if
								// its Wi-Fi state is "connected". A notification that arrives
								// before the snapshot shows the connection therefore yields no
								// event.
								DataCollection dc = DataSnapshotProvider.Companion.getInstance(context).getSnapshot();

								if (dc.getString("json_wifi_state").equals("connected")) {
									dc.setEventType(5, 17);
									EventQueue queue = EventQueue.getInstance(DataCollectorSystemListener.this.context);
									// The queue is saved right after each add.
									queue.add(context, dc);
									queue.saveQueue(DataCollectorSystemListener.this.context);

									BralatroTools.log(getClass().getName(), "New Wi-Fi connection event added");
								}
							}
							catch (Exception ex) {

							}
						}
					});
				}
			}
		}
		catch (Exception ex) {
			BralatroTools.logException(DataCollectorSystemListener.class.getName(), ex);
		}
	}

	private void unregisterNetworkCallback() {
		// The callback is only removed if one was registered.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			try {
				if (networkCallback != null && connectivityManager != null) {
					connectivityManager.unregisterNetworkCallback(networkCallback);
				}
			}
			catch (Exception ex) {
			}
		}
	}

}
