/*
 * Drives Heyzap interstitial ads through one shared object that tracks, per placement tag, whether
 * an ad is loaded. The constructor starts the SDK, registers the listeners and fetches all four
 * tags. The status listener then sets a tag's flag on onAvailable and clears it on fetch failure
 * or on hide, and after a hide it fetches that tag again. showInterstitialAd reads these flags to
 * decide between displaying and fetching. getInstance returns null until newInstance has run.
 */
package com.util;

import android.app.Activity;

import com.heyzap.sdk.ads.HeyzapAds;
import com.heyzap.sdk.ads.IncentivizedAd;
import com.heyzap.sdk.ads.InterstitialAd;

public class HeyzapUtil 
{
	/**
	 * Only the first four tags are fetched, tracked and matched by the listener and by
	 * showInterstitialAd; any other tag is never marked available.
	 */
	public static final String Tag_MainMenu = "main-menu";
	public static final String Tag_SecondAd = "second-ad";
	public static final String Tag_MoreApps = "more-apps";
	public static final String Tag_GameOver = "game-over";
	public static final String Tag_ChartboostHome = "DonutMakerInterstitial";
	public static final String Tag_ChartboostMoreApps = "DonutMakerMoreApps";
	
	private static HeyzapUtil mInstance;
	
	private Activity mActivity;
	
	/**
	 * Written by the status listener's callbacks and read by showInterstitialAd; all start false,
	 * so nothing is shown before onAvailable reports a tag.
	 */
	private boolean mAdsAvailable_GameoverAd;
	private boolean mAdsAvailable_SecondAd;
	private boolean mAdsAvailable_MoreApps;
	private boolean mAdsAvailable_MainMenu;
	
	private HeyzapUtil(String publisherId, Activity pActivity)
	{
		mActivity = pActivity;
		mAdsAvailable_GameoverAd = false;
		mAdsAvailable_SecondAd = false;
		mAdsAvailable_MoreApps = false;
		mAdsAvailable_MainMenu = false;
		// The SDK must be started and the listener registered before the fetches, so that their
		// onAvailable or onFailedToFetch results reach the flags.
		HeyzapAds.start(publisherId, mActivity);
		setupCallbacks();
		InterstitialAd.fetch(Tag_MainMenu);
		InterstitialAd.fetch(Tag_SecondAd);
		InterstitialAd.fetch(Tag_MoreApps);
		InterstitialAd.fetch(Tag_GameOver);
	}
	
	public static void newInstance(String publisherId, Activity pActivity)
	{
		mInstance = new HeyzapUtil(publisherId, pActivity);
	}
	
	public static HeyzapUtil getInstance()
	{
		return mInstance;
	}
	
	protected void setupCallbacks()
	{
		// Create the listeners and listen for events
		HeyzapAds.OnStatusListener statusListener = new HeyzapAds.OnStatusListener(){
			@Override public void onFailedToFetch(String tag){
				// Called if there was an error while loading the ad
				if(Tag_MainMenu.equals(tag))
					mAdsAvailable_MainMenu = false;
				else if(Tag_MoreApps.equals(tag))
					mAdsAvailable_MoreApps = false;
				else if(Tag_SecondAd.equals(tag))
					mAdsAvailable_SecondAd = false;
				else if(Tag_GameOver.equals(tag))
					mAdsAvailable_GameoverAd = false;
			}
			@Override public void onAvailable(String tag){ 
				// Called once an ad has finished loading
				if(Tag_MainMenu.equals(tag))
					mAdsAvailable_MainMenu = true;
				else if(Tag_MoreApps.equals(tag))
					mAdsAvailable_MoreApps = true;
				else if(Tag_SecondAd.equals(tag))
					mAdsAvailable_SecondAd = true;
				else if(Tag_GameOver.equals(tag))
					mAdsAvailable_GameoverAd = true;
			}
			@Override public void onShow(String tag){
				// Called if an ad is currently being shown
			}
			@Override public void onClick(String tag){}
			// After an ad closes, its tag is requested again and its flag cleared, so it can only
			// be displayed again once onAvailable fires for the new fetch.
			@Override public void onHide(String tag){
				InterstitialAd.fetch(tag);
				if(Tag_MainMenu.equals(tag))
					mAdsAvailable_MainMenu = false;
				else if(Tag_MoreApps.equals(tag))
					mAdsAvailable_MoreApps = false;
				else if(Tag_SecondAd.equals(tag))
					mAdsAvailable_SecondAd = false;
				else if(Tag_GameOver.equals(tag))
					mAdsAvailable_GameoverAd = false;
			}
			@Override public void onFailedToShow(String tag){}
			@Override public void onAudioStarted(){}
			@Override public void onAudioFinished(){}
		};
		
		InterstitialAd.setOnStatusListener(statusListener);


		HeyzapAds.OnIncentiveResultListener incentiveResultListener = new HeyzapAds.OnIncentiveResultListener(){
			@Override public void onComplete(String tag){
				// Handle this when your user completes the incentivized ad
			}
			@Override public void onIncomplete(String tag){
				// Handle this when the user incompletes the incentivized ad
			}
		};

		IncentivizedAd.setOnIncentiveResultListener(incentiveResultListener);
	}
	
	/**
	 * Displays only when the tag is one of the four tracked ones and its flag is set; otherwise it
	 * fetches. For example, showInterstitialAd("game-over") before onAvailable("game-over") only
	 * fetches, and a later call after that callback displays it.
	 */
	public void showInterstitialAd(String pTag)
	{
		if((mAdsAvailable_MainMenu && Tag_MainMenu.equals(pTag))
			|| (mAdsAvailable_MoreApps && Tag_MoreApps.equals(pTag))
			|| (mAdsAvailable_SecondAd && Tag_SecondAd.equals(pTag))
			|| (mAdsAvailable_GameoverAd && Tag_GameOver.equals(pTag)) 
			)
		{
			InterstitialAd.display(mActivity, pTag);
		}
		else
		{
			// Not loaded yet: request it for next time
			InterstitialAd.fetch(pTag);
		}
	}
	/**
	 * Both overloads display right away and skip the availability flags and the fetch fallback.
	 */
	public void showInterstitialAd_DontCache()
	{
		InterstitialAd.display(mActivity);
	}
	public void showInterstitialAd_DontCache(String pTag)
	{
		InterstitialAd.display(mActivity, pTag);
	}
}
