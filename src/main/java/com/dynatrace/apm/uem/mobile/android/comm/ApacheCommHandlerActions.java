/*
 * Sends monitoring data and crash zip files through the Apache HttpClient, building a new client
 * for each request from the static settings in HttpConstants. performRequest joins the add-on
 * values into one string and sends it by request type: GET goes through execute with a response
 * handler, POST goes through execPostDataRequest, and the file type goes through
 * execPostFileRequest. The handler from getRespHandler turns each response into a Message via
 * createMessage and passes it to handleMessage, which forwards it to the communication manager.
 * For HTTPS, SimpleSSLSocketFactory builds a TLS context lazily and checks each host name with the
 * browser-compatible verifier.
 */
package com.dynatrace.apm.uem.mobile.android.comm;

import android.os.Message;

import com.dynatrace.apm.uem.mobile.android.Global;
import com.dynatrace.apm.uem.mobile.android.util.Utility;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.security.KeyStore;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManager;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.ProtocolVersion;
import org.apache.http.StatusLine;
import org.apache.http.client.HttpClient;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.conn.scheme.LayeredSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.BrowserCompatHostnameVerifier;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.entity.FileEntity;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.message.BasicHttpResponse;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

/**
 * Base communication flow for implementations which use Apache Http Client These are those implementations which
 * execPostDataRequest is SYNC!!!
 */
public abstract class ApacheCommHandlerActions extends AbsCommHandlerActions {
	private static final String TAG = Global.LOG_PREFIX + ApacheCommHandlerActions.class.getSimpleName();

	protected static final int GET_TYPE = 2;
	protected static final int POST_TYPE = 1;
	/**
	 * Evaluates to 3, which keeps it distinct from POST_TYPE (1) and GET_TYPE (2) in the dispatch
	 * in performRequest.
	 */
	protected static final int HUC_POST_FILE_TYPE = POST_TYPE + GET_TYPE;

	// Joins the add-on values and sends them with the given request type
	protected boolean performRequest(String host, String queryCgi, Map<String, String> addOnData, int reqType,
			String addOn, ResponseHandler<Boolean> handler) {
		// putAll copies entries in the caller's map iteration order, and LinkedHashMap keeps that
		// order, so the values are joined in the same sequence.
		Map<String, String> data = new LinkedHashMap<String, String>();
		if (addOnData != null && addOnData.size() > 0) {
			data.putAll(addOnData);
		}
		String url = "";
		// Stays true for GET and for unknown types, because a GET result arrives only through the
		// handler.
		boolean sendOK = true;
		// Only the values are joined, with no separators; for example, values "a=1&" and "b=2"
		// give "a=1&b=2".
		for (String key : data.keySet()) {
			url = url + data.get(key);
		}

		if (reqType == GET_TYPE) {
			execGetRequest(createHttpClient(reqType), queryCgi, url, addOn, handler);
		} else if (reqType == HUC_POST_FILE_TYPE) {
			// Only exactly 200 counts as success here, so a 201 or 204 yields false.
			sendOK = 200 == execPostFileRequest(queryCgi, url, addOn);
		} else if (reqType == POST_TYPE) {
			// The joined values become the POST body and queryCgi becomes the target URL.
			sendOK = execPostDataRequest(queryCgi, url, handler, true);
		}
		return sendOK;
	}

	/**
	 * Send data using HttpPost
	 * 
	 * @param host
	 *            Server to send it to
	 * @param data
	 *            data to send to Server
	 * @param handler
	 *            to handle response
	 * @param syncCall
	 *            sync flag
	 * @return outcome from server can be used to handle resend of data
	 */

	protected boolean execPostDataRequest(String host, String data, ResponseHandler<Boolean> handler, boolean syncCall) {
		DefaultHttpClient httpClient = createHttpClient(POST_TYPE);
		String url = host;
		if (Global.DEBUG) {
			Utility.zlogD(TAG, String.format("aPOST url[%s] data[%s]", url, data));
		}
		int httpRc = HttpConstants.HTTP_RC_500;
		String msg = null;

		try {
			HttpPost httpPost = new HttpPost(url);
			if (HttpConstants.CookieString != null) {
				httpPost.setHeader(HttpConstants.COOKIE, HttpConstants.CookieString);
			}
			String encodedData = encode(data);
			StringEntity entity = new StringEntity(encodedData);
			httpPost.setEntity(entity);
			// The response is read here without a handler so that the status can be logged first;
			// it is passed to the handler afterwards.
			HttpResponse response = httpClient.execute(httpPost);
			if (response != null) {
				StatusLine statusLine = response.getStatusLine();
				if (statusLine != null) {
					httpRc = statusLine.getStatusCode();
					msg = statusLine.getReasonPhrase();
				}
			}
			if (Global.DEBUG) {
				Utility.zlogD(TAG, String.format("aPOST rc=%d reason:%s", httpRc, msg));
			}
			if (handler != null) {
				// When a handler is given, its Boolean decides the result instead of the status
				// code.
				return handler.handleResponse(response);
			}
		} catch (Exception e) {
			Utility.zlogE(TAG, "Failed to aPOST message data", e);
			try {
				// A synthetic 500 response carrying the exception message as its reason phrase
				// lets the handler still report a failure to the communication manager.
				BasicHttpResponse errorResponse = new BasicHttpResponse(new ProtocolVersion("HTTP_ERROR", 1, 1),
						HttpConstants.HTTP_RC_500, "ERROR");
				errorResponse.setReasonPhrase(e.getMessage());
				// If the handler is null, the exception raised here is absorbed by the inner
				// catch.
				handler.handleResponse(errorResponse);
			} catch (Exception e1) {
				if (Global.DEBUG) {
					Utility.zlogE(TAG, "Error handling failed", e1);
				}
			}
		}
		// Reached when there is no handler or an exception occurred; it is false if execute itself
		// threw, because httpRc is still 500.
		return 200 == httpRc;
	}

	/**
	 * Impl to create msg attached data
	 * 
	 * @param zipFile
	 *            path of the zip file to send
	 * @return result http code
	 */
	@Override
	protected int execPostFileRequest(String host, String queryCgi, String zipFile) {
		DefaultHttpClient httpClient = createHttpClient(POST_TYPE);
		// Unlike the GET path, queryCgi is appended to host after encoding.
		String url = host + encode(queryCgi);
		if (Global.DEBUG) {
			Utility.zlogD(TAG, String.format("aPOST to %s sending byte array", url));
		}
		int result = HttpConstants.HTTP_RC_500;
		try {
			HttpPost httpPost = new HttpPost(url);
			if (HttpConstants.CookieString != null) {
				httpPost.setHeader(HttpConstants.COOKIE, HttpConstants.CookieString);
			}
			String reason = null;
			File file = new File(zipFile);
			// FileEntity streams the zip from disk with the application/zip content type instead
			// of loading it into memory.
			FileEntity entity = new FileEntity(file, HttpConstants.MIME_APP_ZIP);
			httpPost.setEntity(entity);
			HttpResponse response = httpClient.execute(httpPost);
			int httpRc = HttpConstants.HTTP_RC_500;

			if (response != null) {
				StatusLine statusLine = response.getStatusLine();
				if (statusLine != null) {
					httpRc = statusLine.getStatusCode();
					reason = statusLine.getReasonPhrase();
				}
			}
			if (Global.DEBUG) {
				Utility.zlogD(TAG, String.format("aPOST rc=%d reason:%s", httpRc, reason));
			}
			// Returns the raw status code, or 500 if there was no status line or the request
			// failed.
			result = httpRc;
		} catch (Exception e) {
			Utility.zlogE(TAG, "Failed to aPOST crash data", e);
		}
		return result;
	}

	/**
	 * Initiate HttpGet
	 * 
	 * @param baseUrl
	 *            base url
	 * @param data
	 *            to transmit
	 * @param getCmd
	 *            get command to use
	 * @param handler
	 *            to handle response
	 */
	protected void execGetRequest(String baseUrl, String data, String getCmd, ResponseHandler<Boolean> handler) {
		execGetRequest(createHttpClient(GET_TYPE), baseUrl, data, getCmd, handler);
	}

	/**
	 * Initiate HttpGet
	 * 
	 * @param httpClient
	 *            Apache Http Client to use
	 * @param baseUrl
	 *            base url
	 * @param data
	 *            to transmit
	 * @param getCmd
	 *            get command to use
	 * @param handler
	 *            to handle response
	 */
	private void execGetRequest(DefaultHttpClient httpClient, String baseUrl, String data, String getCmd,
			ResponseHandler<Boolean> handler) {
		// The parts are concatenated with no separator, so the caller must supply any '?' or '&'.
		String url = baseUrl + encode(data) + getCmd;
		if (Global.DEBUG) {
			Utility.zlogD(TAG, String.format("Send %dbytes ... %s", url.length(), url));
		}
		HttpGet httpGet = new HttpGet(url);
		if (HttpConstants.CookieString != null) {
			httpGet.setHeader(HttpConstants.COOKIE, HttpConstants.CookieString);
		}
		// Any failure produces a synthetic 500 response; because it has no entity, getRespHandler
		// reports it with success false and "Error - " plus the exception message.
		execute(httpClient, httpGet, handler);
	}

	/**
	 * Execute request using Apache Http Client
	 * 
	 * @param httpClient
	 *            Apache Http Client to use
	 * @param httpBase
	 *            HttpReuqestBase request data for Apache http client
	 * @param handler
	 *            to handle response from request
	 */
	private void execute(HttpClient httpClient, HttpRequestBase httpBase, ResponseHandler<Boolean> handler) {
		try {
			httpClient.execute(httpBase, handler);
			if (Global.DEBUG) {
				Utility.zlogD(TAG, "Send completed");
			}
		} catch (Exception e) {
			if (Global.DEBUG) {
				Utility.zlogE(TAG, "Send failed", e);
			}
			try {
				BasicHttpResponse errorResponse = new BasicHttpResponse(new ProtocolVersion("HTTP_ERROR", 1, 1),
						HttpConstants.HTTP_RC_500, "ERROR");
				errorResponse.setReasonPhrase(e.getMessage());
				if (handler != null) {
					handler.handleResponse(errorResponse);
				}
			} catch (Exception e1) {
				if (Global.DEBUG) {
					Utility.zlogE(TAG, "Error handling failed", e1);
				}
			}
		}
	}

	// Setup the paramater for the http connection
	private DefaultHttpClient createHttpClient(int reqType) {
		DefaultHttpClient result = null;
		// Returns null for HUC_POST_FILE_TYPE; the callers in this class pass only GET_TYPE or
		// POST_TYPE.
		if (reqType != HUC_POST_FILE_TYPE) {
			HttpParams params = new BasicHttpParams();
			// iCommTimeout is in seconds; the default of 300 becomes 300000 ms for both the
			// connect and read timeouts.
			HttpConnectionParams.setConnectionTimeout(params, HttpConstants.iCommTimeout * 1000);
			HttpConnectionParams.setSoTimeout(params, HttpConstants.iCommTimeout * 1000);
			SchemeRegistry schReg = new SchemeRegistry();
			schReg.register(new Scheme("http", SSLSocketFactory.getSocketFactory(), 80));

			// Only with HTTPS enabled is port 443 mapped to the custom factory through a
			// thread-safe connection manager; otherwise the client keeps its default scheme setup.
			if (HttpConstants.bGHttps) {
				schReg.register(new Scheme("https", new SimpleSSLSocketFactory(HttpConstants.keyMgrs,
						HttpConstants.keyStore, HttpConstants.bGHttpsAnyCert), 443));
				ThreadSafeClientConnManager threadSafeClientConnectionManager = new ThreadSafeClientConnManager(
						params, schReg);
				result = new DefaultHttpClient(threadSafeClientConnectionManager, params);
			} else {
				result = new DefaultHttpClient(params);
			}
		}
		return result;
	}

	/**
	 * Response handler when using Apache Http Client Default work is to create result msg, pass them to
	 * {@link AbsCommHandlerActions#handleMessage(Message)} and return {@link Message#getData()} use
	 * {@link HttpConstants#RESPONSE_SUCCESS} for success result flag(true) or error(false) of call
	 * 
	 * @param responseId
	 * @return responseHandler to be used in Apache Http Client executes
	 */
	protected ResponseHandler<Boolean> getRespHandler(long responseId) {
		// Each handler captures its own response id, so several requests in flight report under
		// separate ids.
		return new ResponseHandler<Boolean>() {
			private long mResponseId = responseId;

			@Override
			public Boolean handleResponse(HttpResponse response) {
				Message msg;
				// The receive time is taken before the body is read, so slow reads do not shift
				// it.
				long rxTime = getSystemTime();
				StatusLine statusLine = response.getStatusLine();
				HttpEntity body = response.getEntity();
				if (body != null) {
					try {
						BufferedInputStream inStream = new BufferedInputStream(body.getContent());
						String respData = new String(Utility.readStream(inStream));
						
						// The body is capped at 200 characters before it is passed on; a
						// 350-character body keeps only its first 200.
						if (respData.length() > 200) {
							respData = respData.substring(0, 200);
						}
						
						msg = createMessage(mResponseId, statusLine.getStatusCode(), statusLine.getReasonPhrase(),
									respData, rxTime, null);
					} catch (IOException e) {
						if (Global.DEBUG) {
							Utility.zlogE(TAG, "Error handling response", e);
						}
						// A read failure is passed as status -1, which createMessage turns into
						// success false with "Error - " plus the exception message.
						msg = createMessage(mResponseId, -1, null, null, rxTime, e);
					}
				} else {
					if (Global.DEBUG) {
						Utility.zlogD(TAG, "Empty response entity, HTTP error occurred");
					}
					// With no entity, status -1 is used whatever the real code was, so even a 2xx
					// response with no body counts as a failure.
					msg = createMessage(mResponseId, -1, statusLine.getReasonPhrase(), null, rxTime, null);
				}
				handleMessage(msg);
				// The returned flag is the same RESPONSE_SUCCESS value that createMessage derived
				// from the status.
				return Boolean.valueOf(msg.getData().getBoolean(HttpConstants.RESPONSE_SUCCESS));
			}
		};
	}

	// Customized SSL factory for HTTPS connections
	private class SimpleSSLSocketFactory implements LayeredSocketFactory {
		/**
		 * The context is created on the first socket request and then reused by this factory
		 * instance; each HTTPS client gets its own factory.
		 */
		private SSLContext context = null;
		private KeyStore keyStore = null;
		private boolean allowAnyCert = false;
		private KeyManager keyMgrs[] = null;

		private SimpleSSLSocketFactory(KeyManager[] keyMgrs, KeyStore keyStore, boolean allowAnyCert) {
			this.keyMgrs = keyMgrs;
			this.keyStore = keyStore;
			this.allowAnyCert = allowAnyCert;
		}

		private SSLContext createSimpleSSLContext() throws IOException {
			try {
				SSLContext sslContext = SSLContext.getInstance("TLS");
				// Trust decisions come from LocalX509TrustManager, built from the configured key
				// store and any-certificate flag.
				TrustManager[] tmAry = { new LocalX509TrustManager(keyStore, allowAnyCert) };
				// A null SecureRandom makes the JSSE use its default randomness source; any setup
				// failure is rethrown as an IOException carrying only the message.
				sslContext.init(keyMgrs, tmAry, null);
				return sslContext;
			} catch (Exception e) {
				throw new IOException(e.getMessage());
			}
		}

		private SSLContext getContext() throws IOException {
			if (context == null) {
				context = createSimpleSSLContext();
			}
			return context;
		}

		@Override
		public Socket connectSocket(Socket sock, String host, int port, InetAddress localAddress, int localPort,
				HttpParams params) throws IOException {
			SSLSocket result = null;
			// A socket passed in is assumed to be one made by createSocket, hence the cast to
			// SSLSocket.
			if (sock != null) {
				result = (SSLSocket) sock;
			} else {
				result = (SSLSocket) createSocket();
			}
			// Binds locally only when an address or a positive port is given; a negative port
			// becomes 0, which lets the system choose one.
			if (localAddress != null || localPort > 0) {
				if (localPort < 0) {
					localPort = 0;
				}
				InetSocketAddress isaLocal = new InetSocketAddress(localAddress, localPort);
				result.bind(isaLocal);
			}
			InetSocketAddress isaRemote = new InetSocketAddress(host, port);
			// Both timeouts come from the params, in milliseconds, as set up in createHttpClient.
			result.connect(isaRemote, HttpConnectionParams.getConnectionTimeout(params));
			result.setSoTimeout(HttpConnectionParams.getSoTimeout(params));
			BrowserCompatHostnameVerifier verifier = new BrowserCompatHostnameVerifier();
			// verify throws an IOException when the host does not match the certificate, which
			// aborts the connection.
			verifier.verify(host, result);
			return result;
		}

		@Override
		public Socket createSocket() throws IOException {
			return getContext().getSocketFactory().createSocket();
		}

		@Override
		public boolean equals(Object obj) {
			// All instances compare equal by class, and hashCode matches, so the scheme registry
			// treats any two of them as the same factory.
			boolean result = (obj == null) ? false : obj.getClass().equals(SimpleSSLSocketFactory.class);
			return result;
		}

		@Override
		public int hashCode() {
			return SimpleSSLSocketFactory.class.hashCode();
		}

		@Override
		public boolean isSecure(Socket socket) {
			return true;
		}

		@Override
		public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
			// Layers TLS over an existing socket; the host name is checked only when the result is
			// an SSLSocket.
			Socket result = getContext().getSocketFactory().createSocket(socket, host, port, autoClose);
			if (result instanceof SSLSocket) {
				BrowserCompatHostnameVerifier verifier = new BrowserCompatHostnameVerifier();
				verifier.verify(host, (SSLSocket) result);
			}
			return result;
		}
	}
}
