/*
 * Runs one outgoing voice-call test and reports its outcome to a TestTaskListener. doTask must run
 * first: it creates the main-looper handler and fails at once for an empty number, a busy phone or
 * no service. Otherwise it registers the phone state listener and posts startCall three seconds
 * later. startCall stamps the start time, arms endCall for the test duration plus 500 ms and
 * dials; the listener can call endCall earlier when a connected call returns to idle. endCall
 * derives a duration and failure code, hangs up and posts reportResult, which refines the code and
 * delivers the result, with the shared fields guarded by synchronizing on the task.
 */
package com.bralatro.mcc.api.scriptprocessor.tasks.call;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.telephony.CellLocation;
import android.telephony.PhoneStateListener;
import android.telephony.ServiceState;
import android.telephony.TelephonyManager;

import com.bralatro.mcc.api.scriptprocessor.parser.BaseTest;
import com.bralatro.mcc.api.scriptprocessor.parser.CallTest;
import com.bralatro.mcc.api.scriptprocessor.tasks.TestResult;
import com.bralatro.mcc.api.scriptprocessor.tasks.TestTask;
import com.bralatro.mcc.api.scriptprocessor.tasks.TestTaskListener;
import com.bralatro.mcc.api.tools.BralatroLogger;
import com.bralatro.mcc.api.tools.BralatroNetworkTools;
import com.bralatro.mcc.api.tools.BralatroTools;

import java.lang.reflect.Method;

import telephony.TelephonyManagerWrapper;

public class CallTestTask extends TestTask
{	
	private Context context;
	/**
	 * Start and end stamps use elapsedRealtime; zero means not yet recorded, which the listener
	 * and endCall test before using them.
	 */
	private long callStartTime = 0;
	private long callEndTime = 0;
	private long callDuration = 0;
	private boolean callConnected = false;
	/**
	 * Failure code set by endCall and refined by reportResult: 0 for a call that lasted until the
	 * timer or to within a second of it, 1 or 2 otherwise.
	 */
	private int success = 0;
	private String failureType = null;
	private Handler handler;
	private boolean onLte = false;
	/**
	 * Milliseconds from the start stamp to the first cell change away from LTE; -1 means none was
	 * seen.
	 */
	private long csfbTime = -1;	
	/**
	 * outOfService follows the listener live; endCall copies it into wasOutOfService so
	 * reportResult sees the state at the end of the call.
	 */
	private boolean wasOutOfService = false;
	private boolean outOfService = false;
		
	private Runnable answerTimeout = new Runnable()
	{		
		@Override
		public void run()
		{
			
		}
	};
	
	private Runnable startCallRunnable = new Runnable()
	{		
		@Override
		public void run()
		{
			startCall();
		}
	};
	
	private Runnable endCallRunnable = new Runnable()
	{		
		@Override
		public void run()
		{
			endCall();
		}
	};
	
	private Runnable reportResultRunnable = new Runnable()
	{	
		@Override
		public void run()
		{
			reportResult();
		}
	};
	
			
	public CallTestTask(BaseTest test, TestTaskListener listener, Context c)
	{
		super(test, listener);
		this.context = c;
	}

	
	// Tracks call state, cell changes (for CSFB timing) and service state during the test
	private PhoneStateListener phoneStateListener = new PhoneStateListener()
	{	
		@Override
		public void onCallStateChanged(int state, String incomingNumber)
		{
			super.onCallStateChanged(state, incomingNumber);				
			BralatroTools.logInfo(this.getClass().getName(), "onCallStateChanged: " + state);
			
			switch(state)
			{			
				case TelephonyManager.CALL_STATE_IDLE:
				{					
					// Only a return to idle after the call went off-hook, and before any end was
					// stamped, counts as the call ending, so idle reports before dialing are
					// ignored and the end is stamped once.
					if (callConnected && callEndTime==0 && callStartTime>0)
					{			
						callEndTime = SystemClock.elapsedRealtime();
						BralatroTools.logInfo(this.getClass().getName(), "mCallEndTime: " + callEndTime);						
						endCall();
					}				
				}
				break;
				case TelephonyManager.CALL_STATE_OFFHOOK:
				{
					// Connection is taken from the first off-hook report; the flag is reset only
					// in doTask.
					if (!callConnected)
					{
						callConnected = true;									
						// set a timeout
						handler.postDelayed(answerTimeout, 10000L);
					}
				}
				break;
				default:
				{
					// do nothing
				}
				break;			
			}
		}

		@Override
		public void onCellLocationChanged(CellLocation location)
		{
			super.onCellLocationChanged(location);
			
			try
			{
				TelephonyManagerWrapper telephonyManager = BralatroNetworkTools.getTelephonyManager(context);
				int networkType = BralatroNetworkTools.getNetworkType(context, telephonyManager);
				// Records the fallback time once, and only when the test started on LTE and the
				// network has left LTE after the start stamp. For example, a cell change 1800 ms
				// after callStartTime gives csfbTime 1800.
				if (callStartTime>0 && csfbTime<=0 && onLte && networkType != TelephonyManager.NETWORK_TYPE_LTE)
				{
					csfbTime = SystemClock.elapsedRealtime() - callStartTime;
					BralatroTools.logInfo(this.getClass().getName(), "onCellLocationChanged: " + "CSFB Time:" + csfbTime);
				}
			}
			catch(Exception e)
			{
				
			}
		}

		@Override
		public void onServiceStateChanged(ServiceState serviceState)
		{
			super.onServiceStateChanged(serviceState);
			// Any state other than in-service counts, including emergency-only and power-off.
			outOfService = (serviceState.getState()!=ServiceState.STATE_IN_SERVICE);
		}		
	};
	
	
	private void reportResult()
	{
		synchronized(CallTestTask.this)
		{
			try
			{
				String number = ((CallTest)getTest()).getNumber();
					
				CallTestResult testResult = new CallTestResult();
				testResult.setNumber(number);
				testResult.setDuration(callDuration);
				testResult.setCircuitSwitchFallbackTime(csfbTime);
				
				// Refine the failure reason for unsuccessful calls
				if (success>0)
				{
					// check that the call connected and duration is correct
					if (!callConnected || callDuration<5000)
					{					
						// if we were on LTE and no CSFB time established then the call failed
						if (onLte && csfbTime<=0)
						{
							// Example: a call that never connected on LTE, with csfbTime still -1,
							// ends as code 2 with csfb_failure; the same call off LTE ends as 2
							// with no type.
							success = 2;
							failureType = "csfb_failure";
						}
						else
						{
							success = 2;
							failureType = null;
						}
					}
					else if (wasOutOfService)
					{
						// A connected call of at least 5000 ms that got code 1 keeps code 1,
						// labelled out_of_service if service was lost at the end; otherwise its
						// type stays null.
						success = 1;
						failureType = "out_of_service";
					}
				}
				
				testResult.setFailure(success);
				testResult.setFailureType(failureType);
				getListener().taskComplete(CallTestTask.this, testResult);	
			}
			catch(Exception e)
			{
				if (!CallTestTask.this.isCancelled())
				{
					cancel();
					BralatroTools.logException(CallTestTask.class.getName(), e);
					TestResult testResult = new CallTestResult();
					// Error codes 7, 8, 9 and 10 mark failures in doTask, startCall, endCall and
					// reportResult; cancel() runs first so a later catch does not report again.
					testResult.setErrorCode(10);
					getListener().taskError(CallTestTask.this, e, testResult);
				}
			}
		}
	}
	
	
	private void dial(String number)
	{
		// Without the CALL_PHONE permission nothing is dialled, yet the end timer still fires, so
		// the test ends with zero duration and is reported as not connected.
		if (BralatroTools.checkSelfPermission(context, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED)
		{
			Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number));
	        callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	        context.startActivity(callIntent);
		}
	}
	
	
	
	// Starts the call test
	private void startCall()
	{						
		synchronized(CallTestTask.this)
		{
			try
			{		
				if (!isCancelled())
				{			
					// Get parameters					
					String number = ((CallTest)getTest()).getNumber();			
					
					// Get current time
					long startTime = SystemClock.elapsedRealtime();
					BralatroTools.logInfo(this.getClass().getName(), "Starting call test on " + number + " for " + (getTest().getDuration()+500L) + "ms");
					
					// set start time
					callStartTime = startTime;		
					BralatroTools.logInfo(this.getClass().getName(), "mCallStartTime: " + callStartTime);						
										
					// Clearing any earlier end timer keeps a single pending endCall; the timer
					// fires 500 ms after the test duration has elapsed.
					handler.removeCallbacks(endCallRunnable);										
					handler.postDelayed(endCallRunnable, getTest().getDuration()+500L);
	
					// actually dial
					dial(number);
				}
			}
			catch(Exception e)
			{
				if (!CallTestTask.this.isCancelled())
				{
					cancel();
					BralatroTools.logException(CallTestTask.class.getName(), e);
					TestResult testResult = new CallTestResult();
					testResult.setErrorCode(8);					
					getListener().taskError(CallTestTask.this, e, testResult);
				}
			}
		}
	}
	
	
	private boolean hangUpCall()
	{
		try
		{
			BralatroTools.log(this.getClass().getName(), "Attempting to hang up call ...");
			// Reaches the hidden telephony service by reflection. ServiceManagerNative.asInterface
			// on a local Binder yields a service manager, and its getService("phone") returns the
			// phone binder. The first nested class of ITelephony is used as the stub to wrap that
			// binder, and endCall is invoked on the result.
			Class<?> telephonyClass = Class.forName("com.android.internal.telephony.ITelephony");
			Class<?>[] telephonyClassses = telephonyClass.getClasses();
			Class<?> telephonyStubClass = telephonyClassses[0];
			Class<?> serviceManagerClass = Class.forName("android.os.ServiceManager");
			Class<?> serviceManagerNativeClass = Class.forName("android.os.ServiceManagerNative");		
			Method getService = serviceManagerClass.getMethod("getService", String.class);
			Method tempInterfaceMethod = serviceManagerNativeClass.getMethod("asInterface", IBinder.class);
			Binder tmpBinder = new Binder();
			tmpBinder.attachInterface(null, "fake");
			Object serviceManagerObject = tempInterfaceMethod.invoke(null, tmpBinder);					
			IBinder retbinder = (IBinder) getService.invoke(serviceManagerObject, "phone");
			Method serviceMethod = telephonyStubClass.getMethod("asInterface", IBinder.class);		
			Object telephonyObject = serviceMethod.invoke(null, retbinder);
			Method endCall = telephonyClass.getMethod("endCall");
			Object retval = endCall.invoke(telephonyObject);
			// Returns the service's boolean reply; any other reply or any exception along the way
			// yields false.
			if (retval instanceof Boolean)
			{
				BralatroTools.log(this.getClass().getName(), "endCall: " + ((Boolean)retval).booleanValue());
				return (Boolean)retval;
			}
			else
			{
				BralatroTools.log(this.getClass().getName(), "endCall: " + retval.getClass().getName());
				return false;
			}
		}
		catch(Exception e)
		{
			BralatroLogger.getInstance().logException(CallTestTask.class.getSimpleName(), e);
		}
		
		return false;
	}
	
	
	@Override
	public void cancelTask()
	{
		try
		{
			// Hangs up first, then drops all four posted runnables so no timer ends or reports a
			// cancelled test.
			hangUpCall();
			
			// remove any pending runnables
			handler.removeCallbacks(endCallRunnable);
			handler.removeCallbacks(reportResultRunnable);
			handler.removeCallbacks(answerTimeout);
			handler.removeCallbacks(startCallRunnable);
		}
		catch(Exception e)
		{
		}
	}

	
	@Override
	public void doTask()
	{		
		try
		{	
			// Notify the the task has started
			if (getListener()!=null)
			{
				getListener().taskStarted(CallTestTask.this);
			}
			
			// Created here, so the runnables, endCall and cancelTask rely on doTask having run;
			// posted work runs on the main thread.
			handler = new Handler(Looper.getMainLooper());
			
			// Get parameters
			String number = ((CallTest)getTest()).getNumber();			
			TelephonyManagerWrapper telephonyManager = BralatroNetworkTools.getTelephonyManager(context);
			
			boolean callStateIdle = (telephonyManager.getCallState()==TelephonyManager.CALL_STATE_IDLE);
			boolean numberisEmpty = (number==null || number.length()==0);
			
			// Read the current service state now; the listener is not registered yet
			outOfService = false;
			// getServiceState exists only from API 26; below that, or when the query is refused,
			// outOfService stays false at this check.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
			{
				try
				{
					ServiceState serviceState = ((TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE)).getServiceState();
					outOfService = (serviceState!=null && serviceState.getState()!=ServiceState.STATE_IN_SERVICE);
				}
				catch(SecurityException e)
				{
				}
			}
				
			// If phone is in a call already, try to hang it up first
			if (!callStateIdle)
			{
				BralatroTools.logWarning(this.getClass().getName(), "Phone not idle, attempting to hang up current call");
				hangUpCall();
				// One hang-up attempt is made; the state is read again so the test aborts if the
				// phone is still busy.
				callStateIdle = (telephonyManager.getCallState()==TelephonyManager.CALL_STATE_IDLE);
			}
			
			if (numberisEmpty || outOfService || !callStateIdle)
			{
				// The causes are checked in order: empty number, then busy phone, then no service,
				// so only the first that applies is reported.
				CallTestResult testResult = new CallTestResult();
				testResult.setNumber(number);
				testResult.setDuration(0L);
				
				// fail immediately
				if (numberisEmpty)
				{
					BralatroTools.logWarning(this.getClass().getName(), "Invalid number, call test aborted!");
					testResult.setFailure(2);
					testResult.setFailureType("invalid_number");					
				}
				else if (!callStateIdle)
				{
					BralatroTools.logWarning(this.getClass().getName(), "Phone not idle, call test aborted!");
					testResult.setFailure(2);
					testResult.setFailureType("phone_not_idle");
				}
				else if (outOfService)
				{
					BralatroTools.logWarning(this.getClass().getName(), "Phone out of service, call test aborted!");
					testResult.setFailure(2);
					testResult.setFailureType("out_of_service");
				}
		
				getListener().taskComplete(CallTestTask.this, testResult);				
			}
			else
			{	
				// Per-run fields are reset before listening so values from an earlier run cannot
				// reach the listener's checks.
				callEndTime = 0;
				callStartTime = 0;
				callConnected = false;
				csfbTime = -1;
				wasOutOfService = false;
				// The network type before dialing is the LTE baseline for the fallback timing in
				// onCellLocationChanged.
				onLte = (BralatroNetworkTools.getNetworkType(context, telephonyManager)==TelephonyManager.NETWORK_TYPE_LTE);
				
				// listen to phone state
				telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CELL_LOCATION | PhoneStateListener.LISTEN_CALL_STATE | PhoneStateListener.LISTEN_SERVICE_STATE);
				
				// notify beacon helper to enable call logging mode (up to test duration + 1 minute)
				Intent intent = new Intent("com.bralatro.mcc.beaconhelper.ACTION_START_CALL_LOGGER");
				// The logger timeout is the test duration plus 60000 ms, for example 120000 ms for
				// a 60000 ms test.
				intent.putExtra("timeout", (getTest().getDuration()+60000L));
				context.sendBroadcast(intent);
				
				// do the call after a short delay
				handler.postDelayed(startCallRunnable, 3000L);
			}
		}
		catch(Exception e)
		{
			if (!CallTestTask.this.isCancelled())
			{
				cancel();
				BralatroTools.logException(CallTestTask.class.getName(), e);
				TestResult testResult = new CallTestResult();
				testResult.setErrorCode(7);
				getListener().taskError(CallTestTask.this, e, testResult);
			}
		}
	}

	// Ends the call test, cleans up and schedules the result report
	public void endCall()
	{
		synchronized(CallTestTask.this)
		{
			try
			{
				// Removing the end timer first means an early end from the listener leaves no
				// second endCall from the timer.
				handler.removeCallbacks(endCallRunnable);
				
				if (!isCancelled())
				{
					wasOutOfService = outOfService;
					TelephonyManagerWrapper telephonyManager = BralatroNetworkTools.getTelephonyManager(context);
					telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
					
					int success = 1;
					String failureType = null;
					long duration = 0;		
					
					// check call connected
					if (telephonyManager.getCallState()==TelephonyManager.CALL_STATE_OFFHOOK)
					{						
						// Still off-hook when the timer fires means the call held to the end. For
						// example, with a 60000 ms test, about 60500 ms elapsed is capped to 60000
						// and the code is 0.
						duration = SystemClock.elapsedRealtime()-callStartTime;
						success = 0;
						if (duration>getTest().getDuration())
						{
							duration = getTest().getDuration();		
						}
					}
					else
					{
						// call active
						if (callEndTime>0 && callStartTime>0)
						{
							// If no end was stamped, as when the call never connected, duration
							// stays 0, giving code 1 unless the test duration is under 1000 ms.
							duration = callEndTime-callStartTime;
						}
								
						// Sanity checks
						if (duration>getTest().getDuration())
						{
							duration = getTest().getDuration();
						}
							
						// success if less than one second of the test duration remains
						if ((getTest().getDuration()-duration)<(1000))
						{						
							// For example, with a 60000 ms test, a call ending at 59500 ms leaves
							// 500 ms and gets 0; one ending at 30000 ms leaves 30000 ms and gets
							// 1.
							success = 0;
						}
						else
						{
							success = 1;
						}
					}				
					
					this.success = success;
					this.failureType = failureType;
					this.callDuration = duration;			
							
					BralatroTools.logInfo(this.getClass().getName(), "Call test finished, call duration " + duration + "ms" + ", success=" + success);			
							
					// try to hang up the phone
					hangUpCall();
					
					// report the result after 12 seconds
					handler.postDelayed(reportResultRunnable, 12000L);
				}
			}
			catch(Exception e)
			{
				if (this.context!=null)
				{
					// On an error here the beacon helper is told to stop call logging.
					this.context.sendBroadcast(new Intent("com.bralatro.mcc.beaconhelper.ACTION_STOP_CALL_LOGGER"));
				}
				
				if (!CallTestTask.this.isCancelled())
				{
					cancel();
					BralatroTools.logException(CallTestTask.class.getName(), e);
					TestResult testResult = new CallTestResult();
					testResult.setErrorCode(9);
					getListener().taskError(CallTestTask.this, e, testResult);
				}
			}
		}
	}
}
