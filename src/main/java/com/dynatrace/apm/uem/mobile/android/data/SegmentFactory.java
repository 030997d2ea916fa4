/*
 * Declares one creation method for each kind of recorded segment and action, plus a crash
 * processor, so callers can obtain these objects without naming their concrete classes.
 * Implementations choose the concrete types; the interface only fixes the arguments each object is
 * built from.
 */
package com.dynatrace.apm.uem.mobile.android.data;

import com.dynatrace.apm.uem.mobile.android.AutoUemAction;
import com.dynatrace.apm.uem.mobile.android.CustomSegment;
import com.dynatrace.apm.uem.mobile.android.UemActionImpl;
import com.dynatrace.apm.uem.mobile.android.WebReqSegment;
import com.dynatrace.apm.uem.mobile.android.LcAction;
import com.dynatrace.apm.uem.mobile.android.crash.CrashProcessor;
import com.dynatrace.apm.uem.mobile.android.CommonSegment;
import com.dynatrace.apm.uem.mobile.android.CrashSegment;
import com.dynatrace.apm.uem.mobile.android.VerboseSegment;
import com.dynatrace.apm.uem.mobile.android.VisitSegment;
import com.dynatrace.apm.uem.mobile.android.BasicSegment;
import com.dynatrace.apm.uem.mobile.android.ErrorSegment;

public interface SegmentFactory { 
	
	 /**
	  * Builds a web request segment from its timing values (timestamp, offset, duration), ids,
	  * URL, status text, a secure flag, and the byte counts sent and received.
	  */
	 WebReqSegment createWebReqSegment( long _ts, int _id, long _offset, long _duration, String _windowid, int _type, String _url, String _status, boolean _secure, 
			 										long _bytessent, long _bytesrcvd );

     UemActionImpl createUemAction( String name, long batchTs );
	 LcAction createLcAction( String name, long batchTs );	
	 ErrorSegment createErrorSegment( String _type, String _source, String _trace, String _errorCode, long _ts );	
	 CrashSegment createCrashSegment(String crashFilePath, String crashFileName, String exceptionClass, long crashTimeStamp, boolean uncaughtException);
	 CommonSegment createCommonSegment();
	 VisitSegment createVisitSegment( String parms );
	 /**
	  * Takes the failing thread, its throwable and a crash type string.
	  */
	 CrashProcessor createCrashProcessor( final Thread t, final Throwable e, final String crashType );
	 CustomSegment createCustomSegment( String cn, int cd, long tx );
	 VerboseSegment createVerboseSegment();
	 BasicSegment createBasicSegment();
             
     /**
      * Unlike createUemAction, this takes only a name and no batch timestamp.
      */
     AutoUemAction createAutoUemAction(String name);
}
