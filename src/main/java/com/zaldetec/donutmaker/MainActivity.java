/*
 * Creates the Chartboost, Heyzap and billing helpers in onCreate, then relays each lifecycle step
 * to them, so every later getInstance call depends on onCreate having run. The start methods call
 * super first and the stop methods call it last. The Flurry session spans onStart to onStop. Back
 * presses and activity results reach the helpers before Activity's own handling.
 */
package com.zaldetec.donutmaker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.util.ChartboostUtil;
import com.util.FlurryUtils;
import com.util.HeyzapUtil;
import com.util.IAPv3;

/**
 * Starts the com.util helpers and forwards Android's calls to them.
 */
public class MainActivity extends Activity
{
	private static final String CHARTBOOST_APP_ID = "chartboost-app-id";
	private static final String CHARTBOOST_APP_SIGNATURE = "chartboost-app-signature";
	private static final String HEYZAP_PUBLISHER_ID = "heyzap-publisher-id";
	private static final String BILLING_LICENSE_KEY = "billing-license-key";
	private static final String FLURRY_KEY = "flurry-key";

	@Override
	protected void onCreate(Bundle pSavedInstanceState)
	{
		super.onCreate(pSavedInstanceState);
		ChartboostUtil.newInstance(CHARTBOOST_APP_ID, CHARTBOOST_APP_SIGNATURE, this);
		HeyzapUtil.newInstance(HEYZAP_PUBLISHER_ID, this);
		IAPv3.newInstance(this, BILLING_LICENSE_KEY);
	}

	@Override
	protected void onStart()
	{
		super.onStart();
		FlurryUtils.start(this, FLURRY_KEY);
		ChartboostUtil.getInstance().onStart();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		ChartboostUtil.getInstance().onResume();
	}

	@Override
	protected void onPause()
	{
		ChartboostUtil.getInstance().onPause();
		super.onPause();
	}

	@Override
	protected void onStop()
	{
		ChartboostUtil.getInstance().onStop();
		FlurryUtils.stop(this);
		super.onStop();
	}

	@Override
	protected void onDestroy()
	{
		ChartboostUtil.getInstance().onDestroy();
		IAPv3.getInstance().onDestroy();
		super.onDestroy();
	}

	@Override
	public void onBackPressed()
	{
		// False from ChartboostUtil means the press closed a shown ad, so the activity stays open.
		if(ChartboostUtil.getInstance().onBackPressed())
			super.onBackPressed();
	}

	@Override
	protected void onActivityResult(int pRequestCode, int pResultCode, Intent pData)
	{
		// Results IAPv3 does not claim, such as other request codes, go to Activity's default
		// handling.
		if(!IAPv3.getInstance().onActivityResult(pRequestCode, pResultCode, pData))
			super.onActivityResult(pRequestCode, pResultCode, pData);
	}
}
