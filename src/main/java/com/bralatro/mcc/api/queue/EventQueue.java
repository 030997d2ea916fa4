/*
 * Holds pending event reports in memory, keyed by uid, and serializes them for sending either as a
 * time-ordered JSON array or as a binary stream of length-prefixed Avro records. Each entry is a
 * JSON string or an AvroEvent, depending on the static bigDataEnabled flag at the time it was
 * added. Each serializer drops entries of the other kind. The single instance comes from
 * getInstance, which on first use converts a legacy queue file and then loads the saved queue.
 * saveQueue writes the table back. Access to the table is guarded by synchronizing on the
 * instance.
 */
package com.bralatro.mcc.api.queue;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.common.io.LittleEndianDataOutputStream;
import com.bralatro.datacollectorlib.telephony.BralatroTelephonyManager;
import com.bralatro.mcc.api.MccServiceSettings;
import com.bralatro.mcc.api.R;
import com.bralatro.mcc.api.tools.FileTools;
import com.bralatro.mcc.api.tools.BralatroLogger;
import com.bralatro.mcc.api.tools.BralatroTools;
import com.bralatro.mcc.api.tools.SdCardTools;
import com.bralatro.mcc.api.types.AlertEvent;
import com.bralatro.mcc.api.types.DataCollection;
import com.bralatro.mcc.avroevent.AvroEvent;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Set;

import org.apache.avro.io.BinaryEncoder;
import org.apache.avro.io.DatumWriter;
import org.apache.avro.io.EncoderFactory;
import org.apache.avro.specific.SpecificDatumWriter;
import org.json.JSONObject;

public class EventQueue {

    private static String queueFileName = "event_queue.ser";
    private static String jsonQueueFileName = "json_event_queue.ser";
    /**
     * Maps an event uid to its payload, a JSON String or an AvroEvent. A second put with the same
     * uid replaces the earlier entry.
     */
    private Hashtable<String, Object> events = new Hashtable<String, Object>();
    /**
     * Uids written by the latest toAvroEventsStream call, consumed by clearLastSentItemsFromQueue.
     */
    private ArrayList<String> lastSentUids = new ArrayList<String>();

    private static EventQueue instance;

    /**
     * Returns the JSON entries, oldest utc_timestamp first, as one JSON array string, together
     * with the uids it contains. A maxNumReports of zero or less means no limit. Entries are not
     * removed here.
     */
    public EventQueueString toJsonEventQueueString(int maxNumReports) {
        synchronized (this) {

            // First we need to sort the reports by time

            ArrayList<String> uidsOrder = new ArrayList<String>();
            ArrayList<Long> utcOrder = new ArrayList<Long>();

            // Insertion sort by timestamp. For example, timestamps 30, 10, 20 enumerated in that
            // order give the list 10, 20, 30. An equal timestamp goes after the existing one
            // because the comparison is strict.
            Enumeration e = events.keys();
            while (e.hasMoreElements()) {
                String uid = (String)e.nextElement();
                Object o = events.get(uid);
                if (o instanceof String) {
                    String jsonDataCollection = (String)events.get(uid);
                    try {
                        JSONObject json = new JSONObject(jsonDataCollection);
                        long timestamp = json.getLong("utc_timestamp");
                        boolean inserted = false;
                        for(int i = 0; i < utcOrder.size(); i++) {
                            long compareTimestamp = utcOrder.get(i);
                            if (compareTimestamp > timestamp) {
                                utcOrder.add(i, timestamp);
                                uidsOrder.add(i, uid);
                                inserted = true;
                                break;
                            }
                        }
                        if (!inserted) {
                            utcOrder.add(timestamp);
                            uidsOrder.add(uid);
                        }
                    } catch (Exception ex) {
                        // Entries without a readable timestamp are skipped
                    }
                } else {
                    // AvroEvent entries are dropped from the queue for good, not just left out of
                    // the output.
                    events.remove(uid);
                    BralatroTools.log("EventQueue", "Avro event in the JSON queue, removing " + uid);
                }
            }

            EventQueueString eventQueueString = new EventQueueString("text/plain");
            StringBuilder sb = new StringBuilder();
            sb.append('[');
            int count = 0;
            for(int i = 0; i < uidsOrder.size(); i++) {
                String uid = uidsOrder.get(i);
                String jsonDataCollection = (String)events.get(uid);
                if (jsonDataCollection != null) {
                    eventQueueString.addUid(uid);
                    if (count > 0) {
                        sb.append(',');
                    }
                    sb.append(jsonDataCollection);
                    count++;
                }
                // The limit is checked after every uid, so the array holds at most maxNumReports
                // entries. A uid whose entry is null adds nothing to the count.
                if (maxNumReports > 0 && count >= maxNumReports) {
                    break;
                }
            }
            sb.append(']');
            eventQueueString.setString(sb.toString());

            return eventQueueString;

        }
    }

    /**
     * Builds the upload body: a little-endian int header value, then for each AvroEvent a
     * little-endian int length followed by that many bytes of Avro binary. The uids written are
     * recorded in lastSentUids.
     */
    public byte[] toAvroEventsStream(int maxNumReports) {
        synchronized (this) {

            // Trimming deletes entries permanently, in the Hashtable's enumeration order, which is
            // neither insertion nor time order. For example, 3605 entries with maxNumReports 3600
            // lose 5 entries before encoding.
            if (events.size() > maxNumReports) {
                // Remove items to resize queue
                int numberToRemove = events.size() - maxNumReports;
                Enumeration keys = events.keys();
                for (int i = 0; i < numberToRemove; i++) {
                    String nextKey = (String) keys.nextElement();
                    events.remove(nextKey);
                }
            }

            // Cleared before encoding, so lastSentUids only reflects this call's output.
            lastSentUids.clear();

            byte[] body = null;
            ByteArrayOutputStream outStream = new ByteArrayOutputStream();

            LittleEndianDataOutputStream writeStream = new LittleEndianDataOutputStream(outStream);
            DatumWriter<AvroEvent> writer = new SpecificDatumWriter<AvroEvent>();
            writer.setSchema(AvroEvent.getClassSchema());
            Enumeration contents = events.keys();
            try {
                // Stream header marker, followed by length-prefixed records
                writeStream.writeInt(1016);

                while (contents.hasMoreElements()) {
                    String uid = (String) contents.nextElement();

                    if (events.get(uid) instanceof AvroEvent) {

                        AvroEvent avroEvent = (AvroEvent) events.get(uid);

                        ByteArrayOutputStream arrOutStream = new ByteArrayOutputStream();

                        EncoderFactory encoderFactory = new EncoderFactory();
                        // Each record is encoded into its own buffer so that its byte length is
                        // known before it is written as the prefix.
                        BinaryEncoder ajsonEncoder = encoderFactory.directBinaryEncoder(arrOutStream, null);
                        writer.write(avroEvent, ajsonEncoder);
                        ajsonEncoder.flush();

                        byte[] recordArray = arrOutStream.toByteArray();
                        arrOutStream.close();

                        writeStream.writeInt(recordArray.length);
                        BralatroLogger.getInstance().log(getClass().getSimpleName(), "recordArray length: " + recordArray.length + " uid: " + avroEvent.getUid());
                        writeStream.write(recordArray);

                        // This stores the event's own uid rather than the map key.
                        // clearLastSentItemsFromQueue removes by key, so an entry is cleared only
                        // when the two match.
                        lastSentUids.add(String.valueOf(avroEvent.getUid()));

                    } else {
                        events.remove(uid);
                        BralatroTools.log(getClass().getSimpleName(), "JSON event in the Avro queue, removing " + uid);
                    }
                }
                writeStream.flush();
            }  catch (IOException ex)  {
                ex.printStackTrace();
            }
            body = outStream.toByteArray();

            return body;
        }
    }

    public int size() {
        synchronized (this) {
            return events.size();
        }
    }

    /**
     * An empty queue deletes the file, so the next loadQueue starts empty. Otherwise the whole
     * table, Avro and JSON entries alike, is serialized to the JSON queue file. On failure the
     * error is logged and the memory copy is kept.
     */
    public void saveQueue(Context c) {
        synchronized (this) {
            if (isEmpty()) {
                FileTools.deletePrivateFile(c, getJsonQueueFileName());
            } else {
                try {
                    FileTools.saveObjectToPrivateFile(c, getJsonQueueFileName(), events, true);
                } catch (Exception ex) {
                    BralatroTools.logException(EventQueue.class.getName(), ex);
                }
            }
        }
    }

    /**
     * Uids that are not present are ignored. The lock is reentrant, so clearLastSentItemsFromQueue
     * can call this while holding it.
     */
    public void removeUids(ArrayList<String> uids) {
        synchronized (this) {
            Iterator<String> i = uids.iterator();
            while (i.hasNext()) {
                String uid = i.next();
                events.remove(uid);
            }
        }

    }

    /**
     * Writes a readable copy of a JSON-mode event to external storage on a new thread. Because it
     * runs outside the lock, the size it records may differ from the queue size at the moment the
     * event was added.
     */
    public void logDataCollectionInJson(final Context c, final DataCollection dataCollection) {
        Thread thread = new Thread() {
            @Override
            public void run() {
                try {
                    updateQueueSizePref(c, events.size());

                    String eventType = dataCollection.getString("json_event_type");
                    if (eventType == null) {
                        eventType = "unknown";
                    }
                    String subEventType = "";
                    // Only these four event types get a subtype prefix in the file name. Other
                    // types use the bare time_stamp.
                    if (eventType.equals("auto")) {
                        subEventType = dataCollection.getString("json_auto_event_type");
                    } else if (eventType.equals("call")) {
                        subEventType = dataCollection.getString("json_call_type");
                    } else if (eventType.equals("marked")) {
                        subEventType = dataCollection.getString("json_marked_event_type");
                    } else if (eventType.equals("network_change")) {
                        subEventType = dataCollection.getString("json_network_change_type");
                    }

                    String cacheFolder = "aptus/events/misc";
                    if (eventType != null) {
                        cacheFolder = "aptus/events/" + eventType;
                    }

                    int count = SdCardTools.filesInDirectory(cacheFolder);
                    // Keeps each folder near 500 files. For example, 503 existing files means the
                    // 3 oldest are deleted, and after the new write the folder holds 501.
                    if (count > 500) {
                        for(int i = 0; i < (count-500); i++) {
                            String path = SdCardTools.deleteOldestFileInDirectory(cacheFolder);
                            SdCardTools.registerFile(c, path);
                        }
                    }

                    String filename = subEventType+"_"+dataCollection.get("time_stamp")+".json";
                    if (subEventType.length() == 0) {
                        filename = dataCollection.get("time_stamp")+".json";
                    }
                    String logFile = SdCardTools.savesBytesToFile(cacheFolder, filename, dataCollection.toJsonString(true).getBytes());
                    SdCardTools.registerFile(c, logFile);
                } catch (Exception e) {
                    BralatroTools.logException(getClass().getName(), e);
                }
            }
        };
        thread.start();
    }

    /**
     * Avro counterpart of logDataCollectionInJson. Event and subtype names are lowercased enum
     * names, so the network change type is matched as networkchange with no underscore.
     */
    public void logDataCollectionInAvro(final Context c, final AvroEvent avroEvent) {
        Thread thread = new Thread() {
            @Override
            public void run() {
                try {
                    updateQueueSizePref(c, events.size());

                    String eventType = avroEvent.getEventType().toString().toLowerCase();
                    if (eventType == null || eventType.isEmpty()) {
                        eventType = "unknown";
                    }
                    String subEventType = "";
                    if (eventType.equals("auto")) {
                        subEventType = avroEvent.getEventAuto().getType().toString().toLowerCase();
                    } else if (eventType.equals("call")) {
                        subEventType = avroEvent.getEventCall().getType().toString().toLowerCase();
                    } else if (eventType.equals("marked")) {
                        subEventType = avroEvent.getEventMarked().getType().toString().toLowerCase();
                    } else if (eventType.equals("networkchange")) {
                        subEventType = avroEvent.getEventNetworkChange().getType().toString().toLowerCase();
                    }

                    String cacheFolder = "aptus/events/" + eventType;

                    int count = SdCardTools.filesInDirectory(cacheFolder);
                    if (count > 500) {
                        for(int i = 0; i < (count-500); i++) {
                            String path = SdCardTools.deleteOldestFileInDirectory(cacheFolder);
                            SdCardTools.registerFile(c, path);
                        }
                    }

                    String filename = subEventType+"_"+avroEvent.getUtcTimestamp()+".avro";
                    if (subEventType.length() == 0) {
                        filename = avroEvent.getUtcTimestamp()+".avro";
                    }
                    // The .avro file holds pretty-printed JSON with 4-space indentation, built
                    // from the record's JSON toString, not Avro binary.
                    String logFile = SdCardTools.savesBytesToFile(cacheFolder, filename, new JSONObject(avroEvent.toString()).toString(4).getBytes());
                    SdCardTools.registerFile(c, logFile);
                } catch (Exception e) {
                    BralatroTools.logException(getClass().getName(), e);
                }
            }
        };
        thread.start();
    }

    public boolean isEmpty() {
        synchronized (this) {
            return events.isEmpty();
        }
    }

    /**
     * Call this only after the body from toAvroEventsStream has been handled. It removes exactly
     * those uids, so entries added since then stay queued.
     */
    public void clearLastSentItemsFromQueue() {
        synchronized (this) {
            removeUids(lastSentUids);
            lastSentUids.clear();
        }
    }

    /**
     * Checks run in this order: roaming (any exception counts as a refusal), the 3600-entry
     * capacity, then whether collection is allowed. Returns true only when the event was stored.
     * Debug copies are written only when a Context is given.
     */
    public boolean add(Context c, DataCollection dataCollection) {
        synchronized (this) {
            try {
                boolean isIntlRoamingDisabled = MccServiceSettings.isUserRoaming(c);
                if (isIntlRoamingDisabled) {
                    BralatroTools.log(getClass().getName(), "Device is roaming internationally. Not adding to queue");
                    return false;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                return false;
            }
            BralatroLogger.getInstance().log(EventQueue.class.getName(), "Avro events size pre-Adding: "+String.valueOf(events.size()));
            if (events.size() < 3600) {
                if (!BralatroTelephonyManager.getInstance(c).isCollectionAllowed()) {
                    BralatroLogger.getInstance().log(EventQueue.class.getName(), "Collection is not allowed in the current SIM/settings configuration. Not adding a new event to the queue.");
                    return false;
                }
                BralatroLogger.getInstance().log(EventQueue.class.getName(), "Adding a new event to the queue.");
                String key = dataCollection.getUid();
                // The format is chosen by the static flag that getInstance refreshed most
                // recently, so entries of both kinds can coexist in the table.
                if (bigDataEnabled) {
                    AvroEvent avroEvent = dataCollection.toAvroEvent(c);
                    events.put(key, avroEvent);
                    BralatroTools.log(EventQueue.class.getName(), "Added avro event report " + key + " to the event queue.");
                    if (MccServiceSettings.DEBUG_MODE_ENABLED && c != null) {
                        logDataCollectionInAvro(c, avroEvent);
                    }
                } else {
                    String jsonString = dataCollection.toJsonString();
                    events.put(key, jsonString);
                    BralatroTools.log(EventQueue.class.getName(), "Added event report " + key + " to the event queue.");
                    if (MccServiceSettings.DEBUG_MODE_ENABLED && c != null) {
                        logDataCollectionInJson(c, dataCollection);
                    }
                }
                return true;
            } else {
                BralatroTools.log(EventQueue.class.getName(), "Event queue full!");
                return false;
            }
        }
    }

    /**
     * Same checks as the DataCollection overload. An alert normally stores two entries, its start
     * and its end, under their own uids.
     */
    public boolean add(Context c, AlertEvent alertEvent) {
        synchronized (this) {
            try {
                boolean isIntlRoamingDisabled = MccServiceSettings.isUserRoaming(c);
                if (isIntlRoamingDisabled) {
                    BralatroTools.log(getClass().getName(), "Device is roaming internationally. Not adding event");
                    return false;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                return false;
            }
            if (events.size() < 3600) {
                if (!BralatroTelephonyManager.getInstance(c).isCollectionAllowed()) {
                    BralatroLogger.getInstance().log(EventQueue.class.getName(), "Collection is not allowed in the current SIM/settings configuration. Not adding a new alert event to the queue.");
                    return false;
                }
                BralatroLogger.getInstance().log(EventQueue.class.getName(), "Adding a new alert event to the queue.");

                DataCollection startDataCollection = alertEvent.getStartDataCollection();
                DataCollection endDataCollection = alertEvent.getEndDataCollection();

                // getString is compared against null first, so an end collection with no call type
                // follows the start-and-end path.
                if (endDataCollection.getString("json_call_type") != null &&
                        endDataCollection.getString("json_call_type").equals("call_setup_fail")) {
                    // On a call setup fail, only the end details are queued
                    String key = endDataCollection.getUid();
                    if (bigDataEnabled) {
                        AvroEvent avroEvent = endDataCollection.toAvroEvent(c);
                        events.put(key, avroEvent);
                        if (MccServiceSettings.DEBUG_MODE_ENABLED && c != null) {
                            logDataCollectionInAvro(c, avroEvent);
                        }
                        BralatroTools.log(EventQueue.class.getName(), "Added alert_end AvroEvent report " + key + " to the AvroEvent queue.");
                    } else {
                        String jsonString = endDataCollection.toJsonString();
                        events.put(key, jsonString);
                        BralatroTools.log(EventQueue.class.getName(), "Added alert_end JSON event report " + key + " to the event queue.");
                        if (MccServiceSettings.DEBUG_MODE_ENABLED && c != null) {
                            logDataCollectionInJson(c, endDataCollection);
                        }
                    }

                    BralatroTools.log(EventQueue.class.getName(), "endDataCollection: "+endDataCollection.toJsonString(true));
                } else {
                    String key = startDataCollection.getUid();
                    if (bigDataEnabled) {
                        AvroEvent avroEvent = startDataCollection.toAvroEvent(c);
                        events.put(key, avroEvent);
                        BralatroTools.log(EventQueue.class.getName(), "Added alert_start AvroEvent report " + key + " to the AvroEvent queue.");
                        if (MccServiceSettings.DEBUG_MODE_ENABLED && c != null) {
                            logDataCollectionInAvro(c, avroEvent);
                        }
                    } else {
                        String jsonString = startDataCollection.toJsonString();
                        events.put(key, jsonString);
                        BralatroTools.log(EventQueue.class.getName(), "Added alert_start JSON event report " + key + " to the event queue.");
                        if (MccServiceSettings.DEBUG_MODE_ENABLED && c != null) {
                            logDataCollectionInJson(c, startDataCollection);
                        }
                    }

                    key = endDataCollection.getUid();
                    if (bigDataEnabled) {
                        AvroEvent avroEvent = endDataCollection.toAvroEvent(c);
                        events.put(key, avroEvent);
                        BralatroTools.log(EventQueue.class.getName(), "Added alert_end AvroEvent report " + key + " to the AvroEvent queue.");
                        if (MccServiceSettings.DEBUG_MODE_ENABLED && c != null) {
                            logDataCollectionInAvro(c, avroEvent);
                        }
                    } else {
                        String jsonString = endDataCollection.toJsonString();
                        events.put(key, jsonString);
                        BralatroTools.log(EventQueue.class.getName(), "Added alert_end JSON event report " + key + " to the event queue.");
                        if (MccServiceSettings.DEBUG_MODE_ENABLED && c != null) {
                            logDataCollectionInJson(c, endDataCollection);
                        }
                    }

                    BralatroTools.log(EventQueue.class.getName(), "endDataCollection: "+endDataCollection.toJsonString(true));
                }

                return true;

            } else {
                BralatroTools.log(EventQueue.class.getName(), "Event queue full!");
                return false;
            }
        }
    }

    /**
     * Refreshed from MccServiceSettings on every getInstance call and read by both add methods.
     */
    private static boolean bigDataEnabled = true;
    /**
     * The legacy conversion must run before loadQueue, because it writes the JSON queue file that
     * loadQueue then reads. After the first call the Context is used only to refresh
     * bigDataEnabled.
     */
    public static EventQueue getInstance(Context c) {
        synchronized (EventQueue.class) {
            bigDataEnabled = MccServiceSettings.isBigData();
            if (instance == null) {
                instance = new EventQueue();
                instance.convertLegacyEvents(c);
                instance.loadQueue(c);
            }
            return instance;
        }
    }


    /**
     * Protected so that instances normally come from getInstance.
     */
    protected EventQueue() {

    }

    /**
     * Any failure leaves an empty table. A ClassCastException, which occurs when the file holds
     * something other than a Hashtable, is ignored silently, while other errors are logged.
     */
    private void loadQueue(Context c) {
        synchronized (this) {
            try {
                if (FileTools.privateFileExists(c, getJsonQueueFileName())) {
                    Hashtable<String, Object> tmpEvents = (Hashtable<String, Object>) FileTools.loadObjectFromPrivateFile(c, getJsonQueueFileName());
                    if (tmpEvents == null) {
                        tmpEvents = new Hashtable<String, Object>();
                    }
                    events = tmpEvents;
                } else {
                    events = new Hashtable<String, Object>();
                }
            } catch (ClassCastException e) {
                events = new Hashtable<String, Object>();
            } catch (Exception e) {
                BralatroTools.logException(EventQueue.class.getName(), e);
                events = new Hashtable<String, Object>();
            }
        }
    }

    /**
     * Name of the legacy file holding DataCollection objects, read only by convertLegacyEvents.
     */
    private static String getQueueFileName() {
        return queueFileName;
    }

    /**
     * Called only from the two debug-logging threads, so this preference changes only when debug
     * logging runs. apply writes it asynchronously.
     */
    private void updateQueueSizePref(Context context, long currentQueueSize) {
        SharedPreferences preferences = context.getSharedPreferences("com.bralatro.mcc.sdk.SHARED_PREFERENCES_TIMESTAMPS", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(context.getString(R.string.SHARED_PREF_KEY_CURRENT_QUEUE_SIZE), currentQueueSize);
        editor.apply();
    }

    /**
     * One-time migration. If the legacy file exists, it is deleted whether or not it could be
     * read, and each DataCollection is saved as a JSON string to the JSON queue file. If it was
     * empty or unreadable, nothing is written and any existing JSON queue file is kept.
     */
    private void convertLegacyEvents(Context c) {
        synchronized (this) {
            try {
                Hashtable<String, DataCollection> legacyEvents = new Hashtable<String, DataCollection>();
                Hashtable<String, String> newEvents = new Hashtable<String, String>();
                try {
                    if (!FileTools.privateFileExists(c, getQueueFileName())) {
                        return;
                    }

                    BralatroTools.log(getClass().getName(), "Converting legacy events to JSON ...");
                    legacyEvents = (Hashtable<String, DataCollection>) FileTools.loadObjectFromPrivateFile(c, getQueueFileName());
                    if (legacyEvents == null) {
                        legacyEvents = new Hashtable<String, DataCollection>();
                    }
                } catch (ClassCastException e) {
                    legacyEvents = new Hashtable<String, DataCollection>();
                } catch (Exception e) {
                    BralatroTools.logException(getClass().getName(), e);
                    legacyEvents = new Hashtable<String, DataCollection>();
                }
                FileTools.deletePrivateFile(c, getQueueFileName());

                if (legacyEvents.size() > 0) {
                    try {
                        Set<String> keys = legacyEvents.keySet();
                        Iterator<String> i = keys.iterator();
                        while (i.hasNext()) {
                            String key = i.next();

                            DataCollection dataCollection = legacyEvents.get(key);
                            newEvents.put(key, dataCollection.toJsonString());
                        }
                        FileTools.saveObjectToPrivateFile(c, getJsonQueueFileName(), newEvents, true);

                        BralatroTools.log(getClass().getName(), "Converted " + newEvents.size() + " legacy events to JSON");

                    } catch (Exception ex) {
                        BralatroTools.logException(getClass().getName(), ex);
                    }
                }

            } catch (Exception e) {
                // Legacy conversion failures are ignored
            }
        }
    }

    /**
     * File read by loadQueue and written by saveQueue and convertLegacyEvents.
     */
    private static String getJsonQueueFileName() {
        return jsonQueueFileName;
    }
}
