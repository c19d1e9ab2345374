/*
 * Keeps the URL for the more-games page. init starts a background fetch of an XML config, which
 * picks the appSpecificMoreGamesUrl entry whose forApp attribute matches the app_name resource, or
 * else moreGamesUrl, and stores it in private shared preferences. getMoreGamesTargetUrl reads that
 * stored value and falls back to a built-in default when it is missing, shorter than five
 * characters or not http or https. The static context and the isAsyncTaskExecuting flag are shared
 * between the caller's thread and the worker.
 */
package com.talrovik.trackballs;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.andengine.R;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class MoreGamesInterface {
	private static final boolean DEBUG = true;
	private static final String TAG = MoreGamesInterface.class.getSimpleName();

	//Shared preference file name 
	private static final String SHARED_PREF_NAME_MORE_GAMES = "more_games_info";
	
	//Shared preference key name 
	private static final String SHARED_PREF_KEY_NAME_TARGET_URL = "target_url";
	
	//Config and default target URLs
	private static final String MORE_GAMES_CONFIG_URL = "http://www.moregames.example/androidmoregames/html/index.xml";
	private static final String MORE_GAMES_TARGET_URL_DEFAULT = "http://www.moregames.example/androidmoregames/html/index.html";

	/**
	 * A new two-thread pool is created on each init call.
	 */
	private static ExecutorService mExecutorService;
	/**
	 * Holds the application context, so it outlives any one activity; the getter and setter also
	 * fill it when init has not run.
	 */
	private static Context mContext;
	/**
	 * Set by the worker while a fetch runs, so init skips submitting another one during that time.
	 */
	public static Boolean isAsyncTaskExecuting = false;

	public static void init(Context context) {
		if(DEBUG) Log.d(TAG, "init()");
		mContext = context.getApplicationContext();
		mExecutorService = Executors.newFixedThreadPool(2);
		if (isAsyncTaskExecuting == false) {
			mExecutorService.submit(new MyMoreGameUrlGetRunnable(mContext));
		}
	}

	private static void setMoreGamesTargetUrl(Context context, String targetUrl) {

		if (mContext == null) {
			mContext = context.getApplicationContext();
		} 
		
		final SharedPreferences mSharedPref = mContext.getSharedPreferences(SHARED_PREF_NAME_MORE_GAMES, Context.MODE_PRIVATE);
		if (mSharedPref != null) {
			final SharedPreferences.Editor editor = mSharedPref.edit();
			if (editor != null) {
				editor.putString(SHARED_PREF_KEY_NAME_TARGET_URL, targetUrl);
				// commit writes synchronously, which here happens on the worker thread; a null
				// value removes the key, and the reader then falls back to the default.
				editor.commit();
			}
		}
	}
	
	public static final String getMoreGamesTargetUrl(Context context) {
		String targetUrl = null;
		
		if (mContext == null) {
			mContext = context.getApplicationContext();
		} 
		
		final SharedPreferences mSharedPref = mContext.getSharedPreferences(SHARED_PREF_NAME_MORE_GAMES, Context.MODE_PRIVATE);
		if (mSharedPref != null) {
			targetUrl = mSharedPref.getString(SHARED_PREF_KEY_NAME_TARGET_URL, null);
		} 
		
		if (targetUrl == null || targetUrl.length() < 5 || !isWebUrl(targetUrl)) {
			targetUrl = MORE_GAMES_TARGET_URL_DEFAULT;
		} 
		
		if(DEBUG) Log.d(TAG, "getMoreGamesTargetUrl(), targetUrl:" + targetUrl);

		return targetUrl;
	}

	private static boolean isWebUrl(String url) {
		// Case is ignored, so "HTTPS" passes; a string without a scheme, such as
		// "host.example/page", gives a null scheme and fails.
		final String scheme = Uri.parse(url).getScheme();
		return scheme != null && (scheme.equalsIgnoreCase("http") || scheme.equalsIgnoreCase("https"));
	}

	private static class MyMoreGameUrlGetRunnable implements Runnable {

		/**
		 * Shadows the outer static context and holds the application context handed over by init.
		 */
		private Context mContext;

		public MyMoreGameUrlGetRunnable(Context context) {
			mContext = context;
		}

		@Override
		public void run() {
			if(DEBUG) Log.d(TAG, "MyMoreGameUrlGetRunnable#run()");
			// Cleared at the end of run whether or not the fetch succeeds, because every exception
			// is caught below.
			isAsyncTaskExecuting = true;
			try {
				//URL
				URL configUrl = new URL(MORE_GAMES_CONFIG_URL);
				URLConnection connection = configUrl.openConnection();
				final InputStream inputStream = connection.getInputStream(); // throws an IOException

				//create the parser, refusing DTDs and entity expansion where supported
				DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
				// A parser that does not support this feature throws here; the error is ignored
				// and entity expansion is still turned off.
				try {
					factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
				} catch (ParserConfigurationException ignored) {
				}
				factory.setExpandEntityReferences(false);
				DocumentBuilder builder = factory.newDocumentBuilder();

				//parse the file
				Document doc = builder.parse(inputStream);

				// Only the first root element is read; without one nothing is written and the
				// previously stored URL stays.
				NodeList rootNodeList = doc.getElementsByTagName("root");
				if (rootNodeList.getLength() > 0) {
					Element rootNode = (Element) rootNodeList.item(0);
					String appIndependentUrl = null;
					String appSpecificTargetUrl = null;

					NodeList appIndependentUrlNode = rootNode
							.getElementsByTagName("moreGamesUrl");
					if (appIndependentUrlNode != null && appIndependentUrlNode.getLength() > 0) {
						Element appIndependentElement = (Element) appIndependentUrlNode
								.item(0);
						appIndependentUrl = appIndependentElement
								.getAttribute("value");
					}

					if(DEBUG) Log.d(TAG, "MyMoreGameUrlGetRunnable#run(), appIndependentUrl:" + appIndependentUrl);

					NodeList appSpecificUrlNode = rootNode.getElementsByTagName("appSpecificMoreGamesUrl");
					// The app-specific URL wins, else moreGamesUrl; a value is written either way.
					if (appSpecificUrlNode != null) {
						int MAX_APP_SPECIFIC_URL = appSpecificUrlNode.getLength();
						if (MAX_APP_SPECIFIC_URL > 0) {
							String CURRENT_APP_NAME = mContext.getResources().getString(R.string.app_name);
									for (int index = 0; index < MAX_APP_SPECIFIC_URL; index++) {
										Element appSpecificUrlElement = (Element) appSpecificUrlNode.item(index);
										String forAppName = appSpecificUrlElement.getAttribute("forApp");
										if(DEBUG) Log.d(TAG, "MyMoreGameUrlGetRunnable#run(), forAppName:" + forAppName
												+ ", value=" + appSpecificUrlElement.getAttribute("value"));

										// Names match ignoring case, and the first matching entry
										// wins.
										if(CURRENT_APP_NAME.equalsIgnoreCase(forAppName) == true) {
											appSpecificTargetUrl = appSpecificUrlElement.getAttribute("value");
											break;
										}
									}
						}
					}

					// An app-specific value that is missing or shorter than five characters, such
					// as "abc", gives way to the moreGamesUrl value.
					if(appSpecificTargetUrl == null || appSpecificTargetUrl.length() < 5) {
						appSpecificTargetUrl = appIndependentUrl;
					}
					if(DEBUG) Log.d(TAG, "MyMoreGameUrlGetRunnable#run(), Setting appSpecificTargetUrl:"
							+ appSpecificTargetUrl);
					setMoreGamesTargetUrl(mContext, appSpecificTargetUrl);
				} 
			} catch(Exception e) {
				e.printStackTrace();
			}
			if (isAsyncTaskExecuting == true) {
				isAsyncTaskExecuting = false;
			}            
		}
	}
}
