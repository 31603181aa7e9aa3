/*
 * Performs an HTTP GET on a URL supplied by script and returns the body through an asynchronous
 * status event. call reads the URL on the calling thread, starts a worker thread and returns null
 * at once. The worker reads the response line by line, wraps it in JSON with callbackType
 * executeHttpGet, and dispatches it on the captured context. When the request fails, the worker
 * instead sends an event with an empty data field and an error string.
 */
package com.belsanex.cn.ganga.ane;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

// "executeHttpGet",
public class GangaExecuteHttpGet implements FREFunction {
	
	
	@Override
	public FREObject call(final FREContext context, FREObject[] object) {
		
		try {
			// The argument is read here, before the thread starts, because FRE objects throw
			// FREWrongThreadException when touched off the runtime thread.
			final String url = object[0].getAsString();
			
			 // The request runs on its own thread so the caller returns at once. The result, or the
			 // error, comes back only through a status event.
			 new Thread(new Runnable(){
	            public void run() {
	           	 	HttpURLConnection urlConn = null;
	           	 	final StringBuffer sb = new StringBuffer();
	           	 	InputStreamReader isr = null;
	           	 	try {
	           	 		urlConn = (HttpURLConnection) new URL(url).openConnection();
	        			// A read stalled for 30000 ms (30 s) throws into the failure branch below,
	        			// so script still gets an answer.
	        			urlConn.setReadTimeout(30000);
	        			isr = new InputStreamReader(urlConn.getInputStream());
	        			BufferedReader reader = new BufferedReader(isr);
	        			
	        			// readLine strips line terminators, so a multi-line body arrives joined
	        			// with no newlines; for example, "a\nb" becomes "ab".
	        			while (true) {
	        				String temp = reader.readLine();
	        				if (temp == null) {
	        					break;
	        				}
	        				sb.append(temp);
	        			}
	        			
	        			String callbackResult = sb.toString();
	        			JSONObject json = new JSONObject();
	    				try {
	    					json.put("callbackType", "executeHttpGet");
							json.put("data", callbackResult);
							if (context != null) {
								// Dispatch errors are caught locally so they do not fall into the
								// outer catch, which would send a second, error event.
								try {
		        					Log.w(GangaContext.TAG, "dispatchStatusEventAsync executeHttpGet result = " + callbackResult);
		        					context.dispatchStatusEventAsync(json.toString(), "");
								}catch (Exception e) {
									Log.w(GangaContext.TAG, "GangaExecuteHttpGet e = "+ e.toString());
									e.printStackTrace();  
								}
							}else{
								Log.w(GangaContext.TAG, "dispatchStatusEventAsync executeHttpGet canceled: context is null");
							}
	    				} catch (JSONException e) {
	    					Log.w(GangaContext.TAG, "GangaExecuteHttpGet JSONException = "+ e.toString());
	    					e.printStackTrace();
	    				}
					} catch (Exception e) {
						Log.w(GangaContext.TAG, "GangaExecuteHttpGet e = "+ e.toString());
						e.printStackTrace();
						// A failed request still answers, with an empty body and the error, so the
						// caller does not wait for a reply that never comes.
						if (context != null) {
							try {
								context.dispatchStatusEventAsync(new JSONObject().put("callbackType", "executeHttpGet")
										.put("data", "").put("error", e.toString()).toString(), "");
							} catch (Exception e1) {
								e1.printStackTrace();
							}
						}
					} finally {
						// Both are null-checked because an exception in openConnection or
						// getInputStream leaves them unset.
						try {
							if (urlConn != null)
								urlConn.disconnect();
							if (isr != null) {
								try {
									isr.close();
								} catch (IOException e) {
									e.printStackTrace();
								}
							}
						} catch (IllegalStateException e) {
							e.printStackTrace();
						}
					}
	            }
			}).start();
			
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (FRETypeMismatchException e) {
			e.printStackTrace();
		} catch (FREInvalidObjectException e) {
			e.printStackTrace();
		} catch (FREWrongThreadException e) {
			e.printStackTrace();
		}
		// Always null; script receives the body only from the event.
		return null;
	}
}
