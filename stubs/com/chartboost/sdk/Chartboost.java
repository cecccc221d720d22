// Stand-in for the Chartboost ad SDK (an ad service): it shows no ad, it keeps which location is on screen and logs.
package com.chartboost.sdk;

import android.app.Activity;
import android.util.Log;

public class Chartboost
{
	private static final String TAG = "Chartboost";
	private static String mShowing;

	public static void startWithAppId(Activity pActivity, String pAppId, String pAppSignature)
	{
		Log.i(TAG, "start " + pAppId);
	}

	public static void onCreate(Activity pActivity)
	{
		Log.i(TAG, "onCreate");
	}

	public static void onStart(Activity pActivity)
	{
		Log.i(TAG, "onStart");
	}

	public static void onResume(Activity pActivity)
	{
		Log.i(TAG, "onResume");
	}

	public static void onPause(Activity pActivity)
	{
		Log.i(TAG, "onPause");
	}

	public static void onStop(Activity pActivity)
	{
		Log.i(TAG, "onStop");
	}

	public static void onDestroy(Activity pActivity)
	{
		Log.i(TAG, "onDestroy");
		mShowing = null;
	}

	/**
	 * Closes the ad on screen; true when there was one.
	 */
	public static boolean onBackPressed()
	{
		boolean showing = mShowing != null;
		Log.i(TAG, showing ? "closed " + mShowing : "nothing to close");
		mShowing = null;
		return showing;
	}

	public static void showInterstitial(String pLocation)
	{
		show("interstitial", pLocation);
	}

	public static void showMoreApps(String pLocation)
	{
		show("more apps", pLocation);
	}

	private static void show(String pKind, String pLocation)
	{
		// Nothing is drawn and no delegate is called here; the SDK would display the ad or report
		// its failure.
		Log.i(TAG, "showing " + pKind + " at " + pLocation);
		mShowing = pLocation;
	}
}
