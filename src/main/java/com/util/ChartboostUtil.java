/*
 * Wraps the Chartboost SDK in one shared object bound to a single Activity. newInstance starts the
 * SDK and runs its create step, and the remaining methods pass that Activity's lifecycle events
 * and ad requests to Chartboost.
 */
package com.util;

import android.app.Activity;

import com.chartboost.sdk.Chartboost;

public class ChartboostUtil
{
	private static ChartboostUtil mInstance;
	private Activity mActivity;
	
	private ChartboostUtil(String appId, String appSignature, Activity pActivity)
	{
		mActivity = pActivity;
		Chartboost.startWithAppId(mActivity, appId, appSignature);  
		Chartboost.onCreate(mActivity);
	}
	
	public static void newInstance(String appId, String appSignature, Activity pActivity)
	{
		mInstance = new ChartboostUtil(appId, appSignature, pActivity);
	}
	
	/**
	 * Returns null until newInstance has been called; each later newInstance call replaces the
	 * held object.
	 */
	public static ChartboostUtil getInstance()
	{
		return mInstance;
	}
	
	public void onStart()
	{
		Chartboost.onStart(mActivity);
	}
	
	public void onResume()
	{
		Chartboost.onResume(mActivity);
	}
	
	public void onPause()
	{
		Chartboost.onPause(mActivity);  
	}
	
	public void onStop()
	{
		Chartboost.onStop(mActivity);   
	}
	
	public void onDestroy()
	{
		Chartboost.onDestroy(mActivity);
	}
	/**
	 * Returns the inverse of Chartboost.onBackPressed(): false when the SDK reports true, and true
	 * otherwise.
	 */
	public boolean onBackPressed()
	{
		if(Chartboost.onBackPressed())
			return false;
		else
			return true;
	}
	public void showAds(String tag)
	{
		Chartboost.showInterstitial(tag);
	}
	public void showMoreApps(String tag)
	{
		Chartboost.showMoreApps(tag);
	}
}
