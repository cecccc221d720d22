// Stand-in for the Heyzap ad SDK (an ad service): it shows no ad; see InterstitialAd.
package com.heyzap.sdk.ads;

import android.app.Activity;
import android.util.Log;

public class HeyzapAds
{
	static final String TAG = "HeyzapAds";
	static String mPublisherId;

	public interface OnStatusListener
	{
		void onShow(String tag);
		void onClick(String tag);
		void onHide(String tag);
		void onFailedToFetch(String tag);
		void onAvailable(String tag);
		void onFailedToShow(String tag);
		void onAudioStarted();
		void onAudioFinished();
	}

	public interface OnIncentiveResultListener
	{
		void onComplete(String tag);
		void onIncomplete(String tag);
	}

	public static void start(String pPublisherId, Activity pActivity)
	{
		// Only logs and keeps the id; the SDK would connect to its ad service.
		Log.i(TAG, "start " + pPublisherId);
		mPublisherId = pPublisherId;
		InterstitialAd.mLoaded.clear();
	}
}
