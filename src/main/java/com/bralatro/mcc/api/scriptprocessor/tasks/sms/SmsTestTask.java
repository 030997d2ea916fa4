/*
 * Runs one SMS send test: doTask starts a main-looper timer for the test duration, registers one
 * receiver for sent and delivered broadcasts, and sends the text with PendingIntents tagged by the
 * start time. The receiver records elapsed send and delivery times and a failure index, then
 * finishes through durationExpired, which the timer also calls. durationExpired reports a result
 * to the listener only while isCancelled() is false. An exception during setup reports failure 1
 * through taskError instead.
 */
package com.bralatro.mcc.api.scriptprocessor.tasks.sms;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.telephony.SmsManager;

import com.bralatro.mcc.api.MccServiceSettings;
import com.bralatro.mcc.api.scriptprocessor.parser.BaseTest;
import com.bralatro.mcc.api.scriptprocessor.parser.SmsTest;
import com.bralatro.mcc.api.scriptprocessor.tasks.TestTask;
import com.bralatro.mcc.api.scriptprocessor.tasks.TestTaskListener;
import com.bralatro.mcc.api.tools.BralatroTools;

public class SmsTestTask extends TestTask
{
	private Context context;
	/**
	 * sendStartTime is the uid that ties broadcasts to this run; the two times stay 0 until their
	 * report arrives, then hold milliseconds since sendStartTime.
	 */
	private long sendStartTime = 0L;
	private long sendTime = 0L;
	private long smscDeliveryTime = 0L;
	// Index into statusNames; starts as "test_timed_out"
	private int failure = 6;
	
	/**
	 * Indices match the failure values set in the receiver; the names are used only for log text.
	 */
	private static final String[] statusNames = new String[]{
		"none",
		"internal",
		"generic",
		"no_service",
		"radio_off",
		"null_pdu",
		"test_timed_out"
	};
	
	public SmsTestTask(BaseTest test, TestTaskListener listener, Context context)
	{
		super(test, listener);
		this.context = context;
	}
	
	@Override
	public void cancelTask()
	{
		// unregisterReceiver throws if the receiver was never registered, for example when doTask
		// did not run, and that exception is swallowed.
		killDurationHandler();
		try
		{
			context.unregisterReceiver(smsReceiver);
		}
		catch (Exception e)
		{
		}
	}
	
	@Override
	public void doTask()
	{
		try
		{
			getListener().taskStarted(this);
			
			// Each run starts as timed out and changes only when a sent report arrives.
			failure = 6;
			
			mDurationHandler = new Handler(Looper.getMainLooper());
			// If no broadcast finishes the test first, durationExpired reports whatever times and
			// failure have been recorded so far.
			mDurationHandler.postDelayed(mDurationRunnable, getTest().getDuration());
			
			SmsTest smsTest = (SmsTest)getTest();
			String smsNumber = smsTest.getPhoneNumber();
			String smsText = smsTest.getMessage();
			
			sendStartTime = SystemClock.elapsedRealtime();
			
			Intent sentIntent = new Intent("com.bralatro.mcc.beacon.core.scriptprocessor.tasks.sms.SMS_SENT");
			sentIntent.putExtra("uid", sendStartTime);

			Intent deliveryIntent = new Intent("com.bralatro.mcc.beacon.core.scriptprocessor.tasks.sms.SMS_DELIVERED");
			deliveryIntent.putExtra("uid", sendStartTime);

			// Registered before sending so that an early sent or delivered broadcast is not
			// missed.
			context.registerReceiver(smsReceiver,  new IntentFilter("com.bralatro.mcc.beacon.core.scriptprocessor.tasks.sms.SMS_SENT"));
			context.registerReceiver(smsReceiver,  new IntentFilter("com.bralatro.mcc.beacon.core.scriptprocessor.tasks.sms.SMS_DELIVERED"));
			
			BralatroTools.log(getClass().getName(), "Sending SMS '" + smsText + "' to " + smsNumber + " ...");
			
			// Both PendingIntents use a request code taken from the start time, so each send keeps
			// its own uid extra.
			SmsManager.getDefault().sendTextMessage(smsNumber, null, smsText, 
					PendingIntent.getBroadcast(context, (int)sendStartTime, sentIntent, PendingIntent.FLAG_UPDATE_CURRENT),
					PendingIntent.getBroadcast(context, (int)sendStartTime, deliveryIntent, PendingIntent.FLAG_UPDATE_CURRENT));
		}
		catch (Exception e)
		{
			// Reports only if the timer or receiver has not already finished the task.
			if (!isCancelled())
			{
				BralatroTools.logException(SmsTestTask.class.getName(), e);
				// cancel() comes before the report, as in durationExpired, which does nothing once
				// isCancelled() is true.
				cancel();
				SmsTest smsTest = (SmsTest)getTest();
				SmsTestResult result = new SmsTestResult();
				result.setNumber(smsTest.getPhoneNumber());
				result.setMessage(smsTest.getMessage());
				result.setFailure(1);
				getListener().taskError(this, e, result);
			}
		}
	}
		
	public Handler mDurationHandler;

	public Runnable mDurationRunnable = new Runnable() {
		@Override
		public void run() {
			durationExpired();
		}
	};
	
	public void durationExpired()
	{
		if (!isCancelled())
		{
			cancel();
			SmsTest smsTest = (SmsTest)getTest();
			SmsTestResult result = new SmsTestResult();
			result.setNumber(smsTest.getPhoneNumber());
			result.setMessage(smsTest.getMessage());
			result.setSendTime(sendTime);
			result.setSmscDeliveryTime(smscDeliveryTime);
			result.setFailure(failure);
			getListener().taskComplete(this, result);
		}
	}
	
	public void killDurationHandler()
	{
		try
		{
			mDurationHandler.removeCallbacks(mDurationRunnable);
		}
		catch (Exception e)
		{
		}
	}
	
	private BroadcastReceiver smsReceiver = new SmsResultReceiver();
	
	/*
	 * Receives sent/delivered notifications
	 */
	private class SmsResultReceiver extends BroadcastReceiver
	{
		@Override
		public void onReceive(Context context, Intent intent) 
		{
			long time = SystemClock.elapsedRealtime();
			// Broadcasts from an earlier send carry a different uid and are dropped; a run started
			// at 5000 ms ignores an intent whose uid is 3000.
			if (intent.getLongExtra("uid", 0L) != sendStartTime)
			{
				return;
			}
			if (intent.getAction().equals("com.bralatro.mcc.beacon.core.scriptprocessor.tasks.sms.SMS_SENT"))
			{
				switch (getResultCode())
				{	
					case Activity.RESULT_OK:
						// Started at 10000 ms with the report at 10450 ms gives sendTime 450 and
						// failure 0, and the task keeps running.
						if (sendTime == 0L)
						{
							failure = 0;
							sendTime = time - sendStartTime;
							BralatroTools.log(SmsResultReceiver.class.getName(), "SMS sent: " + sendTime + " ms");
						}
						// a successful send waits for the delivery report
						return;
					case SmsManager.RESULT_ERROR_GENERIC_FAILURE:
						failure = 2;
						break;
					case SmsManager.RESULT_ERROR_NO_SERVICE:
						failure = 3;
						break;
					case SmsManager.RESULT_ERROR_NULL_PDU:
						failure = 5;
						break;
					case SmsManager.RESULT_ERROR_RADIO_OFF:
						failure = 4;
						break;
				}
				// A result code with no case leaves failure at its current value, and the task
				// still finishes below.
				BralatroTools.log(SmsResultReceiver.class.getName(), "SMS failed: " + statusNames[failure]);
			}	
			else if (intent.getAction().equals("com.bralatro.mcc.beacon.core.scriptprocessor.tasks.sms.SMS_DELIVERED"))
			{
				// only accept the first message
				if (smscDeliveryTime == 0L)
				{
					smscDeliveryTime = time - sendStartTime;
					BralatroTools.log(SmsResultReceiver.class.getName(), "SMS delivered: " + smscDeliveryTime + " ms");
					
					// Process the PDU if debug is enabled
					try {
						// The PDU hex is logged only in debug mode, and any error here is ignored
						// so completion is not blocked.
						if (MccServiceSettings.DEBUG_MODE_ENABLED && intent.hasExtra("pdu")) {
							final byte[] pduData = intent.getByteArrayExtra("pdu");
							final String hexString = BralatroTools.bytesToHex(pduData);
							BralatroTools.log(this.getClass().getName(), "SMS PDU Data: " + hexString);
						}
					} catch (Exception e) {
						// ignore
					}
				}
				else
				{
					return;
				}
			}
			else
			{
				return;
			}
			// Reached after a send error or the first delivery report.
			durationExpired();
		}
	}
}
