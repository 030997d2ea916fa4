/*
 * Sends monitoring data, crash files and status beacons as HTTP requests to the agent URL plus the
 * monitor path, and reads the configuration reply that decides how later data is sent. sendData,
 * sendCrashFile and sendBeacon each build a URL and pass it, with a request type code, to
 * performRequest. parseConfigResponse turns a comma-separated token list into an AdkConfigSettings
 * object. It may also switch the shared usePostData flag, which changes both the URL that sendData
 * builds and the size that maxSendLength reports.
 */
package com.dynatrace.apm.uem.mobile.android.comm.dt;

import com.dynatrace.apm.uem.mobile.android.AdkSettings;
import com.dynatrace.apm.uem.mobile.android.Version;
import com.dynatrace.apm.uem.mobile.android.comm.ApacheCommHandlerActions;
import com.dynatrace.apm.uem.mobile.android.comm.CommHandlerFactory;
import com.dynatrace.apm.uem.mobile.android.util.Utility;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.apache.http.client.ResponseHandler;

public class RequestExecutor extends ApacheCommHandlerActions
{
    /**
     * Request type codes passed to performRequest: 1 for POST, 2 for GET and 3 for the file upload
     * that sendCrashFile uses.
     */
    private static final int POST_TYPE = 1;
    private static final int GET_TYPE = 2;
    private static final int HUC_POST_FILE_TYPE = 3;

    /**
     * Limits reported by maxSendLength: 1650 in GET mode and 30720 (1024 * 30) in POST mode.
     */
    private static final int MAX_HTTP_SEND_LEN = 1650;
    private static final int POST_SIZE_LIMIT = 1024 * 30;
    
    private static final String DT_MONITOR_DEFAULT = "dynaTraceMonitor";

    /**
     * Starts in POST mode and only parseConfigResponse changes it. Because it is atomic, a switch
     * made on one thread is seen by sendData and maxSendLength on other threads.
     */
    private final AtomicBoolean usePostData = new AtomicBoolean(true);
    
    /**
     * Value of the modeHTTP token that selects POST; any other accepted value selects GET.
     */
    private static final int USE_HTTP_POST = 2;
    private static final String UEM_ACTIVE = "uemActive";
    private static final String VERSION_NUM = "versionNum";
    private static final String SEND_EVENT_TIMEOUT = "sendEventTimeout";
    private static final String COLLECT_LC_DATA = "collectLcData";
    private static final String SEND_CRASH_DATA = "sendCrashData";
    private static final String SEND_ERROR_DATA = "sendErrorData";
    private static final String HTTP_MODE = "modeHTTP";

    public RequestExecutor()
    {
        super();
    }
    
    @Override
    public String getDefaultMonitor()
    {
        return DT_MONITOR_DEFAULT;
    }

    @Override
    protected String encode( String text )
    {
        String encoded = text;
        // Text that already starts with '%' is treated as encoded
        if ( text == null || text.length() <= 0 || !text.substring(0,1).equals("%") ) {
            encoded = URLEncoder.encode(text);
        }

        // The __tsNow__ placeholder is replaced after encoding. URLEncoder leaves underscores
        // unchanged, so the placeholder survives encoding and becomes the current time in
        // milliseconds; for example, "a b__tsNow__" turns into "a+b" followed by that number.
        return encoded.replace("__tsNow__",String.valueOf(System.currentTimeMillis()));
    }

    @Override
    public int maxSendLength()
    {
        // Follows the current mode, so a config reply that switches to GET lowers the limit from
        // 30720 to 1650 for the next caller.
        return usePostData.get() ? POST_SIZE_LIMIT : MAX_HTTP_SEND_LEN;
    }

    @Override
    public boolean sendData( final long timestamp,
                             final AdkSettings settings,
                             final Map<String, String> params,
                             final String data )
    {

       

        String path;
        int type;

        // In POST mode the URL carries the type and the encoded application id; in GET mode it
        // ends in an empty info parameter. In both modes the data goes to performRequest as a
        // separate argument, together with the type code.
        if( usePostData.get() )
        {
            type = POST_TYPE;
            path = "?type=mobileinfo&appName=" + encode( AdkSettings.applId );
        }
        else
        {
            type = GET_TYPE;
            path = "?info=";
        }

        ResponseHandler<String> respHandler = getRespHandler( timestamp );
        return performRequest( null,  settings.getAgentUrl() + "/" + monitor + path, params, type, data, respHandler );
    }

    @Override
    public boolean sendCrashFile( AdkSettings settings,  String crashData, Map<String, String> params )
    {   	

        // Crash data is sent as an application/zip file upload with no response handler, and
        // performRequest's result is returned directly.
        return performRequest( "application/zip",  settings.getAgentUrl() + "/" + monitor + "?crash=",
                               params, HUC_POST_FILE_TYPE, crashData, null );
    }

    @Override
    public void sendBeacon( final long timestamp,
                            final AdkSettings settings )
    {
        ResponseHandler<String> respHandler = getRespHandler( timestamp );
        // The single status parameter holds the application id and library version in the form
        // {o:c|b:<id>|r:<version>}. The request is a GET with empty data, and its result is
        // ignored.
        Map<String, String> params = new HashMap<String, String>( 1 );
        String version = Version.getVersion();
        String status = String.format( "{o:c|b:%s|r:%s}", AdkSettings.applId, version );
        params.put( "status", status );

        performRequest( null,  settings.getAgentUrl() + "/" + monitor + "?status=", params, GET_TYPE, "", respHandler );
    }

    @Override
    public CommHandlerFactory.AdkConfigSettings parseConfigResponse(String responseText )
    {
        CommHandlerFactory.AdkConfigSettings settings = null;
        // If the tokens for the configuration key cannot be extracted, the result is null and the
        // method returns null without touching the send mode.
        String[] response = getTokensFromResponse( responseText, "dynaTrace.c4", ",", 6, '(', ')' );

        // Indexes 0 to 5 are read without a length check, so a non-null array must hold at least
        // six tokens; indexes 6 and 7 are optional.
        if ( response != null )
        {
            settings = new CommHandlerFactory.AdkConfigSettings();

            Integer val = null;
            if( ( val = Utility.parseInt( UEM_ACTIVE, response[1], 0, 1 ) ) != null )
            {
                settings.uemActive = (val == 1);
            }

            // This check runs after the uemActive one, so a version token rejected by
            // Utility.parseInt forces uemActive to false even when token 1 enabled it.
            if( ( val = Utility.parseInt( VERSION_NUM, response[0], 1, 5 ) ) != null )
            {
                settings.versionNum = val;
            }
            else 
            {
                settings.uemActive = false;
            }

            // Bounds passed to Utility.parseInt are 60 and 540 for the timeout and 0 and 2 for
            // each of the three collection flags.
            settings.sendEventTimeout = Utility.parseInt( SEND_EVENT_TIMEOUT, response[2], 60, 540 );
            settings.collectLcData = Utility.parseInt( COLLECT_LC_DATA, response[3], 0, 2 );
            settings.sendCrashData = Utility.parseInt( SEND_CRASH_DATA, response[4], 0, 2 );
            settings.sendErrorData = Utility.parseInt( SEND_ERROR_DATA, response[5], 0, 2 );

            if( response.length > 6 ) 
            {
                String beaconTemp = response[6];
                if ( beaconTemp != null)
                {
                    // Strips one leading and one trailing double quote, so the token "abc" with
                    // its quotes becomes abc; quotes inside the value stay.
                    settings.beacon = beaconTemp.replaceAll( "^\"|\"$", "" );  
                }
            }

            if ( response.length > 7 )
            {
                // A modeHTTP token of 2 switches later sends to POST, and any other accepted value
                // switches them to GET; a rejected token leaves the mode unchanged. For example,
                // tokens 3,1,120,1,1,1,"b",1 give versionNum 3, uemActive true, beacon b and GET
                // mode, so maxSendLength drops to 1650.
                if ( ( val = Utility.parseInt( HTTP_MODE, response[7], 1, 2 ) ) != null )
                {
                	usePostData.set(( USE_HTTP_POST == val ));
                }
            }
        }
        return settings;
    }
}
