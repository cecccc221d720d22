// Stand-in for the Heyzap ad SDK's interstitials: a fetch loads a tag once started with a publisher id, a display uses it up.
package com.heyzap.sdk.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashSet;
import java.util.Set;

public class InterstitialAd
{
	private static final String DEFAULT_TAG = "default";
	static final Set<String> mLoaded = new HashSet<String>();
	private static HeyzapAds.OnStatusListener mListener;

	public static void setOnStatusListener(HeyzapAds.OnStatusListener pListener)
	{
		mListener = pListener;
	}

	/**
	 * Answers later on the main looper, as a network fetch would.
	 */
	public static void fetch(final String pTag)
	{
		Log.i(HeyzapAds.TAG, "fetch " + pTag);
		post(new Runnable()
		{
			public void run()
			{
				// Here a fetch fails only for an absent or empty publisher id and succeeds
				// otherwise; the SDK's result depends on its ad server.
				if(HeyzapAds.mPublisherId == null || HeyzapAds.mPublisherId.isEmpty())
				{
					Log.i(HeyzapAds.TAG, "failed to fetch " + pTag);
					if(mListener != null)
						mListener.onFailedToFetch(pTag);
					return;
				}
				mLoaded.add(pTag);
				Log.i(HeyzapAds.TAG, "available " + pTag);
				if(mListener != null)
					mListener.onAvailable(pTag);
			}
		});
	}

	public static void display(Activity pActivity)
	{
		display(pActivity, DEFAULT_TAG);
	}

	/**
	 * Shows a loaded tag and closes it at once; the tag must be fetched again.
	 */
	public static void display(Activity pActivity, final String pTag)
	{
		if(!mLoaded.remove(pTag))
		{
			Log.i(HeyzapAds.TAG, "failed to show " + pTag);
			if(mListener != null)
				mListener.onFailedToShow(pTag);
			return;
		}
		Log.i(HeyzapAds.TAG, "show " + pTag);
		if(mListener != null)
			mListener.onShow(pTag);
		post(new Runnable()
		{
			public void run()
			{
				Log.i(HeyzapAds.TAG, "hide " + pTag);
				if(mListener != null)
					mListener.onHide(pTag);
			}
		});
	}

	private static void post(Runnable pRunnable)
	{
		new Handler(Looper.getMainLooper()).post(pRunnable);
	}
}
