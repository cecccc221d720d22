// Replacement for the Flurry analytics agent: it keeps one session a Context and logs it; it sends nothing.
package com.flurry.android;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class FlurryAgent
{
	private static final String TAG = "FlurryAgent";
	private static final Map<Context, String> mSessions = new HashMap<Context, String>();

	public static void onStartSession(Context pContext, String pApiKey)
	{
		mSessions.put(pContext, pApiKey);
		Log.i(TAG, "session started with key " + pApiKey);
	}

	public static void onEndSession(Context pContext)
	{
		String key = mSessions.remove(pContext);
		Log.i(TAG, key != null ? "session ended for key " + key : "no session to end");
	}
}
