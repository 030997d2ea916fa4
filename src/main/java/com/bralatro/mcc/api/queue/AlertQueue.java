/*
 * Keeps one process-wide queue of alert events in a map keyed by the uid of each event's
 * start-data-collection, and persists it in an app-private file. getInstance builds the instance
 * and loads the file on first use. add stores a copy of an event only when collection is allowed
 * and fewer than 2000 entries are held. saveQueue writes the map back, or deletes the file when
 * the map is empty.
 */
package com.bralatro.mcc.api.queue;

import android.content.Context;

import com.bralatro.mcc.api.tools.FileTools;
import com.bralatro.mcc.api.tools.BralatroLogger;
import com.bralatro.mcc.api.tools.BralatroTools;
import com.bralatro.mcc.api.types.AlertEvent;

import java.util.Hashtable;

import com.bralatro.datacollectorlib.telephony.BralatroTelephonyManager;

public class AlertQueue
{	
	private static String queueFilename = "alert_queue.ser";
	/**
	 * Keyed by event uid, so adding an event whose uid is already present replaces the earlier
	 * copy instead of growing the queue.
	 */
	private Hashtable<String, AlertEvent> events = new Hashtable<String, AlertEvent>();
	private static AlertQueue instance;
	
	protected AlertQueue()
	{

	}
	
	public static String getEventQueueFilename()
	{
		return queueFilename;
	}

	/**
	 * Only the first caller's context is used to load the file; later calls return the same
	 * instance and ignore their context.
	 */
	public static final AlertQueue getInstance(Context c)
	{
		synchronized(AlertQueue.class)
		{
			if (instance==null)
			{
				instance = new AlertQueue();
				instance.loadQueue(c);
			}
			return AlertQueue.instance;
		}
	}

	public boolean add(Context c, AlertEvent e)
	{
		synchronized(AlertQueue.this)
		{
			BralatroTelephonyManager simSettings = BralatroTelephonyManager.getInstance(c);
			
			if (simSettings.isCollectionAllowed())
			{
				BralatroLogger.getInstance().log(AlertQueue.class.getName(), "Adding a new alert event to the queue.");
				// With 2000 entries held, even an event whose uid is already queued is refused.
				if (events.size()<2000)
				{
					try
					{
						String eventId = e.getStartDataCollection().getUid();
						events.put(eventId, new AlertEvent(e));
						BralatroTools.log(this.getClass().getName(), "Added alert event " + eventId + " to the alert queue.");
					}
					catch(Exception ex)
					{
					}					
					// Reached also when building or storing the copy threw, since that exception
					// is dropped; true here means only that there was room.
					return true;
				}
				else
				{
					BralatroTools.log(AlertQueue.class.getName(), "Alert queue full!");
					return false;
				}
			}
			else
			{
				BralatroLogger.getInstance().log(AlertQueue.class.getName(), "Collection is not allowed in the current SIM/settings configuration. Not adding a new alert event to the queue.");
				return false;
			}
		}
	}

	public boolean isEmpty()
	{
		synchronized(AlertQueue.this)
		{
			return events.isEmpty();
		}
	}
	
	/**
	 * Every path assigns events: a missing file, a null object, a non-map object or any other
	 * exception leaves an empty map.
	 */
	public void loadQueue(Context context)
	{
		synchronized(AlertQueue.this)
		{
			try
			{
				if (FileTools.privateFileExists(context, getEventQueueFilename()))
				{
					Object o = FileTools.loadObjectFromPrivateFile(context, getEventQueueFilename());
					if (o==null)
					{
						events = new Hashtable<String,AlertEvent>();
					}
					else
					{
						events = (Hashtable<String,AlertEvent>)o;
					}
				}
				else
				{
					events = new Hashtable<String,AlertEvent>();
				}
			}
			catch(ClassCastException ex)
			{
				events = new Hashtable<String,AlertEvent>();
			}
			catch(Exception e)
			{				
				BralatroTools.logException(AlertQueue.class.getName(), e);
				events = new Hashtable<String,AlertEvent>();
			}
		}
	}

	public void saveQueue(Context context)
	{
		synchronized(AlertQueue.this)
		{
			// Deleting the file for an empty queue makes the next load take the missing-file
			// branch.
			if (isEmpty())
			{
				FileTools.deletePrivateFile(context, getEventQueueFilename());
			}
			else
			{
				try
				{
					FileTools.saveObjectToPrivateFile(context, getEventQueueFilename(), events, true);
				}
				catch(Exception e)
				{
					BralatroTools.logException(AlertQueue.class.getName(), e);
				}
			}
		}
	}
}
