package com.bralatro.mcc.api.tools;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;

import com.dynatrace.android.callback.Callback;
import com.bralatro.datacollectorlib.NetworkStateRepository;
import com.bralatro.datacollectorlib.model.LocationModel;
import com.bralatro.mcc.api.MccService;
import com.bralatro.mcc.api.MccServiceSettings;
import com.bralatro.mcc.api.queue.EventQueue;
import com.bralatro.mcc.api.remotesettings.MccServiceRemoteSettings;
import com.bralatro.timesyncapi.BralatroTime;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * Helper tools for use with web requests.
 */
public final class HttpTools {

    /**
     * Defaults in milliseconds. They also size the watchdog deadline: 15000 + 30000 + 5000 = 50000
     * ms before the interrupt thread acts.
     */
    private static int connectTimeout = 30000;
    private static int readTimeout = 15000;

    /**
     * Send a post request to a url with the given data.
     * 
     * @param url
     *            The URL to send the data to.
     * @param data
     *            The bytes to send to the URL.
     * @param contentType
     *            The content type to put in the request headers.
     * @param gzipped
     * 			  If the data should be gzipped before sending
     * @return The response body as a UTF-8 string.
     */
    public static final String postData(Context context, String url, byte[] data, String contentType, boolean gzipped) throws IOException
    {
        // In big-data mode the caller's content type is always replaced, whatever was passed in.
        if (MccServiceSettings.isBigData()){
            contentType = "application/avro+binary";
        }
        // Null data is rejected here, before any compression is attempted. sendPost repeats the
        // same check for the uncompressed path.
        if(data == null){
            throw new NullPointerException("Data is null.");
        }
        if(gzipped){
            GZIPOutputStream gos = null;
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            try {
                gos = new GZIPOutputStream(baos);
                gos.write(data);
            }finally{
                try {
                    if(gos != null) gos.close();
                }catch (IOException e) {
                    ;
                }catch (Exception e) {
                    throw e;
                }
            }
            // This runs after the finally block because close() finishes the gzip stream and
            // writes its trailer. Reading baos before the close would give a truncated archive.
            data = baos.toByteArray();
            return sendPost(context, url, data, contentType, true);
        }else{
            return sendPost(context, url, data, contentType, false);
        }
    }

    /**
     * Sends the POST and applies the response code to the EventQueue before the body is read. 200,
     * 202 and 400 drop the last sent items and persist the queue. 403 also resets the settings and
     * restarts the service. 500 keeps the items so they can be sent again. Any other code throws
     * HttpResponseException, leaving the queue untouched and reading no body.
     */
    private static final String sendPost(Context context, String url, byte[] data, String contentType, boolean gzipped) throws IOException
    {
        InputStream input = null;
        OutputStream output = null;
        HttpURLConnection conn = null;
        //This thread will interrupt HttpURLConnection to terminate request of socket timeout occurs
        HttpInterruptThread interruptThread = null;
        String response = null;
        String gzipString = null;
        String encoding = null;

        try {
            if(data != null){
                BralatroTools.log("com.bralatro.tools.HttpTools", "POST " + url);
                BralatroTools.log("com.bralatro.tools.HttpTools", "Content-Length:"+data.length+
                        " Content-Type:"+contentType+" gzipped=" + gzipped);

                URL u = new URL(url);
                URLConnection c = u.openConnection();
                Callback.openConnection(c);

                conn = (HttpURLConnection)c;

                //Create a new thread to interrupt the HttpURLConnection at a certain time. This gives access
                //to the connection should it become locked and unable to recover
                interruptThread = new HttpInterruptThread(conn, readTimeout + connectTimeout + 5000 );

                interruptThread.start();

                conn.setUseCaches(false);
                conn.setDoInput(true);
                conn.setDoOutput(true);

                conn.setRequestMethod("POST");
                conn.setRequestProperty("Content-Type", contentType);
                conn.setReadTimeout(readTimeout);
                conn.setConnectTimeout(connectTimeout);
                // In big-data mode the gzip encoding header is sent regardless of the gzipped
                // flag.
                if(MccServiceSettings.isBigData() || gzipped){
                    conn.setRequestProperty("Content-Encoding", "gzip");
                }
                conn.setRequestProperty("Content-Length", data.length+"");
                // Fixed-length streaming sends the body without buffering it. Exactly data.length
                // bytes must then be written, or the request fails. When gzipped, data already
                // holds the compressed bytes, so both length values match the body on the wire.
                conn.setFixedLengthStreamingMode(data.length);

                // Set Bralatro client request headers
                conn.setRequestProperty("Met-Client-Operator-ID",
                        String.valueOf(MccServiceSettings.getAppOperator()));

                // The hosting app ID comes from the application context. The App-PackageName
                // header below uses the given context instead.
                String hostingAppId = context.getApplicationContext().getPackageName();
                if (hostingAppId != null) {
                    conn.setRequestProperty("Met-Client-Hosting-App-ID", hostingAppId);
                }

                conn.setRequestProperty("Met-Client-MSISDN", MccServiceSettings.getMsisdn(context));
                conn.setRequestProperty("Met-Client-IMEI", BralatroTools.getImei(context));
                conn.setRequestProperty("Met-Client-IMSI", BralatroTools.getImsi(context));
                conn.setRequestProperty("Met-Client-OS-Platform", "android");
                conn.setRequestProperty("Met-Client-OS-Version", Build.VERSION.RELEASE);
                conn.setRequestProperty("Met-Client-App-Version",
                        MccServiceSettings.getAptusVersion(context));

                //Add hosting app's package name to request properties
                conn.setRequestProperty("Met-Client-App-PackageName", context.getPackageName());

                conn.setRequestProperty("Met-Client-Handset-Model", android.os.Build.MODEL);
                conn.setRequestProperty("Met-Client-Handset-Manufacturer",
                        android.os.Build.MANUFACTURER);

                BralatroMobileCountryNetworkCodeString mccMnc =
                        BralatroTools.getSimMccMnc(context);
                // A missing MCC or MNC is sent as "0". A non-numeric value throws
                // NumberFormatException, which escapes the method before anything is sent.
                int mcc = mccMnc.getMcc() != null ? Integer.parseInt(mccMnc.getMcc()) : 0;
                int mnc = mccMnc.getMnc() != null ? Integer.parseInt(mccMnc.getMnc()) : 0;
                conn.setRequestProperty("Met-Client-SIM-MCC", String.valueOf(mcc));
                conn.setRequestProperty("Met-Client-SIM-MNC", String.valueOf(mnc));

                conn.setRequestProperty("Met-Client-SIM-Serial",
                        BralatroTools.getSimSerialNumber(context));

                NetworkStateRepository networkStateRepository = NetworkStateRepository.Companion.getInstance(context);

                LocationModel lastLocation = networkStateRepository.getLocationSource()
                        .getLastKnownLocation();

                // Location headers are sent only when both coordinates are present, never just
                // one.
                if (lastLocation != null && lastLocation.getLatitude() != null && lastLocation.getLongitude() != null) {
                    conn.setRequestProperty("Met-Client-Latitude",
                            String.valueOf(lastLocation.getLatitude()));
                    conn.setRequestProperty("Met-Client-Longitude",
                            String.valueOf(lastLocation.getLongitude()));
                }

                // This must run before the output stream is opened, because HttpURLConnection
                // rejects getRequestProperties with IllegalStateException once it is connected.
                Map<String, List<String>> headerMap = conn.getRequestProperties();
                Set<String> headerKeySet = headerMap.keySet();

                BralatroLogger logger = BralatroLogger.getInstance();
                for (String key : headerKeySet) {
                    logger.log("HTTPTools header requests",
                            key + ": " + headerMap.get(key));
                }

                // Opening the output stream connects the request, so every header must be set
                // before this line.
                output = Callback.getOutputStream(conn);
                output.write(data);
                output.flush();
                output.close();

                //Getting the response code will trigger the server
                int responseCode = Callback.getResponseCode(conn);
                String responseMessage = conn.getResponseMessage();

                //Handle the response code
                switch(responseCode){
                    case 200:
                        //The post has been received successfully, clear the data from the queue
                        EventQueue eq = EventQueue.getInstance(context);
                        eq.clearLastSentItemsFromQueue();
                        EventQueue.getInstance(context).saveQueue(context);
                        break;
                    case 202:
                        //Accepted by the server, the items can be removed from the queue
                        EventQueue eq2 = EventQueue.getInstance(context);
                        eq2.clearLastSentItemsFromQueue();
                        EventQueue.getInstance(context).saveQueue(context);
                        break;
                    case 400:
                        //Bad request, the server cannot consume this data so clear it from the queue
                        EventQueue eq3 = EventQueue.getInstance(context);
                        eq3.clearLastSentItemsFromQueue();
                        EventQueue.getInstance(context).saveQueue(context);
                        break;
                    case 403:
                        //403 is a forbidden error - the access to the server has not been granted
                        handleForbiddenResponse(context);
                        break;
                    case 500:
                        //Server error, keep the data
                        break;
                    default:
                        //Any other response code is reported as an error
                        throw new HttpResponseException(responseCode, responseMessage);
                }

                //Log the response header fields
                try{
                    List<String> headers = new ArrayList<String>();
                    Set<Entry<String, List<String>>> headerFieldsSet = conn.getHeaderFields().entrySet();
                    Iterator<Entry<String, List<String>>> headerFieldsIter = headerFieldsSet.iterator();
                    while (headerFieldsIter.hasNext()) {
                        Map.Entry<String, List<String>> mapEntry = headerFieldsIter.next();
                        Iterator<String> iterValue = mapEntry.getValue().iterator();
                        while (iterValue.hasNext()) {
                            String value = iterValue.next();
                            // HttpURLConnection reports the status line under a null key, so it is
                            // logged without a "key:" prefix.
                            if(mapEntry.getKey() != null){
                                value = (mapEntry.getKey()
                                        + ":" + value);
                            }
                            headers.add(value);
                        }
                    }

                    BralatroTools.log("com.bralatro.tools.HttpTools", headers);
                }catch(Exception e){
                    ;
                }

                //Now we have sent the data grab the response
                encoding = conn.getHeaderField("Content-Encoding");
                // A gzip response is decompressed by hand and decoded as UTF-8, whatever charset
                // the server declares.
                if(encoding != null && encoding.equalsIgnoreCase("gzip")){
                    BralatroTools.log("com.bralatro.tools.HttpTools", "Content-Encoding: gzip");
                    input = new GZIPInputStream(Callback.getInputStream(conn));
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    byte buffer[] = new byte[8096];
                    for (int read = -1; (read = input.read(buffer)) != -1; baos.write(buffer, 0, read));
                    input.close();
                    gzipString = baos.toString("UTF-8"); //Default to UTF-8
                }else{
                    input = Callback.getInputStream(conn);
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    // With no input stream the response is an empty string rather than null.
                    if (input != null) {
                        byte buffer[] = new byte[8096];
                        for (int read = -1; (read = input.read(buffer)) != -1; baos.write(buffer, 0, read));
                        if (input != null){
                            input.close();
                        }
                    }
                    response = baos.toString("UTF-8");//Default to UTF-8
                }
            }else{
                throw new NullPointerException("Data is null.");
            }
        }catch (SocketTimeoutException e){
            throw e;
        }catch (IOException e){
            throw e;
        }catch (Exception e){
            throw e;
        }finally{
            try{
                // This always runs, on success or exception. It stops the watchdog and releases
                // the connection. Errors here are swallowed so they cannot replace the exception
                // already being thrown.
                try { if(interruptThread != null) interruptThread.cancel(); interruptThread.interrupt(); } catch(Exception e){};
                if(conn != null){
                    conn.disconnect();
                }
            }catch(Exception e){
                ;
            }

        }

        // The body is returned from whichever branch read it. Content-Encoding is matched
        // case-insensitively, so "GZIP" also selects the decompressed string.
        if(encoding != null && encoding.equalsIgnoreCase("gzip")){
            return gzipString;
        }else{
            return response;
        }
    }

    /**
     * Preforms a get request to the given url and returns back in the form of a byte array.
     * 
     * @param url
     *            The url to send the get request to.
     * @return The byte array containing the data that the url returned.
     * @throws PackageManager.NameNotFoundException
     * @throws IOException
     */
    public static final byte[] getDataArray(Context context, String url)
            throws PackageManager.NameNotFoundException, IOException
    {
        // Uses the class default timeouts: 30000 ms to connect and 15000 ms to read.
        return getDataArray(context, url, connectTimeout, readTimeout);
    }

    /**
     * Preforms a get request to the given url and returns back in the form of a byte array.
     * 
     * @param url
     *            The url to send the get request to.
     * @return The byte array containing the data that the url returned.
     * @throws PackageManager.NameNotFoundException 
     * @throws IOException
     */
    public static final byte[] getDataArray(Context context, String url, int connectTimeout, int readTimeout)
            throws PackageManager.NameNotFoundException, IOException
    {        
        InputStream input = null;
        HttpURLConnection conn = null;
        //This thread will interrupt HttpURLConnection to terminate request of socket timeout occurs
        HttpInterruptThread interruptThread = null;
        
        try {            
                BralatroTools.log("com.bralatro.tools.HttpTools", "GET " + url
                                + " (connectTimeout=" + connectTimeout + " readTimeout="
                                + readTimeout + ")");

                URL u = new URL(url);
                URLConnection c = u.openConnection();
                Callback.openConnection(c);
                conn = (HttpURLConnection)c;
            
                //Create a new thread to interrupt the HttpURLConnection at a certain time. This gives access
                //to the connection should it become locked and unable to recover
                interruptThread = new HttpInterruptThread(conn, connectTimeout + readTimeout + 5000 );
                // The watchdog deadline is the sum of both timeouts plus 5000 ms, for example
                // 30000 + 15000 + 5000 = 50000 ms with the defaults. A caller passing its own
                // timeouts moves the deadline with them.
                interruptThread.start();
            
                //Get the full package name and version
                String packageVersion = context.getPackageManager()
                        .getPackageInfo(context.getPackageName(), 0).versionName;

                // The version lookup above is why this method declares NameNotFoundException. It
                // happens before any header is set.
                conn.setConnectTimeout(connectTimeout);
                conn.setReadTimeout(readTimeout);

                // With output disabled, the connection stays a GET and no request body is sent.
                conn.setDoOutput(false);
                conn.setDoInput(true);
                conn.setUseCaches(false);

                // Because Accept-Encoding is requested explicitly, the platform does not
                // decompress the body transparently. The Content-Encoding check below has to
                // handle gzip itself.
                conn.setRequestProperty("Accept-Encoding", "gzip");
                conn.setRequestProperty("Cache-Control", "no-cache");
                conn.setRequestProperty("Pragma", "no-cache");
                conn.setRequestMethod("GET");
            
                conn.setRequestProperty("Accept", "application/xml");

                // Set Bralatro client request headers
                conn.setRequestProperty("Met-Client-Operator-ID", String.valueOf(MccServiceSettings.getAppOperator()));
    
                String hostingAppId = context.getApplicationContext().getPackageName();
                if (hostingAppId != null) {
                    conn.setRequestProperty("Met-Client-Hosting-App-ID", hostingAppId);
                }
    
                conn.setRequestProperty("Met-Client-MSISDN", MccServiceSettings.getMsisdn(context));
                conn.setRequestProperty("Met-Client-IMEI", BralatroTools.getImei(context));
                conn.setRequestProperty("Met-Client-IMSI", BralatroTools.getImsi(context));
                conn.setRequestProperty("Met-Client-OS-Platform", "android");
                conn.setRequestProperty("Met-Client-OS-Version", Build.VERSION.RELEASE);
                conn.setRequestProperty("Met-Client-AppType", MccServiceSettings.getAppType());
                conn.setRequestProperty("Met-Client-App-Version", MccServiceSettings.getAptusVersion(context));
                conn.setRequestProperty("Met-Client-Hosting-App-Version", packageVersion);
                conn.setRequestProperty("Met-Client-Handset-Model", android.os.Build.MODEL);
                conn.setRequestProperty("Met-Client-Handset-Manufacturer", android.os.Build.MANUFACTURER);
    
                BralatroMobileCountryNetworkCodeString mccMnc = BralatroTools.getSimMccMnc(context);
                int mcc = mccMnc.getMcc() != null? Integer.parseInt(mccMnc.getMcc()) : 0;
                int mnc = mccMnc.getMnc() != null? Integer.parseInt(mccMnc.getMnc()) : 0;
                conn.setRequestProperty("Met-Client-SIM-MCC", String.valueOf(mcc));
                conn.setRequestProperty("Met-Client-SIM-MNC", String.valueOf(mnc));
                conn.setRequestProperty("Met-Client-SIM-Serial", BralatroTools.getSimSerialNumber(context));
                
                NetworkStateRepository networkStateRepository = NetworkStateRepository.Companion.getInstance(context);
                
                LocationModel lastLocation = networkStateRepository.getLocationSource().getLastKnownLocation();
            
                if(lastLocation != null && lastLocation.getLatitude() != null && lastLocation.getLongitude() != null){
                    conn.setRequestProperty("Met-Client-Latitude", String.valueOf(lastLocation.getLatitude()));
                    conn.setRequestProperty("Met-Client-Longitude", String.valueOf(lastLocation.getLongitude()));
                }
    
                Map<String, List<String>> headerMap = conn.getRequestProperties();
                Set<String> headerKeySet = headerMap.keySet();
    
                BralatroLogger logger = BralatroLogger.getInstance();
                for (String key : headerKeySet) {
                    logger.log("HTTPTools header requests", key + ": " + headerMap.get(key));
                }
            
                // Request headers are logged before this call because they can no longer be read
                // once the connection is open.
                conn.connect();
            
                //Getting the response code will trigger the server
                int responseCode = Callback.getResponseCode(conn);
                String responseMessage = conn.getResponseMessage();
    
                //Handle the response code
                switch (responseCode) {
                    // Unlike sendPost, only 200 and 400 clear the queue's last sent items here. A
                    // 202 falls through to the default and throws.
                    case HttpURLConnection.HTTP_OK:
                        //The request succeeded, clear the last sent data from the queue
                        EventQueue eq = EventQueue.getInstance(context);
                        eq.clearLastSentItemsFromQueue();
                        EventQueue.getInstance(context).saveQueue(context);
                        break;
                    case HttpURLConnection.HTTP_BAD_REQUEST:
                        //Bad request, the server cannot consume this data so clear it from the queue
                        EventQueue eq3 = EventQueue.getInstance(context);
                        eq3.clearLastSentItemsFromQueue();
                        EventQueue.getInstance(context).saveQueue(context);
                        break;
                    case HttpURLConnection.HTTP_INTERNAL_ERROR:
                        //Server error, keep the data
                        break;
                    case HttpURLConnection.HTTP_FORBIDDEN:
                        //403 is a forbidden error - the access to the server has not been granted
                        handleForbiddenResponse(context);
                        break;
                    default:
                        //Any other response code is reported as an error
                        throw new HttpResponseException(responseCode, responseMessage);
                }
    
                //Log the response header fields
                try{
                    List<String> headers = new ArrayList<String>();
                    Set<Entry<String, List<String>>> headerFieldsSet = conn.getHeaderFields().entrySet();
                    Iterator<Entry<String, List<String>>> headerFieldsIter = headerFieldsSet.iterator();
                    while (headerFieldsIter.hasNext()) {
                        Map.Entry<String, List<String>> mapEntry = headerFieldsIter.next();
                        Iterator<String> iterValue = mapEntry.getValue().iterator();
                        while (iterValue.hasNext()) {
                            String value = iterValue.next();
                            if(mapEntry.getKey() != null){
                                value = (mapEntry.getKey()
                                        + ":" + value);
                                }
                            headers.add(value);
                            }
                        }
    
                    BralatroTools.log("com.bralatro.tools.HttpTools", headers);
                }catch(Exception e){
                    ;
                }
            
                byte[] b;
                String contentEncoding = conn.getHeaderField("Content-Encoding");
                if (contentEncoding != null && contentEncoding.equalsIgnoreCase("gzip")) {
                    BralatroTools.log("com.bralatro.tools.HttpTools", "Content-Encoding: gzip");
                    input = new GZIPInputStream(Callback.getInputStream(conn));
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    byte buffer[] = new byte[8096];
                    for (int read = -1; (read = input.read(buffer)) != -1; baos.write(buffer, 0, read));
                    input.close();
                    b = baos.toByteArray();
                } else {
                    input = Callback.getInputStream(conn);
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    if (input != null) {
                        byte buffer[] = new byte[8096];
                        for (int read = -1; (read = input.read(buffer)) != -1; baos.write(buffer, 0, read));
                        if (input != null)
                            input.close();
                    }
                    b = baos.toByteArray();
                }
            
            // An empty array is returned when the connection supplies no input stream.
            return b;
        }catch (SocketTimeoutException e){
            throw e;
        }catch (IOException e){
            throw e;
        }catch (Exception e){
            throw e;
        }finally{
            try{
                //Terminate the Http Interrupt thread first
                try { if(interruptThread != null) interruptThread.cancel(); interruptThread.interrupt(); } catch(Exception e){};
                if(conn != null){
                    conn.disconnect();
                }
            }catch(Exception e){
                ;
            }
            
        }
    }
    
    /**
     * Preforms a get request to the given url and returns back in the form of a string.
     * 
     * @param url
     *            The url to send the get request to.
     * @return The string containing the data that the url returned.
     * @throws PackageManager.NameNotFoundException 
     * @throws IOException 
     */

    public static final String getData(Context context, String url)
            throws PackageManager.NameNotFoundException, IOException
    {
        byte[] b = getDataArray(context, url);
        // A missing body becomes an empty string, because getDataArray returns an empty array
        // rather than null.
        return new String(b, "UTF-8");
    }

    /**
     * Handles a 403: the last sent items are dropped and persisted, remote settings are reset, the
     * time of the refusal is recorded, and the service is restarted. The service is restarted last
     * so it starts with the settings already reset.
     */
    private static void handleForbiddenResponse(Context context){
        EventQueue eq = EventQueue.getInstance(context);
        eq.clearLastSentItemsFromQueue();
        EventQueue.getInstance(context).saveQueue(context);

        //Reset the config
        MccServiceRemoteSettings.reset(context);

        SharedPreferences.Editor editor = context.getSharedPreferences(
                "com.bralatro.mcc.sdk.SHARED_PREFERNCES", Context.MODE_PRIVATE)
                .edit();
        // The time comes from BralatroTime, not System.currentTimeMillis. apply() writes it
        // asynchronously, so a read made immediately in another process may not see it yet.
        editor.putLong("last_forbidden_request_time", BralatroTime.currentTimeMillis());
        editor.apply();

        BralatroLogger.getInstance().log("HttpTools", "HTTP 403 Response - " +
                "clearing queue and resetting profile settings");

        //Restart the service so that the new settings will be applied.
        context.stopService(new Intent(context, MccService.class));
        // The service is stopped and then started again so that it comes back up with the reset
        // settings.
        context.startService(new Intent(context, MccService.class));
    }
    
}
