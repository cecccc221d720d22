// Stand-in for the Heyzap ad SDK's incentivized ads: it keeps the listener; no ad is shown, so it is never called.
package com.heyzap.sdk.ads;

public class IncentivizedAd
{
	private static HeyzapAds.OnIncentiveResultListener mListener;

	public static void setOnIncentiveResultListener(HeyzapAds.OnIncentiveResultListener pListener)
	{
		mListener = pListener;
	}
}
