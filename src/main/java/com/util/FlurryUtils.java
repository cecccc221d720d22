/*
 * Static wrappers that open and end a Flurry analytics session for a context, keyed by the given
 * API key.
 */
package com.util;

import android.content.Context;

import com.flurry.android.FlurryAgent;

public class FlurryUtils 
{
	public static void start(Context pContext, String key)
	{
		FlurryAgent.onStartSession(pContext, key);
	}
	public static void stop(Context pContext)
	{
		FlurryAgent.onEndSession(pContext);
	}
}
